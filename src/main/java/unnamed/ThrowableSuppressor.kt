/*
 * Records exception as suppressed on cause using Throwable's own method.
 */
package unnamed

open class ThrowableSuppressor : SuppressorBase() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
