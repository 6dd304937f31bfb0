package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * An element on the coroutine context that maintains thread-local state
 * across coroutine context switches.
 */
public interface ThreadContextElement<S> : CoroutineContext.Element {

    /**
     * Updates the state of the associated thread-local variables for the given [context].
     *
     * @param context The coroutine context
     * @return a value of type [S] that will be passed to [restoreThreadContext].
     */
    public fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores the state of the thread-local variables that was previously changed in [updateThreadContext].
     *
     * @param context The coroutine context.
     * @param oldState the value returned by the previous call to [updateThreadContext].
     */
    public fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
