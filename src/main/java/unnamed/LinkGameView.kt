/*
 * View contract that can unsubscribe and exposes one getLinkGame request.
 */
package unnamed

interface LinkGameView :
    Unsubscribable {
    fun getLinkGame()
}
