package unnamed

class VPointPresenter(view: InfoView, repository: WalletService, compositeDisposable: qu2) :
    BasePresenter<InfoProvider, InfoView, WalletService>(view, repository, compositeDisposable), InfoProvider {

    /**
     * Shows a progress bar while loading. On error, the retry repeats this same request.
     */
    override fun getInfo() {
        callAPI(
            repository.getVPointInfo(),
            object : zg2<tf2>() {},
            onResult = { code, msg, data ->
                view.onGetInfo(code, msg, data)
            },
            onError = { view.onErrorWithThrowable(it) { getInfo() } },
            loadingType = LoadingStyle.ProgressBar
        )
    }
}
