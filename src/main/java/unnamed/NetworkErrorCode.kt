/*
 * Lists network failure outcomes, from none through retry error, each given a number.
 */
package unnamed

enum class NetworkErrorCode(code: Int) {
    NONE(0),
    HOST_INVALID(1),
    ERROR(2),
    CONNECT_ERROR(3),
    CONNECT_TIMEOUT(4),
    RETRY_ERROR(5);
}
