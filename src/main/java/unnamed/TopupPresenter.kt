/*
 * Loads top-up data through the wallet service and sends the result to the view. On an error, it
 * hands the view a retry action that repeats the same request.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

class TopupPresenter(view: TopupDataView, repository: WalletService, compositeDisposable: CompositeDisposable) :
    BasePresenter<RequestDataView, TopupDataView, WalletService>(view, repository, compositeDisposable),
    RequestDataView {
    override fun getData(params: RequestParam) {
        callAPI(
            observable = repository.searchTopup(params),
            returnType = TopupDataType(),
            onResult = { b, s, data ->
                view.onData(b, s, data)
            },
            onError = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    // Retrying calls getData again with the same params, so each retry makes a
                    // fresh callAPI call.
                    getData(params)
                }
            }
        )
    }
}
