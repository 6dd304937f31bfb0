/*
 * Wraps the handle in DisposeOnCancel and registers it through this continuation's
 * invokeOnCancellation.
 */
package unnamed

internal fun CancellableContinuation<*>.disposeOnCancellation(handle: DisposableHandle) =
    invokeOnCancellation(DisposeOnCancel(handle))
