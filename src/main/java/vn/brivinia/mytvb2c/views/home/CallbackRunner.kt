/*
 * Adapts a Kotlin lambda to MessageDialog.Callback by running it on callback.
 */
package vn.brivinia.mytvb2c.views.home

import unnamed.MessageDialog

class CallbackRunner(private val action: () -> Unit) : MessageDialog.Callback {
    override fun onCallback() {
        action()
    }
}
