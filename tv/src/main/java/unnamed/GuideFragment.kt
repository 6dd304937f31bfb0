package unnamed

/**
 * Beginning of the guide and loyalty points (support menu 14), standing in for src/main/java/unnamed/GuideFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class GuideFragment : BaseFragment() {}
