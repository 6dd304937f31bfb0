/*
 * Returns a new insertion-ordered set of this set's elements that are not in elements. elements is
 * first passed through convertToSetForSetOperationWith.
 */
package unnamed

public infix fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToSetForSetOperationWith(this)
    if (other.isEmpty()) return this.toSet()

    // A Set is filtered element by element; any other collection is handled by copying this set
    // and calling removeAll.
    if (other is Set) {
        val destination = LinkedHashSet<T>()
        for (element in this) {
            if (element !in other) {
                destination.add(element)
            }
        }
        return destination
    } else {
        val result = LinkedHashSet(this)
        result.removeAll(other)
        return result
    }
}
