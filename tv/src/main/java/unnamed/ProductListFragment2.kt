package unnamed

/**
 * Beginning of the package list (support menu 7), standing in for src/main/java/unnamed/ProductListFragment2.kt, which stays on excluded-sources.txt until it compiles with its chain; the packages-and-payments issue (17) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class ProductListFragment2 : BaseFragment() {}
