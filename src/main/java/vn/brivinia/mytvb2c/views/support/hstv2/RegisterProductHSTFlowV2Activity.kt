/*
 * Drives a product purchase made of steps: a price step and a payment-channel step are built at
 * setup, and OTP, card and finish steps are inserted as responses arrive. Fragments call the
 * public methods here, which send the product, the chosen price and the bill number to the
 * presenter. The presenter answers through the PaymentView callbacks, which fill or add steps,
 * move forward, or show dialogs. productId and billNumber are fixed in setupData, productData
 * holds the picked price, and requestId comes from the OTP or QR-code response. setProductPrices
 * must run before channel or payment calls, which otherwise skip or send empty strings.
 */
package vn.brivinia.mytvb2c.views.support.hstv2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.R

import unnamed.BillNumberGenerator
import unnamed.CardPaymentFragment
import unnamed.DialogUtils
import unnamed.EnterOTPFragment
import unnamed.FinishV2Fragment
import unnamed.HstPaymentView
import unnamed.HstRepository
import unnamed.JsonObject
import unnamed.JsonUtils
import unnamed.LoadingType
import unnamed.MessageDialog
import unnamed.NavTab
import unnamed.PaymentView
import unnamed.ProductPaymentChannelsFragment
import unnamed.ProductPricesFragment
import unnamed.QRCodeDialog
import unnamed.RegisterProductHSTFlowV2Presenter
import unnamed.SettingsDialogFragment
import unnamed.getInstance
import unnamed.showErrorWithQRCode
import unnamed.showErrorWithRetry
import unnamed.showMessage

import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.views.support.base.BaseProductExtraProductFlowActivity
import com.google.gson.JsonElement

class RegisterProductHSTFlowV2Activity : BaseProductExtraProductFlowActivity(), PaymentView {

    /**
     * Must be assigned before any method below runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: HstPaymentView
    /**
     * Empty until setupData reads the product_id extra; it is then sent with every presenter
     * request.
     */
    private var productId = ""
    /**
     * The price option picked on the price step, set through setProductPrices; its numMonth, price
     * and priceId go out with the channel, OTP, QR and card requests.
     */
    var productData: ProductTimeModel.Data? = null
    /**
     * Set by channel selection, or automatically when only one channel is offered; its id is sent
     * with the QR-code request, and an empty string is sent when it is null.
     */
    var selectedChannel: PaymentChannelModelV3.Channel? = null
    /**
     * Holds the QR dialog opened by showQRCodeDialog so that an automatic refresh can update it in
     * place.
     */
    private var qrCodeDialog: QRCodeDialog? = null
    /**
     * Overwritten by each successful OTP or QR-code response; payByTkcHST and checkStatusQRCode
     * send whichever value was stored last.
     */
    private var requestId: String = ""

    /**
     * One bill number per activity instance, so every request in this flow carries the same value.
     */
    private var billNumber = ""

    override fun setupData(data: MutableList<NavTab>) {
        RegisterProductHSTFlowV2Presenter(this, HstRepository())
        // A missing product_id extra returns before any tab is added, leaving data empty and
        // billNumber empty.
        productId = intent.getStringExtra("product_id") ?: return
        // A bill number passed in the intent is reused; otherwise a new one is generated for this
        // activity.
        billNumber = intent.getStringExtra("bill_number")
            ?: BillNumberGenerator.createBillNumber("o")
        var title = getString(R.string.text_product_prices_hst)
        // The price list is the first of the two tabs present at start; later steps are added with
        // addItemAfter and addItem.
        data.add(
            NavTab(
                0,
                R.drawable.ic_step_1_active,
                R.drawable.ic_step_1_inactive,
                title,
                ProductPricesFragment(), ProductPricesFragment::class.java.simpleName, true
            )
        )
        title = getString(R.string.text_payment_channel)
        // The payment-channel tab is filled by onPaymentChannels only when more than one channel
        // comes back.
        data.add(
            NavTab(
                1,
                R.drawable.ic_step_2_active,
                R.drawable.ic_step_2_inactive,
                title,
                ProductPaymentChannelsFragment(), ProductPaymentChannelsFragment::class.java.simpleName, false
            )
        )
    }

