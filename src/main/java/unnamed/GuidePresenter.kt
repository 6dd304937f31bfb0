/*
 * Fetches the guide list and a guide item's playback URL from the repository and passes each
 * outcome to the view. Both requests go through callAPI with a TypeToken for the expected payload
 * type. Success results are forwarded with their code and message, and errors are turned into
 * messages for the view.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.GuideModel
import io.reactivex.disposables.CompositeDisposable

class GuidePresenter(
    view: GuideListView,
    repository: WalletService,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ContentListContract, GuideListView, WalletService>(
    view,
    repository,
    compositeDisposable
), ContentListContract {

    override fun getList() {
        callAPI(repository.getGuideList(), object : TypeToken<List<GuideModel>>() {},
            onResult = { code, message, list -> view.onList(code, message, list) },
            onError = { view.onListError(getErrorMessage(it)) })
    }

    /**
     * contentId is passed as given to the repository.
     */
    override fun getUrl(contentId: String) {
        callAPI(repository.getGuideUrl(contentId), object : TypeToken<ContentUrlModel>() {},
            onResult = { code, message, response -> view.onUrl(code, message, response) },
            onError = { view.onUrlError(getErrorMessage(it)) })
    }
}
