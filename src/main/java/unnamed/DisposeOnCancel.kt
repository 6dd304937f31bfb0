package unnamed

/**
 * A [CancelHandler] that disposes a [handle] when it is cancelled.
 */
internal class DisposeOnCancel(val handle: DisposableHandle) : CancelHandler() {
    /**
     * The cause is ignored; the handle is disposed for any cancellation.
     */
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString() = "DisposeOnCancel[$handle]"
}
