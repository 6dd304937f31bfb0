/*
 * Presenter for package registration and payment. Each method builds a repository call, pairs it
 * with a TypeToken subclass naming the response type, and hands both to callAPI from
 * BasePresenter. A success lambda forwards the code, message and response to the matching
 * PaymentView2 callback. On failure every method passes the throwable to the view's
 * onErrorWithThrowable together with a retry lambda that calls the same method again with the same
 * arguments. The presenter keeps no fields of its own and reaches the view and repository only
 * through getView and getRepository.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.PaymentChannelModel
import vn.brivinia.mytvb2c.model.ProductTimeModel
import com.google.gson.JsonElement

class PackageRegisterPresenter(
    view: PaymentView2,
    repository: PaymentApi,
    compositeDisposable: CompositeDisposable
) : BasePresenter<PackageRegisterContract, PaymentView2, PaymentApi>(
    view, repository, compositeDisposable
), PackageRegisterContract {

    override fun getPackageProductTime(productIdSelected: String) {
        callAPI(
            getRepository().getProductsTimeForRegister(productIdSelected),
            ProductTimeCallback(),
            { code: Int, message: String, response: ProductTimeModel? ->
                getView().onPackageProductTime(code, message, response)
            },
            onError = {
                getView().onErrorWithThrowable(it) {
                    // A retry re-enters this method, so it builds a new repository call for the
                    // same product id rather than reusing the failed one.
                    getPackageProductTime(productIdSelected)
                }
            }
        )
    }

    override fun getPaymentChannel() {
        // PaymentChannelCallback supplies the list type, and the view may receive a null list.
        callAPI(
            getRepository().getPaymentChannel(),
            PaymentChannelCallback(),
            { code: Int, message: String, response: List<PaymentChannelModel>? ->
                getView().onPaymentChannel(code, message, response)
            },
            onError = {
                getView().onErrorWithThrowable(it) {
                    getPaymentChannel()
                }
            }
        )
    }

    override fun getQr(newProductId: String, month: String) {
        // The request goes to the V2 QR method, and the month string is passed through unchanged.
        callAPI(getRepository().getQrV2(newProductId, month),
            QrCallback(),
            { code: Int, message: String, response: JsonObject? ->
                getView().onQr(code, message, response)
            },
            onError = {
                getView().onErrorWithThrowable(it) {
                    getQr(newProductId, month)
                }
            }
        )
    }

    override fun payByVNP(
      requestId: String, selfcarePackageId: String, otpCode: String
    ) {
        // The response is read as a plain JsonElement, so the view gets it whether it is an
        // object, an array or a primitive.
        callAPI(
            getRepository().payByVNP(requestId, selfcarePackageId, otpCode),
            VnpPayCallback(),
            { code: Int, message: String, response: JsonElement? ->
                getView().onVinaphonePay(code, message, response)
            },
            onError = {
                getView().onErrorWithThrowable(it) {
                    payByVNP(requestId, selfcarePackageId, otpCode)
                }
            }
        )
    }

    override fun sendOTPTKC(phone: String, selfcarePackageId: String, type: Int) {
        callAPI(
            getRepository().sendOTPTCK(phone, selfcarePackageId, type),
            SendOtpCallback(),
            { code: Int, message: String, response: JsonObject? ->
                getView().onSendOTPTKC(code, message, response)
            },
            onError = {
                getView().onErrorWithThrowable(it) {
                    sendOTPTKC(phone, selfcarePackageId, type)
                }
            }
        )
    }

    override fun updateTrialStatus(
        params: RequestParam
    ) {
        // Only the code and message reach the view, and the JsonObject response is ignored.
        callAPI(
            getRepository().updateTrialStatusV2(params),
            TrialStatusCallback(),
            { code: Int, message: String, response: JsonObject? ->
                getView().onUpdateTrialStatus(code, message)
            },
            onError = {
                getView().onErrorWithThrowable(it) {
                    updateTrialStatus(params)
                }
            }
        )
    }
}
