/*
 * Shows a list of time options in which one is checked, filled by setupData with the first option
 * preselected. Each selection is reported to the host activity, which is cast to
 * RegisterProductDigiLifeFlowActivity and so must be that type. The next button moves that
 * activity on to choosing a payment method. Focus starts on the list, and moving down past the
 * last row lands on the next button.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity

class ProductTimeFragment2 : ScreenTrackingFragment() {

    /**
     * Kept after the first inflate, so the adapter and listeners are set up once.
     */
    private var binding: FragmentProductTimeBinding? = null
    private var timeAdapter: ProductTimeAdapter? = null
    private var timeList = mutableListOf<ProductTimeModel.Data>()
    /**
     * Read only in onViewCreated, so setupData has to run before the view is created for the text
     * to show.
     */
    var message = ""

    override fun enableLogBehaviour(): Boolean = false

    fun getBinding(): FragmentProductTimeBinding = binding!!

    fun setupData(data: List<ProductTimeModel.Data>, message: String) {
        // Empty input is ignored, which leaves the previous list and message in place.
        if (data.isEmpty()) return
        this.message = message
        timeList.clear()
        timeList.addAll(data)
        // Preselects the first option so onViewCreated has a checked item to report.
        timeList[0].isChecked = true
        timeAdapter?.notifyDataSetChanged()
    }

    override fun onBackPress(): Boolean {
        activity().onBackPressed()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentProductTimeBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding().root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!message.isNullOrEmpty()) {
            getBinding().textMessage.visible()
            // The prefix is an HTML character reference, which is why the text goes through
            // toHtml.
            getBinding().textMessage.text = "&#9654; $message".toHtml()
        } else getBinding().textMessage.gone()

        // Posting waits until the recycler has been laid out before it asks for focus.
        getBinding().recycler.post {
            requestRecyclerFocus()
        }
        // Reports the preselected option to the activity at start; the cast throws if the host is
        // another activity.
        timeList.firstOrNull { it.isChecked }?.let { (activity() as RegisterProductDigiLifeFlowActivity).setTimeSelected(it) }
    }

    private fun requestRecyclerFocus() {
        getBinding().recycler.requestFocus()
    }

    private fun onBackClicked(view: View) {
        onBackPress()
    }

    private fun onPaymentMethodClicked(view: View) {
        (activity() as RegisterProductDigiLifeFlowActivity).gotoSelectPaymentMethod()
    }

    private fun setupView() {
        getBinding().optionalView.gone()
        getBinding().btnBack.setOnClickListener { onBackClicked(it) }
        getBinding().btnNext.setOnClickListener { onPaymentMethodClicked(it) }
        timeAdapter = ProductTimeAdapter(getBinding().recycler, activity(), timeList, true) {
            (activity() as RegisterProductDigiLifeFlowActivity).setTimeSelected(timeList[it])
            selectTime(it)
        }

        // Moving down from the last item jumps focus to the next button
        getBinding().recycler.setOnFocusDirectionListener(object : CustomRecyclerView.OnFocusDirectionListener {
            override fun onDirection(view: RecyclerView, direction: Int): Boolean {
                val item: View? = view.findFocus()
                if (item != null && direction == View.FOCUS_DOWN) {
                    val vh = view.findContainingViewHolder(item) ?: return false
                    // With 4 items, pressing down on position 3 moves focus to the next button and
                    // returns true to consume the key; any other case returns false so default
                    // focus search runs.
                    if (vh.absoluteAdapterPosition == view.adapter!!.itemCount - 1) {
                        getBinding().btnNext.requestFocus()
                        return true
                    }
                }
                return false
            }
        })
        getBinding().recycler.adapter = timeAdapter
    }

    private fun selectTime(position: Int) {
        // Leaves exactly one option checked, the one at position.
        timeList.forEachIndexed { index, item ->
            item.isChecked = index == position
        }
        timeAdapter?.notifyDataSetChanged()
        // After a choice, focus jumps to the next button.
        getBinding().btnNext.requestFocus()
    }
}
