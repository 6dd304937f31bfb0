package unnamed

/**
 * Beginning of the top-up history (support menu 2), standing in for src/main/java/unnamed/TopupHistoryFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class TopupHistoryFragment : BaseFragment() {}
