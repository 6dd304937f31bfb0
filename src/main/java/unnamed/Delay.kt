package unnamed

/**
 * Schedules a continuation to be resumed after a delay.
 */
interface Delay {
    /**
     * Implementations resume continuation once timeMillis milliseconds have passed.
     */
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation<Unit>)
}
