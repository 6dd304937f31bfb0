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

// The programme guide's plain-call form of the screen helper, the screen first.
fun loadImage(screen: ScreenContext, imageUrl: String, extra: String?, targetView: android.widget.ImageView) = screen.loadImage(imageUrl, extra, targetView)

object DialogUtils {
    fun showErrorWithQRCode(screen: ScreenContext, throwable: Throwable?, onPositive: (() -> Unit)? = null) =
        screen.showErrorWithQRCode(throwable, onPositive)

    fun showMessage(screen: ScreenContext, msg: String, btnText: String = screen.getString(pio.enf.navigatiON.R.string.action_ok), callback: MessageDialog.MessageDialogCallback? = null) =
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

// AppConfigStore's support menu in the getter form SupportFragment calls.
fun AppConfigStore.getMenuSupportList(): MutableList<vn.brivinia.mytvb2c.data.models.MenuSupportModel> = menuSupportList

// The arguments helper of CommonUtilsKt in the plain-call form.
fun getStringInArguments(fragment: androidx.fragment.app.Fragment, key: String, def: String = ""): String = fragment.getStringInArguments(key, def)

fun getIntInArguments(fragment: androidx.fragment.app.Fragment, key: String, defVal: Int): Int = fragment.getIntInArguments(key, defVal)

fun getBooleanInArguments(fragment: androidx.fragment.app.Fragment, key: String, def: Boolean = false): Boolean = fragment.getBooleanInArguments(key, def)

// AppUtils as the singleton instance its callers name.
val AppUtils.Instance: AppUtils get() = this

// DialogHelpers' message for screens on the dialog base (BaseFragment2), as those screens call it
// (their loading view is AppDialogFragment's own).
fun AppDialogFragment.showMessage(msg: String, btnText: String = getString(pio.enf.navigatiON.R.string.action_ok), callback: MessageDialog.Callback? = null) {
    val dialog = MessageDialog.newInstance(msg, btnText)
    if (callback != null) dialog.callback = callback
    dialog.show(activity())
}

// (the package screens also name the second button's text and action)
fun <T> AppDialogFragment.showErrorWithQRCode(throwable: Throwable?, func: java.util.concurrent.Callable<T>, buttonText: String? = null, onButtonClick: (() -> Unit)? = null) =
    if (buttonText == null) activity().showErrorWithQRCode(throwable, func)
    else activity().showErrorWithQRCode(throwable, func, textCancel = buttonText, cancelCallback = onButtonClick)

fun formatDecimalWithComma(source: String): String = source.formatDecimalWithComma()

// Settings in the forms SystemSettingsFragment uses.
val SurveyPreferences.isAutoStart: Boolean get() = isAutoStart()

var AppConfigStore.configHomepageLoaded: Boolean
    get() = isConfigHomepageLoaded
    set(value) {
        isConfigHomepageLoaded = value
    }

fun AppConfigStore.getLastChannelConfig(): vn.brivinia.mytvb2c.data.models.LastChannelConfigModel? = lastChannelConfig

val SurveyPreferences.surveySupportExistId: String get() = getSurveySupportExistId()

// View visibility in the short forms the device screens call.
fun android.view.View.visible() {
    visibility = android.view.View.VISIBLE
}

fun android.view.View.gone() {
    visibility = android.view.View.GONE
}

fun <P : Unsubscribable> PresenterFragment<P>.getPresenter(): P = presenter

// The channel-order screens' forms: the reload flag's setter, apply under the name they use, and
// the message-then-close helper with the screen first.
fun AppConfigStore.setRequireReloadHomepage(reload: Boolean) {
    requireReloadHomepage = reload
}

inline fun <T> T.applyUi(block: T.() -> Unit): T = apply(block)

fun showMessageAndFinish(screen: ScreenContext, message: String) = screen.showMessageAndFinish(message)

// The channel tile of ItemChannelBinding under the name the channel-order list uses.
val ItemChannelBinding.itemContentView: vn.brivinia.mytvb2c.widget.ItemContentView get() = itemContent

/**
 * BaseGridView's focus-out setting in the form the channel-order grids call: leanback 1.0.0 (the
 * version served) keeps it on the grid's layout manager, a class of its own package.
 */
fun androidx.leanback.widget.BaseGridView.setFocusOutAllowed(throughFront: Boolean, throughEnd: Boolean) {
    val manager = layoutManager ?: return
    manager.javaClass.getMethod("setFocusOutAllowed", Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(manager, throughFront, throughEnd)
}

fun AppUtils.isResponseCodeSuccess(responseCode: Int): Boolean = unnamed.isResponseCodeSuccess(responseCode)
/** The web view's application cache left the platform with API 33; EloPlayActivity still asks for it. */
@Suppress("UNUSED_PARAMETER")
fun android.webkit.WebSettings.setAppCacheEnabled(enabled: Boolean) {}

// The forms the conference screens call (EnterOtpConferenceDialog, TeleConferenceHomeFragment,
// ConferenceTvFragment, RollupConferenceDialog).
var vn.privavel.b2c.androidtv.common.widget.CustomInputView.value: String
    get() = getValue()
    set(text) = setValue(text)

fun android.view.View.invisible() { visibility = android.view.View.INVISIBLE }

fun <T : androidx.fragment.app.Fragment> T.argument(block: android.os.Bundle.() -> Unit): T =
    apply { arguments = (arguments ?: android.os.Bundle()).apply(block) }



fun <T : android.os.Parcelable> getParcelableByKey(fragment: androidx.fragment.app.Fragment, key: String): T? = fragment.getParcelableByKey(key)

fun showMessage(activity: vn.brivinia.mytvb2c.base.BaseActivity, msg: Int) = activity.showMessage(msg)

fun showMessage(activity: vn.brivinia.mytvb2c.base.BaseActivity, msg: String) = activity.showMessage(msg)

fun showMessage(screen: ScreenContext, msg: String) = screen.showMessage(msg)
