/*
 * Shows a list of payment channels and a list of info rows from a PaymentChannelModelV3, which
 * setupData supplies before the view is created. The binding is inflated only once and kept across
 * view recreations, so setupView's listeners are set only then. onViewCreated rebuilds the info
 * rows, resizes the layout for the channel count, and then builds or restores the channel list.
 * Picking a channel stores its index and hands the channel to the host activity; the back button
 * resets that index and drops the adapter before going back. Destroying the view unsubscribes the
 * host activity's presenter.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity
import androidx.constraintlayout.widget.ConstraintSet

class PaymentChannelFragment : ScreenTrackingFragment() {

    private var _binding: PaymentChannelBinding? = null
    private var paymentChannelModel: PaymentChannelModelV3? = null
    /**
     * Index of the last picked channel; when above zero, setupChannelList keeps the existing
     * adapter and only scrolls to this channel.
     */
    private var selectedChannelIndex = 0

    private fun scrollToSelectedChannel(fragment: PaymentChannelFragment) {
        fragment.binding.recyclerChannel.setSelectedPositionSmooth(fragment.selectedChannelIndex)
    }

    private fun scrollToFirstChannel(fragment: PaymentChannelFragment) {
        fragment.binding.recyclerChannel.setSelectedPositionSmooth(0)
    }

    private fun onBackClicked(
        fragment: PaymentChannelFragment,
        view: View,
    ) {
        // Resetting the index and removing the adapter make the next setupChannelList build a
        // fresh adapter and start at the first channel.
        fragment.selectedChannelIndex = 0
        fragment.binding.recyclerChannel.adapter = null
        fragment.activity().onBackPressed()
    }

    fun updateLayoutForChannels() {
        // With no model or no channels the count is 0, so the layout keeps its inflated
        // constraints and heights.
        val count = paymentChannelModel?.channels?.size ?: 0

        if (count >= 2) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.layoutContent)
            // Back button top to channel list bottom
            constraintSet.connect(
                R.id.button_back,
                3,
                R.id.recycler_channel,
                4,
                resources.getDimension(R.dimen._16sdp).toInt(),
            )
            constraintSet.applyTo(binding.layoutContent)

            // Exactly two channels get the smaller height and three or more get the larger one;
            // for example, 2 channels gives _94sdp and 5 gives _134sdp.
            val desiredHeightInDimension =
                if (paymentChannelModel?.channels?.size == 2) {
                    R.dimen._94sdp
                } else {
                    R.dimen._134sdp
                }

            val desiredHeight =
                resources
                    .getDimension(
                        desiredHeightInDimension,
                    ).toInt()

            // Adjust the height of the RecyclerView
            val layoutParams = binding.recyclerChannel.layoutParams
            layoutParams.height = desiredHeight
            binding.recyclerChannel.layoutParams = layoutParams
            binding.recyclerInfo.layoutParams.height = 0
            // Cloning again copies the new heights into the set, so applying it does not put back
            // the heights that the first clone recorded.
            constraintSet.clone(binding.layoutContent)
            // Info list bottom to channel list bottom
            constraintSet.connect(
                R.id.recycler_info,
                4,
                R.id.recycler_channel,
                4,
                0,
            )
            constraintSet.applyTo(binding.layoutContent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity() as RegisterProductHSTFlowV2Activity).presenter.unsubscribe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is never cleared, so a returning fragment gets back its old view tree, with
        // listeners and adapter still in place.
        if (_binding == null) {
            _binding =
                PaymentChannelBinding
                    .inflate(
                        inflater,
                        container,
                        false,
                    )
            setupView()
        }
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without data from setupData the view stays as inflated, with no info rows and no channel
        // adapter.
        if (paymentChannelModel == null) return
        populateInfoList()
        updateLayoutForChannels()
        setupChannelList()
    }

    fun setupChannelList() {
        // Try to scroll to selected
        if (selectedChannelIndex > 0) {
            // Picking the first channel stores 0, so that case falls through and rebuilds the
            // adapter as on a fresh start.
            mHandler.post({ scrollToSelectedChannel(this) })
            return
        }
        if (paymentChannelModel?.channels?.isNotEmpty() == true) {
            // The click lambda receives a position, which indexes the same channels list that the
            // adapter was given.
            binding.recyclerChannel.adapter = PaymentChannelAdapter(
                requireContext(),
                paymentChannelModel!!.channels ?: arrayListOf(),
            ) {
                selectedChannelIndex = it
                (activity() as RegisterProductHSTFlowV2Activity).selectPaymentChannel(paymentChannelModel!!.channels!![it])
            }
            mHandler.post({ scrollToFirstChannel(this) })
        }
    }

    override fun enableLogBehaviour(): Boolean = false

    /**
     * Resets the selection so that new data starts from the first channel; it must run before
     * onViewCreated, which reads the model.
     */
    fun setupData(data: PaymentChannelModelV3) {
        selectedChannelIndex = 0
        paymentChannelModel = data
    }

    fun setupView() {
        binding.buttonBack.setOnClickListener { view ->
            onBackClicked(this, view)
        }

        // Move focus to the back button when pressing down on the last channel
        binding.recyclerChannel.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(
                v: CustomVerticalGridView,
                direction: Int,
            ): Boolean {
                if (direction == android.view.View.FOCUS_DOWN) {
                    // Down leaves the list only from the last item; returning false lets the grid
                    // handle every other move itself.
                    if (v.selectedPosition == v.adapter!!.itemCount - 1) {
                        binding.buttonBack.requestFocus()
                        return true
                    }
                }
                return false
            }
        })

        // Setup recycler
        binding.recyclerChannel.verticalSpacing =
            resources
                .getDimension(
                    R.dimen._7sdp,
                ).toInt()
    }

    fun populateInfoList() {
        // Clearing first stops rows from piling up, because the kept binding still holds the rows
        // added the last time the view was created.
        binding.recyclerInfo.removeAllViews()
        paymentChannelModel?.info?.forEach { item ->
            val infoItem = PaymentInfoItemBinding.inflate(LayoutInflater.from(requireContext()))
            infoItem.textName.text = item.name
            infoItem.textData.text = item.data.toHtml()
            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                )
            binding.recyclerInfo.addView(infoItem.root, layoutParams)
        }
    }

    /**
     * Throws if read before onCreateView has inflated the binding, for example from setupView
     * before inflation.
     */
    val binding: PaymentChannelBinding
        get() = _binding!!
}
