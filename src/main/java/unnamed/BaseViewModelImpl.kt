/*
 * Runs suspend calls for view models on the main dispatcher and moves the call itself to the IO
 * dispatcher. Loading state, errors and empty results go out through LiveData streams that a view
 * can observe. exec shows a loading style, launches the call, hides the loading style when the
 * call returns, and then sends the Result to onError, to a retryable StateError, to the
 * no-response flag or to the callback. Every launched coroutine is a child of one job, and
 * onCleared cancels only those children.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import vn.brivinia.mytvb2c.data.models.ResponseModel
import androidx.lifecycle.ViewModel

open class BaseViewModelImpl : ViewModel(), CoroutineScope {

    private val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Fragments here are shown again after removal, with the same view model: the job stays usable.
    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }

    private val showErrorData = MutableLiveData<String>()
    private val loadingTypeData = MutableLiveData<LoadingStyle>()
    private val stateErrorData = MutableLiveData<StateError>()
    private val noResponseData = MutableLiveData<Boolean>()

    fun <M> exec(
        showLoading: LoadingStyle = LoadingStyle.ProgressBar,
        func: suspend () -> Result<ResponseModel<M>>,
        callback: ((ResponseModel<M>) -> Unit),
        onError: ((Throwable) -> Unit)? = null
    ) {
        // LoadingStyle.None skips both this show and the later Hide, so the loading stream is not
        // touched for that call.
        if (showLoading != LoadingStyle.None) {
            loadingTypeData.value = showLoading
        }
        launch {
            val response = withContext(Dispatchers.IO) {
                func()
            }
            if (showLoading != LoadingStyle.None) {
                loadingTypeData.value = LoadingStyle.Hide
            }
            val error = response.exceptionOrNull()
            if (error != null) {
                if (onError != null) {
                    onError(error)
                } else {
                    // The retry lambda runs exec again with the same loading style, call and
                    // callback but without onError, so a second failure also lands in this stream.
                    stateErrorData.value = StateError(error) {
                        exec(showLoading, func, callback)
                    }
                }
            } else {
                // A successful Result whose value is null goes to the no-response flag instead of
                // the callback.
                val originResponse = response.getOrNull()
                if (originResponse == null) {
                    noResponseData.value = true
                } else {
                    callback(originResponse)
                }
            }
        }
    }

    /**
     * Pairs the failure with a retry action, so an observer can offer to repeat the exact call
     * that failed.
     */
    class StateError(val throwable: Throwable, val retry: () -> Unit)

    val loadingObservable: LiveData<LoadingStyle>
        get() = loadingTypeData

    val noResponseObservable: LiveData<Boolean>
        get() = noResponseData

    fun showError(): LiveData<String> {
        return showErrorData
    }

    val showError: MutableLiveData<String>
        get() = showErrorData

    val stateErrorObservable: LiveData<StateError>
        get() = stateErrorData

    /**
     * Unlike loadingObservable, this exposes the mutable stream, so outside code can also post
     * loading styles.
     */
    val _loadingTypeObservable: MutableLiveData<LoadingStyle>
        get() = loadingTypeData
}
