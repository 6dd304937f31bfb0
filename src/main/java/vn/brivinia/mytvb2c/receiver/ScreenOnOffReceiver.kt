/*
 * Logs the action of each screen on or off broadcast through DebugLog2 and does nothing else.
 */
package vn.brivinia.mytvb2c.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.DebugLog2

class ScreenOnOffReceiver  : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The tag is the class simple name, followed by the raw action string after the Screen
        // state prefix.
        DebugLog2.debug(
            ScreenOnOffReceiver::class.java.simpleName,
            "Screen state: " + intent?.action
        )
        // Screen state changes are only logged
        if (intent!!.action == Intent.ACTION_SCREEN_OFF) {
        } else if (intent.action == Intent.ACTION_SCREEN_ON) {
        }
    }
}
