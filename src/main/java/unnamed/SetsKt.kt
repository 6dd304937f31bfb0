package unnamed

/**
 * Returns an empty read-only set.
 */
public fun <T> emptySet(): Set<T> = EmptySet

/**
 * Replaces sets of size 0 and 1 with their compact read-only forms.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    // A single-element set is rebuilt by setOf from its only element. Larger sets are returned
    // unchanged.
    1 -> setOf(iterator().next())
    else -> this
}
