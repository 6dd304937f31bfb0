/*
 * Callback contract for closing the profile and opening category, video or login screens.
 */
package unnamed

interface HomeNavigationListener {
    fun onProfileClose()
    fun onCategoryDetail(categoryId: String)
    fun onVideoDetail(id: String, isVod: Boolean)
    fun onLogin()
}
