package unnamed

/**
 * Beginning of the QR sign-in (support menu 16), standing in for src/main/java/unnamed/QrLoginFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class QrLoginFragment : BaseFragment() {}
