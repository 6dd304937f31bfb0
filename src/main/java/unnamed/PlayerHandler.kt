/*
 * Runs controller actions on the handler's thread from message codes, holding the controller only
 * weakly so that pending messages do not keep it alive. SHOW_PROGRESS reschedules itself while the
 * controller is shown and playing.
 */
package unnamed

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference
import vn.brivinia.mytvb2c.player.base.BasePlayerController

class PlayerHandler<T : BasePlayerController>(view: T) : Handler() {
    var controllerRef: WeakReference<T> = WeakReference(view)

    private val FADE_OUT = 2
    private val SHOW_PROGRESS = 1
    private val REMOVE_RECOMENDATIONS = 3

    override fun handleMessage(msg: Message) {
        // Null once the controller has been collected; each branch then does nothing.
        val controller = controllerRef.get()
        when(msg.what) {
            FADE_OUT -> {
                controller?.hide()
            }

            SHOW_PROGRESS -> {
                if (controller?.isShowing() == true) {
                    if (controller.player?.isPlaying == true) {
                        val message = obtainMessage(SHOW_PROGRESS)
                        // Schedules the next update for the next whole thousand of setProgress's
                        // return value: a return of 2350 gives a delay of 650.
                        sendMessageDelayed(message, 1000L - controller.setProgress() % 1000L)
                    }
                }
            }

            REMOVE_RECOMENDATIONS -> {
                controller?.hideRecommendations()
            }

            else -> {}
        }
    }
}
