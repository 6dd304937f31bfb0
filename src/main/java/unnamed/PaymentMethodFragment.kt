/*
 * Lets the user pick exactly one payment method (prepaid or postpaid) from a focusable list and
 * then continue the product registration flow. The option list lives on the fragment instance, is
 * filled once in onCreate, and is shared with the adapter. Click callbacks update the checked
 * flags in that same list, and the Next button reads them back to find the chosen id. The binding
 * is created once and returned again on later onCreateView calls, so the recycler setup runs only
 * one time.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.SingleOption
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity

class PaymentMethodFragment : ScreenTrackingFragment() {

	private var binding: FragmentSelectPaymentMethodBinding? = null
	private var adapter: SingleOptionAdapter? = null
	private val paymentOptions: MutableList<SingleOption> = mutableListOf()

	companion object {
		fun newInstance() = PaymentMethodFragment()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The guard stops duplicate entries if onCreate runs again on this instance, which would
		// otherwise leave four options.
		if (paymentOptions.isEmpty()) {
			paymentOptions.add(SingleOption(0, getString(R.string.text_pre_paid), false))
			paymentOptions.add(SingleOption(1, getString(R.string.text_post_paid), false))
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Reusing the binding keeps the existing adapter and listeners. The views are not inflated
		// again.
		if (binding == null) {
			binding =
				DataBindingUtil.inflate(inflater, R.layout.fragment_select_payment_method, container, false)

			binding!!.setupRecyclerView()
		}
		return binding!!.root
	}

	override fun onResume() {
		super.onResume()
		// The focus request is posted so that it runs after layout, once the view holder for
		// position 0 exists.
		binding?.recyclerPaymentMethod?.post {
			binding?.recyclerPaymentMethod?.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
		}
	}

	@SuppressLint("SetTextI18n")
	private fun FragmentSelectPaymentMethodBinding.setupRecyclerView() {
		recyclerPaymentMethod.setHasFixedSize(true)
		recyclerPaymentMethod.layoutManager = LinearLayoutManager(activity())
		adapter = SingleOptionAdapter(activity(), paymentOptions, true) { selectOption(it) }
		recyclerPaymentMethod.adapter = adapter
		buttonBack.setOnClickListener {
			activity().onBackPressed()
		}
		buttonNext.setOnClickListener {
			val selectedId = getSelectedPaymentId()
			if (selectedId > -1) {
				(activity as RegisterProductFlowActivity)
					.savePaymentMethodAndNext(selectedId)
			}
		}
		textSuggest.text = toHtml("&#9654; ${getString(R.string.text_suggest_select_payment_method)}")
	}

	/**
	 * Makes the choice single-select: for example, index 1 unchecks option 0 and checks option 1.
	 * Focus then moves to Next.
	 */
	private fun selectOption(index: Int) {
		paymentOptions.forEachIndexed { i, singleOption ->
			singleOption.isChecked = i == index
		}
		adapter?.notifyDataSetChanged()
		binding!!.buttonNext.requestFocus()
	}

	/**
	 * Returns the id of the first checked option. If none is checked, it shows a prompt and
	 * returns -1, which Next treats as "do nothing".
	 */
	private fun getSelectedPaymentId(): Int {
		for (opt in paymentOptions) if (opt.isChecked) {
			return opt.id
		}
		showMessage(getString(R.string.text_payment_method_empty))
		return -1
	}


	override fun enableLogBehaviour(): Boolean {
		return false
	}
}
