/*
 * Drives a player controller by message code: 1 refreshes progress, 2 hides the controller and 3
 * hides recommendations. The controller is held weakly so pending messages don't keep it alive.
 */
package unnamed

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference
import vn.brivinia.mytvb2c.player.base.BaseKidPlayerController

class PlayerControlHandler<T: BaseKidPlayerController>(controller: T) : Handler() {
    var controllerRef: WeakReference<T> = WeakReference(controller)

    override fun handleMessage(msg: Message) {
        val ctrl = controllerRef.get()
        when (msg.what) {
            1 -> {
                if (ctrl == null || !ctrl.isShowing()) {
                    return
                }

                if (ctrl.getPlayer()?.isPlaying() == true) {
                    val message = obtainMessage(1)
                    // Reschedules to the next whole second of position; e.g. setProgress returning
                    // 2350 gives a 650 ms delay. The loop stops once the controller is hidden or
                    // playback pauses.
                    sendMessageDelayed(message, 1000L - ctrl.setProgress() % 1000L)
                }
            }
            2 -> {
                ctrl?.hide()
            }
            3 -> {
                ctrl?.hideRecommendations()
            }
            else -> {
                return
            }
        }
    }
}
