package unnamed

/**
 * A range of values of type `Char`.
 *
 * This range is inclusive at both ends.
 */
public class CharRange2(start: Char, endInclusive: Char) : BaseCharProgression(start, endInclusive, 1) {
    override fun equals(other: Any?): Boolean {
        // Every empty range equals every other one, whatever its bounds. hashCode returns -1 for
        // all of them to stay consistent.
        return other is CharRange2 && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * first.hashCode() + last.hashCode()
    }

    fun isEmpty(): Boolean = this.first > this.last

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange2 = CharRange2(1.toChar(), 0.toChar())
    }
}