    /**
     * The answer arrives in onProductPrices, whose error dialog calls this method again as its
     * retry.
     */
    fun getProductPrices() {
        presenter.getProductPrices(this.productId, billNumber)
    }

    fun getPaymentChannels() {
        // Does nothing until setProductPrices has stored a price, so no request is sent and no
        // callback follows before a price is chosen.
        productData?.apply {
            presenter.getPaymentChannels(productId, numMonth.toString(), price, priceId, billNumber)
        }
    }

    /**
     * Unlike the other requests, this one still goes out with empty month, amount and price id
     * when no price is stored; isResend comes back in onGetOTP and decides between a toast and
     * adding the OTP step.
     */
    fun getOTP(isResend: Boolean) {
        val month = this.productData?.numMonth?.toString() ?: ""
        val amount = this.productData?.price ?: ""
        val priceId = this.productData?.priceId ?: ""
        presenter.getOTP(productId, month, amount, priceId, billNumber, isResend)
    }

    override fun deviceDeletedByAnother(message: String) {
        // Data is cleared at once, before the user presses the button that leads to login.
        clearData()
        val buttonText = getString(R.string.btn_login)
        val dialog = MessageDialog.newInstance(message, buttonText)
        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                clearDataAndGotoLogin()
            }
        })
        dialog.show(this)
    }

    /**
     * The loading type is ignored, and every type hides the same view that showLoading shows.
     */
    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    override fun onEmcApp(message: String) {
        val buttonText = getString(R.string.action_agree)
        val dialog = MessageDialog.newInstance(message, buttonText)
        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                reStartAppEmc()
            }
        })
        dialog.show(this)
    }

    /**
     * Both buttons end in finishAffinity, so the flow closes whether or not a store page opened.
     */
    override fun forceUpdateApp(message: String) {
        val rightButtonText = getString(R.string.open_store)
        val leftButtonText = getString(R.string.close_app)
        val dialog = SettingsDialogFragment.newInstance(message, rightButtonText, leftButtonText)
        dialog.setCallback(object : SettingsDialogFragment.Callback {
            override fun onRightButton() {
                // The market: URI needs an app that handles it; when none does, the http store
                // page is tried, and if that also fails the error is swallowed.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${App.getInstance().packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")
                            )
                        )
                    } catch (e2: ActivityNotFoundException) {
                    }
                }
                // Runs after either attempt, including when neither page could be opened.
                finishAffinity()
            }

            override fun onLeftButton() {
                finishAffinity()
            }
        })
        dialog.show(this)
    }

    override fun reloadProfile(message: String) {
        val buttonText = getString(R.string.action_agree)
        val dialog = MessageDialog.newInstance(message, buttonText)
        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                clearProfileAndReload()
            }
        })
        dialog.show(this)
    }

    override fun requireReLogin(message: String) {
        val buttonText = getString(R.string.action_agree)
        val dialog = MessageDialog.newInstance(message, buttonText)
        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                clearDataAndGotoLogin()
            }
        })
        dialog.show(this)
    }

    /**
     * Same store attempts as forceUpdateApp, but the left button does nothing, so the user can
     * stay in the flow.
     */
    override fun requireUpdateApp(message: String) {
        val rightButtonText = getString(R.string.open_store)
        val leftButtonText = getString(R.string.action_cancel)
        val dialog = SettingsDialogFragment.newInstance(message, rightButtonText, leftButtonText)
        dialog.setCallback(object : SettingsDialogFragment.Callback {
            override fun onRightButton() {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${App.getInstance().packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")
                            )
                        )
                    } catch (e2: ActivityNotFoundException) {
                    }
                }
                finishAffinity()
            }

            override fun onLeftButton() {

            }
        })
        dialog.show(this)
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }

    /**
     * The failed call is handed to the dialog helper together with the error.
     */
    override fun <Z : Any?> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        DialogUtils.showErrorWithQRCode(this, throwable, func)
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    /**
     * Optional data from the presenter is ignored in this flow.
     */
    override fun onOptionalData(optionalObj: JsonObject) {

    }

    /**
     * Called from the price step; every later request reads numMonth, price and priceId from this
     * item.
     */
    fun setProductPrices(item: ProductTimeModel.Data) {
        this.productData = item
    }

    //Thanh toán bằng thẻ
    fun paymentByCard(type: String) {
        // Skipped when no price is stored; the type is passed through as given, and the result
        // comes back in onPaymentByCard.
        productData?.apply {
            presenter.paymentByCard(
                productId,
                numMonth.toString(),
                price,
                priceId,
                type,
                billNumber
            )
        }
    }

    /**
     * Sends the requestId from the latest OTP or QR response; the result goes to
     * onCheckPaymentStatusByVNPTPay.
     */
    fun checkStatusQRCode() {
        presenter.checkPaymentStatusByVNPTPay(requestId, billNumber)
    }

    /**
     * onCheckPaymentByVNPTPay calls this with false, and onGetQRCodeHSTVNPTPay then opens a new
     * dialog; a true isAutoCheck there only refreshes the open dialog.
     */
    fun getQRCode(isAutoCall: Boolean) {
        val month = productData?.numMonth?.toString() ?: ""
        val amount = productData?.price ?: ""
        val priceId = productData?.priceId ?: ""

        presenter.getQRCodeHSTVNPTPay(
            productId, month, amount, priceId, selectedChannel?.id
                ?: "", billNumber, isAutoCall
        )
    }

    //Click to select payment channels
    fun selectPaymentChannel(item: PaymentChannelModelV3.Channel) {
        // Example: id "2" with a stored price sends the mobile check, whose success in
        // onCheckMobileHSTVNP requests an OTP and then inserts the OTP step; with no stored price
        // nothing is sent and selectedChannel keeps its old value.
        when (item.id) {
            "1", "4" -> {
                // For ids 1 and 4 the channel is stored only when a price exists; success in
                // onCheckPaymentByVNPTPay leads to getQRCode(false).
                item.apply {
                    productData?.apply {
                        selectedChannel = item
                        presenter.checkPaymentByVNPTPay(
                            productId,
                            numMonth.toString(),
                            price,
                            priceId,
                            billNumber
                        )
                    }
                }
            }

            "2" -> {
                item.apply {
                    productData?.apply {
                        selectedChannel = item
                        presenter.checkMobileHSTVNP(
                            productId,
                            numMonth.toString(),
                            price,
                            priceId,
                            billNumber
                        )
                    }
                }
            }

            "8" -> {
                // The card channel is stored without needing a price, and a card step is inserted
                // and opened at once; paymentByCard later does nothing if no price is stored.
                selectedChannel = item
                addItemAfter(
                    NavTab(
                        7,
                        0,
                        0, "",
                        CardPaymentFragment(),
                        CardPaymentFragment::class.java.simpleName,
                        false,
                        1
                    ), 1
                )
                performNextClick()
            }

            else -> {
                // Any other id clears the previous choice, so its id is not sent with a later QR
                // request.
                selectedChannel = null
            }
        }

    }

    override fun onCheckPaymentStatusByVNPTPay(
        responseCode: Int,
        message: String,
        result: JsonElement?
    ) {
        // A success restarts the whole app instead of moving to a finish step; any other code
        // shows the message and closes this activity when the dialog is confirmed.
        if (JsonUtils.isResponseCodeSuccess(responseCode)) {
            App.restartApp(this)
        } else {
            val dialog = MessageDialog.newInstance(message)
            dialog.setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    finish()
                }
            })
            dialog.show(this)
        }
    }

    override fun onProductPrices(
        responseCode: Int,
        message: String,
        model: ProductTimeModel?
    ) {
        // All three checks must pass, so a success code with an empty price list is treated like
        // an error and offers a retry.
        if (JsonUtils.isResponseCodeSuccess(responseCode) && model != null && model.listPrice.isNotEmpty()) {
            setupTitle(model.productTitle)
            // The prices are applied only if the price step is the current one; otherwise the
            // response is dropped without a message.
            val fragment = getCurrentStep() as? ProductPricesFragment
            fragment?.setupData(model.listPrice, model.noteMessage)
        } else {
            DialogUtils.showErrorWithRetry(this, message) {
                getProductPrices()
            }
        }
    }

    override fun onCheckMobileHSTVNP(
        responseCode: Int,
        message: String,
        result: JsonObject?
    ) {
        // Success goes straight to an OTP request sent as a first send (isResend false), so
        // onGetOTP will insert the OTP step.
        if (JsonUtils.isResponseCodeSuccess(responseCode)) {
            val month = this.productData?.numMonth?.toString() ?: ""
            val amount = this.productData?.price ?: ""
            val priceId = this.productData?.priceId ?: ""
            presenter.getOTP(productId, month, amount, priceId, billNumber, false)
        } else {
            DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
        }
    }

    override fun onBuyProductHSTByTkc(responseCode: Int, message: String, result: JsonObject?) {
        // Here 0 is compared directly instead of going through isResponseCodeSuccess.
        when (responseCode) {
            0 -> {
                getNextStep().let {
                    // A finish step that is already next is reused by replacing its message, so a
                    // repeated success does not add a second finish tab.
                    if (it is FinishV2Fragment) {
                        it.apply {
                            arguments = Bundle().apply {
                                putString("message", message)
                            }
                        }
                    } else {
                        addItem(
                            -1,
                            NavTab(
                                6,
                                0,
                                0, "",
                                FinishV2Fragment().apply {
                                    arguments = Bundle().apply {
                                        putString("message", message)
                                    }
                                },
                                FinishV2Fragment::class.java.simpleName,
                                false,
                                1
                            )
                        )
                    }
                    // Moves to the finish step in both branches.
                    performNextClick()
                }
            }

            // Code 820 offers a new OTP request; the right button sends it with isResend true, so
            // onGetOTP only shows a toast and keeps the current requestId and steps, while Ignore
            // leaves the OTP step open.
            820 -> {
                val buyOtt = getString(R.string.text_resend_otp)
                val close = getString(R.string.action_ignore)
                val dialog = SettingsDialogFragment.newInstance(message, buyOtt, close)
                dialog.setCallback(object : SettingsDialogFragment.Callback {
                    override fun onRightButton() {
                        val month = productData?.numMonth?.toString() ?: ""
                        val amount = productData?.price ?: ""
                        val priceId = productData?.priceId ?: ""
                        presenter.getOTP(productId, month, amount, priceId, billNumber, true)
                    }

                    override fun onLeftButton() {

                    }
                })
                dialog.show(this)
            }

            else -> {
                DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
            }
        }
    }

    override fun onCheckPaymentByVNPTPay(
        responseCode: Int,
        message: String,
        result: JsonObject?
    ) {
        // A success with a null result is treated like a failure and only shows the message.
        if (JsonUtils.isResponseCodeSuccess(responseCode) && result != null) {
            getQRCode(false)
        } else {
            DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
        }
    }

    override fun onPaymentByCard(responseCode: Int, message: String, result: String?) {
        if (JsonUtils.isResponseCodeSuccess(responseCode)) {
            // The result string, or an empty string when it is null, becomes the source extra;
            // request code 1322 is the one onActivityResult checks.
            val intent = Intent(this@RegisterProductHSTFlowV2Activity, WebViewPaymentActivity::class.java)
            intent.putExtra("source", result ?: "")
            startActivityForResult(intent, 1322);
        } else {
            DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
        }
    }

    override fun onPaymentChannels(
        responseCode: Int,
        message: String,
        model: PaymentChannelModelV3?
    ) {
        // A failure code or a null model only shows the message, and the flow does not advance.
        if (JsonUtils.isResponseCodeSuccess(responseCode) && model != null) {
            // With exactly one channel the choice screen is skipped and that channel is used
            // directly. Ids "1" and "4" go to the VNPT Pay check, "8" to the card step, and any
            // other id goes to the mobile check.
            if (model.channels?.size == 1) {
                // Stored here because, for ids other than 8, selectPaymentChannel is bypassed and
                // the QR request still needs this channel's id.
                selectedChannel = model.channels[0]
                setStatusItem(1, false)
                // Id 8 goes through selectPaymentChannel, which sets selectedChannel again and
                // inserts and opens the card step.
                if (model.channels[0].id == "8") {
                    selectPaymentChannel(model.channels[0])
                } else if (model.channels[0].id == "1" || model.channels[0].id == "4") {
                    productData?.apply {
                        presenter.checkPaymentByVNPTPay(
                            productId,
                            numMonth.toString(),
                            price,
                            priceId,
                            billNumber
                        )
                    }
                } else {
                    productData?.apply {
                        presenter.checkMobileHSTVNP(
                            productId,
                            numMonth.toString(),
                            price,
                            priceId,
                            billNumber
                        )
                    }
                }
            } else {
                // The channel list goes to the next step only when that step is the channel
                // fragment, but the flow advances in either case.
                getNextStep().let {
                    if (it is ProductPaymentChannelsFragment) {
                        it
                    } else {
                        null
                    }
                }?.setupData(model)
                performNextClick()
            }

        } else {
            DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
        }
    }

    override fun onGetOTP(
        responseCode: Int,
        message: String,
        result: JsonObject?,
        isResend: Boolean
    ) {
        // A null result is treated like a failure even with a success code, because requestId is
        // read from it.
        if (JsonUtils.isResponseCodeSuccess(responseCode) && result != null) {
            // A resend returns before requestId is read or any step is added, so the OTP step
            // already shown stays as it is.
            if (isResend) {
                Toast.makeText(
                    this@RegisterProductHSTFlowV2Activity,
                    getString(R.string.support_otp_resend),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // payByTkcHST later sends this id together with the OTP the user types.
            requestId = JsonUtils.getString(result, "request_id")
            val step = NavTab(
                5,
                0,
                0,
                "",
                EnterOTPFragment(),
                EnterOTPFragment::class.java.simpleName,
                false,
                1
            )
            // Where the OTP step goes depends on whether the payment channel step is current
            if (getCurrentStep() is ProductPaymentChannelsFragment) {
                addItemAfter(step, 1)
            } else {
                // On the single-channel path no next click has happened, so the price step is
                // still current and this branch applies.
                addItemAfter(step, 0)
            }
            performNextClick()
        } else {
            DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
        }
    }

    override fun onGetQRCodeHSTVNPTPay(
        responseCode: Int,
        message: String,
        result: JsonObject?,
        isAutoCheck: Boolean
    ) {
        if (JsonUtils.isResponseCodeSuccess(responseCode) && result != null) {
            // A missing countdown falls back to 0.
            val countdown = JsonUtils.getInt(result, "time_countdown", 0)
            val qrCodeImage = JsonUtils.getString(result, "img_qrcode")
            val bg = JsonUtils.getString(result, "bg_2")
            requestId = JsonUtils.getString(result, "request_id")
            val messageFooter = JsonUtils.getString(result, "mess_footer")
            // An automatic refresh only updates a dialog that is still open, and nothing is shown
            // if it was dismissed; a manual request always builds a new dialog.
            if (isAutoCheck) {
                qrCodeDialog?.apply {
                    updateInfo(countdown, qrCodeImage, bg, messageFooter)
                }
            } else {
                showQRCodeDialog(countdown, qrCodeImage, bg, messageFooter)
            }
        } else {
            DialogUtils.showMessage(this@RegisterProductHSTFlowV2Activity, message)
        }
    }

    fun showQRCodeDialog(
        countdown: Int,
        qrCodeImage: String,
        bg: String?,
        messageFooter: String
    ) {
        // Replaces any reference held before, and a null bg becomes an empty string.
        qrCodeDialog = QRCodeDialog.new(countdown, qrCodeImage, bg ?: "", messageFooter)
        qrCodeDialog?.apply {
            // Clearing the field when the view is destroyed means a later automatic refresh finds
            // null and skips the update.
            setOnDestroyViewCallBack {
                qrCodeDialog = null
            }
        }
        qrCodeDialog?.show(supportFragmentManager, "QRCodeDialog")
    }

    /**
     * The retry button reruns the call that was passed in.
     */
    override fun onServerNotSupport(message: String, func: () -> Unit) {
        val buttonText = getString(R.string.action_retry)
        val dialog = MessageDialog.newInstance(message, buttonText)
        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                func.invoke()
            }
        })
        dialog.show(this)
    }

    fun payByTkcHST(otpFromUser: String) {
        // Empty input is stopped here with a message, so the presenter is never sent an empty OTP.
        if (TextUtils.isEmpty(otpFromUser)) {
            DialogUtils.showMessage(this, R.string.enter_otp_input_empty)
            return
        }
        // The result comes back through onBuyProductHSTByTkc.
        presenter.buyProductHSTByTkc(requestId, otpFromUser, billNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled card payment page closes this activity; RESULT_OK or any other request
        // code leaves the flow as it is.
        if (resultCode == RESULT_CANCELED && requestCode == 1322) {
            finish()
        }
    }

}
