package unnamed

/**
 * View contract adding one call that submits a voucher code.
 */
interface VoucherSubmitter : BaseView {
    fun submitVoucher(code: String)
}
