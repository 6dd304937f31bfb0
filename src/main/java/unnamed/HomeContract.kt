package unnamed

/**
 * What the home page asks of its presenter: the two pages, the viewer's notifications and surveys,
 * and the search hashtag.
 */
interface HomeContract : Unsubscribable {
    /**
     * reload: the page is asked again over a page already shown (retry, reload), with the loading
     * dialog rather than the page's own indicator.
     */
    fun getHomepagePage1(reload: Boolean = false)

    fun getHomepagePage2()

    fun checkNotifications()

    fun checkInteractive()

    fun getHashTag()
}
