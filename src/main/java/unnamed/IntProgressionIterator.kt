/*
 * Yields first, first+step and so on, up to the last value reachable from first without passing
 * last; calling nextInt after that throws NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement = reachableLast(first, last, step)
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }

    private fun reachableLast(first: Int, last: Int, step: Int): Int {
        if (step == 0) return last
        val diff = last.toLong() - first.toLong()
        // For first 1, last 9 and step 3: diff is 8, 8 % 3 = 2, so the final element is 7.
        return (last.toLong() - diff % step.toLong()).toInt()
    }
}
