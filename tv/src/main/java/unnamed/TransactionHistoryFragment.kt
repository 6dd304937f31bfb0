package unnamed

/**
 * Beginning of the transaction history (support menu 28), standing in for src/main/java/unnamed/TransactionHistoryFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class TransactionHistoryFragment : BaseFragment() {}
