/*
 * Loads the home content from the repository, parsed as HomeVodModel, and passes code, message and
 * content to the view. On a thrown error, the view gets a lambda that repeats getHome.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModel
import io.reactivex.disposables.CompositeDisposable

class HomePresenter(view: HomeVodView,
                    repository: EmcRepository,
                    compositeDisposable: CompositeDisposable)
	: BasePresenter<HomeNavigation, HomeVodView, EmcRepository>(view, repository, compositeDisposable),
	HomeNavigation {

	override fun getHome() {
		repository.getChannelHomeEMC().callAPI(HomeVodTypeToken(), onSuccess = { code, message, content: HomeVodModel? ->
			view.onData(code, message, content)
		}, onError = {
			view.onErrorWithThrowable(it) { getHome() }
		})
	}
}
