/*
 * Event loop tied to one thread. Delayed work is handed to the global loop, and unpark wakes the
 * bound thread unless it is called from that thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadBoundEventLoop : EventLoop() {
    abstract val thread: Thread

    fun reschedule(delay: Long, task: SchedulingEventLoop.Task) {
        // shall not be called for global context
        if (ASSERTIONS_ENABLED && this === GlobalEventLoop) throw AssertionError()
        GlobalEventLoop.schedule(delay, task)
    }

    fun unpark() {
        val thread = thread
        // A thread never needs to wake itself.
        if (Thread.currentThread() !== thread) {
            val source = timeSource
            if (source != null) source.unpark(thread) else LockSupport.unpark(thread)
        }
    }
}
