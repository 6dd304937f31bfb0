/*
 * Runs the clip detail's requests through callAPI and turns their results into view calls.
 * getDetail loads the clip and reports an error, empty data or the data. addMyList and likeContent
 * send through a new ContentRepositoryImpl and report either success or the server's message.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ClipDetailModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel

/**
 * The clip detail's presenter (missing from the tree; ClipDetailFragment creates it): the clip's
 * detail with its related clips, like and dislike, and the my-list toggle.
 */
class ClipDetailPresenterImpl(view: ClipDetailView, repository: ContentDetailRepository, compositeDisposable: CompositeDisposable) :
    BasePresenter<ContentDetailView, ClipDetailView, ContentDetailRepository>(view, repository, compositeDisposable), ContentDetailView {

    override fun getDetail(contentId: String, isPlayOnFree: Boolean, screenReferModel: ScreenReferModel?) {
        // On a thrown error the view gets a retry that repeats this call with the same arguments.
        // A progress bar shows while loading.
        callAPI(
            repository.getDetail(contentId),
            object : TypeToken<ClipDetailModel>() {},
            onResult = { code, message, data ->
                when {
                    // The order matters: a failing code wins even if data came back. A null
                    // screenReferModel falls back to one named clip_detail.
                    !isResponseCodeSuccess(code) -> view.onErrorWithResult(code, message)
                    data == null -> view.onDataNull()
                    else -> view.onData(data, screenReferModel ?: ScreenReferModel("clip_detail"))
                }
            },
            onError = { view.onErrorWithThrowable(it) { getDetail(contentId, isPlayOnFree, screenReferModel) } },
            loadingType = LoadingType.ProgressBar
        )
    }

    /** ClipDetailFragment passes the clip's type first, then its id. */
    override fun addMyList(contentId: String, title: String, type: ItemMode) {
        // A success code calls onAddMyList, and any other code or a failure shows the message
        // through onErrorCommon.
        callAPI(
            ContentRepositoryImpl().addMyList(contentId, title, "0", "0", type),
            AddMyListCallback(),
            onResult = { code, message, _ -> if (isResponseCodeSuccess(code)) view.onAddMyList() else view.onErrorCommon(message) },
            onFailure = { view.onErrorCommon(it) }
        )
    }

    override fun likeContent(contentId: String, title: String, type: String) {
        // onLikeContent gets back the same type string that was sent, so the view knows which
        // reaction was applied.
        callAPI(
            ContentRepositoryImpl().likeContent(contentId, title, type, "0"),
            LikeContentCallback(),
            onResult = { code, message, _ -> if (isResponseCodeSuccess(code)) view.onLikeContent(type) else view.onErrorCommon(message) },
            onFailure = { view.onErrorCommon(it) }
        )
    }
}
