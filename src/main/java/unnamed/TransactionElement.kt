/*
 * Coroutine context element holding a mutable dispatcher slot, found in any context through its
 * companion Key.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class TransactionElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    /**
     * Null until something assigns it.
     */
    internal var transactionDispatcher: ContinuationInterceptor? = null

    companion object Key : CoroutineContext.Key<TransactionElement>
}
