/*
 * A contract adding one user-info request on top of Unsubscribable.
 */
package unnamed

interface UserInfoView : Unsubscribable {
    fun getUserInfo()
}
