package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.MultiCamHomeModel

class MultiCamHomePresenter(
    view: MultiCamView,
    repository: HomeApi,
    compositeDisposable: CompositeDisposable
) : BasePresenter<MultiCamPresenter, MultiCamView, HomeApi>(view, repository, compositeDisposable), MultiCamPresenter {

    object NoOpErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // Do nothing
        }
    }

    override fun getHome() {
        // A transport failure gives the view a retry that calls getHome again. A success code with
        // no payload goes to onDataNull.
        callAPI(repository.getHome(), HomeResponseCallback(),
            { rCode, rMessageDisplay, rMessageLog ->
                if (isResponseCodeSuccess(rCode)) {
                    if (rMessageLog != null) {
                        view.onData(rMessageLog)
                    } else {
                        view.onDataNull()
                    }
                } else {
                    view.onErrorWithResult(rCode, rMessageDisplay)
                }
            },
            onError = { view.onErrorWithThrowable(it) { getHome() } })
    }

    override fun play(channelId: String) {
        // A transport failure gives the view a retry that calls play again, and a success with no
        // payload calls nothing on the view. The view hears of a URL, a server error code or a
        // transport failure.
        callAPI(repository.play(channelId), PlayResponseCallback(),
                { rCode, rMessageDisplay, rMessageLog ->
                    if (isResponseCodeSuccess(rCode)) {
                        if (rMessageLog != null) {
                            view.onUrl(rMessageLog)
                        }
                    } else {
                        view.onErrorWithResult(rCode, rMessageDisplay)
                    }
                },
                onError = { view.onErrorWithThrowable(it) { play(channelId) } })
    }

    /**
     * The TypeToken subclass keeps the generic payload type, which callAPI needs to parse the
     * response body.
     */
    private class HomeResponseCallback : TypeToken<MultiCamHomeModel>()

    private class PlayResponseCallback : TypeToken<ContentUrlModel>()

}
