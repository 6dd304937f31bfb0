/*
 * Converts a Result to a stored state and back: failures become ExceptionalState, and successes
 * are stored as their raw value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Any value that is not an ExceptionalState, null included, is returned as a success.
 */
public fun <T> recoverResult(result: Any?, continuation: Continuation<T>): Result<T> {
    if (result is ExceptionalState)
        // When RECOVER_STACK_TRACES is on and a stack frame is available, the cause is rebuilt
        // from that frame.
        return Result.failure(
            if (RECOVER_STACK_TRACES && continuation is kotlin.coroutines.jvm.internal.CoroutineStackFrame)
                result.cause.recoverFromFrame(continuation)
            else
                result.cause
        )
    @Suppress("UNCHECKED_CAST")
    return Result.success(result as T)
}

@PublishedApi
internal fun <T> toState(result: Result<T>): Any? {
    val e = result.exceptionOrNull()
    return if (e != null) ExceptionalState(e) else result.getOrNull()
}

/**
 * Works like the one-argument form, but uses the caller's frame for stack trace recovery.
 */
@PublishedApi
internal fun <T> toState(result: Result<T>, caller: ResumableContinuation<*>): Any? {
    val e = result.exceptionOrNull()
    return if (e != null)
        ExceptionalState(if (RECOVER_STACK_TRACES && caller is CoroutineStackFrame) e.recoverFromFrame(caller) else e)
    else
        result.getOrNull()
}
