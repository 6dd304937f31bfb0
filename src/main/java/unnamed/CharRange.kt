package unnamed

/**
 * A progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal open class CharRange(start: Char, endInclusive: Char, step: Int) : Iterable<Char>, ProgressionMarker {
    /**
     * Both checks run before any property is set, so an invalid step never yields a partially
     * built range.
     */
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, so it is rejected like zero.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = step

    /**
     * Each call builds a new iterator, so the range can be iterated more than once.
     */
    override operator fun iterator(): CharIterator = CharRangeIterator(first, last, step)
}
