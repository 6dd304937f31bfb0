package unnamed

/**
 * Beginning of the players' base screen, standing in for
 * src/main/java/unnamed/BasePlayerFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. The home screen only checks
 * whether a player is on top (notifications stay away from players).
 */
open class BasePlayerFragment : BaseFragment()
