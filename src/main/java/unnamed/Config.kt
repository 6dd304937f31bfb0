package unnamed

/**
 * The options of a socket connection, as SocketService reads them from a request's bundle and
 * SocketClient hands them to the socket.io client.
 */
data class Config(
    var reconnection: Boolean = false,
    var reconnectionAttempts: Int = 3,
    var reconnectionDelayMax: Long = 5000,
    var reconnectionDelay: Long = 1000,
    var timeout: Long = 10000,
    var randomizationFactor: Double = 0.0
) {
    fun toStringForLog(): String = toString()
}
