package unnamed

/**
 * Beginning of the players' base screen, standing in for
 * src/main/java/unnamed/BasePlayerFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. The home screen only checks
 * whether a player is on top (notifications stay away from players); the activity hands the
 * socket's player results to these members, which the tree's file has too.
 */
open class BasePlayerFragment : BaseFragment() {
    open fun onSocketConnectedForPlayer() {}

    open fun requireClosePlayer(data: String) {}

    open fun onCheckCCUSocketError(message: String) {}
}
