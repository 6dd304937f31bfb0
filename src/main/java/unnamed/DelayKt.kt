package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delay(time: Long) {
    // Returns without suspending, so it does no cancellation check.
    if (time <= 0) return // don't delay
    // Cancelling the job resumes this call instead of waiting out the time. The Delay comes from
    // the interceptor, or the default one.
    return suspendCancellableCoroutine sc@ { continuation: CancellableContinuation<Unit> ->
        continuation.context.delay.scheduleResumeAfterDelay(time, continuation)
    }
}

/**
 * Returns the [Delay] of this context's interceptor, or the default delay if the interceptor is none.
 */
val CoroutineContext.delay: Delay get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelayHolder.defaultDelay
