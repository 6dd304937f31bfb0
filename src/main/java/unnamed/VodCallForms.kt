package unnamed

import androidx.fragment.app.Fragment
import vn.brivinia.mytvb2c.model.Resource

// Call forms of the video-on-demand screens (service homes, lists, details, players) for members
// declared under other names or in another form.

/**
 * The coroutine presenters' call in the form the VOD presenters write it: the action and its
 * callbacks under these names; a repository that answers nothing counts as a failed call.
 */
fun <T> BasePresenterImplV2<*, *>.callAPI(
    action: suspend () -> Resource<T>?,
    loadingType: LoadingStyle = LoadingStyle.Dialog,
    onSuccess: (code: Int, message: String, data: T?) -> Unit,
    onFailed: (error: Throwable?) -> Unit
) = callAPI<T>({ action() ?: Resource.error(IllegalStateException("no answer")) }, loadingType, true,
    { code, message, data -> onSuccess(code, message ?: "", data) }, onFailed)

fun <T> BasePresenterImplV2<*, *>.callAPI(
    func: suspend () -> Resource<T>?,
    success: (code: Int, message: String, data: T?) -> Unit,
    error: (error: Throwable?) -> Unit
) = callAPI(action = func, onSuccess = success, onFailed = error)

// Argument helpers in the plain form some screens call them, the fragment first.
fun getStringInArguments(fragment: Fragment, key: String, def: String = ""): String = fragment.getStringInArguments(key, def)

fun getIntInArguments(fragment: Fragment, key: String, defVal: Int): Int = fragment.getIntInArguments(key, defVal)

fun getBooleanInArguments(fragment: Fragment, key: String, def: Boolean = false): Boolean = fragment.getBooleanInArguments(key, def)

// BaseListFragment's values in the property form its list screens read them.
val BaseListFragment<*, *, *>.posterLayout: Int get() = getPosterLayout()

val BaseListFragment<*, *, *>.paramsApi: String get() = getParamsApi()

val BaseListFragment<*, *, *>.paramsCateApi: String get() = getParamsCateApi()

val BaseListFragment<*, *, *>.paramsListApi: String get() = getParamsListApi()

var BaseListFragment<*, *, *>.indexCateSelected: Int
    get() = getIndexCateSelected()
    set(value) = setIndexCateSelected(value)

fun BaseListFragment<*, *, *>.setMenuLeftData(data: List<vn.brivinia.mytvb2c.data.models.MenuSupportModel>?) {
    menuLeftData = data ?: emptyList()
}

val UserProfileCache.isKid: Boolean get() = isKid()

fun loadImage(screen: ScreenContext, imageUrl: String, extra: String?, targetView: android.widget.ImageView) = screen.loadImage(imageUrl, extra, targetView)

/** The index of the first item that matches, or -1. */
fun <T> findIndex(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirst(predicate)
