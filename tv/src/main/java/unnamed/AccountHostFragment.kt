package unnamed

/**
 * Beginning of the account's packages (support menu 18), standing in for src/main/java/unnamed/AccountHostFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class AccountHostFragment : BaseFragment() {}
