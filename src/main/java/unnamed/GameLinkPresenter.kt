package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * Presenter of the web game screen (EloPlayActivity): asks the server for the game's link
 * (`elofun/check`) and hands the answer to the view; a failed call offers a retry.
 */
class GameLinkPresenter(view: GameLinkView, private val repository: GameLinkService) :
    BasePresenterImplV2<LinkGameView, GameLinkView>(view, Dispatchers.Main), LinkGameView {

    override fun getLinkGame() {
        callAPI(
            func = { repository.getLinkGame() },
            onSuccess = { code, message, data -> view.onGetLinkGame(code, message ?: "", data) },
            onError = { e -> e?.let { view.onErrorWithThrowable(it) { getLinkGame() } } }
        )
    }
}
