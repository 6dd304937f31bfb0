package unnamed

/**
 * Compares two values; null is considered less than any non-null value.
 */
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The same reference, including two nulls, compares equal before the null checks.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}
