/*
 * Wraps a cause in an Error that carries a message, for module-internal use.
 */
package unnamed

internal class WrappedError constructor(message: String, cause: Throwable) : Error(message, cause)
