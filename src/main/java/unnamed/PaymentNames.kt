package unnamed

import androidx.annotation.StringRes
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity

// Names the packages-and-payments screens use for classes the tree holds under other names.
typealias ProductAdapter2 = ProductListAdapter
typealias SelectPaymentChannelEnterPhoneFragment = RegisterPhoneFragment
typealias VNPPayFinishFragment = RegisterSuccessFragment

// NavTab's isActive and isEnable under the names the flows' step lists use.
var NavTab.active: Boolean
    get() = isActive
    set(value) { isActive = value }

var NavTab.enable: Boolean
    get() = isEnable
    set(value) { isEnable = value }

// BasePresenter's members in the forms the payment presenters call them: the view and repository
// as getters, and callAPI with its result handler as onSuccess, its error handler under the names
// onRetry / onError / onErrorListener / onErrorCatchListener, and the loading flag as refresh.
fun <P : Unsubscribable, V : BaseView<P>, R : BaseApi> BasePresenter<P, V, R>.getView(): V = view

fun <P : Unsubscribable, V : BaseView<P>, R : BaseApi> BasePresenter<P, V, R>.getRepository(): R = repository

fun <T> BasePresenter<*, *, *>.callAPI(
    observable: Observable<JsonObject>?,
    returnType: TypeToken<T>,
    onSuccess: ((code: Int, message: String, data: T?) -> Unit)? = null,
    onRetry: ((t: Throwable) -> Unit)? = null,
    onError: ((t: Throwable) -> Unit)? = null,
    onErrorListener: ((t: Throwable) -> Unit)? = null,
    onErrorCatchListener: ((t: Throwable) -> Unit)? = null,
    showLoading: Boolean = true,
    refresh: Boolean = true
) {
    if (observable == null) return
    callAPI(observable, returnType, onSuccess, onError = onRetry ?: onError ?: onErrorListener ?: onErrorCatchListener,
        showLoading = showLoading && refresh)
}

// The screens' helpers that the payment screens call and the bases lack.
fun <T> AppDialogFragment.showErrorWithQRCode(throwable: Throwable?, func: Callable<T>, negativeText: String = "",
    negativeAction: () -> Unit = {}, actionLabel: String = negativeText, action: () -> Unit = negativeAction) =
    activity().showErrorWithQRCode(throwable, func, textCancel = actionLabel.ifEmpty { getString(R.string.action_back) }, cancelCallback = action)

fun AppDialogFragment.showToast(@StringRes messageResId: Int) = requireContext().showToastWith(messageResId)

/** A self-care account asked to register on its own portal: the server's message. */
fun BaseActivity.showMessageUserSelfcareRegisterPPOrProduct(message: String) = showMessage(message)

/** A failed step of a purchase: the server's message, and Retry runs the step again. */
fun BaseActivity.showDialogExpirePrePaid(message: String, retry: () -> Unit) =
    showMessage(message, getString(R.string.action_retry), { retry() }, getString(R.string.action_cancel), null)
