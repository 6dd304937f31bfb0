/*
 * Receives an outcome: either a success message, or an error code with a message.
 */
package unnamed

interface ResultCallback {
    fun onSuccess(message: String)
    fun onError(code : String, message: String)
}
