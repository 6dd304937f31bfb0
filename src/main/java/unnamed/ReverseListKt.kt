package unnamed

import java.util.Collections

/**
 * Reverses elements in the list in-place.
 */
public fun <T> MutableList<T>.reverse() {
    // Mutates the receiver in place. Empty or single-element lists stay unchanged.
    Collections.reverse(this)
}
