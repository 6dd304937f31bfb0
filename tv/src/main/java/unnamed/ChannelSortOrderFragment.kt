package unnamed

/**
 * Beginning of the channel order (support menu 19), standing in for src/main/java/unnamed/ChannelSortOrderFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class ChannelSortOrderFragment : BaseFragment() {}
