package unnamed

/**
 * Beginning of the account details and sign-out (support menu 0), standing in for src/main/java/unnamed/AccountInfoFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class AccountInfoFragment : BaseFragment() {}
