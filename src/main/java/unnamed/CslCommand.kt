/*
 * Maps each command to the string path it is sent as.
 */
package unnamed

enum class CslCommand(val value: String) {
    PING("csl/ping"),
    REFRESH("csl/refresh"),
    END("csl/end");
}
