package unnamed

/**
 * The EMC home page's presenter (HomeCoordinator, for EmcHomeFragment2).
 */
interface HomePresenter2 : Unsubscribable {
    fun getHomepage()
}
