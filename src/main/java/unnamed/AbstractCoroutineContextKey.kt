/*
 * Provides a context key that matches itself or its root base key, and casts elements through a
 * supplied function.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

abstract class AbstractCoroutineContextKey<B : Element, out E : B> public constructor(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> E?
) : Key<E> {

    private val topmostKey: Key<*>

    init {
        // Chains of subkeys collapse to the root key, so matching stays a single comparison.
        topmostKey = if (baseKey is AbstractCoroutineContextKey<*, *>)
            baseKey.topmostKey else baseKey
    }

    internal fun isSubKey(key: Key<*>): Boolean = key === this || topmostKey === key

    internal fun tryCast(element: Element): E? = safeCast(element)
}
