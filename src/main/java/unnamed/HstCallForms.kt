package unnamed

import androidx.annotation.StringRes
import vn.brivinia.mytvb2c.model.ProductTimeModel
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Callable
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.model.Resource

// Call forms of the HST package flow for members declared under other names or in another form.

/** The coroutine presenters' call with its handlers named as RegisterProductHSTFlowV2Presenter names them. */
fun <T> BasePresenterImplV2<*, *>.callAPI(
    apiCall: suspend () -> Resource<T>,
    onApiError: (code: Int, message: String, data: T?) -> Unit,
    onThrowable: (error: Throwable?) -> Unit
) = callAPI(action = apiCall, onSuccess = onApiError, onFailed = onThrowable)

/** ProductTimeAdapter2's rows in the call form ProductTimeFragment uses (the adapter is made with a mutable list). */
@Suppress("UNCHECKED_CAST")
fun ProductTimeAdapter2.getData(): MutableList<ProductTimeModel.Data> = data as MutableList<ProductTimeModel.Data>

/** The API server's address on the config, where the HST repository reads it. */
val AppConfigStore.baseApiUrl: String get() = EnvironmentHolder.baseApiUrl

/** The API client with its time-out named as the HST repository names it. */
fun <T> ApiClientFactory.create(classType: Class<T>, baseUrl: String, connectTimeout: Long): T = create(classType, baseUrl, timeout = connectTimeout)

/** The list's focus helper in the plain-call form, the list first. */
fun requestFocusWithIndex(view: RecyclerView, index: Int) = view.requestFocusWithIndex(index)

// DialogUtils' helpers for an activity, the screen first.
fun <T> DialogUtils.showErrorWithQRCode(activity: BaseActivity, throwable: Throwable, func: Callable<T>) =
    activity.showErrorWithQRCode(throwable, func)

fun DialogUtils.showErrorWithRetry(activity: BaseActivity, message: String, retry: () -> Unit) =
    activity.showErrorWithRetry(message, Callable { retry() })

fun DialogUtils.showMessage(activity: BaseActivity, message: String) = activity.showMessage(message)

fun DialogUtils.showMessage(activity: BaseActivity, @StringRes message: Int) = activity.showMessage(message)
