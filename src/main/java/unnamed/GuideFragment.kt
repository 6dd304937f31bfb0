/*
 * onCreate sets GuidePresenter as the screen's presenter and builds a VPointPresenter for
 * pointsView. The first onCreateView inflates the binding and asks for the guide list. onList
 * fills the group and guide lists, and choosing a guide requests its URL, which onUrl opens in the
 * player. Separately, each onResumeOrStart asks pointsView's presenter for the membership info,
 * and the reply reaches onGetInfo through PointsView.
 */
package unnamed

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.GuideModel
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView

/**
 * The support menu's guide (entry 14): the guides by group, one played on OK, and beside them the
 * caller's loyalty-points membership (phone, points, rank) with its info items, whose HTML
 * description shows in the shared description text. (GuideFragment.kt and GuideFragment.2.kt
 * held the two jobs under one name; they stand here in one screen.)
 */
class GuideFragment : PresenterFragment<ContentListContract>(),
    GuideListView {


    /**
     * Nothing here clears it, and onCreateView only inflates while it is null, so later views
     * reuse the same binding and setup.
     */
    private var _binding: GuideBinding? = null
    /**
     * Throws if read before onCreateView has inflated.
     */
    val binding get() = _binding!!

    override fun getScreenName(): String = ScreenType.SUPPORT_GUIDE.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter =
                GuidePresenter(this, TransactionHistoryInteractor(), compositeDisposable)
        // The instance is not stored here; onResumeOrStart later reads pointsView.presenter, which
        // is lateinit and throws if still unassigned.
        VPointPresenter(pointsView, TransactionHistoryInteractor(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because inflation and setup happen only the first time, the guide list is requested once
        // per fragment instance, not once per view.
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false)
            // Lets the description scroll inside its own bounds.
            binding.descriptionText.movementMethod = ScrollingMovementMethod()
            setupView()
        }
        return binding.root
    }

    fun setupView() {

        // Moving up from the first guide returns focus to the group list
        binding.guideList.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            // Returns false, so the grid still handles the key after focus has moved to the group
            // list.
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                if (direction == View.FOCUS_UP && view.selectedPosition == 0) {
                    binding.groupList.requestFocus()
                }
                return false
            }
        })

        presenter.getList()
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * A failure code or no groups shows the empty view. A single group hides the group list and
     * shows its guides directly. Several groups are listed with the first marked, its guides are
     * shown, and a click on any group swaps in that group's guides.
     */
    override fun onList(responseCode: Int, message: String, data: List<GuideModel>?) {

        if (!isResponseCodeSuccess(responseCode) || data.isNullOrEmpty()) {
            binding.guideList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            return
        }

        if (data.size == 1) {
            binding.groupList.visibility = View.GONE
            showGuides(data[0].guides)

        } else {
            // Set before the adapter is built, so the first group starts out marked.
            data[0].isCheck = true
            binding.groupList.adapter =
                GenericRecyclerAdapter(activity(), data.toMutableList()) { _, position ->
                    showGuides(data[position].guides)
                }
            showGuides(data[0].guides)
        }
    }

    override fun onListError(descriptionError: String) {
        binding.guideList.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * A success code with data opens the player for the guide; anything else shows the server
     * message.
     */
    override fun onUrl(responseCode: Int, message: String, data: ContentUrlModel?) {
        if (isResponseCodeSuccess(responseCode) && data != null) {
            activity().commitFragment(CommonPlayerFragment.playGuide(data))
        } else {
            showMessage(message)
        }
    }

    override fun onUrlError(descriptionError: String) {
        showMessage(descriptionError)
    }

    /**
     * Each call builds a new GuideAdapter. Choosing a guide asks the presenter for its play URL by
     * contentId, and the answer arrives in onUrl.
     */
    fun showGuides(data: List<GuideModel.GuideData>) {
        if (data.isEmpty()) {
            binding.guideList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.guideList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE

            binding.guideList.adapter =
                GuideAdapter(activity(), data) {
                    presenter.getUrl(it.contentId)
                }
        }
    }



    /**
     * The points page's view for its own presenter (VPointPresenter): its answers come to this
     * screen, whose error and session handling it shares.
     */
    @Suppress("UNCHECKED_CAST")
    private inner class PointsView : InfoView, BaseView<InfoProvider> by (this@GuideFragment as BaseView<InfoProvider>) {
        /**
         * Must be assigned before getInfo is called in onResumeOrStart.
         */
        override lateinit var presenter: InfoProvider

        /**
         * A null message becomes an empty string before it reaches the fragment.
         */
        override fun onGetInfo(code: Int, message: String?, data: JsonObject?) = this@GuideFragment.onGetInfo(code, message.orEmpty(), data)
    }

    /**
     * Created with the fragment, before onCreate runs, so it already exists when onCreate hands it
     * to VPointPresenter.
     */
    private val pointsView = PointsView()

    fun onGetInfo(status: Int, message: String, info: JsonObject?) {
        // There are two checks: the response status, then the "Status" field inside "vpoint",
        // which must be 200. On either failure the dialog's close asks the SupportFragment parent
        // to perform menu "0" (the account).
        if (isResponseCodeSuccess(status)) {
            val vPointObj = info?.getJsonObj("vpoint")
            val vpointStatus = vPointObj?.getInt("Status")
            if (vpointStatus == 200) {
                binding.contentLayout.visibility = View.VISIBLE
                // Phone, points and rank are each read again from "vpoint"; a missing field shows
                // as empty text.
                binding.memberText.text = String.format(getString(R.string.text_vnphoneplus_member), info.getJsonObj("vpoint")?.getString("phone") ?: "")
                binding.pointText.text = info.getJsonObj("vpoint")?.getString("SO_DIEM") ?: ""
                binding.rankText.text = info.getJsonObj("vpoint")?.getString("HANG_HOI_VIEN") ?: ""
                GlideApp.with(this).load(info.getJsonObj("vpoint")?.getString("icon") ?: "").into(binding.iconImage)

                // With no info items, the info panel is hidden and group_image is stretched to the
                // parent's end to take its place. The method then returns before any description
                // or focus is set.
                val jArray = info.getJsonArr("info")
                if (jArray.size() == 0) {
                    binding.infoLayout.visibility = View.GONE
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.contentLayout)
                    constraintSet.connect(R.id.group_image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraintSet.applyTo(binding.contentLayout)
                    return
                }
                binding.recyclerView.setHasFixedSize(true)
                // Click and focus both put the item's description, rendered as HTML, into the
                // shared text, so moving focus alone changes what is shown.
                binding.recyclerView.adapter = GuideItemAdapter(jArray, {
                    binding.descriptionText.text = it.getString("description").toHtml()
                }, {
                    binding.descriptionText.text = it.getString("description").toHtml()
                })
                // The first item's description shows before any row receives focus.
                binding.descriptionText.text = jArray[0].asJsonObject.getString("description").toHtml()

                // Posted so the list can lay out its rows first; before that, the view holder
                // lookup returns null and nothing would be clicked.
                mHandler.post { focusFirstItem() }
            } else
                showMessage(message, getString(R.string.action_close), object : MessageDialog.Callback {
                    override fun onCallback() {
                        val parent = parentFragment as? SupportFragment
                        parent?.performMenu("0")
                    }
                })
        } else
            showMessage(message, getString(R.string.action_close), object : MessageDialog.Callback {
                override fun onCallback() {
                    val parent = parentFragment as? SupportFragment
                    parent?.performMenu("0")
                }
            })
    }

    /**
     * Clicking before focusing marks the first row as selected, then gives it focus.
     */
    private fun focusFirstItem() {
        binding.recyclerView.findViewHolderForAdapterPosition(0)?.let {
            it.itemView.performClick()
            it.itemView.requestFocus()
        }
    }

    /**
     * The info is requested on every resume or start, so the points data refreshes whenever the
     * screen returns.
     */
    override fun onResumeOrStart() {
        super.onResumeOrStart()
        pointsView.presenter.getInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adviseText.text = getString(R.string.text_vnphoneplus_advise_and_assist).toHtml()
    }

    inner class GuideItemAdapter(private val data: JsonArray, private val clickListener: (JsonObject) -> Unit, private val focusListener: (JsonObject) -> Unit) : RecyclerView.Adapter<GuideItemAdapter.GuideItemViewHolder>() {

        /**
         * Starts at 0, so row 0 is drawn activated before any click.
         */
        private var selectedPosition: Int = 0
        private var previousPosition: Int = 0

        override fun getItemCount() = data.size()

        override fun onBindViewHolder(holder: GuideItemViewHolder, position: Int) {
            holder.bind(data[position].asJsonObject)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideItemViewHolder {
            return GuideItemBinding.inflate(LayoutInflater.from(requireContext()), parent, false).let {
                GuideItemViewHolder(it)
            }
        }

        inner class GuideItemViewHolder(val binding: GuideItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: JsonObject) {
                binding.nameText.text = item.getString("name")
                // Activation is recomputed on every bind from selectedPosition, so a recycled view
                // does not keep an old state.
                binding.root.isActivated = absoluteAdapterPosition == selectedPosition
                itemView.setOnClickListener { onItemClick(item) }
                itemView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) focusListener(item) }
            }

            /**
             * Redraws the old and new selected rows so only the clicked one stays activated. For
             * example, clicking row 2 while previousPosition is 0 rebinds rows 0 and 2 and sets
             * previousPosition to 2.
             */
            private fun onItemClick(item: JsonObject) {
                binding.root.isActivated = true
                selectedPosition = absoluteAdapterPosition
                if (previousPosition == -1) previousPosition = selectedPosition
                else {
                    notifyItemChanged(previousPosition)
                    previousPosition = selectedPosition
                }
                notifyItemChanged(selectedPosition)
                clickListener(item)
            }
        }
    }
}
