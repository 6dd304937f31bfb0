/*
 * Forwards playlist add, delete, edit and list requests from the view to PlayListService through
 * the base class's callAPI. Each method pairs its service call with a callback object that fixes
 * the response type. On success it passes status and message to the matching view method, adding
 * the list data for getPlayList. Any throwable goes to view.onErrorWithThrowable along with a
 * lambda that repeats the same call with the same arguments.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class PlayListPresenter(
    view: IPlayListView,
    repository: PlayListService,
    compositeDisposable: CompositeDisposable
) : BasePresenter<IPlayListPresenter, IPlayListView, PlayListService>(
    view,
    repository,
    compositeDisposable
), IPlayListPresenter {

    //----------------------------------------------------------------------------------------------
    // Method of PlayListPresenter
    //----------------------------------------------------------------------------------------------

    override fun addPlayList(namePlayList: String, typeId: String) {
        // The retry lambda calls addPlayList again, so a retry builds a fresh service call and
        // callback object and goes through callAPI anew.
        callAPI(
            service = repository.addPlayList(namePlayList, typeId),
            typeCallback = AddPlayListCallback(),
            callAPISuccess = { status, message, _ ->
                view.onAddPlayList(status, message)
            },
            callAPIErrorWithThrowable = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    addPlayList(namePlayList, typeId)
                }
            }
        )
    }

    override fun deletePlayList(id: Int) {
        callAPI(
            service = repository.deletePlayList(id),
            typeCallback = DeletePlayListCallback(),
            callAPISuccess = { status, message, _ ->
                view.onDeletePlayList(status, message)
            },
            callAPIErrorWithThrowable = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    deletePlayList(id)
                }
            }
        )
    }

    override fun editPlayList(id: Int, namePlayList: String) {
        callAPI(
            service = repository.editPlayList(id, namePlayList),
            typeCallback = EditPlayListCallback(),
            callAPISuccess = { status, message, _ ->
                view.onEditPlayList(status, message)
            },
            callAPIErrorWithThrowable = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    editPlayList(id, namePlayList)
                }
            }
        )
    }

    override fun getPlayList(page: Int, typeId: String) {
        // page and typeId are captured by the retry lambda, so a retry asks for the same page
        // again rather than moving to a later one.
        callAPI(
            service = repository.getPlayList(page, typeId),
            typeCallback = GetPlayListCallback(),
            callAPISuccess = { status, message, data ->
                view.onGetPlayList(status, message, data)
            },
            callAPIErrorWithThrowable = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    getPlayList(page, typeId)
                }
            }
        )
    }
}
