package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Throws the cancellation exception of this context's job if that job is no longer active.
 */
fun CoroutineContext.checkCompletion() {
    val job = get(Job)
    // A context without a Job never throws; only an inactive job does.
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}
