/*
 * Hosts one WebView that outlives view recreation: the fragment retains its instance, creates the
 * WebView on the first onCreateView and returns the same one afterwards. onDestroyView only
 * detaches it from its parent and marks it unattached, while onDestroy destroys it. getWebView
 * returns it only while attached, but mWebView returns it either way.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

open class WebViewFragment : Fragment() {
    private var webView: WebView? = null
    private var rotated = false
    private var webViewAttached = false

    val mWebView: WebView?
        get() = webView
    fun getWebView(): WebView? {
        return if (webViewAttached) webView else null
    }

    fun rotated(): Boolean {
        return rotated
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Retaining the instance keeps webView alive across configuration changes, so the loaded
        // page is kept; with no activity the view stays null and null is returned.
        setRetainInstance(true)
        if (webView == null) {
            webView = if (activity != null) {
                WebView(activity!!)
            } else {
                null
            }
        }
        webViewAttached = true

        return webView
    }

    override fun onDestroy() {
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        webViewAttached = false
        if (webView != null) {
            // The retained view must leave its old parent before it can be added to a new one when
            // the view is recreated.
            if (webView!!.parent != null) {
                (webView!!.parent as ViewGroup).removeView(webView)
            }
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        webView?.onPause()
        // Set on every pause, not only on rotation, and never reset to false.
        rotated = true
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView?.let {
            it.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.settings?.domStorageEnabled = true
        }
    }
}
