package unnamed

import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation

/**
 * Cancels [future] when this continuation is cancelled.
 */
@PublishedApi
internal fun CancellableContinuation<*>.cancelFutureOnCancellation(future: Future<*>) {
    // FutureCancelHandler wraps the future and is registered as this continuation's cancellation
    // handler.
    invokeOnCancellation(FutureCancelHandler(future))
}
