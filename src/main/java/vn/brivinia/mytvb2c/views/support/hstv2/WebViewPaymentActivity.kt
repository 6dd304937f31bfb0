/*
 * Hosts a web view that loads a payment page passed in the intent and watches each page start for
 * the payment callback address. When that address appears, it logs the return link, hides the web
 * view and reads the response code from the URL's query string. Code "00" shows a success dialog
 * whose callback restarts the app. Any other code shows a failure dialog whose callback finishes
 * this activity.
 */
package vn.brivinia.mytvb2c.views.support.hstv2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import pio.enf.navigatiON.R
import unnamed.ActivityWebBinding
import unnamed.DataBindingUtil
import unnamed.DebugLog
import unnamed.JsonObject
import unnamed.MessageDialog
import vn.brivinia.mytvb2c.base.BaseActivity

class WebViewPaymentActivity : BaseActivity() {

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        if (null == intent) {
            finish()
        }

        val webSettings = binding.webView.settings
        // JavaScript and DOM storage are on for the payment page, while file and file-URL access
        // are off, so loaded pages cannot read local files through the web view.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.useWideViewPort = true
        webSettings.setNeedInitialFocus(false)
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webview, url, favicon)
                // Payment callback page: log it, hide the web view and show the result
                if (url?.contains("https://payment.example/callback") == true) {

                    // The match is by substring, so any URL that contains the callback address,
                    // with any query string, enters this branch. The log entry carries the full
                    // return link under the PAYMENT_CARD tag.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("tag", DebugLog.LogType.PAYMENT_CARD.name)
                    val dataObject = JsonObject()
                    dataObject.addProperty("return_link", url)
                    jsonObject.add("data", dataObject)
                    DebugLog.push(jsonObject)

                    val returnUri = Uri.parse(url)
                    // A missing response code falls back to "-99". That is not "00", so it leads
                    // to the failure dialog with -99 formatted into the message.
                    val responseCode = returnUri.getQueryParameter("vnptpayResponseCode") ?: "-99"
                    binding.webView.visibility = View.GONE
                    if (responseCode == "00") {
                        MessageDialog.newInstance(getString(R.string.msg_payment_success), getString(R.string.action_agree)).apply {
                            setCallback(RestartAppCallback(this@WebViewPaymentActivity))
                            show(this@WebViewPaymentActivity)
                        }
                    } else {
                        MessageDialog.newInstance(String.format(getString(R.string.msg_payment_fail), responseCode), getString(R.string.action_agree)).apply {
                            setCallback(FinishActivityCallback(this@WebViewPaymentActivity))
                            show(this@WebViewPaymentActivity)
                        }
                    }
                }
            }
        })
        binding.webView.clearFocus()
        // The page address comes from the "source" extra, and without it an empty string is
        // loaded.
        binding.webView.loadUrl(intent.getStringExtra("source") ?: "")
    }
}
