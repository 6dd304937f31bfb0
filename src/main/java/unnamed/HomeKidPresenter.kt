/*
 * Presenter for a kids home screen that runs each repository call through the inherited callAPI
 * and hands the outcome to the view. Notification and hashtag lookups use LoadingType.None and
 * drop failures silently. getHome and getTrailer use callAPI's default loading type and report
 * errors to the view. getHome separates success with data, success without inner data, a failure
 * code with its message, and a thrown error that offers a retry.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeKidModelV2
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class HomeKidPresenter(
    view: HomeKidView,
    private val repository: HomeContentService,
    uiContext: CoroutineContext = Dispatchers.Main
) : BasePresenterImpl<HomeKidContract, HomeKidView>(view, uiContext), HomeKidContract {

    /**
     * Lấy danh sách thông báo theo nhóm
     */
    override fun checkNotifications() {
        callAPI(
            func = { repository.checkNotifications() },
            loadingType = LoadingType.None,
            onSuccess = { code: Int, _, data: NotificationGroupModel? ->
                if (JsonUtils.isResponseCodeSuccess(code) && data != null) {
                    view.onCheckNotification(data)
                }
            },
            onError = { _: Throwable? ->
                /* Ignore */
            }
        )
    }

    /**
     * Lấy hashtag
     */
    override fun getHashTag() {
        callAPI(
            func = { repository.getHashtag() },
            loadingType = LoadingType.None,
            onSuccess = { code: Int, _, data ->
                if (JsonUtils.isResponseCodeSuccess(code) && data != null) {
                    // An empty hashtag string is treated as absent, so onHashTag is never called
                    // with an empty value.
                    JsonUtils.getString(data, "hashtag").takeIf { it.isNotEmpty() }?.let {
                        view.onHashTag(it)
                    }
                }
            },
            onError = { _: Throwable? ->
                /* Ignore */
            }
        )
    }

    /**
     * Lấy dữ liệu trang chủ
     */
    override fun getHome() {
        callAPI(
            func = { repository.getHome() },
            onSuccess = { code: Int, msg: String?, data: HomeKidModelV2? ->
                if (JsonUtils.isResponseCodeSuccess(code)) {
                    // A success body whose inner data is null goes to onDataNull rather than
                    // onSuccess.
                    if (data?.data != null) {
                        view.onSuccess(data)
                    } else {
                        view.onDataNull()
                    }
                } else {
                    view.onErrorWithResult(code, msg ?: "")
                }
            },
            onError = { error: Throwable? ->
                error?.let {
                    // The retry lambda reissues the whole getHome call; a null throwable produces
                    // no view callback at all.
                    view.onErrorWithThrowable(error) {
                        getHome()
                    }
                }
            }
        )
    }

    /**
     * Lấy thông tin trailer
     */
    override fun getTrailer(contentId: String, typeId: String, adTag: String) {
        // Trailer results pass through unfiltered with adTag attached; on a thrown error the view
        // gets code -99, an empty message, null data and no adTag.
        callAPI(
            func = { repository.getTrailer(contentId, typeId) },
            onSuccess = { code: Int, message: String?, data: ContentUrlModel? ->
                view.onGetTrailer(code, message ?: "", data, adTag)
            },
            onError = { _: Throwable? ->
                view.onGetTrailer(-99, "", null)
            }
        )
    }
}
