package unnamed

import vn.brivinia.mytvb2c.data.models.HomeVodModel

class HomePresenter(view: HomeVodView,
                    repository: EmcRepository,
                    compositeDisposable: qu2)
	: BasePresenter<HomeNavigation, HomeVodView, EmcRepository>(view, repository, compositeDisposable),
	HomeNavigation {

	/**
	 * Code, message and possibly null content go straight to the view; a thrown error offers a
	 * retry of getHome.
	 */
	override fun getHome() {
		repository.getChannelHomeEMC().callAPI(HomeVodTypeToken(), onSuccess = { code, message, content: HomeVodModel? ->
			view.onData(code, message, content)
		}, onError = {
			view.onErrorWithThrowable(it) { getHome() }
		})
	}
}
