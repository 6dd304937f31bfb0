/*
 * Forwards delete requests for a list's contents to the repository through callAPI and reports the
 * result code and message to the view. The response data is ignored. On error, each method hands
 * the view a lambda that re-runs the same call with the same argument, so a retry needs no stored
 * state.
 */
package unnamed

class ContentListPresenter(
    view: PlayListDetailView, repository: HistoryRepository, compositeDisposable: CompositeDisposable
) :
    BasePresenter<PlayListDetailPresenter, PlayListDetailView, HistoryRepository>(view, repository, compositeDisposable),
    PlayListDetailPresenter {

    override fun deleteAll(id: Int) {
        callAPI(
            repository.deleteAll(id),
            DeleteAllTypeToken(),
            { code, message, data -> view.onDeleteAll(code, message) },
            onError = { throwable -> view.onErrorWithThrowable(throwable) { deleteAll(id) } })
    }

    override fun deleteContents(idContents: String) {
        callAPI(
            repository.deleteContents(idContents),
            DeleteContentsTypeToken(),
            { code, message, data -> view.onDeleteContents(code, message) },
            onError = { throwable -> view.onErrorWithThrowable(throwable) { deleteContents(idContents) } }
        )
    }

}
