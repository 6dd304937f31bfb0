/*
 * Shows a full-screen dialog that pages a movie's partitions six at a time, with an optional
 * season row above, all driven by D-pad focus. onCreate reads the arguments from newInstance and
 * picks the starting season; onCreateView builds the binding once and setupViews sizes views,
 * wires focus listeners and fills page 1. Paging goes through goToNextPage and goToPrevPage, which
 * move currentPage, the hasNextPage/hasPrevPage flags and button states, then reloadPage empties
 * and refills currentPageItems. Every page is cut from getCurrentPartitions, which depends on
 * model and selectedSeasonIndex, so both must be set before a page is built.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.model.MovieDetailModel

class MoviePartitionFragment : FullScreenDialogFragment() {

    /**
     * Parsed from arguments in onCreate; a season tap later replaces it with that season's model.
     */
    lateinit var model: MovieDetailModel

    var binding: MoviePartitionBinding? = null

    /**
     * Season whose row is checked; stays null when the movie has no seasons, and is what
     * onPartitionClicked receives.
     */
    var selectedSeason: MovieDetailModel? = null
    /**
     * Index into model.seasons used by getCurrentPartitions; must stay in range whenever seasons
     * are non-empty.
     */
    var selectedSeasonIndex: Int = 0

    /**
     * Gate flags for goToNextPage and goToPrevPage; each returns immediately while its flag is
     * false.
     */
    var hasNextPage: Boolean = false
    var hasPrevPage: Boolean = false

    var partitionAdapter: ContentPartitionAdapter? = null
    var seasonAdapter: SeasonAdapter? = null


    /**
     * Receives the selected season (or null) and the tapped partition just before the dialog
     * dismisses.
     */
    var onPartitionClicked: ((movie: MovieDetailModel?, partition: ContentPartitionModel) -> Unit)? =
        null
    /**
     * Run from onDestroyView before the superclass call.
     */
    var onDestroyView: (() -> Unit)? = null

    /**
     * movieId of the season to preselect; empty means start at the first season.
     */
    private var lastSeasonSelected = ""
    /**
     * Items of the visible page, at most six; this list is handed to ContentPartitionAdapter and
     * mutated in place before each notifyDataSetChanged.
     */
    private val currentPageItems = mutableListOf<ContentPartitionModel>()
    /**
     * 1-based page number; page n covers partitions from index (n-1)*6 up to n*6.
     */
    private var currentPage: Int = 1

    companion object {
        /**
         * Packs the model and the last season and partition ids into arguments under the keys that
         * onCreate reads back.
         */
        fun newInstance(
            movieDetail: MovieDetailModel,
            lastSeasonSelect: String,
            lastPartitionSelected: String
        ): MoviePartitionFragment {
            return MoviePartitionFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("model", movieDetail)
                bundle.putString("last_season_selected", lastSeasonSelect)
                bundle.putString("last_partition_selected", lastPartitionSelected)
                arguments = bundle
            }
        }
    }

    /**
     * Handles D-pad moves inside the season row: down always, and left or right past either end,
     * send focus to the partition list; true consumes the key, false lets the grid handle it.
     */
    class HorizontalFocusListener constructor(private val viewBinding: MoviePartitionBinding) :
        CustomHorizontalGridView.OnFocusDirectionListener {
        override fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean {
            if (direction == View.FOCUS_DOWN) {
                viewBinding.recyclerPartitions.requestFocus()
                return true;
            }

            if (direction == View.FOCUS_LEFT && view.selectedPosition == 0) {
                viewBinding.recyclerPartitions.requestFocus()
                return true;
            }

            if (direction == View.FOCUS_RIGHT && view.selectedPosition == view.adapter!!.itemCount - 1) {
                viewBinding.recyclerPartitions.requestFocus()
                return true;
            }
            return false;
        }
    }

    /**
     * Advances one page; whether another page remains is decided by comparing the total with
     * currentPage*6. Example: with 14 partitions, moving from page 2 to 3 tests 14 > 18, which is
     * false, so hasNextPage clears and buttonNext is dimmed; on page 2 the test was 14 > 12, true.
     */
    fun goToNextPage(requestFocus: Boolean = true) {
        if (!hasNextPage)
            return
        currentPage++
        if (getCurrentPartitions().size > currentPage * 6) {
            hasNextPage = true
        } else {
            hasNextPage = false
            // setPrevButtonEnabled acts on buttonNext, dimming it here because no further page
            // exists.
            setPrevButtonEnabled(false)
        }
        hasPrevPage = true;
        // setNextButtonEnabled acts on buttonPrev, enabling it now that a previous page exists.
        setNextButtonEnabled(true)
        reloadPage(requestFocus);
    }

    /**
     * Steps back one page; since a page was just left behind, a next page always exists
     * afterwards, so buttonNext is re-enabled. Reaching page 1 clears hasPrevPage and dims
     * buttonPrev.
     */
    fun goToPrevPage(requestFocus: Boolean = true) {
        if (!hasPrevPage)
            return;
        currentPage--
        if (currentPage == 1) {
            hasPrevPage = false;
            setNextButtonEnabled(false)
        } else {
            hasPrevPage = true;
        }

        hasNextPage = true
        setPrevButtonEnabled(true)
        reloadPage(requestFocus);
    }

    /**
     * Computes the page's end index, capped at the list size: 14 partitions on page 3 gives
     * min(14, 18) = 14. The list is emptied and the adapter notified at once, and the refill is
     * posted to the grid so it runs after the current message, once the grid has seen the empty
     * list.
     */
    private fun reloadPage(requestFocus: Boolean) {
        val totalCurrentPageItemCount =
            if (getCurrentPartitions().size < currentPage * 6) getCurrentPartitions().size else currentPage * 6
        currentPageItems.clear();
        partitionAdapter?.notifyDataSetChanged();
        binding?.recyclerPartitions?.post {
            appendPageItems(totalCurrentPageItemCount, requestFocus)
        }
    }

    /**
     * Copies the slice from (currentPage-1)*6 up to the end index into the page list; on page 3 of
     * 14 that is indices 12 and 13. Focus moves to the first row only for D-pad paging; button
     * clicks pass false, leaving focus on the button.
     */
    private fun appendPageItems(totalCurrentPageItemCount: Int, requestFocus: Boolean) {
        currentPageItems.addAll(
            getCurrentPartitions().subList(
                (currentPage - 1) * 6,
                totalCurrentPageItemCount
            )
        )
        partitionAdapter?.notifyDataSetChanged();
        if (requestFocus) {
            binding!!.recyclerPartitions.setSelectedPosition(0)
            binding!!.recyclerPartitions.requestFocus()
        }
    }

    /**
     * Click handlers for the two nav buttons; paging from here does not move focus.
     */
    fun onNextClicked(view: View) {
        goToNextPage(false)
    }

    fun onPrevClicked(view: View) {
        goToPrevPage(false)
    }


    /**
     * Acts on buttonNext: toggles its focusability, clickability and opacity (0.5 when off); when
     * off, buttonPrev's right neighbour becomes buttonPrev itself, so pressing right there keeps
     * focus in place.
     */
    private fun setPrevButtonEnabled(enable: Boolean) {
        binding!!.buttonNext.isFocusable = enable
        binding!!.buttonNext.isClickable = enable
        binding!!.buttonNext.isFocusableInTouchMode = enable
        binding!!.buttonNext.alpha = if (enable) 1.0f else 0.5f

        if (!enable) {
            binding!!.buttonPrev.nextFocusRightId = R.id.button_prev
        } else {
            binding!!.buttonPrev.nextFocusRightId = R.id.button_next
        }
    }

    /**
     * Acts on buttonPrev the same way, and when off points buttonNext's left neighbour at itself
     * so pressing left cannot land on the dimmed button.
     */
    private fun setNextButtonEnabled(enable: Boolean) {
        binding!!.buttonPrev.isFocusable = enable
        binding!!.buttonPrev.isClickable = enable
        binding!!.buttonPrev.isFocusableInTouchMode = enable
        binding!!.buttonPrev.alpha = if (enable) 1.0f else 0.5f

        if (!enable) {
            binding!!.buttonNext.nextFocusLeftId = R.id.button_next
        } else {
            binding!!.buttonNext.nextFocusLeftId = R.id.button_prev
        }
    }

    /**
     * Restores the model and preselected season id from arguments; the model must be present or
     * the non-null assertions throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = arguments!!.getParcelable("model")!!
        lastSeasonSelected = getStringInArguments("last_season_selected", "")
        getStringInArguments("last_partition_selected", "")
        if (!model.seasons.isNullOrEmpty()) {

            // Marks the chosen season checked and keeps it as selectedSeason before any view
            // exists.
            selectedSeasonIndex = findSelectedSeasonIndex()
            model.seasons!![selectedSeasonIndex].isChecked = true
            selectedSeason = model.seasons!![selectedSeasonIndex]

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built and configured only once; a later call returns the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_hbo_movie_paritition,
                container,
                false
            )
            setupViews(binding!!)
        }

        return binding!!.root
    }

    private fun setupViews(viewBinding: MoviePartitionBinding) {
        // The container and both grids get 40% of screen width through integer math: 1920 px gives
        // 1920/10*4 = 768, while 1366 gives 136*4 = 544.
        val screenWidth = resources.displayMetrics.widthPixels
        viewBinding.container.layoutParams.width = screenWidth / 10 * 4
        viewBinding.recyclerSeasons.layoutParams.width = screenWidth / 10 * 4
        viewBinding.recyclerPartitions.layoutParams.width = screenWidth / 10 * 4
        viewBinding.recyclerPartitions.layoutParams.height =
            resources.getDimension(R.dimen._200sdp).toInt()
        viewBinding.recyclerSeasons.setOnFocusDirectionListener(HorizontalFocusListener(viewBinding))

        // Left and right on the partition list page through the data instead of moving between
        // columns; both are consumed even when no page is left, so focus stays in the list. Down
        // from the last row goes to the nav buttons, up from the first row to the seasons.
        viewBinding.recyclerPartitions.setOnFocusDirectionListener(
            object : CustomVerticalGridView.OnFocusDirectionListener {
                override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                    if (direction == View.FOCUS_RIGHT) {
                        goToNextPage()
                        return true
                    }

                    if (direction == View.FOCUS_LEFT) {
                        goToPrevPage()
                        return true;
                    }

                    if (direction == View.FOCUS_DOWN && view.selectedPosition == view.adapter!!.itemCount - 1) {
                        focusNavButton();
                        return true
                    }

                    if (direction == View.FOCUS_UP && view.selectedPosition == 0) {
                        viewBinding.recyclerSeasons.requestFocus()
                        return true;
                    }

                    return false;
                }
            })


        viewBinding.buttonNext.setOnClickListener { view -> onNextClicked(view) }
        viewBinding.buttonPrev.setOnClickListener { view -> onPrevClicked(view) }

        // First page: with more than six partitions, show six, dim buttonPrev and mark a next
        // page; otherwise show all of them and hide both buttons.
        if (getCurrentPartitions().size > 6) {
            currentPageItems.addAll(getCurrentPartitions().subList(0, 6))
            setNextButtonEnabled(enable = false)
            hasNextPage = true
        } else {
            hasNextPage = false;
            hasPrevPage = false;
            currentPageItems.addAll(getCurrentPartitions())
            viewBinding.buttonNext.visibility = View.GONE
            viewBinding.buttonPrev.visibility = View.GONE
        }

        // The category name fills the genre text, and the count label uses the top-level partition
        // list, not a season's.
        setMovieName(model.detail.name, model.detail.movieAge)
        setYearDurationAndGenre(
            model.detail.year,
            if (model.detail.movieCateName.isNullOrEmpty()) "" else model.detail.movieCateName!!,
            "${model.partitionModelList.size} ${getString(R.string.movie_detail_partition)}"
        )

        // A partition tap reports the current season along with it, then closes the dialog.
        partitionAdapter =
            ContentPartitionAdapter(activity(), currentPageItems, false) { partitionSelected ->
                onPartitionClicked?.invoke(selectedSeason, partitionSelected)
                dismiss()
            }

        viewBinding.recyclerPartitions.adapter = partitionAdapter

        val seasons = model.seasons
        if (!seasons.isNullOrEmpty()) {
            viewBinding.recyclerSeasons.visibility = View.VISIBLE
            // A season tap swaps model to that season, so getCurrentPartitions then reads that
            // season's own seasons or partitions, and page 1 is rebuilt from scratch.
            seasonAdapter = SeasonAdapter(
                activity(),
                seasons
            ) { position, item ->
                model = item;
                // Switching season restarts paging at page 1 with an empty list before refilling,
                // with both nav buttons shown again and only the next page open.
                currentPage = 1;
                currentPageItems.clear()

                // Sets selectedSeasonIndex before the page is filled from getCurrentPartitions.
                selectSeason(position)

                val adapter =
                    viewBinding.recyclerPartitions.adapter as ContentPartitionAdapter
                if (getCurrentPartitions().size > 6) {
                    currentPageItems.addAll(getCurrentPartitions().subList(0, 6))
                    viewBinding.buttonNext.visibility = View.VISIBLE
                    viewBinding.buttonPrev.visibility = View.VISIBLE
                    setPrevButtonEnabled(enable = true)
                    setNextButtonEnabled(enable = false)
                    hasNextPage = true;
                    hasPrevPage = false;
                } else {
                    hasNextPage = false;
                    hasPrevPage = false;
                    currentPageItems.addAll(getCurrentPartitions())
                    viewBinding.buttonNext.visibility = View.GONE
                    viewBinding.buttonPrev.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
                // Focus and first-row selection are posted so they run after the adapter refresh.
                viewBinding.recyclerPartitions.post {
                    viewBinding.recyclerPartitions.requestFocus()
                    viewBinding.recyclerPartitions.setSelectedPosition(0)
                }
            }

            viewBinding.recyclerSeasons.adapter = seasonAdapter;

        } else {
            // Without seasons, the season row is removed from the layout.
            viewBinding.recyclerSeasons.visibility = View.GONE
            ConstraintSet().apply {
                clone(viewBinding.constraintLayout)
                connect(R.id.recycler_partitions, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.recycler_partitions, ConstraintSet.END, R.id.title, ConstraintSet.END)
                connect(R.id.recycler_partitions, ConstraintSet.TOP, R.id.group_info, ConstraintSet.BOTTOM)
            }
        }
        // Posted so the first partition is selected and focused after the grid has its items.
        viewBinding.recyclerPartitions.post { focusFirstItem(viewBinding) }
    }

    private fun focusFirstItem(viewBinding: MoviePartitionBinding) {
        viewBinding.recyclerPartitions.setSelectedPosition(0)
        viewBinding.recyclerPartitions.requestFocus()
    }

    override fun onDestroyView() {
        onDestroyView?.invoke()
        super.onDestroyView()
    }

    /**
     * Checks only the row at position and unchecks previously checked ones, notifying just the
     * rows that changed; the list comes from the grid's adapter, so nothing is marked if that
     * adapter is not a SeasonAdapter.
     */
    private fun selectSeason(position: Int): Int {
        selectedSeasonIndex = position
        val adapter = binding!!.recyclerSeasons.adapter as? SeasonAdapter
        if (adapter != null) {
            adapter.data.forEachIndexed { index, item ->
                if (index == position) {
                    selectedSeason = item;
                    item.isChecked = true
                    adapter.notifyItemChanged(index)
                } else if (item.isChecked) {
                    item.isChecked = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
        return 0
    }

    /**
     * The age label is made visible only for a non-empty rating; otherwise its visibility is left
     * as it was.
     */
    private fun setMovieName(name: String?, ageRating: String?) {
        binding!!.title.text = name
        if (!ageRating.isNullOrEmpty()) {
            binding!!.textAge.visibility = View.VISIBLE
            binding!!.textAge.text = ageRating
        }
    }

    /**
     * Each empty value hides its text and the divider after it. Example: with year set, category
     * empty and count set, textGenre and dividerGenre are hidden and dividerYear stays; with the
     * count empty as well, dividerYear goes too, leaving the year alone.
     */
    private fun setYearDurationAndGenre(year: String?, duration: String?, genre: String?) {
        if (binding != null) {
            binding!!.textYear.text = year;
            binding!!.textGenre.text = duration
            binding!!.textPartitionCount.text = genre

            if (year.isNullOrEmpty()) {
                binding!!.textYear.visibility = View.GONE
                binding!!.dividerYear.visibility = View.GONE
            }

            if (duration.isNullOrEmpty()) {
                binding!!.textGenre.visibility = View.GONE
                binding!!.dividerGenre.visibility = View.GONE
            }

            if (genre.isNullOrEmpty()) {
                binding!!.textPartitionCount.visibility = View.GONE
                binding!!.dividerGenre.visibility = View.GONE
                if (duration.isNullOrEmpty())
                    binding!!.dividerYear.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the index whose detail.movieId equals lastSeasonSelected; the return inside
     * forEachIndexed leaves the whole function. An empty id or no match falls back to 0.
     */
    private fun findSelectedSeasonIndex(): Int {
        if (lastSeasonSelected == "")
            return 0;
        model.seasons?.forEachIndexed { index, movieDetailModel ->
            if (movieDetailModel.detail.movieId == lastSeasonSelected)
                return index
        }

        return 0
    }

    /**
     * The single source for the list being paged: the movie's own partitions when it has no
     * seasons, otherwise those of the season at selectedSeasonIndex.
     */
    private fun getCurrentPartitions(): List<ContentPartitionModel> {
        return if (model.seasons.isNullOrEmpty()) {
            model.partitionModelList
        } else {
            model.seasons!![selectedSeasonIndex].partitionModelList
        }
    }

    /**
     * Prefers buttonNext when it is visible and focusable, else buttonPrev under the same test; if
     * neither qualifies, focus does not move.
     */
    private fun focusNavButton() {
        if (binding!!.buttonNext.isVisible) {
            if (binding!!.buttonNext.isFocusable) {
                binding!!.buttonNext.requestFocus()
                return
            }
        }

        if (binding!!.buttonPrev.isVisible) {
            if (binding!!.buttonPrev.isFocusable) {
                binding!!.buttonPrev.requestFocus()
            }
        }
    }
}
