/*
 * Loads the channel list for a path through callAPI and routes the result to the view. A success
 * code with data calls onList, and a success code with null data calls onDataNull. A failure code
 * calls onErrorWithResult, and a thrown error calls onErrorWithThrowable with a retry action.
 */
package unnamed

class ChannelListPresenter(view: ContentListView, repository: ChannelListApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<ListPresenter, ContentListView, ChannelListApi>(view, repository, compositeDisposable), ListPresenter {
    override fun getList(path: String) {
        callAPI(
            repository.getChannelList(path),
            ChannelListResponseType(),
            { responseCode, responseMessage, data ->
                if (isResponseCodeSuccess(responseCode)) {
                    data?.let {
                        view.onList(it)
                    } ?: run {
                        view.onDataNull()
                    }
                } else {
                    view.onErrorWithResult(responseCode, responseMessage)
                }
            },
            onError = {
                view.onErrorWithThrowable(it) {
                    // The retry action repeats the same request with the original path.
                    getList(path)
                }
            }
        )
    }
}
