package unnamed

/**
 * A null copy, or an exception from createCopy, means no copy.
 */
public interface CopyableThrowable<T> where T : Throwable, T : CopyableThrowable<T>? {
    /**
     * Creates a copy of this exception.
     */
    public fun createCopy(): T?
}
