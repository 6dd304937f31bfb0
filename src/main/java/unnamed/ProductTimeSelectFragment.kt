/*
 * Shows the purchasable time options for the product chosen in RegisterProductFlowActivity and
 * lets the user pick exactly one. The host activity pushes options and a message through
 * updateData. selectTime marks one item checked, and the next button reads it back through
 * getSelectedIndex before handing the index to the activity.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity

class ProductTimeSelectFragment : ScreenTrackingFragment() {

    private var binding: FragmentChangePackageSelectTimeBinding? = null

    private var adapter: ProductTimeAdapter? = null
    private val productTimes: MutableList<ProductTimeModel.Data> = ArrayList()
    private var message: String = ""

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so inflation and bindView run once per
        // fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_package_select_time, container, false)
            bindView(binding!!)
        }

        return binding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        // The message is rendered here rather than in updateData, so a new message appears on the
        // next resume.
        binding!!.textMessage.text = ("&#9654; " + message).toHtml()
        // Posting defers the focus request until the list has been laid out.
        binding!!.recycler.post {
            binding!!.recycler.requestFocus()
        }
    }

    fun bindView(binding: FragmentChangePackageSelectTimeBinding) {
        // The cast requires the host activity to be RegisterProductFlowActivity.
        val flow = activity as RegisterProductFlowActivity
        val productModel = flow.productModel
        if (productModel != null) {
            binding.textTitle.text = String.format(getString(R.string.text_buy_package_time), productModel.name)
        }

        binding.buttonBack.setOnClickListener { activity().onBackPressed() }
        binding.buttonNext.setOnClickListener {
            val index = getSelectedIndex()
            if (index > -1) {
                (activity as RegisterProductFlowActivity).saveProductTimeSelectedAndNext(index)
            }
        }

        adapter = ProductTimeAdapter(binding.recycler, activity(), productTimes, true) { index ->
            selectTime(index)
        }

        binding.recycler.adapter = adapter
        binding.recycler.setOnFocusDirectionListener(LastItemDownFocusListener(binding))

        binding.recycler.post {
            binding.recycler.requestFocus()
        }
    }

    fun updateData(data: List<ProductTimeModel.Data>, message: String) {
        this.message = message

        // Old items are replaced, not appended.
        if (productTimes.isNotEmpty()) {
            productTimes.clear()
            adapter?.notifyDataSetChanged()
        }

        productTimes.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    fun selectTime(index: Int) {
        // Single selection: every item except the one at index is unchecked, so an out-of-range
        // index clears the selection.
        productTimes.forEachIndexed { i, productTimeModel ->
            productTimeModel.isChecked = i == index
        }

        adapter?.notifyDataSetChanged()

        binding!!.buttonNext.requestFocus()
    }

    fun getSelectedIndex(): Int {
        // Returns the first checked index; with none checked it shows a prompt and returns -1,
        // which the next button ignores.
        productTimes.forEachIndexed { index, productTimeModel ->
            if (productTimeModel.isChecked) {
                return index
            }
        }

        showMessage(this, getString(R.string.text_package_time_empty))
        return -1
    }

    companion object FACTORY {
        fun newInstance(): ProductTimeSelectFragment {
            return ProductTimeSelectFragment()
        }
    }
}
