/*
 * Loads VPoint information for the view. It sends repository.getVPointInfo through callAPI, parses
 * the reply as JsonObject, and passes code, message and data to view.onGetInfo.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class VPointPresenter(view: InfoView, repository: WalletService, compositeDisposable: CompositeDisposable) :
    BasePresenter<InfoProvider, InfoView, WalletService>(view, repository, compositeDisposable), InfoProvider {

    override fun getInfo() {
        callAPI(
            repository.getVPointInfo(),
            object : TypeToken<JsonObject>() {},
            onResult = { code, msg, data ->
                view.onGetInfo(code, msg, data)
            },
            onError = { view.onErrorWithThrowable(it) { getInfo() } },
            loadingType = LoadingStyle.ProgressBar
        )
    }
}
