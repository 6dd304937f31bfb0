/*
 * Base fragment for screens that hold a presenter and answer its session and error callbacks with
 * dialogs, toasts, store links or restarts. It records when its view was created, runs
 * onResumeOrStart at each resume, and unsubscribes the presenter when the view is destroyed. On
 * destroy it drops pending handler work and clears the disposables. The loading, error and
 * optional-data hooks are empty defaults for subclasses to override.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import java.util.concurrent.Callable
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import com.google.gson.JsonObject

abstract class PresenterFragment<P : Unsubscribable> : BaseFragment2(), ErrorView<P> {
    /**
     * Must be assigned before onDestroyView runs, since that reads it and an unset lateinit
     * throws.
     */
    override lateinit var presenter: P

    /**
     * The presenter's subscriptions and a main-thread handler, both cleared with the fragment.
     */
    val compositeDisposable = CompositeDisposable()
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * The screen's values for the behaviour log, as on the screens' base (ScreenTrackingFragment):
     * when its view was made, the time spent on it, how it was reached, and its log tag.
     */
    private var timeViewCreated = 0L
    /**
     * Set to the same epoch-millisecond value as timeViewCreated when the view is created.
     */
    var totalTimeOnScreen = 0L
    val debugTag: String get() = javaClass.simpleName

    fun getTimeViewCreated(): Long = timeViewCreated

    /**
     * Null when the fragment has no arguments or nothing is stored under that key.
     */
    fun getScreenRefer(): ScreenReferModel? = arguments?.getParcelable("data_screen_refer")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeViewCreated = System.currentTimeMillis()
        totalTimeOnScreen = timeViewCreated
    }

    /**
     * Runs at each resume, as on the screens' base (ScreenTrackingFragment).
     */
    open fun onResumeOrStart() {
    }

    override fun onResume() {
        super.onResume()
        onResumeOrStart()
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, so none runs
        // after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has torn down the view. What is released depends on the
        // presenter's own unsubscribe.
        presenter.unsubscribe()
    }

    /**
     * Empty default: func is never called here, so nothing is retried unless a subclass does it.
     */
    override fun <Z : Any?> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
    }

    override fun onOptionalData(optionalObj: JsonObject) {
    }

    override fun showLoading(loadingType: LoadingType) {
    }

    override fun dismissLoading(loadingType: LoadingType) {
    }

    /**
     * One-button dialog. Confirming clears data and goes to the login screen.
     */
    override fun requireReLogin(message: String) {
        MessageDialog.newInstance(
            message, getString(R.string.action_agree)
        ).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    activity().clearDataAndGotoLogin()
                }
            }
        }.show(activity())

    }

    /**
     * Confirming clears only the profile and reloads it, not all data.
     */
    override fun reloadProfile(message: String) {
        MessageDialog.newInstance(
            message, getString(R.string.action_agree)
        ).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    activity().clearProfileAndReload()
                }
            }
        }.show(activity())
    }

    /**
     * Optional update. The cancel button does nothing, while the store button opens the listing
     * and then closes every activity in the task.
     */
    override fun requireUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message, getString(R.string.open_store), getString(R.string.action_cancel)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                }

                override fun onRightButton() {
                    // Tries the store app's market scheme first. If no activity handles it, it
                    // falls back to the web page, and if that also fails the error is swallowed.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${App.getInstance().packageName}")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")
                                )
                            )
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }
                    // Runs whether or not either intent started, so the app closes even when no
                    // store opened.
                    activity().finishAffinity()
                }

            }
        }.show(activity())
    }

    /**
     * Forced update. Both buttons end in finishAffinity, so neither choice keeps the user in the
     * app.
     */
    override fun forceUpdateApp(message: String) {
        SettingsDialogFragment.newInstance(
            message, getString(R.string.open_store), getString(R.string.close_app)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    activity().finishAffinity()
                }

                override fun onRightButton() {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${App.getInstance().packageName}")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=${App.getInstance().packageName}")
                                )
                            )
                        } catch (e2: ActivityNotFoundException) {
                        }
                    }
                    activity().finishAffinity()
                }

            }
        }.show(activity())

    }

    /**
     * Shows the message briefly, then restarts the app through App.restartApp.
     */
    override fun restartWhenCrashed(message: String) {
        Toast.makeText(activity(), message, Toast.LENGTH_SHORT).show()
        App.restartApp(activity())
    }

    override fun deviceDeletedByAnother(message: String) {
        // Data is cleared before the dialog appears, so it is gone even if the user never
        // confirms.
        activity().clearData()
        MessageDialog.newInstance(
            message, getString(R.string.btn_login)
        ).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    activity().clearDataAndGotoLogin()
                }
            }
        }.show(activity())
    }

    /**
     * The retry button only calls func, so func decides what is retried and how often.
     */
    override fun onServerNotSupport(message: String, func: () -> Unit) {
        MessageDialog.newInstance(
            message, getString(R.string.action_retry)
        ).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    func.invoke()
                }
            }
        }.show(activity())
    }

    /**
     * Confirming restarts the app through reStartAppEmc.
     */
    override fun onEmcApp(message: String) {
        MessageDialog.newInstance(
            message, getString(R.string.action_agree)
        ).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    activity().reStartAppEmc()
                }
            }
        }.show(activity())
    }
}
