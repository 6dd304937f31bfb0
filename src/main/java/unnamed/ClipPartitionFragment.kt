/*
 * Shows a full-screen dialog that lists a clip's partitions in a grid, ten per page, and reports
 * the one the user picks. newInstance packs the model and a last-selection string into arguments,
 * and onCreate reads the model back. onCreateView inflates the binding once and calls setupViews,
 * which sizes the grid, fills the first page and wires D-pad and button paging. goNext and
 * goPrevious move currentPage, update hasNextPage and hasPrevPage and the two buttons' focus
 * state, then call showPage. showPage copies a slice of partitionModelList into the shared
 * partitions list that the adapter draws from. Clicking an item invokes onPartitionClicked and
 * dismisses the dialog.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.ClipDetailModel
import vn.brivinia.mytvb2c.model.ContentPartitionModel

class ClipPartitionFragment : FullScreenDialogFragment() {

    companion object {
        /**
         * The "model" key must match the one onCreate reads, or the non-null assertion there
         * throws.
         */
        fun newInstance(clipDetailModel: ClipDetailModel, lastSelect: String): ClipPartitionFragment {
            val fragment = ClipPartitionFragment()
            val args = Bundle()
            args.putParcelable("model", clipDetailModel)
            args.putString("last_partition", lastSelect)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreate from the arguments; reading it before then throws because it is
     * lateinit.
     */
    lateinit var model: ClipDetailModel
    var onDestroyView: (() -> Unit)? = null

    /**
     * Kept across view recreation: onCreateView only inflates while this is null, so a later call
     * reuses the same views and skips setupViews.
     */
    var binding: FragmentClipPartitionBinding? = null
    /**
     * Backing list handed to the adapter; it is changed in place rather than replaced, so the
     * adapter always sees the current page.
     */
    val partitions = mutableListOf<ContentPartitionModel>()
    var adapter: PartitionAdapter2? = null
    var hasNextPage = false
    var hasPrevPage = false
    /**
     * One-based page index; page n covers indices (n-1)*10 until n*10 of partitionModelList.
     */
    var currentPage = 1
    var onPartitionClicked: ((ContentPartitionModel) -> Unit)? = null

    fun goNext(isDown: Boolean = true) {
        if (!hasNextPage) {
            return
        }
        // With 25 partitions, moving from page 2 to page 3 tests 25 > 30, which is false, so page
        // 3 is the last and buttonNext is dimmed and made unfocusable.
        currentPage++
        if (model.partitionModelList.size > currentPage * 10) {
            hasNextPage = true
        } else {
            hasNextPage = false
            setPrevButtonEnabled(false)
        }
        // Any page reached by moving forward has a page before it, so buttonPrev is restored.
        hasPrevPage = true
        setNextButtonEnabled(true)
        showPage(isDown)
    }

    fun goPrevious(isDown: Boolean = true) {
        if (!hasPrevPage) {
            return
        }
        // Reaching page 1 dims buttonPrev, and any backward move leaves a page ahead, so
        // buttonNext is re-enabled.
        currentPage--
        if (currentPage == 1) {
            hasPrevPage = false
            setNextButtonEnabled(false)
        } else {
            hasPrevPage = true
        }
        hasNextPage = true
        setPrevButtonEnabled(true)
        showPage(isDown)
    }

    // Reloads the grid with the partitions of the current page (10 per page).
    fun showPage(isDown: Boolean) {
        // For 25 partitions on page 3, end is min(25, 30) = 25 and start is 20, which gives the
        // last five items.
        val partitionCountEnd =
            if (model.partitionModelList.size < currentPage * 10) model.partitionModelList.size else currentPage * 10
        val partitionCountStart = (currentPage - 1) * 10
        partitions.clear()
        adapter?.notifyDataSetChanged()
        // The refill runs on the grid's next frame, after the empty notify. D-pad paging passes
        // isDown true, which puts focus back on the first item; button clicks pass false, so focus
        // stays on the button.
        binding?.partitionGrid?.post {
            partitions.clear()
            partitions.addAll(model.partitionModelList.subList(partitionCountStart, partitionCountEnd))
            adapter?.notifyDataSetChanged()
            if (isDown) {
                binding!!.partitionGrid.setSelectedPosition(0)
                binding!!.partitionGrid.requestFocus()
            }
        }
    }

    /**
     * Toggles buttonNext: when disabled it becomes unfocusable, unclickable and half transparent,
     * and buttonPrev's right-focus target points back at itself so D-pad right cannot land on
     * buttonNext.
     */
    fun setPrevButtonEnabled(enabled: Boolean) {
        binding!!.apply {
            buttonNext.isFocusable = enabled
            buttonNext.isClickable = enabled
            buttonNext.isFocusableInTouchMode = enabled
            buttonNext.alpha = if (enabled) 1f else 0.5f
            if (!enabled) {
                buttonPrev.nextFocusRightId = R.id.button_prev
            } else {
                buttonPrev.nextFocusRightId = R.id.button_next
            }
        }
    }

    /**
     * Toggles buttonPrev the same way, and while it is disabled buttonNext's left-focus target
     * points back at itself.
     */
    fun setNextButtonEnabled(enabled: Boolean) {
        binding!!.apply {
            buttonPrev.isFocusable = enabled
            buttonPrev.isClickable = enabled
            buttonPrev.isFocusableInTouchMode = enabled
            buttonPrev.alpha = if (enabled) 1f else 0.5f
            if (!enabled) {
                buttonNext.nextFocusLeftId = R.id.button_next
            } else {
                buttonNext.nextFocusLeftId = R.id.button_prev
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupViews(binding: FragmentClipPartitionBinding) {
        // The grid and the title take 40% of the screen width; for example, 1920 px gives 192 * 4
        // = 768 px.
        val screenWidth = resources.displayMetrics.widthPixels
        val gridWidth = (screenWidth / 10) * 4
        binding.partitionGrid.layoutParams.width = gridWidth
        binding.movieName.layoutParams.width = gridWidth
        binding.partitionGrid.layoutParams.height = resources.getDimension(R.dimen._200sdp).toInt()
        // Returning true consumes the key: left and right change the page instead of moving focus,
        // and down on the last item jumps to the buttons. Every other case falls through to the
        // grid's own handling.
        binding.partitionGrid.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                if (direction == View.FOCUS_RIGHT) {
                    goNext()
                    return true
                } else if (direction == View.FOCUS_LEFT) {
                    goPrevious()
                    return true
                } else if (direction == View.FOCUS_DOWN) {
                    if (view.selectedPosition == view.adapter!!.itemCount - 1) {
                        focusButtons()
                        return true
                    }
                }
                return false
            }
        })
        binding.buttonNext.setOnClickListener { goNext(false) }
        binding.buttonPrev.setOnClickListener { goPrevious(false) }
        // With more than ten partitions, the first page is shown, buttonPrev is dimmed and paging
        // forward is allowed. Otherwise everything fits on one page and both buttons are hidden.
        if (model.partitionModelList.size > 10) {
            partitions.addAll(model.partitionModelList.subList(0, 10))
            setNextButtonEnabled(false)
            hasNextPage = true
        } else {
            hasPrevPage = false
            hasNextPage = false
            partitions.addAll(model.partitionModelList)
            binding.buttonNext.visibility = View.GONE
            binding.buttonPrev.visibility = View.GONE
        }
        setMovieName(model.detail.contentName, "")
        // The count label is the total number of partitions followed by a localized word; for
        // example, 25 items gives "25 " plus that string.
        setYearDurationAndGenre(
            model.detail.year,
            if (TextUtils.isEmpty(model.detail.contentCateName)) "" else model.detail.contentCateName,
            "" + model.partitionModelList.size + " " + getString(R.string.movie_detail_partition)
        )
        // Choosing an item forwards it to onPartitionClicked before the dialog is dismissed.
        adapter = PartitionAdapter2(activity(), partitions, clickListener = { model ->
            onPartitionClicked?.invoke(model)
            dismiss()
        })
        binding.partitionGrid.adapter = adapter
        // Posted so that selection and focus are applied after the grid has been laid out.
        binding.partitionGrid.post {
            binding.partitionGrid.setSelectedPosition(0)
            binding.partitionGrid.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments have no "model" entry, so the fragment has to be created through
        // newInstance.
        model = getParcelableByKey("model")!!
        getStringInArguments("last_partition", "1")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clip_partition, container, false)
            setupViews(binding!!)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the caller react when the dialog's view is torn down.
        onDestroyView?.invoke()
    }

    /**
     * Tries buttonNext first, then buttonPrev, and focuses the first one that is both visible and
     * focusable. If neither qualifies, focus stays where it was.
     */
    fun focusButtons() {
        binding!!.apply {
            if (buttonNext.visibility == View.VISIBLE) {
                if (buttonNext.isFocusable) {
                    buttonNext.requestFocus()
                    return
                }
            }
            if (buttonPrev.visibility == View.VISIBLE) {
                if (buttonPrev.isFocusable) {
                    buttonPrev.requestFocus()
                    return
                }
            }
        }
    }

    fun setMovieName(movieName: String?, lastPartition: String?) {
        binding!!.movieName.text = movieName
    }

    /**
     * Each empty value hides its own text. An empty genre also hides genreSeparator, and an empty
     * count hides yearSeparator too when genre is empty, so no separator is left standing alone.
     */
    fun setYearDurationAndGenre(year: String?, genre: String?, partitionCount: String?) {
        binding?.apply {
            this.yearText.text = year
            this.partitionCountText.text = partitionCount
            this.genreText.text = genre
            if (TextUtils.isEmpty(year)) {
                this.yearText.visibility = View.GONE
                this.yearSeparator.visibility = View.GONE
            }
            if (TextUtils.isEmpty(genre)) {
                this.genreText.visibility = View.GONE
                this.genreSeparator.visibility = View.GONE
            }
            if (TextUtils.isEmpty(partitionCount)) {
                this.partitionCountText.visibility = View.GONE
                this.genreSeparator.visibility = View.GONE
                if (TextUtils.isEmpty(genre)) {
                    this.yearSeparator.visibility = View.GONE
                }
            }
        }
    }

}
