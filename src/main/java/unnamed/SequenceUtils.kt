/*
 * Builds a sequence over an existing iterator and wraps sequences in ConsumeOnceSequence.
 * Sequences that are already wrapped are returned unchanged, so they are not wrapped twice.
 */
package unnamed

internal open class SequenceUtils : BaseSequenceUtils() {
    companion object {
        @JvmStatic
        fun <T> asSequence(source: Iterator<T>): Sequence<T> = object : Sequence<T> {
            override fun iterator(): Iterator<T> = source

        }.constrainOnce()

        @JvmStatic
        fun <T> Sequence<T>.constrainOnce() : Sequence<T> {
            return when (this) {
                is ConsumeOnceSequence<T> -> this
                else -> ConsumeOnceSequence(this)
            }
        }
    }
}
