package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passes the exception to the context's handler, or to the default handling
 * when the context has no handler or the handler itself fails.
 */
internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        // Returning skips the default handling once the handler succeeds.
        context[CoroutineExceptionHandler]?.let { handler ->
            handler.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        // A throwing handler still gets reported, with the original exception kept as suppressed.
        handleCoroutineExceptionImpl(context, handlerException(exception, t))
        return
    }
    handleCoroutineExceptionImpl(context, exception)
}

internal fun handlerException(originalException: Throwable, thrownException: Throwable): Throwable {
    // A handler rethrowing the same exception is reported unwrapped.
    if (originalException === thrownException) return originalException
    return RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
        addSuppressed(originalException)
    }
}
