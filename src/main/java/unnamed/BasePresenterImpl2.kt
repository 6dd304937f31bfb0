/*
 * Runs suspend API calls as coroutines tied to one Job and routes each Resource result to the view
 * or to caller callbacks. callAPI shows a loading style, launches the call, dismisses loading,
 * then dispatches by status and result code. unsubscribe dismisses the last loading style and
 * cancels the Job, which stops pending calls.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vn.brivinia.mytvb2c.model.Resource
import kotlin.coroutines.CoroutineContext

abstract class BasePresenterImpl2<V : Unsubscribable, T : BaseView<V>>(
    val view: T,
    private val uiContext: CoroutineContext,
) : Unsubscribable, CoroutineScope {

    protected var job = Job()
    /**
     * Remembers the loading style of the most recent callAPI, so unsubscribe can dismiss it.
     */
    private var currentLoadingType: LoadingStyle = LoadingStyle.Dialog

    override fun unsubscribe() {
        view.dismissLoading(currentLoadingType)
        job.cancel()
    }


    /**
     * Joining uiContext with job makes launch run on uiContext and lets job.cancel() cancel every
     * call started here.
     */
    override val coroutineContext: CoroutineContext
        get() = uiContext + job

    // Result codes that need app-wide handling go to the view; all others reach onSuccess.
    fun <T> callAPI(
        func: suspend () -> Resource<out T>,
        loadingType: LoadingStyle,
        onSuccess: (Int, String?, T?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        view.showLoading(loadingType)
        currentLoadingType = loadingType

        launch {
            val response = func.invoke()
            // Loading is dismissed before any branch runs, including errors and retries.
            view.dismissLoading(loadingType)
            if (response.status == Resource.ApiStatus.SUCCESS) {
                when (response.result) {
                    ResultCode.ERROR_RE_LOGIN.value, ResultCode.ERROR_ACCOUNT_DIGILIFE_NOT_EXIST.value -> {
                        view.requireReLogin(response.message)
                    }
                    ResultCode.ERROR_CODE_REQUIRE_UPDATE_APP.value -> {
                        view.requireUpdateApp(response.message)
                    }
                    ResultCode.ERROR_CODE_DEVICE_HAS_BEEN_DELETED.value -> {
                        view.deviceDeletedByAnother(response.message)
                    }
                    ResultCode.ERROR_CODE_EMC.value -> {
                        view.onEmcApp(response.message)

                    }
                    ResultCode.ERROR_VERSION_EXPIRED.value -> {
                        view.forceUpdateApp(response.message)
                    }
                    ResultCode.ERROR_SHOULD_RESTART_AFTER_CRASH.value -> {
                        view.restartWhenCrashed(response.message)
                    }
                    ResultCode.ERROR_SERVER_NOT_SUPPORT.value -> {
                        // The view gets a retry action that reruns the whole call with the same
                        // arguments, which shows loading again.
                        view.onServerNotSupport(response.message) {
                            callAPI(func, loadingType, onSuccess, onError)
                        }
                    }
                    ResultCode.ERROR_CODE_PROFILE_NOT_EXIST.value -> {
                        view.reloadProfile(response.message)
                    }
                    else -> {
                        onSuccess(response.result, response.message, response.data)
                    }
                }
                // Optional data reaches the view after any result code, but only when the status
                // is SUCCESS.
                response.dataOptional?.let {
                    view.onOptionalData(it)
                }
            } else {
                // Any status other than SUCCESS goes to onError with the response's throwable, and
                // onSuccess is not called.
                onError.invoke(response.throwable)
            }
        }
    }
}
