/*
 * Extension helpers that show modal dialogs on a BaseActivity or a ScreenContext: plain messages,
 * two-button prompts, error prompts carrying a QR code of diagnostic JSON, and a download prompt
 * for the splash screen. The ScreenContext helpers get their host through activity() and forward
 * to the BaseActivity helpers, and the error and finish variants pass finish() as the cancel
 * action. The BaseActivity helpers build a dialog fragment, install an anonymous callback that
 * closes over the caller's lambdas, and show it on the activity. When no left-button action is
 * given, that button falls back to onBackPressed().
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import java.util.Date
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import com.google.gson.JsonObject

/**
 * Because cancelCallback is replaced by finish() when null, the onBackPressed() fallback in the
 * BaseActivity version is never reached from here.
 */
fun <T> ScreenContext.showErrorWithQRCode(throwable: Throwable?, func: Callable<T>, textOk: String = getString(R.string.action_retry), textCancel: String = getString(R.string.action_back), cancelCallback: (() -> Unit)? = null) {
    activity().showErrorWithQRCode(throwable, func, textOk, textCancel, cancelCallback ?: { finish() })
}
fun <T> BaseActivity.showErrorWithQRCode(throwable: Throwable?, func: Callable<T>, textOk: String = getString(R.string.action_retry), textCancel: String = getString(R.string.action_back), cancelCallback: (() -> Unit)? = null) {
    // A null throwable or an empty getErrorMessage() result both end with the generic network
    // error string, so the dialog never shows a blank message.
    var newMessage = throwable?.getErrorMessage() ?: ""
    if (TextUtils.isEmpty(newMessage)) newMessage = getString(R.string.error_network_general)

    // Diagnostic data shown to the user as a QR code
    val dataQRCode = JsonObject()
    // Without an ApiConfig response, "me" is still written, as an empty string, so the payload
    // keeps the same keys.
    dataQRCode.addProperty("me", ApiConfig.response?.memberId ?: "")
    dataQRCode.addProperty("ve", "3.72.0_451_2211131625")
    dataQRCode.addProperty("dm", BillNumberGenerator.getDeviceModel())
    // The timestamp comes from ApiConfig.getCurrentTime() rather than from a Date built directly.
    // It is formatted as day-month-year with a 24-hour clock.
    dataQRCode.addProperty("ti", "dd-MM-yyyy HH:mm:ss".toDateTimeFormat().format(Date(ApiConfig.getCurrentTime())))
    // For a wrapped exception, the message and class name come from the inner ex, and the API path
    // is added. If ex is null, "message" is empty and "clz_ex_name" is left out.
    if (throwable is ExceptionWrapper) {
        dataQRCode.addProperty("message", throwable.ex?.message ?: "")
        throwable.ex?.let {
            dataQRCode.addProperty("clz_ex_name", it.javaClass.canonicalName)
        }
        dataQRCode.addProperty("api_path", throwable.api)
    } else {
        // A null throwable yields an empty "message" and no "clz_ex_name" key.
        dataQRCode.addProperty("message", throwable?.message ?: "")
        throwable?.let {
            dataQRCode.addProperty("clz_ex_name", it.javaClass.canonicalName)
        }
    }

    // The JsonObject is serialized to a JSON string, which the dialog receives as its QR payload.
    val dialog = QrCodeDialogFragment.newInstance(newMessage, textOk, textCancel, Gson().toJson(dataQRCode))
    dialog.callback = object : QrCodeDialogFragment.ButtonCallback {
        override fun onRightButton() {
            // The Callable's return value is discarded; only its side effects matter.
            func.call()
        }

        override fun onLeftButton() {
            if (cancelCallback != null) cancelCallback.invoke()
            else onBackPressed()
        }
    }
    dialog.show(this)
}
/**
 * This is the same two-button flow without a QR payload, and its cancel label defaults to the exit
 * text.
 */
fun <T> BaseActivity.showErrorWithRetry(msg: String, func: Callable<T>, textOk: String = getString(R.string.action_retry), textCancel: String = getString(R.string.action_exit), cancelCallback: (() -> Unit)? = null) {
    val dialog = SettingsDialogFragment.newInstance(msg, textOk, textCancel)
    dialog.callback = object : SettingsDialogFragment.Callback {
        override fun onRightButton() {
            func.call()
        }
        override fun onLeftButton() {
            if (cancelCallback != null) cancelCallback.invoke()
            else onBackPressed()
        }
    }
    dialog.show(this)
}
/**
 * The resource id is resolved to a string and the call is forwarded to the String overload.
 */
fun ScreenContext.showMessage(msg: Int,
                              btnText: String = getString(R.string.action_ok),
                              callback: MessageDialog.MessageDialogCallback? = null,
                              onBackPressCallback: MessageDialog.OnBackPress? = null) {
    showMessage(getString(msg), btnText, callback, onBackPressCallback)
}
fun ScreenContext.showMessage(msg: String,
                              btnText: String = getString(R.string.action_ok),
                              callback: MessageDialog.MessageDialogCallback? = null,
                              onBackPressCallback: MessageDialog.OnBackPress? = null) {
    activity().showMessage(msg, btnText, callback, onBackPressCallback)
}
/**
 * The resource id is resolved through getString, then the call is forwarded to the String
 * overload.
 */
