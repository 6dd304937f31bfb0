package unnamed

/**
 * A failure answered by the server, carried with its message like a transport error.
 */
class RequestException(message: String) : Exception(message)
