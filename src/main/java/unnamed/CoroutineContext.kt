/*
 * Defines an immutable set of elements indexed by key, where each element is also a context
 * holding only itself. get, minusKey and fold are the primitives. plus merges two contexts by
 * folding the right one into the left, so an incoming element replaces any existing element with
 * the same key.
 */
package unnamed

interface CoroutineContext {
    interface Key<E : Element>
    interface Element : CoroutineContext {
        val key: Key<*>
        /**
         * A single element answers only for its own key, and the cast relies on a matching key
         * implying type E.
         */
        override fun <E : Element> get(key: Key<E>): E? = @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

        override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: (R, Element) -> R): R
    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                // The interceptor, if present, is kept as the outermost element
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }

    fun minusKey(key: Key<* >): CoroutineContext
}
