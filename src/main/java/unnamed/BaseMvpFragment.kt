/*
 * Supplies the shared fragment behavior for views that own a presenter, mostly by turning
 * server-signalled conditions into dialogs or toasts. Those conditions are device removal, forced
 * or optional update, re-login, profile reload, unsupported server and crash restart. Each
 * dialog's callback hands control to a method on the host activity, so the fragment only decides
 * which dialog and which follow-up action to use. The presenter is lateinit and must be assigned
 * before the view is destroyed, because onDestroyView unsubscribes it. The loading and throwable
 * hooks are left empty for subclasses to override.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App

abstract class BaseMvpFragment<P : Unsubscribable> : ScreenTrackingFragment(), BaseView<P> {
    /**
     * Must be set before onDestroyView runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: P
    /**
     * Stays an empty string until onOptionalData supplies a screen_name value.
     */
    override var screenName: String = ""

    override fun onOptionalData(optionalObj: JsonObject) {
        screenName = optionalObj.getString("screen_name")
    }

    override fun deviceDeletedByAnother(message: String) {
        // Local data is cleared before the dialog appears, so it is gone even if the user never
        // taps the login button; tapping clears again and moves to login.
        activity().clearData()
        MessageDialog2.newInstance(message, getString(R.string.btn_login)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().clearDataAndGotoLogin()
                }
            })
            show(activity())
        }
    }

    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.close_app)).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    // Closes every activity in the task, so declining a forced update leaves no
                    // screen to return to.
                    activity().finishAffinity()
                }

                override fun onRightButton() {
                    try {
                        // The market scheme targets an installed store app; when nothing handles
                        // it, ActivityNotFoundException drops into the browser fallback below.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.getInstance().packageName}")))
                    } catch (e: ActivityNotFoundException) {
                        // if Play Store app is not installed, open play store in browser
                        try {
                            // If no browser can handle the web URL either, the second exception is
                            // swallowed and no store page opens.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")))
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }

                    // Runs after either store attempt, even when neither store intent could start.
                    activity().finishAffinity()
                }
            })
            show(activity())
        }
    }

    /**
     * Intentionally empty here, as is showLoading; a subclass overrides both to draw its own
     * loading style.
     */
    override fun dismissLoading(loadingType: LoadingStyle) {
    }

    override fun onDestroyView() {
        // Stops the presenter's subscriptions before the base class tears the view down, so
        // results that arrive late have nothing left to deliver to.
        presenter.unsubscribe()
        super.onDestroyView()
    }

    override fun onEmcApp(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().reStartAppEmc()
                }
            })
            show(activity())
        }
    }

    /**
     * Empty by default; the throwable and the retry Callable are both ignored unless a subclass
     * overrides this.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog2.newInstance(message, getString(R.string.action_retry)).apply {
            // Tapping retry runs func itself, so the caller passes the exact request to repeat.
            setCallback(RetryCallback(func))
            show(activity())
        }
    }

    override fun reloadProfile(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().clearProfileAndReload()
                }
            })
            show(activity())
        }
    }

    override fun requireReLogin(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).apply {
            setCallback(object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().clearDataAndGotoLogin()
                }
            })
            show(activity())
        }
    }

    /**
     * Same store flow as forceUpdateApp, but the second button is a cancel that lets the user keep
     * using the app.
     */
    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(message, getString(R.string.open_store), getString(R.string.action_cancel)).apply {
            setCallback(object : SettingsDialogFragment.Callback {
                // The cancel button runs no code here.
                override fun onLeftButton() {
                }

                override fun onRightButton() {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.getInstance().packageName}")))
                    } catch (e: ActivityNotFoundException) {
                        // if Play Store app is not installed, open play store in browser
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")))
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }

                    // Even the optional update finishes all activities once the store has been
                    // tried.
                    activity().finishAffinity()
                }
            })
            show(activity())
        }

    }

    override fun restartWhenCrashed(message: String) {
        // The toast is queued with the activity context before the restart is requested, which
        // gives the message a chance to show.
        Toast.makeText(activity(), message, Toast.LENGTH_SHORT).show()
        App.restartApp(activity())
    }

    override fun showLoading(loadingType: LoadingStyle) {
    }
}
