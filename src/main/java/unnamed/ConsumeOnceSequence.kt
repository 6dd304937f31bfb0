/*
 * Lets the wrapped sequence be iterated only once: the first iterator() call atomically takes it,
 * and later calls throw IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ConsumeOnceSequence<out T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null)
        if (sequence != null) return sequence.iterator()
        else throw IllegalStateException("This sequence can be consumed only once.")
    }
}
