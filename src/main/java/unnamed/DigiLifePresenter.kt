/*
 * Drives a DigiLife product purchase: each method sends one repository request through the
 * inherited callAPI with a TypeToken for parsing, and hands the code, message and result to the
 * matching view callback. Caller-set state (product id, selected time, VNPTPay check data, request
 * id) supplies the request parameters. The setters and selections must therefore happen before the
 * calls that read them. Every failure goes to view.onErrorWithThrowable with a lambda that repeats
 * the request.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PaymentChannelModelV2
import vn.brivinia.mytvb2c.model.ProductTimeModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class DigiLifePresenter(view: DigiLifeView, repository: PaymentApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<PaymentView4, DigiLifeView, PaymentApi>(view, repository, compositeDisposable), PaymentView4 {

    /**
     * Its numMonth goes to the check, OTP, channel and QR requests as a string; while it is null
     * those requests send "0".
     */
    override var timeSelected: ProductTimeModel.Data? = null
    override var paymentChannel: PaymentChannelModelV2.Data? = null

    /**
     * Read only by getQRCodeDigiLifeVNPTPay for its "price" field, so it must be filled before a
     * QR code is requested.
     */
    override var dataCheckVNPTPay: JsonObject? = null

    /**
     * Sent by every request except payByTKCDigiLife; it stays empty until setProductDigiLifeId is
     * called.
     */
    private var productDigiLifeId: String = ""

    /**
     * Used only by payByTKCDigiLife together with the user's OTP, so it must be set first.
     */
    private var requestId: String = ""

    override fun setProductDigiLifeId(productDigiLifeId: String) {
        this.productDigiLifeId = productDigiLifeId
    }

    override fun setRequestId(requestId: String) {
        this.requestId = requestId
    }

    override fun checkMobileVNP() {
        callAPI(
            repository.checkMobileDigilifeVNP(productDigiLifeId, timeSelected?.numMonth?.toString() ?: "0"),
            object : TypeToken<JsonObject>() {},
            onSuccess = { code, message, result -> view.onCheckMobile(code, message, result) },
            onError = { view.onErrorWithThrowable(it) { checkMobileVNP() } }
        )
    }

    override fun checkPaymentDigiLifeVNPTPay() {
        callAPI(
            repository.checkPaymentByVNPTPay(productDigiLifeId, timeSelected?.numMonth?.toString() ?: "0"),
            object : TypeToken<JsonObject>() {},
            onSuccess = { code, message, result -> view.onCheckPaymentDigiLifeVNPTPay(code, message, result) },
            onError = { view.onErrorWithThrowable(it) { checkPaymentDigiLifeVNPTPay() } }
        )
    }

    override fun getInfo() {
        callAPI(
            repository.getProductDigiLifeInfo(productDigiLifeId),
            object : TypeToken<ProductTimeModel>() {},
            onSuccess = { code, message, model -> view.onProductDigiLifeInfo(code, message, model) },
            onError = { view.onErrorWithThrowable(it) { getInfo() } })
    }

    /**
     * isResendOTP is only passed through to onGetOTP. The retry lambda calls getOTP(false), so a
     * retried request reaches the view with the flag false.
     */
    override fun getOTP(isResendOTP: Boolean) {
        callAPI(
            repository.getOTPTKCDigiLife(
                productDigiLifeId,
                timeSelected?.numMonth?.toString() ?: "0"
            ),
            object : TypeToken<JsonObject>() {},
            onSuccess = { code, message, result -> view.onGetOTP(code, message, result, isResendOTP) },
            onError = { view.onErrorWithThrowable(it) { getOTP(false) } })
    }

    override fun getPaymentChannelList() {
        callAPI(
            repository.getPaymentChannelDigiLife(
                productDigiLifeId,
                timeSelected?.numMonth?.toString() ?: "0"
            ),
            object : TypeToken<PaymentChannelModelV2>() {},
            onSuccess = { code, message, result -> view.onGetPaymentChannel(code, message, result) },
            onError = { view.onErrorWithThrowable(it) { getPaymentChannelList() } })
    }

    /**
     * The retry passes isResendQR unchanged, unlike getOTP's retry.
     */
    override fun getQRCodeDigiLifeVNPTPay(isResendQR: Boolean) {
        callAPI(
            repository.getQRCodeDigiLifeVNPTPay(
                productDigiLifeId,
                timeSelected?.numMonth?.toString() ?: "0",
                dataCheckVNPTPay?.getString("price") ?: ""
            ),
            object : TypeToken<JsonObject>() {},
            onSuccess = { code, message, result ->
                view.onGetQRCodeDigiLife(
                    code,
                    message,
                    result,
                    isResendQR
                )
            },
            onError = { view.onErrorWithThrowable(it) { getQRCodeDigiLifeVNPTPay(isResendQR) } })
    }

    override fun getTimeOfProductDigiLife() {
        callAPI(
            repository.getTimeOfProductDigiLife(productDigiLifeId),
            object : TypeToken<ProductTimeModel>() {},
            onSuccess = { code, message, model -> view.onTimeOfProductDigiLife(code, message, model) },
            onError = { view.onErrorWithThrowable(it) { getTimeOfProductDigiLife() } })
    }

    /**
     * Unlike the other requests, it sends no product id or month count: only the stored requestId
     * and the OTP typed by the user.
     */
    override fun payByTKCDigiLife(otpFromUser: String) {
        callAPI(
            repository.payByTKCDigiLife(requestId, otpFromUser),
            object : TypeToken<JsonObject>() {},
            onSuccess = { code, message, result -> view.onPayByTKCDigiLife(code, message, result) },
            onError = { view.onErrorWithThrowable(it) { payByTKCDigiLife(otpFromUser) } })
    }
}
