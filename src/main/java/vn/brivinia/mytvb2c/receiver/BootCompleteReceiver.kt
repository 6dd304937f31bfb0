/*
 * When auto-start is enabled in AppStorage and the broadcast is boot completion, launches the
 * splash screen activity.
 */
package vn.brivinia.mytvb2c.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Objects
import unnamed.AppStorage
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, i: Intent) {
        if(AppStorage.isAutoStart){
            // requireNonNull throws a NullPointerException when the intent has no action.
            Objects.requireNonNull(i.action).apply {
                if (this== Intent.ACTION_BOOT_COMPLETED) {
                    context.startActivity(Intent(context, SplashScreenActivity::class.java).apply {
                        // A receiver context has no activity task, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
        }
    }
}
