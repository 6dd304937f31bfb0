/*
 * Shared marker symbol and a helper that resolves a NodeRef to its node.
 */
package unnamed

internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any.unwrap(): LinkedListNode = (this as? NodeRef)?.ref ?: this as LinkedListNode
