/*
 * Submits a voucher code. It also inherits Unsubscribable.
 */
package unnamed

interface VoucherSubmitter : Unsubscribable {
    fun submitVoucher(code: String)
}
