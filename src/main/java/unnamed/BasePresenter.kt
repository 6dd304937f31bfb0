/*
 * Provides the base for presenters that send JSON requests through RxJava and hand parsed results
 * back to a view. The constructor registers the presenter on its view. callAPI then shows a
 * loading indicator, subscribes on io and turns the response envelope into a ResponseModel on
 * computation. It delivers the result on the main thread by default, routing session, update,
 * device and server codes to view hooks before onResult. The three other callAPI forms only rename
 * or drop arguments and forward to the full one. Subscriptions go into the shared
 * CompositeDisposable, which unsubscribe clears after dismissing the last loading type shown.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CompositeDisposable
import unnamed.Schedulers
import java.util.UUID
import vn.brivinia.mytvb2c.data.models.ResponseModel

abstract class BasePresenter<P: Unsubscribable, V: BaseView<P>, R : BaseApi>(val view: V, val repository: R, val compositeDisposable: CompositeDisposable) : Unsubscribable {

    protected val gson = JsonUtils.gson
    /**
     * Holds the loading type last shown, updated only when showLoading is true, so unsubscribe
     * dismisses that same indicator.
     */
    private var currentLoadingType: LoadingType = LoadingType.Dialog

    init {
        // Attaches this presenter to the view at construction. The cast to P is unchecked, so a
        // subclass must itself implement P, as PromotionRenewPresenter does with
        // ProductRegisterPresenter.
        view.presenter = this as P
    }

    /**
     * On success, the first matching result-code hook below runs, or else onResult, and then
     * onOptionalData when optional data is present. On a thrown error, onFailure, onError and
     * onFinish run in that order, and onFinish is called only on that path.
     */
    fun <T> callAPI(observable: Observable<JsonObject>,
                    returnType: TypeToken<T>,
                    onResult: ((code: Int, message: String, data: T?) -> Unit)? = null,
                    onFailure: ((message: String) -> Unit)? = null,
                    onError: ((t: Throwable) -> Unit)? = null,
                    onFinish: (() -> Unit)? = null,
                    onMainThread: Boolean = true,
                    showLoading: Boolean = true,
                    loadingType: LoadingType = LoadingType.Dialog,
                    skipDataOnError: Boolean = true,
                    addToDisposable: Boolean = true,
                    debugApiPath: String = "") {
        // generated but not used further
        val requestId: String = UUID.randomUUID().toString()
        if (showLoading) {
            view.showLoading(loadingType)
            currentLoadingType = loadingType
        }

        // Work runs on io, parsing on computation, and callbacks on the main thread unless
        // onMainThread is false, in which case they stay on io.
        val disposal = observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { response ->
                    val code = getInt(response, "result", -1)
                    val message = getString(response, "message", "")
                    val data = if (response.has("data")) response["data"] else null
                    // optional is kept only when it is a JSON object; any other value counts as
                    // absent.
                    val optionalObj = if (response.has("optional") && response["optional"].isJsonObject) response["optional"].asJsonObject else null
                    // With skipDataOnError, a non-zero result leaves data unparsed: result 5 with
                    // a data object gives ResponseModel(5, message, null, optional). Only result
                    // 0, or skipDataOnError false, deserializes data into returnType.type, and a
                    // missing data field gives null either way.
                    val model = if (code != 0 && skipDataOnError)
                        ResponseModel<T>(code, message, null, optionalObj)
                    else
                        ResponseModel(code, message, if (data != null) gson.fromJson<T>(data, returnType.type) else null, optionalObj)
                    model
                }
                .observeOn(if (onMainThread) AndroidSchedulers.mainThread() else Schedulers.io())
                .subscribe({
                    if (showLoading)
                        view.dismissLoading(loadingType)
                    val code = it.result
                    val message = it.message
                    val data = it.data
                    // The first matching code wins and suppresses onResult. Most of these hooks
                    // run only when onMainThread is true, so on a background subscription such a
                    // code is consumed without any callback.
                    if (code == ErrorCode.ERROR_RE_LOGIN.value || code == ErrorCode.ERROR_ACCOUNT_DIGILIFE_NOT_EXIST.value) {//phien dang nhap
                        if (onMainThread)
                            view.requireReLogin(message)
                    } else if (code == ErrorCode.ERROR_CODE_REQUIRE_UPDATE_APP.value) {//bat buoc cap nhat
                        if (onMainThread)
                            view.requireUpdateApp(message)
                    } else if (code == ErrorCode.ERROR_CODE_DEVICE_HAS_BEEN_DELETED.value) {//device da bi xoa
                        if (onMainThread)
                            view.deviceDeletedByAnother(message)
                    } else if (code == ErrorCode.ERROR_CODE_EMC.value) {
                        if (onMainThread)
                            view.onEmcApp(message)
                    } else if (code == ErrorCode.ERROR_VERSION_EXPIRED.value) {
                        if (onMainThread)
                            view.forceUpdateApp(message)
                    } else if (code == ErrorCode.ERROR_SHOULD_RESTART_AFTER_CRASH.value) {
                        // restartWhenCrashed here and reloadProfile below run whatever
                        // onMainThread is.
                        view.restartWhenCrashed(message)
                    } else if (code == ErrorCode.ERROR_SERVER_NOT_SUPPORT.value) {
                        if (onMainThread)
                            view.onServerNotSupport(message) {
                                // The retry lambda resubscribes the same observable with every
                                // original argument, so loading shows again and another disposable
                                // is added.
                                callAPI(observable, returnType, onResult, onFailure, onError, onFinish, onMainThread, showLoading, loadingType, skipDataOnError, addToDisposable, debugApiPath)
                            }
                    }
                    else if (code == ErrorCode.ERROR_CODE_PROFILE_NOT_EXIST.value) {
                        view.reloadProfile(message)
                    }
                    else if (onResult != null)
                        onResult.invoke(code, message, data)
                    // Optional data is forwarded after whichever branch ran, including the
                    // special-code branches.
                    if (it.optionalObj!=null){
                        view.onOptionalData(it.optionalObj?:JsonObject())
                    }
                }, {
                    if (showLoading)
                        view.dismissLoading(loadingType)
                    it.printStackTrace()
                    if (onFailure != null)
                        onFailure.invoke(getErrorMessage(it))
                    if (onError != null)
                        onError.invoke(it)
                    if (onFinish != null)
                        onFinish.invoke()
                })
        if (addToDisposable)
            compositeDisposable.add(disposal)
    }

    /** The form the channel-0 presenter calls callAPI in: on the request, with its result, failure and error handlers. */
    fun <T> Observable<JsonObject>.callAPI(returnType: TypeToken<T>,
                    onSuccess: ((code: Int, message: String, data: T?) -> Unit)? = null,
                    onFailed: ((message: String) -> Unit)? = null,
                    onError: ((t: Throwable) -> Unit)? = null): Unit =
        callAPI(this, returnType, onSuccess, onFailed, onError)

    /**
     * The form the player presenter calls callAPI in: its result and error handlers under these
     * names. A request that shows no error, is not retried or skips the token check is sent the
     * same way; this callAPI has no such steps.
     */
    fun <T> callAPI(observable: Observable<JsonObject>,
                    returnType: TypeToken<T>,
                    onAPISuccess: ((code: Int, message: String, data: T?) -> Unit)? = null,
                    onAPIError: ((message: String) -> Unit)? = null,
                    loadingStyle: LoadingType = LoadingType.Dialog,
                    showLoading: Boolean = true,
                    showErr: Boolean = true,
                    isRetry: Boolean = true,
                    isCheckToken: Boolean = true): Unit =
        callAPI(observable, returnType, onAPISuccess, onAPIError, showLoading = showLoading, loadingType = loadingStyle)

    /**
     * The form the EMC presenters call callAPI in: on the request, with its result and error
     * handlers under these names.
     */
    fun <T> Observable<JsonObject>.callAPI(returnType: TypeToken<T>,
                                           onSuccess: (code: Int, message: String, data: T?) -> Unit,
                                           onError: (t: Throwable) -> Unit): Unit =
        callAPI(this, returnType, onSuccess, onError = onError)

    /**
     * Converts a non-null string reply with toJsonObj on the main thread and passes null through
     * unchanged; no loading indicator or result-code routing applies here.
     */
    fun callDrmToday(observable: Observable<String>, onResult: ((response: JsonObject?) -> Unit)?, onError: ((t: Throwable) -> Unit)?, addToDisposable: Boolean) {
        val disposal = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val response = if (res == null) {
                        null
                    } else {
                        toJsonObj(res)
                    }
                    if (onResult != null)
                        onResult.invoke(response)
                }, {
                    it.printStackTrace()
                    if (onError != null)
                        onError.invoke(it)
                })
        if (addToDisposable)
            compositeDisposable.add(disposal)
    }

    override fun unsubscribe() {
        // Dismisses with currentLoadingType before clearing, so an indicator left open by a
        // request still running is closed.
        view.dismissLoading(currentLoadingType)
        compositeDisposable.clear()
    }
}
