/*
 * Wraps exceptions in Failure values and rethrows them from results that hold one.
 */
package unnamed

public fun createFailure(exception: Throwable): Any {
    return Failure(exception)
}

public fun throwOnFailure(result: Any?) {
    if (result is Failure) throw result.exception
}
