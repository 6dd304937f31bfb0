/*
 * Acts as a socket.io acknowledgment with a timeout. The constructor schedules action on the main
 * looper after duration, and an acknowledgment arriving first through call cancels it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import io.socket.client.Ack

open class DelayedAction constructor(
    duration: Long,
    val action: (() -> Unit)?
) : Ack {
    val handler: Handler = Handler(Looper.getMainLooper())
    var fired = false

    val timeoutRunnable = Runnable { runAction(this) }

    init {
        // A duration of zero or less schedules nothing, so action never runs from here.
        if (duration > 0) {
            handler.removeCallbacks(timeoutRunnable)
            handler.postDelayed(timeoutRunnable, duration)
        }
    }

    override fun call(vararg args: Any?) {
        handler.removeCallbacks(timeoutRunnable)
        if (fired)
            fired = false
    }

    companion object {
        /**
         * Run action
         */
        fun runAction(delayedAction: DelayedAction) {
            delayedAction.fired = true
            delayedAction.action?.invoke()
        }
    }
}
