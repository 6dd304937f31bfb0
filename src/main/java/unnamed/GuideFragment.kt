package unnamed

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import pio.enf.navigatiON.R

/**
 * Shows the caller's vpoint membership details and a list of guide items; choosing an item puts
 * its HTML description into the shared description text.
 */
class GuideFragment : PresenterFragment<InfoProvider>(), InfoView {

    var _binding: VPointFragmentBinding? = null

    val binding: VPointFragmentBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VPointPresenter(this, TransactionHistoryInteractor(), compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives view recreation and is inflated only once, so the same root is
        // returned each time and the movement method is set just once.
        if (_binding == null) {
            _binding = VPointFragmentBinding.inflate(inflater, container, false)
            binding.descriptionText.movementMethod = ScrollingMovementMethod()
        }

        return binding.root
    }

    override fun onGetInfo(status: Int, message: String, info: JsonObject?) {
        // There are two checks: the response status, then the "Status" field inside "vpoint",
        // which must be 200. On either failure the dialog's close asks a SupportHomeFragment
        // parent to perform menu "0"; with any other parent, closing does nothing more.
        if (isResponseCodeSuccess(status)) {
            val vPointObj = info?.getJsonObj("vpoint")
            val vpointStatus = vPointObj?.getInt("Status")
            if (vpointStatus == 200) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.memberText.text = String.format(getString(R.string.text_vnphoneplus_member), info.getJsonObj("vpoint")?.getString("phone") ?: "")
                binding.pointText.text = info.getJsonObj("vpoint")?.getString("SO_DIEM") ?: ""
                binding.rankText.text = info.getJsonObj("vpoint")?.getString("HANG_HOI_VIEN") ?: ""
                GlideApp.with(this).load(info.getJsonObj("vpoint")?.getString("icon") ?: "").into(binding.iconImage)

                val jArray = info.getJsonArr("info")
                // With no guide items, the info panel is hidden and group_image is stretched to
                // the parent's end. The early return skips the adapter and the focus post.
                if (jArray.size() == 0) {
                    binding.infoLayout.visibility = View.GONE
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.contentLayout)
                    constraintSet.connect(R.id.group_image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraintSet.applyTo(binding.contentLayout)
                    return
                }
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.adapter = GuideItemAdapter(jArray, {
                    binding.descriptionText.text = it.getString("description").toHtml()
                }, {
                    binding.descriptionText.text = it.getString("description").toHtml()
                })
                // Index 0 is safe after the size check. It matches selectedPosition's start value,
                // so the text agrees with the activated row.
                binding.descriptionText.text = jArray[0].asJsonObject.getString("description").toHtml()

                // This is posted so the list can lay out first. If no holder exists yet for
                // position 0, nothing is clicked or focused.
                mHandler.post { focusFirstItem() }
            } else
                showMessage(message, getString(R.string.action_close), object : MessageDialog.Callback {
                    override fun onCallback() {
                        val parent = parentFragment as? SupportHomeFragment
                        parent?.performMenu("0")
                    }
                })
        } else
            showMessage(message, getString(R.string.action_close), object : MessageDialog.Callback {
                override fun onCallback() {
                    val parent = parentFragment as? SupportHomeFragment
                    parent?.performMenu("0")
                }
            })
    }

    private fun focusFirstItem() {
        binding.recyclerView.findViewHolderForAdapterPosition(0)?.let {
            it.itemView.performClick()
            it.itemView.requestFocus()
        }
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        // The info is fetched again on every resume or start, so the screen shows current data.
        presenter.getInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adviseText.text = getString(R.string.text_vnphoneplus_advise_and_assist).toHtml()
    }

    inner class GuideItemAdapter(private val data: JsonArray, private val clickListener: (JsonObject) -> Unit, private val focusListener: (JsonObject) -> Unit) : RecyclerView.Adapter<GuideItemAdapter.GuideItemViewHolder>() {

        /**
         * Starting at 0 activates the first row on its first bind.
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
                binding.root.isActivated = absoluteAdapterPosition == selectedPosition
                itemView.setOnClickListener { onItemClick(item) }
            }

            /**
             * Rebinding both the old and new rows keeps a single row activated. For example, with
             * previous 0 and a click on row 3, rows 0 and 3 are rebound and previous becomes 3.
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
