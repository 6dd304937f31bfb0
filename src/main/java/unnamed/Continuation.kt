/*
 * Callback holding a context that is resumed with a success-or-failure Result.
 */
package unnamed

public interface Continuation<in T> {

    public val context: CoroutineContext

    public fun resumeWith(result: Result<T>)
}
