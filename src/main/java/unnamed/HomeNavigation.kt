/*
 * Adds a single getHome call to the members of Unsubscribable.
 */
package unnamed

interface HomeNavigation: Unsubscribable {
    fun getHome()
}
