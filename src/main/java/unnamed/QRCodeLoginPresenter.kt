/*
 * Issues QR login requests through the repository with callAPI and forwards the code, message and
 * parsed body to the view. On failure, the view receives the throwable and a retry lambda. The
 * lambda repeats the same call with the same arguments, which sends a new request each time.
 */
package unnamed

class QRCodeLoginPresenter(view: QRCodeLoginView, repository: UserAccountRepository,
                           compositeDisposable: unnamed.CompositeDisposable)
    : BasePresenter<QrLoginView, QRCodeLoginView, UserAccountRepository>(view, repository, compositeDisposable), QrLoginView {

    override fun genQRCodeLogin(username: String, password: String, mobile: String) {
        callAPI(
                repository.genQRCodeLogin(username, password, mobile),
                QRLoginResponseType(),
                { code, message, raw ->
                    view.onQRCodeLogin(code, message, raw)
                },

                onError = { throwable ->
                    view.onErrorWithThrowable(throwable) {
                        // The retry reuses the original username, password and mobile.
                        genQRCodeLogin(username, password, mobile)
                    }
                }
        )
    }


    override fun getQRCodeLoginDesc() {
        callAPI(
            repository.getQRCodeLoginDesc(),
            QRCodeDescType(),
            { code, message, desc ->
                view.onQRCodeLoginDesc(code, message, desc)
            },

            onError = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    getQRCodeLoginDesc()
                }
            }
        )
    }
}
