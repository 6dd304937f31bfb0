package unnamed

/**
 * How often a failed request is tried again, and how long to wait before each new attempt: the
 * wait grows with the number of failures so far.
 */
class RetryConfig(private val maxRetry: Int = 3, private val delayMillis: Long = 2000L) {
    private var retryCount = 0

    fun shouldRetry(): Boolean = retryCount < maxRetry

    fun getDelay(): Long = delayMillis * (retryCount + 1)

    fun updateRetryError() {
        retryCount++
    }
}
