/*
 * Runs a web game in a WebView and watches that the page keeps sending heartbeat ticks. The
 * presenter fetches the game link along with the dialog texts and the timer length. The page
 * finishing its load starts a one-second Timer. Each JavaScript onTimerTick call resets the count.
 * If no tick arrives for twice the configured time, a retry dialog appears, and a second timeout
 * ends the activity. JavaScript can also close the activity or start a package purchase prompt,
 * and agreeing to that returns RESULT_OK.
 */
package vn.brivinia.mytvb2c.views.eloplay

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pio.enf.navigatiON.R
import unnamed.ActivityWebBinding
import unnamed.GameLinkPresenter
import unnamed.GameLinkRepositoryImpl
import unnamed.GameLinkView
import unnamed.LinkGameView
import unnamed.LoadingType
import unnamed.getLong
import unnamed.getString
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage
import unnamed.setAppCacheEnabled
import unnamed.showMessageAndFinish
import vn.brivinia.mytvb2c.base.BaseActivityMVP
import com.google.gson.JsonObject

class EloPlayActivity : BaseActivityMVP<LinkGameView>(), GameLinkView {
    lateinit var binding: ActivityWebBinding

    val mainHandler = Handler(Looper.getMainLooper())
    var tickTimer: Timer? = null
    /**
     * Seconds counted since the last reset, written on the Timer thread and reset from JavaScript
     * and UI threads under the activity's monitor.
     */
    var tickCount = 0
    /**
     * 0 before the first timeout prompt, 1 after the user chose to retry; the next timeout then
     * shows the exit message.
     */
    var retryStage = 0
    /**
     * The "timer" value from the link response, in milliseconds; 0 keeps the heartbeat watch off.
     */
    var timerMillis: Long = 0
    var dialogShowing = false
    var paymentLaunched = false
    var buyPackageMessage = ""
    var retryMessage = ""
    var exitMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityWebBinding>(this, R.layout.activity_web)

        // Built before presenter.getLinkGame below, whose reply arrives in onGetLinkGame.
        GameLinkPresenter(this, GameLinkRepositoryImpl())

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            setSupportZoom(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            saveFormData = false
            savePassword = false
            defaultZoom = WebSettings.ZoomDensity.FAR
            javaScriptCanOpenWindowsAutomatically = true
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mediaPlaybackRequiresUserGesture = false
            databaseEnabled = true
        }

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.addJavascriptInterface(GamePlayHandlerBridge(this), "GamePlayHandler")
        binding.webView.addJavascriptInterface(JsInterfaceBridge(this), "JSInterface")
        binding.webView.webViewClient = EloWebViewClient()
        binding.webView.setClickable(true)
        binding.webView.setFocusable(true)
        binding.webView.setFocusableInTouchMode(true)

        presenter.getLinkGame()
    }

    override fun onResume() {
        binding.webView.requestFocus()
        super.onResume()
    }

    override fun onPause() {
        binding.webView.clearFocus()
        super.onPause()
    }

    /**
     * Cancelling the Timer and dropping posted handler work keeps timeouts and page calls from
     * touching the activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, retryCallback: Callable<Z>) {
        showErrorWithQRCode(throwable, retryCallback)
    }

    override fun onBackPressed() {
        // The back key is passed to the page's onGoBack function and does not close the activity;
        // the page can close it through exitApp.
        mainHandler.post { binding.webView.loadUrl("javascript:onGoBack()") }
    }

    override fun onGetLinkGame(code: Int, message: String, jsonObject: JsonObject?) {
        // Any failure code or missing body shows the message, then finishes with RESULT_CANCELED.
        if (code.isResponseCodeSuccess() && jsonObject != null) {
            val url = jsonObject.getString("link")
            buyPackageMessage = jsonObject.getString("message_buy_package")
            retryMessage = jsonObject.getString("message_retry")
            exitMessage = jsonObject.getString("message_exit")
            timerMillis = jsonObject.getLong("timer")
            binding.webView.loadUrl(url)
            binding.webView.requestFocus(View.FOCUS_DOWN)
        } else {
            showMessageAndFinish(message, callback = {
                setResult(RESULT_CANCELED)
                finish()
            })
        }
    }

    /**
     * The Timer thread, the WebView's JavaScript thread and the UI thread all call these methods,
     * and the tick task locks the same activity monitor, so counting, stopping and restarting
     * never interleave.
     */
    @Synchronized
    fun startTimer() {
        stopTimer()
        // Fires at once and then every 1000 ms on the Timer's own thread.
        tickTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() = synchronized(this@EloPlayActivity) {
                    tickCount++
                    // No tick from the page for twice the configured time: ask the user
                    if (tickCount.toLong() == timerMillis / 1000 * 2) {
                        stopTimer()
                        // The tick runs off the UI thread, so the dialog is shown on the main
                        // dispatcher.
                        GlobalScope.launch(Dispatchers.Main) { showRetryDialog() }
                    }
                }
            }, 0L, 1000L)
        }
    }

    @Synchronized
    fun stopTimer() {
        tickTimer?.cancel()
        tickTimer = null
    }

    @Synchronized
    fun resetTimer() {
        tickCount = 0
        stopTimer()
        startTimer()
    }

    fun showRetryDialog() {
        // While this flag is set, heartbeats from the page do not restart the count behind the
        // dialog.
        dialogShowing = true
        val msg = if (retryStage == 1) exitMessage else retryMessage

        // In the first stage, OK moves to stage 1 and restarts the watch, and Cancel closes the
        // activity. In a later stage only the exit message is shown, and closing it ends the
        // activity.
        if (retryStage == 0) {
            showMessage(
                msg = msg,
                textOk = getString(R.string.action_ok),
                rightCallback = {
                    if (retryStage == 1) {
                        finish()
                    } else {
                        dialogShowing = false
                        retryStage++
                        resetTimer()
                    }
                },
                textCancel = getString(R.string.action_cancel),
                leftCallback = {
                    finish()
                }
            )
        } else {
            showMessageAndFinish(msg) {
                finish()
            }
        }
    }

    inner class EloWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Every navigation, including links the page opens, stays inside this WebView; a null
            // URL loads an empty string.
            view?.loadUrl(url ?: "")
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Each finished page load restarts the count from zero, as long as the server sent a
            // positive timer.
            if (timerMillis > 0) {
                resetTimer()
            }
        }
    }

    inner class JsInterfaceBridge(context: Context) {
        @JavascriptInterface
        fun onTimerTick() {
            // Heartbeats are ignored while a timeout dialog or the purchase prompt is open, so the
            // count stays stopped until that prompt is answered.
            if (!dialogShowing && !paymentLaunched) {
                resetTimer()
            }
        }

        @JavascriptInterface
        fun exitApp() {
            finish()
        }
    }

    inner class GamePlayHandlerBridge(context: Context) {
        @JavascriptInterface
        fun exitApp() {
            finish()
        }

        @JavascriptInterface
        fun launchPaymentScreen(pkName: String) {
            // The timer is stopped so that no timeout dialog opens over the purchase prompt.
            // Agreeing returns RESULT_OK to the caller. Cancelling clears the flag and restarts
            // the count from zero.
            paymentLaunched = true
            stopTimer()
            showMessage(
                msg = buyPackageMessage,
                textOk = getString(R.string.action_agree),
                rightCallback = {
                    setResult(RESULT_OK)
                    finish()
                },
                textCancel = getString(R.string.action_cancel),
                leftCallback = {
                    paymentLaunched = false
                    resetTimer()
                }
            )
        }
    }
}
