/*
 * Each method wraps one PromotionApi request in callAPI with a JsonObject type token and passes
 * the result code, message and data to the matching view callback. On error it hands the throwable
 * to the view, with a lambda that sends the same call again with the same arguments.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

/**
 * The promotion registration's calls (PaymentView3): the promotion's page, a code sent to the
 * phone, then the registration paid with that code; a failed call offers to repeat itself.
 */
class PromotionRegisterPresenter(view: PromotionRegisterView, repository: PromotionApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<PaymentView3, PromotionRegisterView, PromotionApi>(view, repository, compositeDisposable), PaymentView3 {

    override fun getInfo(promotionId: String) {
        callAPI(repository.getInfo(promotionId), object : TypeToken<JsonObject>() {}, onResult = { code, message, data ->
            view.onGetInfo(code, message, data)
        }, onError = { view.onErrorWithThrowable(it) { getInfo(promotionId) } })
    }

    override fun getOTP(promotionId: String, phone: String) {
        callAPI(repository.getOTP(promotionId, phone), object : TypeToken<JsonObject>() {}, onResult = { code, message, data ->
            view.onGetOTP(code, message, data)
        }, onError = { view.onErrorWithThrowable(it) { getOTP(promotionId, phone) } })
    }

    /**
     * A retry of pay reuses the otp and requestId captured in the lambda.
     */
    override fun pay(promotionId: String, otp: String, requestId: String) {
        callAPI(repository.pay(promotionId, otp, requestId), object : TypeToken<JsonObject>() {}, onResult = { code, message, data ->
            view.onPay(code, message, data)
        }, onError = { view.onErrorWithThrowable(it) { pay(promotionId, otp, requestId) } })
    }
}
