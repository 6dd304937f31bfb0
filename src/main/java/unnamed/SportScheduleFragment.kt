/*
 * Shows a tournament bar with two tabs, schedule and ranking, each backed by its own list. The
 * base list fragment owns the schedule list and paging, and this class adds the ranking list
 * beside it. setupView wires focus listeners and the ranking adapter, then asks the presenter for
 * tournaments and the side menu. onTournaments picks the active tournament and calls getData,
 * which requests that tournament's schedule and ranking; onSchedule and onRanking receive the
 * replies. focusedTab decides which list a tab focus change reveals and which tab gets focus when
 * leaving the bar, while hasMoreSchedule and hasMoreRanking decide whether the activity's scroll
 * icon shows.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.model.SportRankingModel
import vn.brivinia.mytvb2c.model.SportScheduleModel
import vn.brivinia.mytvb2c.model.SportTournamentModel
import vn.brivinia.mytvb2c.views.home.MainActivity

class SportScheduleFragment :
    BaseListFragment<SportScheduleModel, ScheduleHolder, TournamentNavigator>(), SportsView {

    /**
     * Which tab last gained focus: 0 for schedule, 1 for ranking. It starts at 0, matching the
     * schedule tab's initial style.
     */
    private var focusedTab = 0
    private var rankingAdapter: SportRankingAdapter? = null

    /**
     * Holds the tournaments from the last non-empty onTournaments call, in the order received;
     * indexCateSelected indexes into it, so getData needs it non-empty.
     */
    private val tournaments = mutableListOf<SportTournamentModel>()
    /**
     * True when the last schedule reply had more than 4 rows; see onSchedule.
     */
    private var hasMoreSchedule = false
    /**
     * True when the last ranking reply had more than 5 rows; see onRanking.
     */
    private var hasMoreRanking = false

    private val groupLabel
        get() = (binding as BaseCategoryBinding).labelGroup

    companion object {
        /**
         * moduleId defaults to empty; both values go into the arguments bundle, and module_id is
         * read back by the moduleId property.
         */
        fun newInstance(moduleId: String = "", logo: String): SportScheduleFragment {
            val fragment = SportScheduleFragment()
            val bundle = Bundle()
            bundle.putString("module_id", moduleId)
            bundle.putString("logo", logo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_sport_schedule
    }

    override var screenName: String = "LIVE_SCORE"

    override val moduleId get() = getStringInArguments("module_id")

    override val logoView get() = (binding as BaseCategoryBinding).logo

    override fun initializeAdapter(): ItemAdapter<ScheduleHolder, SportScheduleModel> {
        return SportScheduleAdapter(activity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built with this fragment as its view; the instance is not stored in this class.
        LiveScorePresenter(this, LiveScoreRepositoryImpl())
    }

    override fun setupView() {
        super.setupView()

        hideProgressBar()

        setupFocusChangeListeners()
        setupRankingGrid()
        // This must run before a tab focus change can reach showRanking, which reads the ranking
        // adapter's item count.
        setupRankingAdapter()

        // Schedule tab starts in its selected, unfocused style
        setScheduleTabSelected(false)

        // Both requests are fired here; the tournament reply drives the first getData, and the
        // menu reply fills menuLeftData for the ranking grid's side menu key.
        presenter.getTournaments()
        presenter.getMenuLeft(moduleId)
    }

    private fun setupFocusChangeListeners() {
        rankingSubcateView.setOnFocusChangeListener { _, hasFocus -> onRankingFocusChanged(hasFocus) }
        scheduleSubcateView.setOnFocusChangeListener { _, hasFocus -> onScheduleFocusChanged(hasFocus) }
    }

    /**
     * On gaining focus, the content is swapped to the schedule only if ranking was the last
     * focused tab, so refocusing the same tab replays no slide. On losing focus,
     * setScheduleTabSelected(false) keeps the tab styled as the current one.
     */
    private fun onScheduleFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (focusedTab != 0) {
                showSchedule()
            }
            focusedTab = 0
        }
        setScheduleTabSelected(hasFocus)
    }

    /**
     * Mirror of onScheduleFocusChanged for the ranking tab, using focusedTab value 1.
     */
    private fun onRankingFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (focusedTab != 1) {
                showRanking()
            }
            focusedTab = 1
        }
        setRankingTabSelected(hasFocus)
    }

    /**
     * Moves focus to the schedule tab. Posted when UP is pressed on the
     * first row of the schedule list.
     */
    private fun requestScheduleFocus() {
        scheduleSubcateView.requestFocus()
    }

    /**
     * Shows the schedule list when the base adapter has rows; otherwise it hides every list and
     * shows the empty-schedule message. In both cases the ranking views are hidden and the scroll
     * icon follows hasMoreSchedule.
     */
    fun showSchedule() {
        // The 500 ms slide from the start edge targets the schedule list and is begun on the
        // ranking views as scene roots.
        val transition = Slide(Gravity.START).apply {
            duration = 500
            addTarget(recyclerView)
        }
        TransitionManager.beginDelayedTransition(rankingRecycler, transition)
        TransitionManager.beginDelayedTransition(rankingHeaderLayout, transition)

        if (this.adapter?.itemCount!! > 0) {
            recyclerView.visibility = View.VISIBLE
            rankingRecycler.visibility = View.GONE
            rankingHeaderLayout.visibility = View.GONE
            textErrorView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            rankingRecycler.visibility = View.GONE
            rankingHeaderLayout.visibility = View.GONE
            setMessageError(
                "Kh\u00f4ng c\u00f3 th\u00f4ng tin l\u1ecbch thi \u0111\u1ea5u, vui l\u00f2ng th\u1eed l\u1ea1i sau",
                false
            )
        }
        (activity() as MainActivity).setVisibleIconScroll(
            if (hasMoreSchedule) View.VISIBLE else View.GONE,
            false
        )
    }

    /**
     * Reveals the ranking header and list when the ranking adapter has rows, else the
     * empty-ranking message. The schedule list is hidden either way, and the scroll icon follows
     * hasMoreRanking.
     */
    private fun showRanking() {
        val transition = Slide(Gravity.END).apply {
            duration = 500
            addTarget(rankingHeaderLayout)
            addTarget(rankingRecycler)
        }
        TransitionManager.beginDelayedTransition(recyclerView, transition)

        if (rankingAdapter?.itemCount!! > 0) {
            rankingHeaderLayout.visibility = View.VISIBLE
            rankingRecycler.visibility = View.VISIBLE
            textErrorView.visibility = View.GONE
        } else {
            rankingRecycler.visibility = View.GONE
            rankingHeaderLayout.visibility = View.GONE
            setMessageError(
                "Kh\u00f4ng c\u00f3 th\u00f4ng tin b\u1ea3ng x\u1ebfp h\u1ea1ng, vui l\u00f2ng th\u1eed l\u1ea1i sau",
                false
            )
        }
        recyclerView.visibility = View.GONE
        (activity() as MainActivity).setVisibleIconScroll(
            if (hasMoreRanking) View.VISIBLE else View.GONE,
            false
        )
    }

    /**
     * True means the tab has focus: both tabs get black text and the selector background. False
     * restyles only the schedule tab, with white text on the selected background, marking it as
     * the current tab, and leaves the ranking tab as it is.
     */
    private fun setScheduleTabSelected(isSelected: Boolean) {
        if (isSelected) {
            rankingSubcateView.setTextColor(ContextCompat.getColor(activity(), R.color.color_black))
            rankingSubcateView.background = ContextCompat.getDrawable(
                activity(),
                R.drawable.bg_item_subcate_sport_schedule_selector
            )
            scheduleSubcateView.setTextColor(
                ContextCompat.getColor(
                    activity(),
                    R.color.color_black
                )
            )
            scheduleSubcateView.background = ContextCompat.getDrawable(
                activity(),
                R.drawable.bg_item_subcate_sport_schedule_selector
            )
        } else {
            scheduleSubcateView.setTextColor(ContextCompat.getColor(activity(), R.color.color_white))
            scheduleSubcateView.background = ContextCompat.getDrawable(
                activity(),
                R.drawable.bg_item_subcate_sport_schedule_selected
            )
        }
    }

    /**
     * Same styling rules as setScheduleTabSelected, with the roles of the two tabs swapped.
     */
    private fun setRankingTabSelected(isSelected: Boolean) {
        if (isSelected) {
            scheduleSubcateView.setTextColor(
                ContextCompat.getColor(
                    activity(),
                    R.color.color_black
                )
            )
            scheduleSubcateView.background = ContextCompat.getDrawable(
                activity(),
                R.drawable.bg_item_subcate_sport_schedule_selector
            )
            rankingSubcateView.setTextColor(
                ContextCompat.getColor(
                    activity(),
                    R.color.color_black
                )
            )
            rankingSubcateView.background = ContextCompat.getDrawable(
                activity(),
                R.drawable.bg_item_subcate_sport_schedule_selector
            )
        } else {
            rankingSubcateView.setTextColor(ContextCompat.getColor(activity(), R.color.color_white))
            rankingSubcateView.background = ContextCompat.getDrawable(
                activity(),
                R.drawable.bg_item_subcate_sport_schedule_selected
            )
        }
    }

    private fun setupRankingGrid() {
        // Fixed size tells RecyclerView that adapter changes don't alter the grid's own size.
        rankingRecycler.setHasFixedSize(true)
        setupFocusDirectionListener()
    }

    private fun setupFocusDirectionListener() {
        rankingRecycler.setOnFocusDirectionListener(object :
            CustomVerticalGridView.OnFocusDirectionListener {
            // Returning true consumes the key. Any other direction, or UP away from row 0, returns
            // false so the grid moves focus itself.
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                when (direction) {
                    // UP from the first row moves focus to the ranking tab
                    33 -> {
                        if (view.selectedPosition == 0) {
                            // Posted to mHandler so the tab's requestFocus runs after the current
                            // key event is handled.
                            mHandler.post { rankingSubcateView.requestFocus() }
                            return true
                        }
                    }

                    // LEFT opens the side menu
                    17 -> {
                        // Kid profiles get their own menu; others get menuLeftData as set by the
                        // last onMenuLeft call.
                        if (ProfileManager.isKid()) {
                            MenuLeftManager.showMenuLeftKid()
                        } else {
                            MenuLeftManager.showMenuLeftWithData(menuLeftData)
                        }
                        return true
                    }

                    else -> return false
                }
                return false
            }
        })
    }

    private fun setupRankingAdapter() {
        rankingAdapter = createRankingAdapter()
        rankingRecycler.adapter = rankingAdapter
    }

    private fun createRankingAdapter(): SportRankingAdapter {
        return SportRankingAdapter(activity())
    }

    /**
     * Both requests use the id at indexCateSelected, so tournaments must be filled and the index
     * set before this runs; page and loadMore only reach the base class.
     */
    override fun getData(page: Int, loadMore: Boolean) {
        super.getData(page, loadMore)

        presenter.getSchedule(tournaments[indexCateSelected].id)
        presenter.getRanking(tournaments[indexCateSelected].id)
    }

    override fun onTournaments(data: MutableList<SportTournamentModel>?) {
        if (!data.isNullOrEmpty()) {
            tournaments.clear()
            tournaments.addAll(data)

            // Defaults to the first tournament. The cate_id_active argument overrides it only when
            // some tournament id equals it; a negative index keeps 0.
            indexCateSelected = 0
            val cateId = getStringInArguments(key = "cate_id_active")
            if (cateId.isNotEmpty()) {
                val index = data.findIndex {
                    it.id == cateId
                }
                if (index > -1) {
                    indexCateSelected = index
                }
            }
            // Marks the chosen tournament as checked in the model list.
            tournaments[indexCateSelected].isChecked = true
            val cates = arrayListOf<CateModel.Data>()
            tournaments.forEach {
                cates.add(CateModel.Data(it.id, it.name))
            }
            // The position passed counts from the end of the list: with 5 tournaments and index 1
            // chosen, setupCate gets 5 - 1 - 1 = 3. setupFocusCateList likewise singles out the
            // last position.
            setupCate(cates, data.size - 1 - indexCateSelected)
            // Fetches the schedule and ranking for the chosen tournament before the sub tabs are
            // shown.
            getData(1, true)
            setCateSubTabsVisible(true)
        } else {
            // A null or empty reply leaves tournaments as before, hides both tabs and shows the
            // no-tournament message.
            setCateSubTabsVisible(false)
            setMessageError(
                "Kh\u00f4ng c\u00f3 th\u00f4ng tin gi\u1ea3i \u0111\u1ea5u, vui l\u00f2ng th\u1eed l\u1ea1i sau", true
            )
        }
    }

    private fun setCateSubTabsVisible(isVisible: Boolean) {
        scheduleSubcateView.visibility = if (isVisible) View.VISIBLE else View.GONE
        rankingSubcateView.visibility = if (isVisible) View.VISIBLE else View.GONE
        subCateLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onSchedule(data: MutableList<SportScheduleModel>?) {
        updateData(data)
        // More than 4 rows turns the scroll icon on: 5 rows gives true, while 4 rows or none gives
        // false.
        hasMoreSchedule = !data.isNullOrEmpty() && data.size > 4
        (activity() as MainActivity).setVisibleIconScroll(
            if (hasMoreSchedule) View.VISIBLE else View.GONE,
            false
        )
        updateActiveCate()
        if (data.isNullOrEmpty()) {
            // Schedule is empty — redirect focus to the schedule tab
            scheduleSubcateView.requestFocus()
        }
    }

    override fun startSearch() {
        resetRankingTab()
        super.startSearch()
    }

    /**
     * Acts only when the ranking tab was last focused. It applies the focused style to both tabs,
     * then the current-tab style to the schedule tab, and hides the ranking views, leaving
     * focusedTab at 1.
     */
    private fun resetRankingTab() {
        if (focusedTab == 1) {
            setRankingTabSelected(true)
            setScheduleTabSelected(false)
            rankingRecycler.visibility = View.GONE
            rankingHeaderLayout.visibility = View.GONE
        }
    }

    override fun onRanking(data: MutableList<SportRankingModel>?) {
        submitRankingList(data?.toMutableList())
        // More than 5 rows counts as more: 6 rows gives true, 5 gives false.
        hasMoreRanking = !data.isNullOrEmpty() && data.size > 5
        // After a tournament change on the ranking tab, resetRankingTab hides the ranking while
        // focusedTab stays 1 and the schedule is shown, so the ranking list must be on screen too.
        if (focusedTab == 1 && rankingRecycler.visibility == View.VISIBLE) {
            (activity() as MainActivity).setVisibleIconScroll(
                if (hasMoreRanking) View.VISIBLE else View.GONE,
                false
            )
        }
    }

    private fun clearRankingList() {
        // Empties the ranking list so the next submitRankingList starts fresh rather than
        // appending.
        rankingAdapter?.submitList(mutableListOf())
    }

    /**
     * A null or empty list changes nothing. An empty adapter takes the data as is; otherwise the
     * new rows are appended after the current ones, so repeated replies accumulate until
     * clearRankingList runs.
     */
    private fun submitRankingList(data: MutableList<SportRankingModel>?) {
        if (rankingAdapter == null) {
            return
        }
        if (!data.isNullOrEmpty()) {
            // Only the first row's groupName decides group display for the whole list. The label
            // is shown or hidden here to match.
            val groupName = data[0].groupName
            val showGroup = !groupName.isNullOrEmpty()
            groupLabel.visibility = if (showGroup) View.VISIBLE else View.GONE
            rankingAdapter?.showGroup = showGroup

            if (rankingAdapter?.itemCount == 0) {
                rankingAdapter?.submitList(data)
            } else {
                val list = mutableListOf<SportRankingModel>()
                list.addAll(rankingAdapter?.currentList ?: listOf())
                list.addAll(data)
                rankingAdapter?.submitList(list)
            }
        }
    }

    override fun setVerticalSpacingRecyclerView() {
        recyclerView.setVerticalSpacing(resources.getDimension(R.dimen._10sdp).toInt())
    }

    override fun setItemSpacingRecyclerView() {
        recyclerView.setItemSpacing(resources.getDimension(R.dimen._10sdp).toInt())
    }

    override fun setFocusUpRecyclerView(position: Int): Boolean {
        // columns is 1, so only position 0 counts as the first row. Position 0 gives 0 / 1 = 0 and
        // posts focus to the schedule tab; position 3 gives 3 and returns false for the default
        // move.
        if (position / columns == 0) {
            mHandler.post { requestScheduleFocus() }
            return true
        }
        return false
    }

    override fun setupFocusCateList() {
        recyclerCateView.setOnFocusDirectionListener(object :
            CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                // Direction 17, handled as LEFT by the ranking grid, moves focus to the search
                // view only at the last position; elsewhere it falls through.
                if (direction == 17) {
                    if (view.selectedPosition == view.adapter!!.itemCount - 1) {
                        searchView.requestFocus()
                        return true
                    }
                }
                // Direction 130 always leaves the bar for whichever tab focusedTab marks, so the
                // tab last shown is the one that gets focus.
                if (direction == 130) {
                    if (focusedTab == 0) {
                        scheduleSubcateView.requestFocus()
                    } else {
                        rankingSubcateView.requestFocus()
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * These views are read from the binding on each access, so they need a live binding that is a
     * BaseCategoryBinding.
     */
    private val scheduleSubcateView
        get() = (binding as BaseCategoryBinding).subcateSchedule
    private val rankingSubcateView
        get() = (binding as BaseCategoryBinding).subcateRankings
    private val subCateLayout
        get() = (binding as BaseCategoryBinding).subCate
    private val rankingHeaderLayout
        get() = (binding as BaseCategoryBinding).headerRanking
    private val rankingRecycler
        get() = (binding as BaseCategoryBinding).recyclerRanking
    override val recyclerCateView: CustomHorizontalGridView
        get() = (binding as BaseCategoryBinding).recyclerCate
    override val recyclerView
        get() = (binding as BaseCategoryBinding).recycler
    override val searchView
        get() = (binding as BaseCategoryBinding).searchView.container
    override val loadingView
        get() = (binding as BaseCategoryBinding).progress.t
    override val cateNameView
        get() = (binding as BaseCategoryBinding).cateName
    override val textErrorView
        get() = (binding as BaseCategoryBinding).textError

    /**
     * Same text as the empty-schedule message in showSchedule.
     */
    override val messageError: String get() {
        return "Kh\u00f4ng c\u00f3 th\u00f4ng tin l\u1ecbch thi \u0111\u1ea5u, vui l\u00f2ng th\u1eed l\u1ea1i sau"
    }

    /**
     * One schedule per row; setFocusUpRecyclerView divides positions by this.
     */
    override fun getColumns(): Int {
        return 1
    }

    /**
     * func is handed on unchanged with the throwable.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    /**
     * The loading type is ignored; every kind shows the same progress bar.
     */
    override fun showLoading(loadingType: LoadingType) {
        showProgressBar()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        hideProgressBar()
    }

    /**
     * Kept for the ranking grid's side menu key.
     */
    override fun onMenuLeft(data: MutableList<MenuSupportModel>) {
        menuLeftData = data
    }

    /**
     * Order matters: the index is updated first because getData reads it, and the ranking list is
     * cleared before the fetch so the new tournament's rows don't append to the old ones.
     */
    override fun onCateClicked(position: Int, item: CateModel.Data) {
        super.onCateClicked(position, item)

        indexCateSelected = position

        resetPagingAndAdapter()
        clearRankingList()
        recyclerView.visibility = View.GONE
        resetRankingTab()
        getData(1, true)
    }
}
