package unnamed

/**
 * Whether this collection is an ArrayList with more than two elements.
 */
internal fun <T> Collection<T>.isLargeArrayList(): Boolean {
    // Lookups in an ArrayList scan linearly, so lists of 3 or more elements are hashed.
    return size > 2 && this is ArrayList<*>
}

/**
 * Returns the size of this Iterable if it's a Collection and the specified [defaultValue] if it's not.
 */
internal fun <T> Iterable<T>.collectionSizeOrDefault(defaultValue: Int): Int =
    if (this is Collection<T>) this.size else defaultValue

/**
 * Prepares this Iterable for a set operation with [source].
 *
 * Sets, and collections paired with a source of fewer than two elements, are returned as they are;
 * large ArrayLists and non-collection iterables are copied into a HashSet.
 */
internal fun <T> Iterable<T>.convertToSetForSetOperationWith(source: Iterable<T>): Collection<T> =
    when (this) {
        is Set -> this
        is Collection -> when {
            // A source with 0 or 1 element needs at most one lookup, so copying would not pay off.
            source is Collection && source.size < 2 -> this
            this.isLargeArrayList() -> this.toHashSet()
            else -> this
        }

        else -> this.toHashSet()
    }
