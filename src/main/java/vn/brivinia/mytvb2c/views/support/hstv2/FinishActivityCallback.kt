/*
 * Dialog callback that closes the payment web view screen when confirmed.
 */
package vn.brivinia.mytvb2c.views.support.hstv2

import unnamed.MessageDialog

class FinishActivityCallback(private val activity: WebViewPaymentActivity) : MessageDialog.Callback {
    override fun onCallback() {
        activity.finish()
    }
}
