/*
 * Supplies coroutine probe hooks that do nothing: creation returns its argument unchanged, and
 * resume and suspend ignore the frame.
 */
package unnamed

/**
 * 空实现，不做真正的事情
 */
fun <T> probeCoroutineCreated(completion: s83<T>): s83<T> = completion
fun probeCoroutineResumed(frame: s83<*>) {}
fun probeCoroutineSuspended(frame: s83<*>) {}
