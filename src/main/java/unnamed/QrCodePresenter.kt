/*
 * Checks a QR request by id through the payment API and forwards the code, message and data to the
 * view. Errors reach the view with a retry action that repeats the check.
 */
package unnamed

class QrCodePresenter(view: QrCodeListener, repository: PaymentApi, compositeDisposable: CompositeDisposable)
	: BasePresenter<QRCodeView, QrCodeListener, PaymentApi>(view, repository, compositeDisposable), QRCodeView {
	override fun checkQRCode(requestId: String) {
		callAPI(
			repository.checkQRV2(requestId),
			QrCodeResultCallback(),
			{ code, message, data -> view.onCheckQRCode(code, message, data) },
			onErrorCatchListener =  { view.onErrorWithThrowable(it) { checkQRCode(requestId) } }
		)
	}
}
