/*
 * Parses a notification broadcast's JSON payload into a NotificationModel and hands it to
 * NotificationDispatcher, but only when the receiving context is a BaseActivity.
 */
package vn.brivinia.mytvb2c.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import unnamed.NotificationDispatcher
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.model.NotificationModel

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // All three extras must be present even though only payload is read; from and body just
        // gate the handling.
        if (null != intent && intent.hasExtra("from") && intent.hasExtra("body") && intent.hasExtra("payload")) {
            val payload = intent.getStringExtra("payload") ?: ""
            // An absent or empty payload is skipped before Gson parsing.
            if (!TextUtils.isEmpty(payload)) {
                val data =
                    Gson().fromJson<NotificationModel>(payload, NotificationModelToken().type)
                if (null != context) {
                    if (context is BaseActivity) {
                        NotificationDispatcher.receiveNotification(context, data)
                    }
                }
            }
        }
    }
}
