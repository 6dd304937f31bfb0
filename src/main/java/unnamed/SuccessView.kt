/*
 * A view callback that receives a result code and message, bound to VoucherSubmitter.
 */
package unnamed

interface SuccessView : BaseView<VoucherSubmitter> {
    fun onSuccess(code: Int, message: String)
}
