package unnamed

/**
 * Beginning of the voucher dialog (support menu 13), standing in for
 * src/main/java/unnamed/VoucherDialog.kt, which stays on excluded-sources.txt until it compiles
 * with its chain; the support issue (16) deletes this file.
 */
class VoucherDialog : FullScreenDialogFragment() {
    companion object {
        fun newInstance(): VoucherDialog = VoucherDialog()
    }
}
