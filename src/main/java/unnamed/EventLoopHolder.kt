/*
 * Keeps one EventLoop per thread, creating and storing it on first read; the setter and
 * resetEventLoop replace or clear it.
 */
package unnamed

internal object EventLoopHolder {
    private val eventLoops: ThreadLocal<EventLoop?> = ThreadLocal()

    internal var eventLoop: EventLoop
        get() = eventLoops.get() ?: run {
            val eventLoop = createEventLoop()
            eventLoops.set(eventLoop)
            eventLoop
        }
        set(eventLoop) {
            eventLoops.set(eventLoop)
        }

    internal fun resetEventLoop() {
        eventLoops.set(null)
    }
}
