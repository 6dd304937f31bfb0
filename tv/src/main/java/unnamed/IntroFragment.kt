package unnamed

/**
 * Beginning of the package intro (support menu 1), standing in for src/main/java/unnamed/IntroFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class IntroFragment : BaseFragment() {}
