package unnamed

class VoucherPresenter(
    view: SuccessView,
    repository: PaymentApi,
    compositeDisposable: qu2
) : BasePresenter<VoucherSubmitter, SuccessView, PaymentApi>(
    view,
    repository,
    compositeDisposable
), VoucherSubmitter {
    /**
     * On failure, the view gets a retry callable that resubmits the same voucher string.
     */
    override fun submitVoucher(voucher: String) {
        callAPI(repository.submitVoucher(voucher), VoucherResponseCallback(), { code, message, _ ->
            view.onSuccess(code, message)
        }, null, { throwable ->
            view.onErrorWithThrowable(throwable) { submitVoucher(voucher) }
        })
    }

    class VoucherResponseCallback : zg2<tf2>()
}
