package unnamed

class ChangeMobilePresenter(
    view: ChangeListener,
    repository: FimPlusService,
    compositeDisposable: qu2
) :
    BasePresenter<MobileSubmitView, ChangeListener, FimPlusService>(
        view,
        repository,
        compositeDisposable
    ),
    MobileSubmitView {

    override fun submitMobile(password: String, mobile: String) {
        callAPI(repository.changeFimPlusMobile(password, mobile),
                MobileChangeResponseType(),
                { code: Int, message: String, data: qf2? ->
                    view.onChange(code, message, mobile)
                },
                onError = { throwable: Throwable ->
                    view.onErrorWithThrowable(throwable) {
                        submitMobile(password, mobile)
                    }
                })
    }

    internal class MobileChangeResponseType : zg2<qf2?>()
}
