package unnamed

/**
 * A monotonic time source.
 */
abstract class MonotonicClock {
    /** Reads the monotonic time. */
    abstract fun nanoTime(): Long
}
