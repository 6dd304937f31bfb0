/*
 * Dialog callback that, when confirmed, restarts the app from the payment screen without
 * re-authenticating the user.
 */
package vn.brivinia.mytvb2c.views.support.hstv2

import unnamed.MessageDialog
import vn.brivinia.mytvb2c.common.App

class RestartAppCallback(private val activity: WebViewPaymentActivity) : MessageDialog.Callback {
    override fun onCallback() {
        App.restartAppWithoutReAuthenticate(activity, false)
    }
}
