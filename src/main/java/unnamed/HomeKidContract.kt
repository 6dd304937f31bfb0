package unnamed

/**
 * What the kids' home asks of its presenter: the home rows with the kids' left menu, the search
 * hashtag, the viewer's notifications and a focused item's trailer.
 */
interface HomeKidContract : Unsubscribable {
    fun getHome()

    fun getHashTag()

    fun checkNotifications()

    fun getTrailer(contentId: String, typeId: String, adTag: String)
}
