/*
 * Process-wide switch for debug logging that forwards messages to the logger installed through
 * setLogger. Calls are silently dropped while enabled is false or before any logger has been set.
 */
package unnamed

/*
┌────────────────────────────────────────────┐
│                   L  O  G                  │
└────────────────────────────────────────────┘
 */
object DebugLog2 {

    var enabled = true
    private var logger: DebugLogger? = null

    fun setLogger(logger: DebugLogger) {
        this.logger = logger
    }

    fun d(message: String, vararg objects: Any?) {
        if (!enabled) return
        logger?.d(message, objects)
    }

    fun d(tag: String, message: String) {
        if (!enabled) return
        logger?.d(tag, message)
    }

    fun debug(tag: String, message: String) = d(tag, message)
}
