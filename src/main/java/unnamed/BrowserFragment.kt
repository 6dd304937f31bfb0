package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The overlay ads' in-app browser: opens a link of an overlay in place of the overlay, and hands
 * the Back key and its page's appearance to its listener (OverlayManager closes it on Back).
 */
class BrowserFragment : WebViewFragment() {

    companion object {
        fun build(url: String): BrowserFragment = BrowserFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
    }

    private var listener: PageNavigationListener? = null

    fun addListener(listener: PageNavigationListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val webView = super.onCreateView(inflater, container, savedInstanceState) as WebView
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageVisible()
            }
        }
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onBackButtonPress()
                true
            } else false
        }
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return webView
    }
}
