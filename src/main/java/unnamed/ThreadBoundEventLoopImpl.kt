package unnamed

/**
 * Scheduling event loop bound to the thread given at construction.
 */
internal class ThreadBoundEventLoopImpl(override val thread: Thread) : SchedulingEventLoop()
