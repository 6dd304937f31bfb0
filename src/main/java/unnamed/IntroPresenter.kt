/*
 * Loads intro products from the payment API and passes the code, message and data to the view. On
 * failure the view gets the error and a callback that runs getIntro again, so a retry repeats the
 * same request.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal class IntroPresenter(view: IntroView2, repository: PaymentApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<IntroView, IntroView2, PaymentApi>(view, repository, compositeDisposable),
    IntroView {

    override fun getIntro() {
        callAPI(
            observable = repository.getIntroProducts(),
            returnType = IntroProductsType(),
            onResult = { code, message, data ->
                view.onIntro(code, message, data)
            },
            onError = { t ->
                view.onErrorWithThrowable(t) {
                    getIntro()
                }
            })
    }
}
