package unnamed

/**
 * Beginning of the VOD players' base screen, standing in for
 * src/main/java/unnamed/MoviePlayerFragment.kt, which stays on excluded-sources.txt until its own
 * issue brings it with its chain; that issue deletes this file. Screens only check whether one is
 * on top.
 */
open class MoviePlayerFragment : BasePlayerFragment()
