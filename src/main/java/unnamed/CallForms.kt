package unnamed

// Plain-call forms of helpers declared as extensions (AppExtensionsKt, CommonUtilsKt), as many
// callers write them: appendApiVersion(path) for path.appendApiVersion(), and so on.

fun appendApiVersion(path: String): String = path.appendApiVersion()

fun getInt(json: JsonObject, key: String, defVal: Int = 0): Int = json.getInt(key, defVal)

fun getString(json: JsonObject, key: String, defVal: String = ""): String = json.getString(key, defVal)

fun toJsonObj(source: String): JsonObject? = source.toJsonObj()

fun toJsonArr(source: String): JsonArray = source.toJsonArr()

fun toMd5(source: String): String = source.toMd5()

fun getErrorMessage(throwable: Throwable, apiNo: String = ""): String = throwable.getErrorMessage(apiNo)

fun removeVNCharacter(source: String): String = source.removeVNCharacter()

fun replaceSpaceWithUnderscore(source: String): String = source.replaceSpaceWithUnderscore()

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int.isResponseCodeSuccess(): Boolean = isResponseCodeSuccess(this)

fun Int.isResponseCodeSessionInvalid(): Boolean = isResponseCodeSessionInvalid(this)

// ApiPaths values in their getter form, as most callers write them.
fun ApiPaths.getDomainAuthen(): String = domainAuthen

fun ApiPaths.getAuthenPath(): String = authenPath

fun ApiPaths.getPathGetConfig(): String = pathGetConfig

fun ApiPaths.getChannelPlayPath(): String = channelPlayPath

fun ApiPaths.getChannelSchedulePath(): String = channelSchedulePath

fun ApiPaths.getClipDetailPath(): String = clipDetailPath

fun ApiPaths.getClipPlayPath(): String = clipPlayPath

fun ApiPaths.getMoviePlayPath(): String = moviePlayPath

// UserProfileCache members in the forms callers use.
val UserProfileCache.instance: vn.brivinia.mytvb2c.model.AccountProfileModel? get() = getInstance()

val UserProfileCache.currentProfileId: String get() = getCurrentProfileId()

fun UserProfileCache.getCurrentProfile(): vn.brivinia.mytvb2c.model.AccountProfileModel.Profile? = currentProfile

fun UserProfileCache.getIsFirst(): Boolean = isFirst

fun UserProfileCache.setIsFirst(first: Boolean) {
    isFirst = first
}

/**
 * Call form of the activity and error helpers of AppExtensionsKt.
 */
object ApiUtils {
    fun <T> launchActivity(fragment: BaseFragment2, newActivity: Class<T>) = fragment.launchActivity(newActivity)

    fun getErrorMessage(throwable: Throwable): String = throwable.getErrorMessage()
}

fun AppConfigStore.getImaConfig(): vn.brivinia.mytvb2c.data.models.ImaConfigModel? = imaConfig

fun AppUtils.getDeviceModel(): String = deviceModel

fun vn.brivinia.mytvb2c.common.App.Companion.getInstance(): vn.brivinia.mytvb2c.common.App = vn.brivinia.mytvb2c.common.App.instance

val <T : androidx.fragment.app.Fragment> FragmentNavigator<T>.currentFragment: T? get() = getCurrentFragment()

// Plain-call forms of the Context extensions in CommonUtilsKt and ToastUtilsKt.
fun openApp(context: android.content.Context, uri: String, msgError: String) = context.openApp(uri, msgError)

fun showToastWith(context: android.content.Context, @androidx.annotation.StringRes messageResId: Int) = context.showToastWith(messageResId)

fun toHtml(source: String): android.text.Spanned = source.toHtml()

fun extract(source: String, pattern: String): String = source.extract(pattern)
// ApiConfig (AppConfigStore) read for the paths that ApiPaths holds.
val AppConfigStore.domainAuthen: String get() = ApiPaths.domainAuthen

val AppConfigStore.authenPath: String get() = ApiPaths.authenPath

val AppConfigStore.pathChannelList: String get() = ApiPaths.pathChannelList

val AppConfigStore.pathGetConfig: String get() = ApiPaths.pathGetConfig

val ServerConfig.baseApiUrl: String get() = EnvironmentHolder.baseApiUrl

// SurveyPreferences values in their property form.
val SurveyPreferences.lastChannel: String get() = getLastChannel()

val SurveyPreferences.lastProfileId: String get() = getLastProfileId()

// The dialog helpers of DialogHelpers.kt in the plain-call form some callers use, the screen first.
fun showErrorWithQRCode(activity: vn.brivinia.mytvb2c.base.BaseActivity, throwable: Throwable?, func: (() -> Unit)? = null) =
    activity.showErrorWithQRCode(throwable, func)

fun showMessage(activity: vn.brivinia.mytvb2c.base.BaseActivity, msg: String, textOk: String, rightCallback: (() -> Unit)?, textCancel: String, leftCallback: (() -> Unit)?) =
    activity.showMessage(msg, textOk, rightCallback, textCancel, leftCallback)

// The programme guide's plain-call forms of the screen helpers, the screen first.
fun showMessageAndFinish(screen: ScreenContext, message: String) = screen.showMessageAndFinish(message)

fun getStringInArguments(fragment: androidx.fragment.app.Fragment, key: String, def: String = ""): String = fragment.getStringInArguments(key, def)

fun loadImage(screen: ScreenContext, imageUrl: String, extra: String?, targetView: android.widget.ImageView) = screen.loadImage(imageUrl, extra, targetView)

val AppUtils.Instance: AppUtils get() = this

object DialogUtils {
    fun showErrorWithQRCode(screen: ScreenContext, throwable: Throwable?, onPositive: (() -> Unit)? = null) =
        screen.showErrorWithQRCode(throwable, onPositive)

    fun showMessage(screen: ScreenContext, msg: String, btnText: String, callback: MessageDialog.MessageDialogCallback? = null) =
        screen.showMessage(msg, btnText, callback)
}

// UserProfileCache's avatars in the property form callers use.
var UserProfileCache.profileAvatars: List<vn.brivinia.mytvb2c.model.AccountProfileAvatarModel>?
    get() = getProfileAvatars()
    set(value) {
        value?.let { setProfileAvatars(it) }
    }

// Members of the search screens' views and bases in the forms the search screens use.
fun ScreenTrackingFragment.getMHandler(): android.os.Handler = mHandler

fun RepositoryImpl.getService(): ApiService = service

fun vn.brivinia.mytvb2c.widget.CustomSearchView.setValue(text: String) {
    value = text
}

var vn.brivinia.mytvb2c.widget.CustomSearchView.hashTag: String
    get() = hint
    set(tag) = setHashTag(tag)
