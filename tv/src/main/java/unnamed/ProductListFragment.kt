package unnamed

/**
 * Beginning of the product list (support menu 17), standing in for src/main/java/unnamed/ProductListFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the packages-and-payments issue (17) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class ProductListFragment : BaseFragment() {}
