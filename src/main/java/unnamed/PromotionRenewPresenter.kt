/*
 * Drives the promotion renewal flow: fetch reminder info, request an OTP for a mobile number, then
 * renew with the request id and OTP. Each step sends its request through callAPI with default
 * loading and passes code, message and JSON data to the matching view callback. On a thrown error
 * it gives the view a lambda that repeats the same call with the same arguments.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import unnamed.CompositeDisposable

class PromotionRenewPresenter(view: PromotionView, repository: PaymentService, compositeDisposable: CompositeDisposable) : BasePresenter<ProductRegisterPresenter, PromotionView, PaymentService>(view, repository, compositeDisposable), ProductRegisterPresenter {

    /**
     * Each TypeToken subclass captures JsonObject, so the data field is delivered as a JsonObject.
     */
    class ReminderInfoType : TypeToken<JsonObject>()
    override fun getInfo(promotionId: String) {
        callAPI(repository.getReminderInfo(promotionId), ReminderInfoType(), onResult = { code, message, data ->
            view.onGetInfo(code, message, data)
        }, onError = {
            view.onErrorWithThrowable(it) { getInfo(promotionId) }
        })
    }

    class OtpType : TypeToken<JsonObject>()
    override fun getOTP(mobile: String, promotionId: String) {
        callAPI(repository.getOTPForRenew(promotionId, mobile), OtpType(), onResult = { code, message, data ->
            view.onGetOTP(code, message, data)
        }, onError = {
            view.onErrorWithThrowable(it) { getOTP(mobile, promotionId) }
        })
    }

    class RenewType : TypeToken<JsonObject>()
    override fun renew(promotionId: String, requestId: String, otp: String) {
        callAPI(repository.renew(promotionId, requestId, otp), RenewType(), onResult = { code, message, data ->
            view.onRenew(code, message, data)
        }, onError = {
            view.onErrorWithThrowable(it) { renew(promotionId, requestId, otp) }
        })
    }
}
