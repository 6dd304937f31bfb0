/*
 * An object-wide CoroutineScope whose coroutine context is always EmptyCoroutineContext.
 */
package unnamed

object GlobalScope : CoroutineScope {
    /**
     * Returns [EmptyCoroutineContext].
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
