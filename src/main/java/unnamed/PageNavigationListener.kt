/*
 * Declares callbacks a page receives on back-button press and on becoming visible.
 */
package unnamed

interface PageNavigationListener {
    fun onBackButtonPress()
    fun onPageVisible()
}
