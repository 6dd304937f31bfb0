/*
 * Lists the connection states, from no connection through reconnecting and errors to ready.
 */
package unnamed

enum class ConnectionState {
    NO_CONNECT,
    WAITING_CONNECT,
    RECONNECTING,
    CANNOT_ESTABLISH_CONNECTION,
    ERROR,
    WAITING_RECONNECT,
    READY
}