fun BaseActivity.showMessage(msg: Int, btnText: String = getString(R.string.action_ok), callback: MessageDialog.MessageDialogCallback? = null, onBackPressCallback: MessageDialog.OnBackPress? = null) {
    showMessage(getString(msg), btnText, callback, onBackPressCallback)
}
fun BaseActivity.showMessage(msg: String, btnText: String = getString(R.string.action_ok), callback: MessageDialog.MessageDialogCallback? = null, onBackPressCallback: MessageDialog.OnBackPress? = null) {
    val dialog = MessageDialog.newInstance(msg, btnText)
    // Each callback is assigned only when one is given, so the dialog keeps its own default
    // handlers otherwise.
    if (callback != null) dialog.callback = callback
    if (onBackPressCallback != null) dialog.onBackPress = onBackPressCallback
    dialog.show(this)
}

/**
 * A null rightCallback makes the right button do nothing here, while a null leftCallback falls
 * back to onBackPressed().
 */
fun BaseActivity.showMessage(msg: String, textOk: String, rightCallback: (() -> Unit)?, textCancel: String, leftCallback: (() -> Unit)?) {
    val dialog = SettingsDialogFragment.newInstance(msg, textOk, textCancel)
    dialog.callback = object : SettingsDialogFragment.Callback {
        override fun onRightButton() {
            rightCallback?.invoke()
        }
        override fun onLeftButton() {
            if (leftCallback != null) leftCallback.invoke()
            else onBackPressed()
        }
    }
    dialog.show(this)
}
/**
 * This lambda overload makes the retry action optional; with func null, the right button does
 * nothing. The diagnostic payload is built the same way as in the Callable version.
 */
fun BaseActivity.showErrorWithQRCode(throwable: Throwable?, func: (() -> Unit)? = null, textOk: String = getString(R.string.action_retry), textCancel: String = getString(R.string.action_back), cancelCallback: (() -> Unit)? = null) {
    var newMessage = throwable?.getErrorMessage() ?: ""
    if (TextUtils.isEmpty(newMessage)) newMessage = getString(R.string.error_network_general)

    // Diagnostic data shown to the user as a QR code
    val dataQRCode = JsonObject()
    dataQRCode.addProperty("me", ApiConfig.response?.memberId ?: "")
    dataQRCode.addProperty("ve", "3.72.0_451_2211131625")
    dataQRCode.addProperty("dm", BillNumberGenerator.getDeviceModel())
    dataQRCode.addProperty("ti", "dd-MM-yyyy HH:mm:ss".toDateTimeFormat().format(Date(ApiConfig.getCurrentTime())))
    if (throwable is ExceptionWrapper) {
        dataQRCode.addProperty("message", throwable.ex?.message ?: "")
        throwable.ex?.let {
            dataQRCode.addProperty("clz_ex_name", it.javaClass.canonicalName)
        }
        dataQRCode.addProperty("api_path", throwable.api)
    } else {
        dataQRCode.addProperty("message", throwable?.message ?: "")
        throwable?.let {
            dataQRCode.addProperty("clz_ex_name", it.javaClass.canonicalName)
        }
    }

    val dialog = QrCodeDialogFragment.newInstance(newMessage, textOk, textCancel, Gson().toJson(dataQRCode))
    dialog.callback = object : QrCodeDialogFragment.ButtonCallback {
        override fun onRightButton() {
            func?.invoke()
        }

        override fun onLeftButton() {
            if (cancelCallback != null) cancelCallback.invoke()
            else onBackPressed()
        }
    }
    dialog.show(this)
}
fun ScreenContext.showErrorWithQRCode(throwable: Throwable?, func: (() -> Unit)? = null, textOk: String = getString(R.string.action_retry), textCancel: String = getString(R.string.action_back), cancelCallback: (() -> Unit)? = null) {
    // A null cancelCallback becomes finish(), as in the Callable overload.
    activity().showErrorWithQRCode(throwable, func, textOk, textCancel, cancelCallback ?: { finish() })
}

fun ScreenContext.showMessageAndFinish(message: String) {
    // The callback passed is finish(), so dismissing the message closes the screen instead of
    // calling onBackPressed().
    activity().showMessageAndFinish(message) { finish() }
}
fun BaseActivity.showMessageAndFinish(message: String, callback: (() -> Unit)?) {
    // An empty message is replaced by the no-data string.
    val dialogMessage = if (TextUtils.isEmpty(message)) getString(R.string.no_data) else message

    val dialog = MessageDialog.newInstance(dialogMessage)
    dialog.callback = object : MessageDialog.MessageDialogCallback {
        override fun onCallback() {
            if (callback != null) callback.invoke()
            else onBackPressed()
        }
    }
    dialog.show(this)
}
fun SplashScreenFragment.showPopupDownloadAppMobile(message: String) {
    val dialog = SettingsDialogFragment.newInstance(message, getString(R.string.action_download), getString(R.string.action_exit))
    dialog.callback = object : SettingsDialogFragment.Callback {
        override fun onRightButton() {
            // When this check returns 1, the market: scheme is tried first, with the web store
            // page as a fallback. Otherwise only the web page is tried. Each
            // ActivityNotFoundException is caught and ignored.
            if (BillNumberGenerator.isGooglePlayAvailable() == 1) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vn.brivinia.mytv")))
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=vn.brivinia.mytv")))
                    } catch (e2: ActivityNotFoundException) {
                    }
                }
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=vn.brivinia.mytv")))
                } catch (e: ActivityNotFoundException) {
                }
            }
            // finishAffinity() runs whether or not a store activity started, so the task's
            // activities close either way.
            activity().finishAffinity()
        }
        override fun onLeftButton() {
            activity().finishAffinity()
        }
    }
    // The dialog is shown on the fragment's host activity, not on the fragment itself.
    dialog.show(activity())
}
