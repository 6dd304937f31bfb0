package unnamed

/**
 * Adds [exception] to the exceptions suppressed by this throwable, unless both are the same instance.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // Suppressing a throwable into itself is skipped; java.lang.Throwable rejects that with
    // IllegalArgumentException.
    if (this !== exception) {
        SuppressorHolder.instance.addSuppressed(this, exception)
    }
}
