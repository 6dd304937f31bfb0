/*
 * Base full-screen dialog that handles the shared BaseView reactions to server-driven states by
 * showing message or two-button dialogs and acting on the host activity. Subclasses assign the
 * lateinit presenter, and reading it before that throws UninitializedPropertyAccessException. The
 * login-related callbacks end in clearDataAndGotoLogin. The update prompts open the store listing
 * and then close the task with finishAffinity. onErrorWithThrowable and onOptionalData are empty
 * here.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.gson.JsonObject
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App

abstract class BaseDialogView<P : Unsubscribable> : FullScreenDialogFragment(), BaseView<P> {

    override lateinit var presenter: P

    override fun deviceDeletedByAnother(message: String) {
        // Data is cleared before the dialog appears, so the local session is already gone even if
        // the button is never tapped; the button then clears again and opens login.
        activity().clearData()
        MessageDialog2.newInstance(message, getString(R.string.btn_login))
                .apply {
                    callback = object : MessageDialog.Callback {
                        override fun onCallback() {
                            activity().clearDataAndGotoLogin()
                        }
                    }
                }
                .show(activity())
    }

    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
                message,
                getString(R.string.open_store),
                getString(R.string.close_app)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    try {
                        // Tries the store app's market URI first. If no activity handles it, it
                        // falls back to the web listing, and if that also has no handler the
                        // exception is swallowed.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.packageName)))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)))
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }
                    // Runs whether or not either store intent started, closing every activity in
                    // the task so the outdated app cannot go on running.
                    activity().finishAffinity()
                }

                override fun onLeftButton() {
                    // Declining a forced update also closes the app, so there is no path that
                    // continues.
                    activity().finishAffinity()
                }
            }
        }.show(activity())
    }

    override fun onEmcApp(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree))
                .apply {
                    callback = object : MessageDialog.Callback {
                        override fun onCallback() {
                            activity().reStartAppEmc()
                        }
                    }
                }
                .show(activity())
    }

    /**
     * The retry button only reruns the caller's func; nothing is cleared or restarted here.
     */
    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog2.newInstance(message, getString(R.string.action_retry))
                .apply {
                    callback = object : MessageDialog.Callback {
                        override fun onCallback() {
                            func.invoke()
                        }
                    }
                }
                .show(activity())
    }

    override fun requireReLogin(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree))
                .apply {
                    callback = object : MessageDialog.Callback {
                        override fun onCallback() {
                            activity().clearDataAndGotoLogin()
                        }
                    }
                }
                .show(activity())
    }

    /**
     * Behaves the same as requireReLogin: confirming clears the data and opens login.
     */
    override fun reloadProfile(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree))
                .apply {
                    callback = object : MessageDialog.Callback {
                        override fun onCallback() {
                            activity().clearDataAndGotoLogin()
                        }
                    }
                }
                .show(activity())
    }

    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
                message,
                getString(R.string.open_store),
                getString(R.string.action_cancel)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.packageName)))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)))
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }
                    activity().finishAffinity()
                }

                // Unlike forceUpdateApp, cancelling here leaves the app running.
                override fun onLeftButton() {
                    // do nothing
                }
            }
        }.show(activity())
    }

    override fun restartWhenCrashed(message: String) {
        Toast.makeText(activity(), message, Toast.LENGTH_SHORT).show()
        App.restartApp(activity())
    }

    /**
     * Empty, so errors sent to a dialog view are dropped unless a subclass overrides it, and the
     * retry Callable is never called.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {

    }

    override fun onOptionalData(optionalObj: JsonObject) {

    }
}
