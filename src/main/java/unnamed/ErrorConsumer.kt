package unnamed

/**
 * Handler that receives a [Throwable].
 */
abstract class ErrorConsumer : (Throwable) -> Unit {

    /**
     * Throwable handling function.
     * @param error the error
     */
    abstract override fun invoke(error: Throwable)
}
