/*
 * Lets the user choose one payment channel from a single-choice list and reports the choice to the
 * hosting RegisterProductDigiLifeFlowActivity. setupData fills channels and options in parallel,
 * so an option's index is also its channel's index, and it preselects the first option. The
 * checked channel is reported in onViewCreated and again on each click. The next button calls
 * performPayment, and back resets the channel before leaving.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.databinding.FragmentPaymentChannelBinding
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView
import vn.brivinia.mytvb2c.model.PaymentChannelModelV2
import vn.brivinia.mytvb2c.model.SingleOption
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity

class PaymentChannelFragment2 : ScreenTrackingFragment() {

    /**
     * options and channels share indexes, and both findIndex and the click callback rely on that.
     */
    var options = mutableListOf<SingleOption>()
    var adapter  :SingleOptionAdapter? = null
    var channels = mutableListOf<PaymentChannelModelV2.Data>()
    var message = ""

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    private var binding: FragmentPaymentChannelBinding? = null
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            this.binding = FragmentPaymentChannelBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding().root
    }

    override fun onBackPress(): Boolean {
        (activity() as RegisterProductDigiLifeFlowActivity).resetPaymentChannel()
        activity().onBackPressed()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.descriptionText.text =  message.toHtml()

        // The focus request is posted so that it runs after onViewCreated returns.
        mHandler.post {
            binding!!.recyclerView.requestFocus()
        }

        // findIndex gives -1 when nothing is checked, and then no channel is reported.
        val index = options.findIndex { it.isChecked }
        if (index >= 0) {
            (activity() as RegisterProductDigiLifeFlowActivity).setPaymentChannel(channels[index])
        }
    }

    fun setupData(model :PaymentChannelModelV2){
        message = model.message
        // Empty data updates only the message and keeps the previous lists. This guard guarantees
        // that options[0] exists below.
        if (model.data.isEmpty()) return

        channels.clear()
        channels.addAll(model.data)

        options.clear()
        model.data.forEach {
            val productItem = SingleOption(it.id.toInt(), it.name)
            options.add(productItem)
        }

        // The first option is preselected, so unless the user picks another, onViewCreated finds
        // index 0 and reports channels[0].
        options[0].isChecked = true


        // adapter stays null until setupView runs, so a call made before the view exists notifies
        // nothing.
        adapter?.notifyDataSetChanged()
    }

    private fun setupView() {
        binding!!.backButton.setOnClickListener { onBackPress() }
        binding!!.nextButton.setOnClickListener {
            (activity() as RegisterProductDigiLifeFlowActivity).performPayment()
        }

         // The callback receives a list position. That position selects the channel and then
         // becomes the checked option.
         adapter = SingleOptionAdapter(activity(), options, true) {

            (activity() as RegisterProductDigiLifeFlowActivity).setPaymentChannel(channels[it])
            checkOption(it)
        }

        binding!!.recyclerView.setOnFocusDirectionListener(object : CustomRecyclerView.OnFocusDirectionListener {
            override fun onDirection(rcv: RecyclerView, direction: Int): Boolean {
                // Pressing down on the last row moves focus to nextButton and consumes the key.
                // With 3 rows, position 2 equals 3 - 1. Every other case returns false and falls
                // back to default focus handling.
                if (direction == View.FOCUS_DOWN) {
                    val focusedView = rcv.findFocus()
                    if (focusedView != null) {
                        val viewHolder = rcv.findContainingViewHolder(focusedView)
                            ?: return false
                        val position = viewHolder.absoluteAdapterPosition
                        val totalNum = rcv.adapter!!.itemCount
                        if (position == totalNum - 1) {
                            binding!!.nextButton.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }
        })
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * id is a list position, not a channel id. Afterwards only the option at that position is
     * checked.
     */
    private fun checkOption(id :Int){
        options.forEachIndexed { index, singleOption ->
            singleOption.isChecked = index == id
        }

        adapter?.notifyDataSetChanged()
        binding!!.nextButton.requestFocus()
    }
}
