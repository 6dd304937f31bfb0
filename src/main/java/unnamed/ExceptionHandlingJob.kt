package unnamed

import kotlin.coroutines.CoroutineContext

open class ExceptionHandlingJob(
    context: CoroutineContext, active: Boolean
) : AbstractCoroutine<Unit>(context, active) {

    // Passes the failure on to the exception handler of the context
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true reports the exception as handled by this job.
        return true
    }
}
