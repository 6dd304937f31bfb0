package unnamed

import vn.brivinia.mytvb2c.data.models.HomepageModel
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the EMC home page (services and trailers) from the EMC server; a failed request offers
 * the page again.
 */
class HomeCoordinator(
    view: HomepageView,
    repository: EmcRepository,
    compositeDisposable: CompositeDisposable
) : BasePresenter<HomePresenter2, HomepageView, EmcRepository>(view, repository, compositeDisposable), HomePresenter2 {

    override fun getHomepage() {
        callAPI(repository.getHomePageEMC(), HomepageToken(), { code, message, data ->
            view.onGetHomepage(code, message, data)
        }, onError = {
            view.onErrorWithThrowable(it) { getHomepage() }
        })
    }

    private class HomepageToken : TypeToken<HomepageModel?>()
}
