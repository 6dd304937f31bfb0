/*
 * Declares hooks for task tracking, task wrapping, thread parking and unparking, time-loop thread
 * registration and nanosecond time.
 */
package unnamed

internal interface TimeLoopDispatcher {

    fun trackTask()

    fun unTrackTask()

    fun unpark(thread: Thread)

    fun wrapTask(block: Runnable): Runnable

    fun registerTimeLoopThread()

    fun unregisterTimeLoopThread()

    fun nanoTime(): Long

    fun parkNanos(blocker: Any, nanos: Long)
}
