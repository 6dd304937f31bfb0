/*
 * Hosts one WebView that opens a single fixed page with JavaScript and DOM storage on and file
 * access off, and keeps each navigation that page starts inside the same WebView.
 */
package vn.brivinia.mytvb2c.views.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import unnamed.ActivityWebBinding
import vn.brivinia.mytvb2c.base.BaseActivity

class WebActivity : BaseActivity() {

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        webSettings.useWideViewPort = true

        webSettings.setNeedInitialFocus(false)

        // The client is set before loadUrl, so links on the first page already go through it.
        binding.webView.webViewClient = UrlLoadingClient()
        binding.webView.loadUrl("https://meetings.example/app/meetings_list.html")
    }

    private class UrlLoadingClient : WebViewClient() {
        /**
         * Loads the requested URL into this same WebView and returns true, so the WebView does not
         * also handle that navigation itself.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            webView?.loadUrl(url ?: "")
            return true
        }
    }
}
