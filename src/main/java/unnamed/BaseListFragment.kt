/*
 * Shows a paged grid of items with an optional horizontal category strip, a search entry, a
 * loading view and an error text, all reached through one data binding that onCreateView inflates
 * once. Subclasses supply the adapter and fetch data in getData, then pass each page to
 * updateData. updateData shows an error, fills the grid or appends to it, and decides from the
 * page size whether more can be loaded. Selecting a child near the end of the grid raises
 * pageNumber and calls getData again. Category clicks clear the grid and go to onCateClicked, and
 * D-pad focus moves between the grid, category strip, search view and left menu.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.MenuSupportModel

abstract class BaseListFragment<Clz, V : ViewDataBinding, P : Unsubscribable> : BaseMvpFragment<P>() {
    /**
     * Set once in onCreateView and kept afterwards, so a recreated view reuses the same binding
     * and setupView is not run again.
     */
    private var _binding: ViewDataBinding? = null
    var adapter: BaseListAdapter<V, Clz>? = null
        private set
    /**
     * Position in the category strip to mark as checked. It is set by setupCate and by category
     * clicks, and updateActiveCate applies it on a first-page update; values of -1 or below skip
     * the marking.
     */
    var activeCateIndex = 0
    private var cateIndexSelected = 0
    /**
     * Set by updateData from the size of the returned page and cleared when a load-more request
     * starts, so the grid starts only one request at a time.
     */
    var canLoadMore = false
    var savedFocusView: View? = null

    /**
     * Starts at 1, is incremented by onChildSelectedLoadMore and is reset by
     * resetPagingAndAdapter. Page 1 triggers category marking and the survey check in updateData.
     */
    var pageNumber = 1

    private val menuLeftItems = ArrayList<MenuSupportModel>()
    /**
     * The getter hands out the backing list itself, and the setter replaces its contents, so later
     * assignments are seen by showMenuLeft.
     */
    var menuLeftData: List<MenuSupportModel>
        get() = menuLeftItems
        set(data) {
            menuLeftItems.clear()
            menuLeftItems.addAll(data)
        }

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding: ViewDataBinding
        get() = _binding!!

    @LayoutRes
    open fun getLayout(): Int {
        return R.layout.fragment_base_grid_simple
    }

    abstract fun initializeAdapter(): BaseListAdapter<V, Clz>

    open fun getColumns(): Int {
        return 4
    }

    open fun getCateSurveyModel(): String {
        return ""
    }

    open fun enableLoadMore(): Boolean {
        return true
    }

    open fun getPosterLayout(): Int {
        return this.getIntInArguments("poster_layout", ItemType.HORIZONTAL.value)
    }

    open fun getParamsCateApi(): String {
        return this.getStringInArguments("params_cate_api")
    }

    open fun getParamsApi(): String {
        return this.getStringInArguments("param_api")
    }

    open fun getParamsListApi(): String {
        return this.getStringInArguments("params_list_api")
    }

    fun updateActiveCate() {
        val cateAdapter = recyclerCateView.adapter as CateAdapter
        if (cateAdapter.itemCount > 0) {
            if (activeCateIndex <= -1) return
            // Each item is copied before its flag is set, so the items in the current list keep
            // their old state and the adapter gets a new list to compare.
            val list = cateAdapter.currentList.mapIndexed { index, data ->
                data.copy().apply {
                    this.isChecked = index == activeCateIndex
                }
            }
            cateAdapter.submitList(list)
        }
    }

    open fun getData(page: Int, isLoadMore: Boolean = false) {
        textErrorView.visibility = View.GONE
    }

    /**
     * An empty message falls back to the no-data string. The grid is always hidden, and the search
     * view is hidden only when hideSearch is set.
     */
    fun setMessageError(message: String, hideSearch: Boolean = false) {
        recyclerView.visibility = View.GONE
        textErrorView.visibility = View.VISIBLE
        if (hideSearch) searchView.visibility = View.GONE
        textErrorView.text = if (TextUtils.isEmpty(message)) {
            getString(R.string.no_data)
        } else {
            message
        }
    }

    fun updateData(list: MutableList<Clz>?) {
        // With no adapter yet, the error text is shown and nothing is submitted.
        val currentAdapter = adapter ?: return setMessageError(messageError)
        if (currentAdapter.itemCount == 0 && list.isNullOrEmpty()) {
            setMessageError(messageError)
        } else {
            if (pageNumber == 1 && recyclerCateView.visibility == View.VISIBLE) {
                updateActiveCate()
            }
            // Example: a list of 49 entries sets canLoadMore and drops the last entry, leaving 48
            // to show. Any other size, or a null list, turns loading more off.
            canLoadMore = list?.size == Integer.parseInt("48") + 1
            if (canLoadMore) {
                list?.removeAt(list.size - 1)
            }

            // A non-empty grid gets a new list of its current items followed by the new page, so
            // later pages append instead of replacing.
            if (adapter?.itemCount != 0) {
                val oldList = ArrayList<Clz>()
                oldList.addAll(adapter?.currentList ?: ArrayList())
                oldList.addAll(list.orEmpty())
                adapter?.submitList(oldList)
            } else {
                recyclerView.visibility = View.VISIBLE
                textErrorView.visibility = View.GONE

                adapter?.submitList(list)
                recyclerView.requestFocus()
                // Posted through mHandler rather than called directly, so the selection is set
                // after the list has been submitted and focus requested.
                mHandler.post(this::selectFirstItem)
            }

            if (pageNumber == 1) {
                // Check survey
                var isChecked = checkSurvey("2") {
                    it.firstOrNull { survey ->
                        survey.cateId == getCateSurveyModel() && survey.typeId == screenTypeId
                    }
                }
                if (!isChecked) {
                    checkNotificationGroup()
                }
            }
        }
    }

    private fun selectFirstItem() {
        recyclerView.setSelectedPosition(0)
    }

    /**
     * View
     */
    open val textErrorView: CustomTextView
        get() {
            return (binding as FragmentBaseGridSimpleBinding).textError
        }

    open val logoView: CustomImageView
        get() {
            return (binding as FragmentBaseGridSimpleBinding).logo
        }

    open val cateNameView: CustomTextView
        get() {
            return (binding as FragmentBaseGridSimpleBinding).cateNameSimple
        }

    open val recyclerView: CustomVerticalGridView
        get() {
            return (binding as FragmentBaseGridSimpleBinding).recycler
        }

    open val recyclerCateView: CustomHorizontalGridView
        get() {
            return (binding as FragmentBaseGridSimpleBinding).recyclerCate
        }

    open val loadingView: FrameLayout
        get() {
            return (binding as FragmentBaseGridSimpleBinding).loadingProgress.loading
        }

    open val searchView: LinearLayoutCompat
        get() {
            return (binding as FragmentBaseGridSimpleBinding).searchView.container
        }

    open val messageError: String
        get() {
            return getString(R.string.no_data)
        }

    fun enableSearch() {
        searchView.visibility = View.VISIBLE
    }

    private fun setupSearchClick() {
        searchView.setOnClickListener(this::onSearchClicked)
    }

    private fun onSearchClicked(view: View) {
        startSearch()
    }

    open fun startSearch() {
        activity().startSearch()
    }

    /**
     * Runs once from onCreateView. The recycler is configured before its adapter is set, and the
     * category adapter comes after that.
     */
    open fun setupView() {
        setupSearchClick()
        setupRecyclerView()
        setupAdapter()
        setupCateAdapter()
        setupCateLogo(getStringInArguments("logo", ""))
    }

    fun setupCateLogo(logo: String) {
        loadImage(this, logo, "", logoView)
    }

    /**
     * Adapter
     */
    private fun setupCateAdapter() {
        recyclerCateView.setAdapter(CateAdapter(activity()) { position: Int, item: CateModel.Data ->
            val cateAdapter = recyclerCateView.adapter as CateAdapter
            // The strip holds the categories reversed (see setupCate), so the clicked position is
            // mapped back to the original order: with 5 categories, position 4 gives index 0.
            val index = cateAdapter.currentList.size - 1 - position
            activeCateIndex = position
            // The grid is cleared before onCateClicked, so data for the new category goes to an
            // empty adapter and takes the first-page path in updateData.
            clearAdapterList()
            onCateClicked(index, item)
        })
    }

    private fun setupAdapter() {
        adapter = initializeAdapter()
        recyclerView.setAdapter(adapter)
    }

    private fun setupRecyclerView() {
        recyclerView.setNumColumns(getColumns())
        setItemSpacingRecyclerView()
        setVerticalSpacingRecyclerView()
        recyclerView.setHasFixedSize(true)
        if (enableLoadMore()) {
            recyclerView.setOnChildSelectedListener { parent, view, position, id ->
                onChildSelectedLoadMore(parent, view, position, id)
            }
        }
        setupFocusRecyclerView()
    }

    open fun onCateClicked(index: Int, item: CateModel.Data) {
        // On entry totalTimeOnScreen holds the start time, and subtracting it from now gives the
        // time spent. That value is logged, and the start time is reset at the end.
        totalTimeOnScreen = (Calendar.getInstance().getTime().time - totalTimeOnScreen)
        if (!enableLogBehaviour()) return
        LogBehaviourHelper.push(
            LogBehaviourHelper.BehaviourData(
                this.screenName,
                "",
                totalTimeOnScreen,
                SimpleDateFormat("yyyyMMdd HH:mm:ss").format(Date(this.timeViewCreated)),
                this.screenTypeId,
                this.screenCateId
            )
        )
        this.timeViewCreated =
            if (AppConfigStore.mServerTime.isEmpty()) Calendar.getInstance().time.time else AppConfigStore.currentTime
        totalTimeOnScreen = Calendar.getInstance().time.time
    }

    fun setupCate(data: MutableList<CateModel.Data>, index: Int = -1) {
        // Reverses the caller's list in place. Without an index, the last position (the first
        // category as passed in) becomes active: with 3 categories, activeCateIndex becomes 2.
        data.reverse()
        activeCateIndex = if (index <= -1) {
            data.size - 1
        } else {
            index
        }
        cateNameView.visibility = View.GONE
        recyclerCateView.visibility = View.VISIBLE
        setupFocusCateList()
        (recyclerCateView.adapter as? CateAdapter)?.submitList(data)
        // The strip selects its last position here, whatever index was passed.
        recyclerCateView.setSelectedPosition(data.size - 1)
    }

    fun setupCateNameSimple(cateName: String) {
        cateNameView.visibility = View.VISIBLE
        cateNameView.text = cateName
        recyclerCateView.visibility = View.INVISIBLE
    }

    open fun setupFocusCateList() {
        recyclerCateView.setOnFocusDirectionListener(
            object : CustomHorizontalGridView.OnFocusDirectionListener {
                override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
                    if (direction == View.FOCUS_LEFT) {
                        // Left from the last position of the strip moves to the search view, and
                        // down always moves to the grid. Both are consumed; other directions are
                        // left to the strip.
                        if (view.selectedPosition == view.adapter!!.itemCount - 1) {
                            searchView.requestFocus()
                            return true
                        }
                    }
                    if (direction == View.FOCUS_DOWN) {
                        recyclerView.requestFocus()
                        return true
                    }
                    return false
                }
            })
    }

    open fun setupFocusRecyclerView() {
        recyclerView.setOnFocusDirectionListener(
            object : CustomVerticalGridView.OnFocusDirectionListener {
                override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                    if (direction == View.FOCUS_LEFT) {
                        showMenuLeft(view.selectedPosition)
                    } else if (direction == View.FOCUS_UP) {
                        setFocusUpRecyclerView(view.selectedPosition)
                    }
                    // Returns false in every case, so the grid still handles the key after the
                    // menu opens or focus changes.
                    return false
                }
            })
    }

    open fun setFocusUpRecyclerView(selectedPosition: Int): Boolean {
        // Integer division gives the row: with 4 columns, positions 0 to 3 are the top row. Up
        // from there goes to the category strip if it has items, otherwise to the search view.
        if (selectedPosition / getColumns() == 0) {
            if (recyclerCateView.adapter != null && recyclerCateView.adapter!!.itemCount > 0) {
                recyclerCateView.requestFocus()
                // Reselects the checked category after focus has moved to the strip.
                mHandler.post(this::selectCurrentCate)
            } else {
                mHandler.post(this::focusSearchView)
            }
            return true
        }
        return false
    }

    open fun showMenuLeft(position: Int): Boolean {
        // Only the leftmost column opens the left menu, for example positions 0, 4 and 8 with 4
        // columns. Kid profiles get their own menu instead of menuLeftItems.
        if (position % getColumns() == 0) {
            if (UserProfileStore.isKid) {
                MenuLeftController.showMenuLeftKid()
            } else {
                MenuLeftController.showMenuLeftWithData(menuLeftItems)
            }
            return true
        }
        return false
    }

    private fun selectCurrentCate() {
        recyclerCateView.setSelectedPosition(getCheckedCateIndex())
    }

    private fun focusSearchView() {
        searchView.requestFocus()
    }

    open fun setItemSpacingRecyclerView() {
        recyclerView.setItemSpacing(
            if (getPosterLayout() == ItemType.CHANNEL.value) resources.getDimension(
                R.dimen._20sdp
            ).toInt() else resources.getDimension(R.dimen._16sdp).toInt()
        )
    }

    open fun setVerticalSpacingRecyclerView() {
        recyclerView.setVerticalSpacing(resources.getDimension(R.dimen._20sdp).toInt())
    }

    /**
     * LoadMore
     */
    private fun onChildSelectedLoadMore(
        parent: ViewGroup,
        view: View,
        position: Int,
        id: Long
    ) {
        DebugLog2.d(debugTag, "can load more $canLoadMore \t position $position \t total item ${adapter?.itemCount}")
        if (!canLoadMore) return
        val totalRow = getTotalPageCount()
        // Example: 48 items in 4 columns give 12 rows. Selecting position 35 gives row 9, and 12 -
        // 9 = 3 starts loading the next page; only the row exactly three from the end triggers it.
        val currentRow = (position + 1) / getColumns()
        if (totalRow > 0 && currentRow > 0 && totalRow - currentRow == 3) {
            DebugLog2.d(debugTag, "total row $totalRow \t index row $currentRow")
            DebugLog2.d(debugTag, "begin load more with page $pageNumber ----------------")
            // pageNumber is incremented before getData and canLoadMore is cleared, so further
            // selections wait until updateData sets it again.
            val paging = ++pageNumber
            canLoadMore = false
            getData(paging)
        }
    }

    /**
     * Returns the number of grid rows: the item count divided by the columns, rounded up, or 0
     * when there is no adapter.
     */
    fun getTotalPageCount(): Int {
        val itemCount = (adapter?.itemCount ?: 0)
        return ceil(itemCount.toDouble() / getColumns().toDouble()).toInt()
    }

    /**
     * Returns to page 1 with an empty grid, so the next updateData takes the first-page path.
     */
    fun resetPagingAndAdapter() {
        pageNumber = 1
        adapter?.apply {
            submitList(ArrayList())
            notifyDataSetChanged()
        }
    }

    fun checkAdapterListEmpty(): Boolean {
        if (adapter == null || adapter?.itemCount == 0) return true
        return false
    }

    fun hideProgressBar() {
        loadingView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    fun showProgressBar() {
        loadingView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    fun hideSearchView() {
        searchView.visibility = View.INVISIBLE
    }

    fun clearAdapterList() {
        // Throws if called before setupView has created the adapter.
        adapter!!.submitList(ArrayList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            setupView()
        }
        return binding.root
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        // Restores the focus remembered by onPauseOrStop once, then forgets it.
        savedFocusView?.requestFocus()
        savedFocusView = null
        // Skipped on the first start. Later resumes rerun the survey check with screenCateId and
        // call onResumeNotFirst.
        if (!isFirst) {
            // Check survey
            val isChecked = checkSurvey("2") {
                it.firstOrNull { survey -> survey.cateId == screenCateId && survey.typeId == screenTypeId }
            }
            if (!isChecked
            ) {
                checkNotificationGroup()
            }
            onResumeNotFirst()
        }
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        savedFocusView = view?.findFocus()
    }

    fun getCheckedCateIndex(): Int {
        (recyclerCateView.adapter as? CateAdapter)?.let {
            // Returns the first checked category, or 0 when none is checked or the strip has no
            // CateAdapter.
            it.currentList.forEachIndexed { index, data ->
                if (data.isChecked == true) return index
            }
        }
        return 0
    }

    fun getIndexCateSelected(): Int {
        return cateIndexSelected
    }

    fun setIndexCateSelected(indexCate: Int) {
        this.cateIndexSelected = indexCate
    }
}
