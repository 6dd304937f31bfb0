package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.util.concurrent.Callable
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.privavel.b2c.androidtv.common.widget.CustomInputView

// Names the add-on, promotion and pay-per-view flows use for classes the tree holds under other names.
typealias ExtraProductInteractor = ExtraProductApiImpl
typealias ExtraProductIntroFragment = ExtraProductTermsFragment
typealias ExtraProductVerifyCodeFragment = SecurityCodeFragment
typealias ExtraProductInputPhoneFragment = PhoneInputFragment2
typealias ExtraProductInputOTPFragment = OtpInputFragment
typealias ExtraProductInputPasswordFragment = ExtraProductCancelFragment
// Both finish steps show the server's message (argument "message").
typealias ExtraProductFinishRegisterFragment = ExtraPackageMessageFragment
typealias ExtraProductFinishCancelFragment = ExtraPackageMessageFragment
typealias PromotionInfoFragment = PromotionWebFragment
typealias PromotionEnterPhoneFragment = PromotionPhoneFragment
typealias PromotionFinishFragment = ExtraPackageMessageFragment
typealias PromotionApi = PaymentService
typealias ConfirmOtpBinding = InputFieldBinding

// The views of the bindings under the names these flows use.
val InputFieldBinding.x get() = inputField as CustomInputView
val InputFieldBinding.btNext get() = submitButton
val InputFieldBinding.nextButton get() = submitButton
val FragmentExtraPackageBaseIntroBinding.button1 get() = buttonBack
val FragmentExtraPackageBaseIntroBinding.button2 get() = buttonAgree
// The page's agreement row: a promotion's page has nothing to agree to and hides it.
val FragmentExtraPackageBaseIntroBinding.title get() = checkboxContainer

// BasePresenter.callAPI in the form PromotionPresenter calls it (its handlers' names tell it from
// the playlists' form of the same shape).
fun <T> BasePresenter<*, *, *>.callAPI(
    observable: Observable<JsonObject>,
    callback: TypeToken<T>,
    onlyOnSuccess: (code: Int, message: String, data: T?) -> Unit,
    onError: ((t: Throwable) -> Unit)?
) = callAPI(observable, callback, onResult = onlyOnSuccess, onError = onError)

// DialogUtils' helpers in the form the add-on flow calls them, with the activity first.
fun <Z> DialogUtils.showErrorWithQRCode(activity: BaseActivity, throwable: Throwable, func: Callable<Z>, onCancel: () -> Unit) =
    activity.showErrorWithQRCode(throwable, func, cancelCallback = onCancel)

fun <Z> BaseActivity.showErrorWithQRCode(throwable: Throwable, func: Callable<Z>, finish: () -> Unit) =
    showErrorWithQRCode(throwable, func, cancelCallback = finish)

/** The signed-in account's answer, in the call form the partner's change of phone uses. */
fun AppConfigStore.getResponse() = response
