/*
 * Presenter for a content detail screen that also implements ContentView itself. Each method
 * starts one request through the base class's callAPI, names a Gson type token for parsing the
 * reply, and routes the result back to the view. Detail, series partition and seasons come from
 * the injected repository. Add-to-list and like build their calls on a new ContentRepositoryImpl
 * each time, and they notify the view only when isResponseCodeSuccess accepts the code.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

class ContentPresenter2(view: MovieDetailView, repository: SeriesApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<ContentView, MovieDetailView, SeriesApi>(view, repository, compositeDisposable), ContentView {

    override fun getDetail(movieId: String, isRefresh: Boolean, screenRefer: ScreenReferModel?) {
        callAPI(
            repositoryCall = repository.getDetail(movieId),
            type = MovieDetailCallback(),
            successCallback = { code, msg, data ->
                view.onDetail(code, msg, data, screenRefer)
            },
            onErrorCallback = {
                view.onErrorWithThrowable(it) {
                    // Retry action handed to the view: it re-runs the same request with the
                    // original id, refresh flag and screen reference.
                    getDetail(movieId, isRefresh, screenRefer)
                }
            },
            isRefresh = isRefresh,
            loadingType = LoadingType.ProgressBar
        )
    }

    /**
     * Unlike getDetail, failures go to the view's common error handler with no retry, and
     * isRefresh is fixed to true.
     */
    override fun getSeriesPartition(movieId: String) {
        callAPI(
            repositoryCall = repository.getSeriesPartition(movieId),
            type = SeriesPartitionCallback(),
            successCallback = { code, msg, data ->
                view.onSeriesPartition(code, msg, data)
            },
            failErrorCallback = {
                view.onErrorCommon(it)
            },
            isRefresh = true,
            loadingType = LoadingType.Dialog
        )
    }

    override fun getSeasons(movieId: String) {
        callAPI(
            repositoryCall = repository.getSeasons(movieId),
            type = SeasonsCallback(),
            successCallback = { code, msg, data ->
                view.onSeasons(code, msg, data)
            },
            failErrorCallback = {
                view.onErrorCommon(it)
            },
            isRefresh = true,
            loadingType = LoadingType.Dialog
        )
    }

    override fun addMyList(contentId: String, typeId: String, myListStatus: ItemMode) {
        // Arguments go type id first, then content id; the two "0" values are fixed for every
        // call.
        val callback = ContentRepositoryImpl().addMyList(
            typeId,
            contentId,
            "0",
            "0",
            myListStatus
        )

        callAPI(
            repositoryCall = callback,
            type = AddMyListCallback(),
            successCallback = { code, msg, data ->
                if (isResponseCodeSuccess(code)) {
                    view.onAddMyList()
                }
            },
            failErrorCallback = {
                view.onErrorCommon(it)
            },
            isRefresh = false
        )
    }

    override fun likeContent(contentId: String, typeId: String, action: String) {
        val repo = ContentRepositoryImpl()
        val callback = repo.likeContent(
            contentId = contentId,
            categoryId = typeId,
            parentId = "0",
            action = action
        )

        // Unlike addMyList, no failErrorCallback is passed here.
        callAPI(
            repositoryCall = callback,
            type = LikeContentCallback(),
            successCallback = { code, msg, data ->
                if (isResponseCodeSuccess(code)) {
                    // The same action string the caller passed in goes back to the view.
                    view.onLikeContent(action)
                }
            },
            isRefresh = false,
            loadingType = LoadingType.Dialog
        )
    }
}
