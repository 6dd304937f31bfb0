/*
 * Drives the promotion register, cancel and OTP requests. Each method hands the repository's
 * Observable to callAPI with a Gson TypeToken for parsing and forwards a successful code and
 * message to the view. On error it passes the throwable to view.onErrorWithThrowable together with
 * a closure that repeats the same call with the same arguments.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonElement

class PromotionPresenter(
        view: PurchaseView,
        repository: PromotionRepository,
        compositeDisposable: CompositeDisposable
) : BasePresenter<ProductRegisterView, PurchaseView, PromotionRepository>(
        view, repository, compositeDisposable), ProductRegisterView {
    override fun register(promotionId: String, requestId: String, otpCode: String) {
        // The response is parsed as JsonElement, and only its code and message reach the view.
        callAPI(
                observable = repository.register(promotionId, requestId, otpCode),
                callback = object : TypeToken<JsonElement>() {},
                onlyOnSuccess = { code, message, data -> view.onRegister(code, message) },
                onError = { t ->
                    view.onErrorWithThrowable(t, {
                        // The retry calls this method again, so each retry goes through callAPI
                        // anew and gets its own error handler.
                        register(promotionId, requestId, otpCode)
                    })
                })
    }

    override fun cancel(password: String, promotionId: String) {
        // Arguments go to repository.cancel in the same order, the password first and the
        // promotion ID in the productCode position.
        callAPI(
                observable = repository.cancel(password, promotionId),
                callback = object : TypeToken<JsonElement>() {},
                onlyOnSuccess = { code, message, data -> view.onCancel(code, message) },
                onError = { t ->
                    view.onErrorWithThrowable(t, {
                        cancel(password, promotionId)
                    })
                })
    }

    override fun getOTP(promotionId: String, mobileOtp: String, billNumber: String) {
        // This is the only call here that passes the parsed JsonObject data on to the view.
        callAPI(
                observable = repository.getOTP(promotionId, mobileOtp, billNumber),
                callback = object : TypeToken<JsonObject>() {},
                onlyOnSuccess = { code, message, data -> view.onGetOTP(code, message, data) },
                onError = { t ->
                    view.onErrorWithThrowable(t, {
                        getOTP(promotionId, mobileOtp, billNumber)
                    })
                })
    }
}
