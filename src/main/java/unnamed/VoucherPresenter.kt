/*
 * Sends a voucher code through the payment API and reports the result to the view. On success, the
 * reply's code and message go to onSuccess; on failure, the throwable goes to onErrorWithThrowable
 * with a callback that resubmits the same voucher.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class VoucherPresenter(
    view: SuccessView,
    repository: PaymentApi,
    compositeDisposable: CompositeDisposable
) : BasePresenter<VoucherSubmitter, SuccessView, PaymentApi>(
    view,
    repository,
    compositeDisposable
), VoucherSubmitter {
    override fun submitVoucher(voucher: String) {
        callAPI(repository.submitVoucher(voucher), VoucherResponseCallback(), { code, message, _ ->
            view.onSuccess(code, message)
        }, null, { throwable ->
            view.onErrorWithThrowable(throwable) { submitVoucher(voucher) }
        })
    }

    /**
     * Captures JsonObject as the reply type passed to callAPI.
     */
    class VoucherResponseCallback : TypeToken<JsonObject>()
}
