/*
 * Maps each ErrorView callback to a visible reaction in any activity that holds a presenter of
 * type P. Most callbacks build a MessageDialog or SettingsDialogFragment from the server's
 * message, attach a one-time callback and show it on this activity. The button then hands control
 * to a BaseActivity routine such as clearDataAndGotoLogin, reStartAppEmc or clearProfileAndReload.
 * The two update paths share one store sequence: try the market URI, fall back to the web store
 * page, then close the app. onOptionalData ignores its input, and restartWhenCrashed shows no
 * dialog.
 */
package vn.brivinia.mytvb2c.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import pio.enf.navigatiON.R
import unnamed.BaseView
import unnamed.ErrorView
import unnamed.MessageDialog
import unnamed.SettingsDialogFragment
import vn.brivinia.mytvb2c.common.App
import com.google.gson.JsonObject

abstract class BaseActivityMVP<P : Any> : BaseActivity(), ErrorView<P> {

    /**
     * Subclasses must assign presenter before any code reads it, or the read throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: P

    override fun deviceDeletedByAnother(message: String) {
        // clearData runs before the dialog appears, so it takes effect even if the user never
        // presses the login button.
        clearData()
        val dialog = MessageDialog.newInstance(message, getString(R.string.btn_login))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                clearDataAndGotoLogin()
            }
        })
        dialog.show(this)
    }

    override fun forceUpdateApp(message: String) {
        val dialog = SettingsDialogFragment
            .newInstance(message, getString(R.string.open_store), getString(R.string.close_app))
        dialog.setCallback(object : SettingsDialogFragment.Callback {
            override fun onLeftButton() {
                // The close button finishes this activity and those below it in the task with the
                // same affinity.
                finishAffinity()
            }

            override fun onRightButton() {
                try {
                    // The market URI needs an installed store app; if none handles it,
                    // ActivityNotFoundException sends control to the web fallback.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + App.instance.packageName)
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    try {
                        // If nothing handles the web URL either, that exception is caught and
                        // dropped, so the user sees no store page.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)
                            )
                        )
                    } catch (anfe2: ActivityNotFoundException) {
                    }
                }
                // This runs after either outcome of the store attempts, so a forced update always
                // ends with the app closed.
                finishAffinity()
            }
        })
        dialog.show(this)
    }

    override fun onEmcApp(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                reStartAppEmc()
            }
        })
        dialog.show(this)
    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_retry))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                // Retry only runs the caller's func; the dialog adds no other step.
                func()
            }
        })
        dialog.show(this)
    }

    override fun reloadProfile(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                clearProfileAndReload()
            }
        })
        dialog.show(this)
    }

    override fun requireReLogin(message: String) {
        val dialog = MessageDialog.newInstance(message, getString(R.string.action_agree))
        dialog.setCallback(object : MessageDialog.MessageDialogCallback {
            override fun onCallback() {
                clearDataAndGotoLogin()
            }
        })
        dialog.show(this)
    }

    /**
     * Uses the same store sequence as forceUpdateApp, but the cancel button runs no code here, so
     * only the store choice closes the app.
     */
    override fun requireUpdateApp(message: String) {
        val dialog = SettingsDialogFragment
            .newInstance(message, getString(R.string.open_store), getString(R.string.action_cancel))
        dialog.setCallback(object : SettingsDialogFragment.Callback {
            override fun onLeftButton() {
            }

            override fun onRightButton() {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + App.instance.packageName)
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + App.instance.packageName)
                            )
                        )
                    } catch (anfe2: ActivityNotFoundException) {
                    }
                }
                // Even this optional update closes the app once the store has been tried.
                finishAffinity()
            }
        })
        dialog.show(this)
    }

    /**
     * Optional data is ignored unless a subclass overrides this.
     */
    override fun onOptionalData(optionalObj: JsonObject) {
    }

    override fun restartWhenCrashed(message: String) {
        // A short toast shows the message, and the restart follows at once without waiting for
        // input.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        App.restartApp(this)
    }
}
