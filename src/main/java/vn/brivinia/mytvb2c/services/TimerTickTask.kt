/*
 * Timer task that sends a local broadcast with a fixed action on each run, through the application
 * instance.
 */
package vn.brivinia.mytvb2c.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.TimerTask
import vn.brivinia.mytvb2c.common.App

class TimerTickTask : TimerTask() {
    override fun run() {
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(Intent("vn.mytvnet.b2cott.timer"))
    }
}
