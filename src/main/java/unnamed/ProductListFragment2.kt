/*
 * Shows the account's product list and drives the register and cancel flows for each product
 * through a presenter. onCreate builds ProductPresenterImpl with this fragment as its view, and
 * onViewCreated asks it for the list. The presenter answers in onData, which parses the JSON in
 * showProductList and picks one of two adapters by account type. selectedProduct links the info
 * dialog to the later request-1000 result and the payment check that opens the registration flow.
 * Cancelling goes through checkEnableCaptchaCancel, then through either captcha callback,
 * cancelProduct and finally onCancelProduct.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.helper.DividerItemDecoration
import vn.brivinia.mytvb2c.model.ProductModel
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity
import androidx.core.content.ContextCompat
import com.google.gson.JsonElement

class ProductListFragment2 : PresenterFragment<ProductListView>(), ProductPaymentView {
    /**
     * Inflated once in onCreateView and kept when the view is recreated, so setupView and its
     * divider decoration run only for the first inflate.
     */
    private var binding: ListBinding? = null
    /**
     * Non-null accessor for binding; it throws if read before onCreateView has inflated the
     * layout, so every view access must come after that.
     */
    val binding2: ListBinding
        get() {
            return binding!!
        }

    /**
     * Set by showProductInfo and read both when request 1000 returns and when onCheckShowPayment
     * starts the registration flow.
     */
    private var selectedProduct: ProductModel? = null

    override fun getScreenName(): String {
            return ScreenType.ACCOUNT_PACKAGE.value
        }

    /**
     * No-op negative action, so pressing the ignore button of the error dialog runs no extra code.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * The subclass captures the generic List<ProductModel> type so Gson can deserialize the JSON
     * array into product models.
     */
    class ProductListType : TypeToken<List<ProductModel>>()

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun <Z> onErrorWithThrowable(
        throwable: Throwable,
        func: Callable<Z>
    ) {
        val string = getString(R.string.action_ignore)
        showErrorWithQRCode(throwable, func, negativeText = string, negativeAction = EmptyAction)
    }

    /**
     * A success code with a body hides the title and shows the list. Any failure or a null body
     * shows the title instead, replacing its text only when message is non-empty; otherwise the
     * previous text stays.
     */
    override fun onData(code: Int, message: String, tf: JsonObject?) {
        if (isResponseCodeSuccess(code) && tf != null) {
            binding2.titleView.visibility = View.GONE
            binding2.recyclerView.visibility = View.VISIBLE
            showProductList(tf)
        } else {
            binding2.titleView.visibility = View.VISIBLE
            binding2.recyclerView.visibility = View.GONE
            if (!TextUtils.isEmpty(message)) {
                binding2.titleView.text = message
            }
        }
    }

    /**
     * On success the registration flow opens with the product chosen in showProductInfo. A failure
     * with the register-PP-or-product code goes to the activity's dedicated message, and any other
     * failure shows the plain message.
     */
    override fun onCheckShowPayment(code: Int, message: String, tf: JsonObject?) {
        if (isResponseCodeSuccess(code)) {
            val intent = Intent(activity(), RegisterProductFlowActivity::class.java)
            intent.putExtra("model", selectedProduct)
            startActivity(intent)
        } else {
            if (code == ErrorCode.ERROR_USER_SELFCARE_REGISTER_PP_OR_PRODUCT.value) {
                activity().showMessageUserSelfcareRegisterPPOrProduct(message)
            } else {
                showMessage(message)
            }
        }
    }

    /**
     * Whatever the code, message is shown in a dialog, and confirming it restarts the whole app.
     */
    override fun onCancelProduct(code: Int, message: String, tf: JsonElement?) {
        val fm = MessageDialog2.newInstance(message)
        fm.callback = object : MessageDialog.Callback {
            override fun onCallback() {
                App.restartApp(activity())
            }
        }
        fm.show(activity())
    }

    /**
     * Cancellation waits for the security-code dialog; cancelProduct runs only from its next
     * listener.
     */
    override fun cancelProductWithCaptcha(productModel: ProductModel) {
        val fm = SecurityCodeDialog.newInstance(productModel.name)
        fm.setOnNextListener { presenter.cancelProduct(productModel) }
        fm.show(activity().supportFragmentManager, "ConfirmCancelProductDialog")
    }

    override fun cancelProductWithoutCaptcha(productModel: ProductModel) {
        presenter.cancelProduct(productModel)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ProductPresenterImpl(this, ProductRemoteDataSource(), compositeDisposable)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_product_list,
                viewGroup,
                false
            )
            setupView()
        }
        return binding2.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Loads the list every time the view is created; the result arrives in onData.
        presenter.getProductList(true)
    }

    /**
     * Only RESULT_OK is handled. Request 1000 comes from the info dialog targeted in
     * showProductInfo and starts the payment check with the selected product's id, or with an
     * empty string when no product or id is set. Request 1316 comes from the DigiLife registration
     * and reloads the list.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i2 == Activity.RESULT_OK) {
            if (i == 1000) {
                val selectedProduct2 = selectedProduct
                presenter.checkShowPayment(
                    if (selectedProduct2 != null) {
                        val selectedProduct3 = selectedProduct
                        if (selectedProduct3 != null) {
                            selectedProduct3.id ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                )
                return
            }

            if (i == 1316) {
                presenter.getProductList(true)
            }
        }
    }

    fun checkCaptchaCancel(productModel: ProductModel) {
        presenter.checkEnableCaptchaCancel(productModel)
    }

    fun showProductInfo(productModel: ProductModel) {
        selectedProduct = productModel
        val dialog = ProductInfoDialog.newInstance(productModel.name, productModel.productInfo)
        dialog.setTargetFragment(this, 1000)
        dialog.show(requireFragmentManager(), ProductInfoDialog::class.java.simpleName)
    }

    fun setupView() {
        binding2.recyclerView.setHasFixedSize(true)
        binding2.recyclerView.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    activity(),
                    R.drawable.divider_account_info
                )
            )
        )
    }

    /**
     * Does nothing when product_list is missing or empty, which leaves the previous adapter and
     * containers as they were. With type_account "HST", firstContainer shows ProductAdapter:
     * buttonStatus 1 opens the DigiLife registration for result 1316, 2 starts the cancel check,
     * and other statuses do nothing. Any other value, including the "MYTV" passed as default,
     * shows secondContainer with ProductAdapter2, whose click opens the info dialog.
     */
    fun showProductList(tf: JsonObject) {
        val string = getString(tf, "type_account", "MYTV")
        var asJsonArray: JsonArray? = tf.getAsJsonArray("product_list")
        if (asJsonArray != null && asJsonArray.size() != 0) {
            val type = ProductListType().type
            val mList: MutableList<ProductModel> = mutableListOf()
            // A new list and adapter are built for every response, so each call replaces the
            // adapter rather than updating it.
            mList.addAll(Gson().fromJson(asJsonArray, type) as Collection<ProductModel>)
            if (string == "HST") {
                binding2.secondContainer.visibility = View.GONE
                binding2.firstContainer.visibility = View.VISIBLE
                val productAdapter2: ProductAdapter = ProductAdapter(activity(), mList
                ) { productModel, position ->
                    if (productModel.buttonStatus == 1) {
                        val intent = Intent(activity(), RegisterProductDigiLifeFlowActivity::class.java)
                        intent.putExtra("model", productModel)
                        startActivityForResult(intent, 1316)
                    } else if (productModel.buttonStatus == 2) {
                        checkCaptchaCancel(productModel)
                    }
                }
                binding2.recyclerView.adapter = productAdapter2
                return
            }
            binding2.firstContainer.visibility = View.GONE
            binding2.secondContainer.visibility = View.VISIBLE
            val productAdapter22: ProductAdapter2 = ProductAdapter2(activity(), mList) { productModel ->
                showProductInfo(productModel)
            }
            binding2.recyclerView.adapter = productAdapter22
        }
    }
}
