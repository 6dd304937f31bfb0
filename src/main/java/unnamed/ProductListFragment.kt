/*
 * Lists the account's products and lets the user register or cancel each one. After the view is
 * created, the presenter's getPackage call delivers its result to onPackage, which shows either
 * the list or an empty title. A tapped item's buttonStatus chooses the action: 1 starts the
 * registration activity with the current bill number. 2 asks the presenter whether a captcha is
 * needed, which then calls back cancelProductWithCaptcha or cancelProductWithoutCaptcha. Any
 * cancel result is shown in a message dialog whose callback restarts the app.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.ProductModel
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.JsonElement

class ProductListFragment : PresenterFragment<ProductView>(), ProductCancelView {

    /*
    * members area
    * */
    private var billNumber = ""
    /**
     * First character of the bill_number argument, e.g. "A123" gives "A"; stays empty when the
     * argument is empty.
     */
    private var billPrefix = ""
    private var _binding: FragmentProductListBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /*
    * overrides area
    * */
    override fun cancelProductWithCaptcha(productModel: ProductModel) {
        // The cancel request is sent only when the user presses next in the security-code dialog;
        // closing it cancels nothing.
        val dl = SecurityCodeDialog.newInstance(productModel.name)
        dl.setOnNextListener {
            presenter.cancelProduct(productModel)
        }
        dl.show(activity().supportFragmentManager, "ConfirmCancelProductDialog")
    }

    override fun cancelProductWithoutCaptcha(productModel: ProductModel) {
        presenter.cancelProduct(productModel)
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun getScreenName(): String {
        return ScreenType.ACCOUNT_PACKAGE_HST.value
    }

    override fun onCancelProduct(responseCode: Int, message: String, homeData: JsonElement?) {
        val ul = MessageDialog2.newInstance(message)
        ul.setCallback(object : MessageDialog.Callback {

            override fun onCallback() {
                // The restart happens for every response code, success or not, once the user
                // dismisses the message.
                App.restartApp(activity())
            }
        })
        ul.show(activity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is built with this fragment as its view and the fragment's
        // compositeDisposable; its result is not stored here.
        ProductCancelPresenter(this, PackageUseCase(), compositeDisposable)
        billNumber = getStringInArguments("bill_number", "")
        if (billNumber.isNotEmpty()) {
            billPrefix = "${billNumber[0]}"
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only on the first call; later calls return the same root without
        // running setupView again, so the divider decoration is added only once.
        if (_binding == null) {
            _binding = FragmentProductListBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        val ignoreText = getString(R.string.action_ignore)
        // The ignore action is empty, so choosing it just dismisses the error without retrying
        // func.
        showErrorWithQRCode(throwable, func, actionLabel = ignoreText, action = {})
    }

    override fun onPackage(responseCode: Int, message: String, json: JsonObject?) {
        if (isResponseCodeSuccess(responseCode)) {
            // A null json or a missing product_list counts as size 0, so the empty title is shown.
            // Because size > 0, json is non-null at the json!! below.
            if ((json?.getJsonArr("product_list")?.size() ?: 0) > 0) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.titleView.visibility = View.GONE
                bindProductList(json!!)
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
            }
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.getPackage(true)
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    /*
    * internal functions
    * */
    /**
     * bind product model list
     */
    private fun bindProductList(json: JsonObject) {
        // getAsJsonArray gives null for a missing key, and the method then returns without setting
        // an adapter.
        val jsonArray = json.getAsJsonArray("product_list") ?: return
        if (jsonArray.size() != 0) {
            val type = object : TypeToken<List<ProductModel>?>() {}.type
            val list = ArrayList<ProductModel>()
            // Gson maps each array element to a ProductModel, and the result is copied into a
            // mutable ArrayList for the adapter.
            val model = Gson().fromJson<List<ProductModel>>(jsonArray, type)
            list.addAll(model)

            binding.recyclerView.adapter = ProductListAdapter(
                activity(),
                list
            ) { item ->
                if (item.buttonStatus == 1) {
                    val intent = Intent(
                        activity(),
                        RegisterProductHSTFlowV2Activity::class.java
                    )
                    intent.putExtra("product_name", item.name)
                    intent.putExtra("product_id", item.id)
                    // The launched activity receives the bill number as it stands before the line
                    // below replaces it.
                    intent.putExtra("bill_number", billNumber)
                    startActivityForResult(intent, 1316)
                    // A new bill number with the same prefix is generated after each launch, so
                    // the next registration gets a different number.
                    billNumber = AppUtils.createBillNumber(billPrefix)
                } else if (item.buttonStatus == 2) {
                    // Any buttonStatus other than 1 or 2 makes the tap do nothing.
                    checkCaptchaCancel(item)

                }
            }
        }
    }

    /**
     * setup views
     */
    private fun setupView() {

        // Vertical dividers drawn from line_divider; the !! throws if that drawable cannot be
        // loaded.
        val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.line_divider
            )!!
        )
        binding.recyclerView.addItemDecoration(decoration)
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun checkCaptchaCancel(model: ProductModel) {
        presenter.checkEnableCaptchaCancel(model)
    }
}
