/*
 * Hosts a web page in a WebView and relays messages between its scripts and the app. The page is
 * loaded from the "url" argument set by build(). The page calls postMessage() through the
 * "Android" JavaScript interface, and each message is turned into calls on the one registered
 * WebBridgeListener. Three observed properties (ready, error, visible-overlay count) notify that
 * listener whenever they are assigned. Native code pushes scripts back with injectJavascript(),
 * which only works once the page has reported LOAD_CONFIG_SUCCESS or setWebViewReady(true) was
 * called.
 */
package unnamed

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.WebAction.WebActionType

class OverlayFragment : WebViewFragment() {

    companion object OverlayFragmentFactory {
        private var logTag = "OverlayFragment"
        private var javascriptInterfaceName = "Android"

        /**
         * Stores the URL under the "url" key in the arguments bundle; onCreateView reads the same
         * key, so both must stay in step.
         */
        fun build(url: String): OverlayFragment {
            val fragment = OverlayFragment()
            val arguments = Bundle()
            arguments.putString("url", url)
            fragment.arguments = arguments
            return fragment
        }

        fun getTAG(): String {
            return logTag
        }
    }


    /**
     * ObservableProperty calls afterChange on every assignment, not only on changes. So each
     * setWebViewError call notifies the listener, including calls with false or a repeated value.
     */
    private class WebViewErrorObserver(private val owner: OverlayFragment, initialValue: Boolean = false) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            owner.listener?.onWebViewError()
        }
    }
    /**
     * Notifies only when the new value is true, so onReceivedError's setWebViewReady(false)
     * reaches no listener. It passes the isVod flag captured from the last config message.
     */
    private class WebViewReadyObserver(private val owner: OverlayFragment, initialValue: Boolean = false) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) owner.listener?.onWebViewReady(owner.isVod)
        }
    }
    /**
     * Forwards the raw visible-overlay count on every assignment, whether it comes from
     * postMessage or setNumVisibleOverlays.
     */
    private class OverlayVisibleObserver(private val owner: OverlayFragment, initialValue: Int = 0) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            owner.listener?.onOverlayVisibilityChange(newValue)
        }
    }

    private class PosterChromeClient : WebChromeClient() {
        /**
         * Supplies a blank 10x10 ARGB bitmap as the default poster for video elements in the page.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
    }


    private inner class OverlayWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * On a load failure, marks the view not ready and errored, then blanks and hides it. After
         * this, injectJavascript refuses scripts until something sets ready to true again.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            Log.w(getTAG(), "Error loading overlay SDK :: $description error code: $errorCode")

            setWebViewReady(false)
            setWebViewError(true)

            Log.w(getTAG(), "Loading blank page to hide WebView")
            if (view != null) {
                view.loadUrl("about:blank")
                view.setVisibility(View.GONE)
            }
        }

        @TargetApi(value = 23)
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, sslError: SslError?) {
            Log.w(getTAG(), "SSL error loading overlay SDK. ${view?.url}")
            // With isLocalDev set, the load goes on despite the certificate error. Otherwise it is
            // cancelled and the error observer fires.
            if (isLocalDev) {
                Log.w(getTAG(), "Using local dev, skipping cert check.")
                handler?.proceed()
            } else {
                handler?.cancel()
                setWebViewError(true)
            }
        }

        override fun shouldOverrideUrlLoading(urlView: WebView?, url: String?): Boolean {
            Log.w(getTAG(), "Should open link $url in WebView browser: $openLinksInWebViewBrowser")

            // URLUtil.isValidUrl returns false for null, so a null URL falls through to false and
            // the WebView handles the navigation itself.
            val shouldOverrideUrl = URLUtil.isValidUrl(url)
            if (!shouldOverrideUrl) {
                return false
            } else {
                // A valid URL is always consumed. It goes either to the listener's in-app browser
                // or to an external ACTION_VIEW intent, never to this WebView.
                if (openLinksInWebViewBrowser) {
                    listener?.onWebViewBrowserOpen(url ?: "")
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

                return true
            }
        }

        @TargetApi(value = 24)
        override fun shouldOverrideUrlLoading(urlView: WebView?, request: WebResourceRequest?): Boolean {
            // Newer request-based overload. It reduces the request to its URL string and reuses
            // the string-based logic above.
            val url = request?.url?.toString()
            return shouldOverrideUrlLoading(urlView, url)
        }
    }


    /**
     * Only one listener is held; addListener replaces any earlier one. Every callback is skipped
     * while it is null.
     */
    private var listener: WebBridgeListener? = null
    /**
     * Read by onReceivedSslError to decide whether to proceed past certificate errors.
     */
    var isLocalDev = false
    var openLinksInWebViewBrowser = false
    private var mWebViewReady: Boolean by WebViewReadyObserver(this)
    private var mWebViewError: Boolean by WebViewErrorObserver(this)
    private var mNumVisibleOverlays: Int by OverlayVisibleObserver(this)
    /**
     * Set only from LOAD_CONFIG_SUCCESS, before mWebViewReady is set, so the ready observer passes
     * the fresh value.
     */
    private var isVod = false
    /**
     * Last overlay count from OVELAY_DISPLAY, used to skip repeated notifications for an unchanged
     * count.
     */
    private var overlayCount: Int = 0


    fun addListener(listener: WebBridgeListener) {
        this.listener = listener
    }

    fun injectJavascript(javascript: String, logMessage: String?): Boolean {
        if (!isWebViewReady()) {
            Log.w(getTAG(), "Overlay SDK not loaded; javascript not evaluated.")
            return false
        }

        val webView = getWebView()
        // Posting runs the script on the view's thread, since this method may be called from
        // elsewhere.
        webView?.post(EvaluateJsRunnable(webView, javascript, logMessage))
        return true
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Relies on the base class inflating a WebView; the cast throws if it returns anything
        // else.
        val inflatedView = super.onCreateView(inflater, container, savedInstanceState) as WebView

        //Configure WebView with defaults
        if (!rotated()) {
            // These defaults are skipped whenever rotated() returns true.
            with(inflatedView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
                databaseEnabled = true
                minimumFontSize = 1
                minimumLogicalFontSize = 1
                setAppCacheEnabled(false)
            }
        }

        // Exposes this fragment's @JavascriptInterface methods to page scripts as the global
        // "Android" object.
        inflatedView.addJavascriptInterface(this, javascriptInterfaceName)
        inflatedView.setWebViewClient(OverlayWebViewClient())
        inflatedView.setWebChromeClient(PosterChromeClient())
        inflatedView.setBackgroundColor(0)
        inflatedView.setLayerType(2, null)

        arguments?.let {
            val argUrl = it.getString("url")
            if (argUrl != null) {
                inflatedView.loadUrl(argUrl)
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // Starts unfocusable so the overlay does not take input until OVELAY_DISPLAY reports a
            // positive count.
            mWebView?.setFocusable(View.NOT_FOCUSABLE)
        }

        mWebView?.clearFocus()

        //Don't cache overlay SDK
        if (android.os.Build.VERSION.SDK_INT > 19) {
            inflatedView.settings?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        }

        return inflatedView
    }

    override fun onDestroy() {
        //Cancel binding JS interface methods to webview
        getWebView()?.removeJavascriptInterface(javascriptInterfaceName)
        super.onDestroy()
    }

    @JavascriptInterface
    fun onSubmitData() {
        Toast.makeText(context, "Click submit nhe", Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun postMessage(data: String) {
        // Any exception from parsing or missing JSON keys is logged and the message is dropped.
        // For example, a missing "visible" array makes length() throw here.
        try {
            val action = WebAction(data)

            if (action.type == WebActionType.LOAD_CONFIG_SUCCESS) {
                val configData = ConfigData(action.data)
                this.isVod = configData.isVod
                // Assigning true triggers onWebViewReady(isVod) through the observer, and only
                // then does onConfigReady run.
                mWebViewReady = true
                listener?.onConfigReady(configData)

            } else if (action.type == WebActionType.TOKEN_EXPIRE) {
                listener?.onTokenExpire()

            } else if (action.type == WebActionType.OVERLAY_VISIBILITY_CHANGE) {
                mNumVisibleOverlays = action.data.optJSONArray("visible").length()

            } else if (action.type == WebActionType.ADS_REQUEST_START) {
                listener?.let {
                    val campaignId = action.data.getString("campaignId")
                    it.onAdsRequestSuccess(campaignId)
                }

            } else if (action.type == WebActionType.ADS_REQUEST_SUCCESS) {
                listener?.let {
                    val campaignId = action.data.getString("campaignId")
                    it.onAdsRequestSuccess(campaignId)
                }

            } else if (action.type == WebActionType.ADS_REQUEST_ERROR) {
                listener?.let {
                    val campaignId = action.data.getString("campaignId")
                    val reason = action.data.getString("message")
                    it.onAdsRequestError(campaignId, reason)
                }

            } else if (action.type == WebActionType.CLOSE_PROFILE_PAGE) {
                listener?.onProfileClose()

            } else if (action.type == WebActionType.LOGIN) {
                listener?.onLogin()

            } else if (action.type == WebActionType.DETAIL_VIDEO) {
                listener?.let {
                    val videoId = action.data.getString("videoId")
                    val isLiveStream = action.data.getBoolean("isLiveStream")
                    it.onVideoDetail(videoId, isLiveStream)
                }

            } else if (action.type == WebActionType.DETAIL_CATEGORY) {
                listener?.let {
                    val categoryId = action.data.getString("categoryId")
                    it.onCategoryDetail(categoryId)
                }

            } else if (action.type == WebActionType.OVELAY_DISPLAY) {
                // Notifies only when the count changes. For example, if overlayCount is 0 and
                // count is 2, onDisplayOverlay(true) fires and focus is requested. Another 2
                // changes nothing. A 0 then fires onDisplayOverlay(false) and clears focus.
                if (overlayCount != action.data.getInt("count")) {
                    listener?.onDisplayOverlay(action.data.getInt("count") > 0)
                    // JavaScript interface methods run off the main thread, so the view focus
                    // changes are posted to the UI thread. The listener call above runs on the
                    // calling thread.
                    activity?.runOnUiThread {
                        if (action.data.getInt("count") > 0) {
                            if (android.os.Build.VERSION.SDK_INT >= 26) {
                                mWebView?.setFocusable(View.FOCUSABLE_AUTO)
                            }
                            mWebView?.requestFocus()
                        } else {
                            if (android.os.Build.VERSION.SDK_INT >= 26) {
                                mWebView?.setFocusable(View.NOT_FOCUSABLE)
                            }
                            mWebView?.clearFocus()
                        }
                    }
                }
                // Updated even when the count is unchanged, so it always holds the latest reported
                // value.
                overlayCount = action.data.getInt("count")

            } else if (action.type == WebActionType.ADS_EVENT) {
                listener?.onAdEvent(AdEvent2(action.data))
            }

        } catch (error: Exception) {
            Log.e(getTAG(), "Error communicating with the SDK." + error.message)
        }

    }

    fun isWebViewReady(): Boolean {
        return mWebViewReady
    }

    fun setNumVisibleOverlays(i: Int) {
        mNumVisibleOverlays = i
    }

    fun setWebViewError(_webViewErrorB: Boolean) {
        mWebViewError = _webViewErrorB
    }

    fun setWebViewReady(_webViewReadyB: Boolean) {
        mWebViewReady = _webViewReadyB
    }

    /**
     * Uses evaluateJavascript on API 19 and above, and a "javascript:" URL load on older devices.
     * The optional message is logged after the script is dispatched.
     */
    private class EvaluateJsRunnable(private val view: WebView, private val js: String, private val logMessage: String?) : Runnable {
        override fun run() {
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                view.evaluateJavascript(js, null)
            } else {
                view.loadUrl("javascript: $js")
            }

            if (logMessage != null) Log.d(OverlayFragment.getTAG(), logMessage)
        }
    }
}
