/*
 * Adapts a no-argument lambda to a MessageDialog callback, running it when the dialog fires.
 */
package vn.brivinia.mytvb2c.views.support.hst

import unnamed.MessageDialog

class ActivityCallbackAction(private val func: () -> Unit) : MessageDialog.Callback {
    override fun onCallback() {
        func()
    }
}
