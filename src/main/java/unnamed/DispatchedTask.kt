/*
 * Resumes a suspended continuation from a queued task. run() takes the state once, then, inside
 * the continuation's context, resumes it in one of three ways: with a cancellation exception when
 * a cancellable-mode job is no longer active, with the stored exception, or with the successful
 * value. Any throwable escaping that path is collected together with a failure of the task
 * context's afterTask cleanup. Both are then reported through the coroutine exception handler.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Task that resumes its [delegate] continuation with the taken state when it runs.
 */
internal abstract class DispatchedTask<in T>(
	@JvmField public var resumeMode: Int
) : Task() {
	internal abstract val delegate: Continuation<T>

	internal open fun cancelResult(state: Any?, cause: Throwable?) {}

	internal abstract fun takeState(): Any?

	@Suppress("UNCHECKED_CAST")
	internal open fun <T> getSuccessfulResult(state: Any?): T =
		state as T

	internal fun getExceptionalResult(state: Any?): Throwable? =
		(state as? CompletedExceptionally)?.cause

	internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
		if (exception === null && finallyException === null) return
		if (exception !== null && finallyException !== null) {
			exception.addSuppressed(finallyException)
		}
		val cause = exception ?: finallyException
		val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
				"Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
			cause!!
		)
		handleCoroutineException(this.delegate.context, reason)
	}

	final override fun run() {
		val taskContext = this.taskContext
		var fatalException: Throwable? = null
		try {
			val delegate = delegate as DispatchedContinuation<T>
			val continuation = delegate.continuation
			val context = continuation.context
			val state = takeState() // NOTE: Must take state in any case, even if cancelled
			withCoroutineContext(context, delegate.countOrElement) {
				val exception = getExceptionalResult(state)
				val job = if (resumeMode.isCancellableMode) context[Job] else null
				// A stored exception takes precedence, because cancellation only replaces a
				// successful result. cancelResult receives the discarded state before the
				// continuation is resumed with the cancellation cause.
				if (exception === null && job !== null && !job.isActive) {
					val cause = job.getCancellationException()
					cancelResult(state, cause)
					continuation.resumeWithStackTrace(cause)
				} else {
					if (exception !== null) {
						continuation.resumeWithException(exception)
					} else {
						continuation.resume(getSuccessfulResult(state))
					}
				}
			}
		} catch (e: Throwable) {
			fatalException = e
		} finally {
			// afterTask runs even if resumption threw. Its own failure is caught, so both failures
			// reach handleFatalException, which adds the second as suppressed.
			val result = kotlin.runCatching { taskContext.afterTask() }
			handleFatalException(fatalException, result.exceptionOrNull())
		}
	}
}
