/*
 * Callbacks for session events: token expiry and login.
 */
package unnamed

interface SessionListener {
    fun onTokenExpire()
    fun onLogin()
}
