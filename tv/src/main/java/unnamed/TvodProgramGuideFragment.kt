package unnamed

/**
 * Beginning of the catch-up programme guide, standing in for
 * src/main/java/unnamed/TvodProgramGuideFragment.kt, which stays on excluded-sources.txt until its
 * own issue brings it with its chain; that issue deletes this file. ServiceNavigator opens it with
 * the service's logo and type id in its arguments.
 */
class TvodProgramGuideFragment : BaseFragment()
