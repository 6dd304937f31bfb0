/*
 * Shows the selectable subscription durations inside RegisterProductHSTFlowV2Activity. The binding
 * is inflated and setupView is run only once, then reused on later onCreateView calls, so the
 * adapter keeps its items when the view is recreated. If the adapter already has data, focus
 * returns to the last chosen row. Otherwise the activity is asked for prices, and setupData is
 * what fills the list. Choosing a row records selectedIndex and tells the activity to store that
 * price and load payment channels.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity

class ProductTimeFragment : ScreenTrackingFragment() {
    /**
     * Nullable so that onCreateView can tell a first inflation from a reuse. getBinding asserts
     * non-null and throws if it is called before onCreateView.
     */
    private var binding: ProductTimeBinding? = null
    /**
     * Assigned in setupView, which runs from onCreateView, so onViewCreated can read it safely
     * only after that first inflation.
     */
    private lateinit var adapter: ProductTimeAdapter2

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    fun getBinding() = binding!!

    /**
     * Position of the last clicked row. It starts at 0 and is used to restore focus when the view
     * is shown again.
     */
    var selectedIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = ProductTimeBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!adapter.getData().isEmpty()) {
            // Focus is requested in a 100 ms post rather than right away, so the grid has a chance
            // to lay out its rows first.
            getMHandler().postDelayed({ focusSelectedItem() }, 100)
        } else {
            (activity() as RegisterProductHSTFlowV2Activity).getProductPrices()
        }
    }

    fun setupView() {
        getBinding().buttonBack.setOnClickListener { onBackClick() }
        adapter = ProductTimeAdapter2(activity(), ArrayList()) { item, position ->
            selectedIndex = position
            val activity = activity() as RegisterProductHSTFlowV2Activity
            activity.setProductPrices(item)
            activity.getPaymentChannels()
        }

        getBinding().recyclerTime.setOnFocusDirectionListener(
            object : CustomVerticalGridView.OnFocusDirectionListener {
                override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                    // Moving down from the last item jumps to the back button
                    if (direction == View.FOCUS_DOWN) {
                        // With 3 items, pressing down on position 2 moves focus to the back
                        // button, and returning true marks the direction as handled.
                        if (view.selectedPosition == view.adapter!!.itemCount - 1) {
                            getBinding().buttonBack.requestFocus()
                            return true
                        }
                    }
                    return false
                }

            })
        getBinding().recyclerTime.setVerticalSpacing(resources.getDimension(R.dimen._7sdp).toInt())
        getBinding().recyclerTime.setAdapter(adapter)
    }

    @SuppressLint("SetTextI18n")
    fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            getBinding().textNote.setVisibility(View.VISIBLE)
            // The message is prefixed with an HTML entity and passed through toHtml, so the entity
            // is displayed as a symbol.
            getBinding().textNote.setText(toHtml("&#9654; $message"))
        } else {
            getBinding().textNote.setVisibility(View.GONE)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupData(data: List<ProductTimeModel.Data>, message: String) {
        setMessage(message)
        // An empty list only updates the note. The height, the back button and the focus are left
        // untouched.
        if (data.isEmpty()) {
            return
        }
        // Fit the list height to one, two or three items
        when (data.size) {
            // Four or more items match no branch, so the grid keeps the height it already has.
            1 -> {
                val layoutParams =
                    getBinding().recyclerTime.getLayoutParams() as LinearLayoutCompat.LayoutParams
                layoutParams.height =
                    resources.getDimension(R.dimen._22sdp).toInt()
                getBinding().recyclerTime.setLayoutParams(layoutParams)
            }

            2 -> {
                val layoutParams =
                    getBinding().recyclerTime.getLayoutParams() as LinearLayoutCompat.LayoutParams
                layoutParams.height =
                    resources.getDimension(R.dimen._51sdp).toInt()
                getBinding().recyclerTime.setLayoutParams(layoutParams)
            }

            3 -> {
                val layoutParams =
                    getBinding().recyclerTime.getLayoutParams() as LinearLayoutCompat.LayoutParams
                layoutParams.height =
                    resources.getDimension(R.dimen._80sdp).toInt()
                getBinding().recyclerTime.setLayoutParams(layoutParams)
            }
        }
        getBinding().buttonBack.setFocusable(true);
        getBinding().buttonBack.setFocusableInTouchMode(true);
        getBinding().buttonBack.setClickable(true);

        // If the grid's adapter is not a ProductTimeAdapter2, the method stops after the layout
        // changes without adding any data.
        val jv = getBinding().recyclerTime.getAdapter() as? ProductTimeAdapter2 ?: return
        // Items are appended rather than replaced, so calling setupData twice puts both lists in
        // the adapter.
        jv.getData().addAll(data)
        jv.notifyDataSetChanged()
        // After new data arrives, focus goes to the first row rather than to selectedIndex.
        getMHandler().postDelayed({ focusFirstItem() }, 100)
    }

    private fun focusFirstItem() {
        requestFocusWithIndex(getBinding().recyclerTime, 0)
    }

    private fun focusSelectedItem() {
        requestFocusWithIndex(getBinding().recyclerTime, selectedIndex)
    }


    private fun onBackClick() {
        activity().onBackPressed()
    }
}
