/*
 * Handler holding its target weakly, so queued messages reach subclasses only while the target
 * still exists.
 */
package unnamed

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

abstract class WeakHandler<T>(references: T) : Handler() {

    val reference: WeakReference<T> = WeakReference(references)

    override fun handleMessage(msg: Message) {
        // If the target has been collected, the message is dropped without calling the subclass.
        val react = reference.get() ?: return
        handleMessage(msg, react)
    }

    abstract fun handleMessage(msg: Message, react: T)
}
