/*
 * Pairs a result with an optional cancellation handler; toString prints only the result.
 */
package unnamed

class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    override fun toString(): String = "CompletedWithCancellation[$result]"
}
