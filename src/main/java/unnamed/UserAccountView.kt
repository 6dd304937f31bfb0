/*
 * View contract for the user account screen, adding user info loading and logout to
 * Unsubscribable.
 */
package unnamed

interface UserAccountView : Unsubscribable {
    fun getUserInfo()
    fun logout()
}
