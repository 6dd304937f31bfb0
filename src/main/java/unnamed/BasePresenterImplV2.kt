/*
 * Runs suspend API calls for a presenter on the IO dispatcher and hands their results back to the
 * view on the UI context, with a loading indicator shown before each call and dismissed when it
 * returns. The constructor registers the presenter on its view. callAPI sends server result codes
 * that need app-wide handling to dedicated view callbacks and passes every other code to
 * onSuccess. unsubscribe dismisses the loading style of the latest call and cancels the latest
 * launched job, since only the newest of each is kept.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.brivinia.mytvb2c.model.Resource

abstract class BasePresenterImplV2<P : Unsubscribable, V : BaseView<P>>(val view: V, val uiContext: CoroutineContext) : Unsubscribable {
    private var job: Job? = null
    private var currentLoadingType: LoadingStyle = LoadingStyle.Dialog

    init {
        // The cast is unchecked, so the concrete subclass must also implement P.
        view.presenter = this as P
    }

    fun <T> callAPI(
            func: suspend () -> Resource<T?>,
            loadingType: LoadingStyle = LoadingStyle.Dialog, // Default Dialog
            handleResult: Boolean = true,
            onSuccess: (code: Int, message: String?, data: T?) -> Unit,
            onError: (error: Throwable?) -> Unit
    ) {
        view.showLoading(loadingType)
        currentLoadingType = loadingType
        job = CoroutineScope(Dispatchers.IO).launch {
            val result = func()
            // Loading is dismissed here even when handleResult is false; in that case neither
            // callback runs.
            withContext(uiContext) {
                view.dismissLoading(loadingType)
                if (handleResult) {
                    if (result.status == Resource.ApiStatus.SUCCESS) {
                        when (result.result) {
                            ErrorCode.ERROR_RE_LOGIN.value, ErrorCode.ERROR_ACCOUNT_DIGILIFE_NOT_EXIST.value -> view.requireReLogin(result.message)
                            ErrorCode.ERROR_CODE_REQUIRE_UPDATE_APP.value -> view.requireUpdateApp(result.message)
                            ErrorCode.ERROR_CODE_DEVICE_HAS_BEEN_DELETED.value -> view.deviceDeletedByAnother(result.message)
                            ErrorCode.ERROR_CODE_EMC.value -> view.onEmcApp(result.message)
                            ErrorCode.ERROR_VERSION_EXPIRED.value -> view.forceUpdateApp(result.message)
                            ErrorCode.ERROR_SHOULD_RESTART_AFTER_CRASH.value -> view.restartWhenCrashed(result.message)
                            ErrorCode.ERROR_SERVER_NOT_SUPPORT.value ->
                                view.onServerNotSupport(result.message) {
                                    // The retry reissues the same request with identical
                                    // arguments, which shows loading again and replaces job.
                                    callAPI(func, loadingType, handleResult, onSuccess, onError)
                                }
                            ErrorCode.ERROR_CODE_PROFILE_NOT_EXIST.value -> view.reloadProfile(result.message)
                            else -> onSuccess.invoke(result.result, result.message, result.data)
                        }
                        // Optional data
                        result.dataOptional?.let { view.onOptionalData(it) }
                    } else {
                        // Any non-SUCCESS status goes to onError with the resource's throwable,
                        // which may be null.
                        onError.invoke(result.throwable)
                    }
                }
            }
        }
    }

    /**
     * Only the newest call's loading style is remembered, so that is the one dismissed.
     */
    override fun unsubscribe() {
        // Dismiss loading
        view.dismissLoading(currentLoadingType)
        // Cancel job
        job?.cancel()
    }
}
