package unnamed

/**
 * Returns a [List] that wraps the original array.
 */
public fun <T> Array<out T>.asList(): List<T> {
    return ArraysUtilJvm.asList(this)
}

/**
 * Copies the elements of this array from [startIndex] (inclusive) to [endIndex] (exclusive)
 * into [destination], beginning at [destinationOffset], and returns [destination].
 */
public fun <T> Array<out T>.copyInto(
    destination: Array<T>,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = this.size
): Array<T> {
    // Copies endIndex - startIndex elements, so start 2 and end 5 copy three; System.arraycopy
    // throws on out-of-range indices.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
    return destination
}

/**
 * Sorts the array's content in place according to the order specified by the given [comparator].
 */
public fun <T> Array<out T>.sortWith(comparator: Comparator<in T>): Unit {
    // Arrays of size 0 or 1 are already sorted, so the sort is skipped.
    if (size > 1) java.util.Arrays.sort(this, comparator)
}
