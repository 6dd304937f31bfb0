/*
 * Shows extra products in a three-column grid and fetches the list from the presenter only while
 * the grid is empty. Tapping a product asks the presenter to check it, and the answer arrives in
 * onCheck. onList shows either the grid or the text view u, which holds the empty state or an
 * error message. onCheck routes by the number of child items. A single item is registered or
 * cancelled according to its productStatus. Several items open ExtraProductFragment2 inside the
 * parent FlowHostFragment. The binding is kept across view recreation, so the adapter and its data
 * survive.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import pio.enf.navigatiON.databinding.FragmentExtraProductBinding
import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import vn.brivinia.mytvb2c.model.ExtraProductModel

class ExtraProductFragment3 : PresenterFragment<ExtraProductView>(), ExtraProductListener {

    private var binding: FragmentExtraProductBinding? = null

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    private fun getBinding() = binding!!

    private fun setupView() {
        binding!!.t.setHasFixedSize(true)
        binding!!.t.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // The column is the adapter position mod 3, and the gaps are split so that each
                // gap between columns totals spacing. With spacing 12, column 0 gets left 0 and
                // right 8, column 1 gets 4 and 4, and column 2 gets 8 and 0.
                val column: Int = parent.getChildAdapterPosition(view) % 3
                val spacing: Int = (resources.getDimension(R.dimen._12sdp)).toInt()
                outRect.left = column * spacing / 3
                outRect.right = spacing - (column + 1) * spacing / 3
                outRect.bottom = (resources.getDimension(R.dimen._12sdp)).toInt()
            }
        })
        // The adapter starts empty. Its click callback sends the product to
        // presenter.checkExtraProduct, and the result comes back to onCheck.
        binding!!.t.adapter = ExtraProductAdapter(activity(), arrayListOf()) { presenter.checkExtraProduct(it) }
    }

    override fun onList(responseCode: Int, message: String, data: List<ExtraProductModel>?) {
        if (isResponseCodeSuccess(responseCode)) {
            if (data.isNullOrEmpty()) {
                binding!!.u.visibility = View.VISIBLE
                binding!!.t.visibility = View.GONE
            } else {
                binding!!.u.visibility = View.GONE
                binding!!.t.visibility = View.VISIBLE
                (binding!!.t.adapter as ExtraProductAdapter).let {
                    // Items are appended to the adapter's list, and then the whole grid is
                    // redrawn.
                    it.data.addAll(data)
                    it.notifyDataSetChanged()
                }
            }
        } else {
            // On a failed response, the server message replaces the grid.
            binding!!.u.visibility = View.VISIBLE
            binding!!.t.visibility = View.GONE
            binding!!.u.text = message
        }
    }

    var savedFocus: View? = null
    override fun onCheck(responseCode: Int, message: String, data: List<ChildExtraProductModel>?, product: ExtraProductModel) {
        if (isResponseCodeSuccess(responseCode).not()) {
            showMessage(message)
            return
        }

        // Null or empty child data is handled like a failure and only shows the message.
        if (data.isNullOrEmpty()) {
            showMessage(message)
            return
        }

        val productId = product.id
        // With exactly one child, productStatus decides: 1 registers, 2 cancels, and any other
        // value does nothing. Two or more children open ExtraProductFragment2 with the product id
        // and a copy of the list. Nothing happens if the parent is not a FlowHostFragment.
        when (data.size) {
            0 -> {
            }
            1 -> {
                when (data[0].productStatus) {
                    1 -> {
                        launchRegisterExtraProduct(data[0])
                    }

                    2 -> {
                        launchCancelExtraProduct(data[0])
                    }

                    else -> {
                    }
                }
            }
            else -> {
                (parentFragment as? FlowHostFragment)?.commitChildFragment(ExtraProductFragment2.newInstance(productId, ArrayList(data)))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The focused view is saved here and restored in onResume. It is cleared there so that a
        // later resume does not refocus a stale view.
        savedFocus = activity().currentFocus
    }

    override fun onResume() {
        super.onResume()
        savedFocus?.requestFocus()
        savedFocus = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExtraProductPresenter(this, ExtraProductApiImpl(), compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated and set up only once, so setupView never adds a second item
        // decoration.
        if (binding == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_product, container, false)
            setupView()
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetching only when the grid is empty keeps data from being appended again when the view
        // is recreated.
        if (binding!!.t.adapter == null || binding!!.t.adapter?.itemCount == 0)
            presenter.getListExtra()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, retry: Callable<Z>) {
        // Errors show a QR code with an ignore button whose action does nothing.
        showErrorWithQRCode(throwable, retry, buttonText = getString(R.string.action_ignore)) {}
    }

    override fun showLoading(typeLoading: LoadingType) {
        showLoadingView()
    }

    override fun dismissLoading(typeLoading: LoadingType) {
        dismissLoadingView()
    }
}
