/*
 * Runs each home request through callAPI with its own loading style and hands results to the
 * HomeView. Page 1 shows its error with a retry. Page 2 reports null for any failure. The
 * notification, survey and hashtag checks drop failures and non-success codes without telling the
 * view.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import vn.brivinia.mytvb2c.data.models.HomepagePage1Model
import vn.brivinia.mytvb2c.data.models.HomepagePage2Model
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel

/**
 * The home page's presenter: page 1 (services, trailers, promotions, reminder) with a retry on
 * failure, page 2 (the content rows), and in the background the viewer's notifications, surveys and
 * the search hashtag, whose failures are not shown.
 */
class HomeInitializer(
    view: HomeView,
    private val repository: HomeApi2,
    uiContext: CoroutineContext = Dispatchers.Main
) : BasePresenterImplV2<HomeContract, HomeView>(view, uiContext), HomeContract {

    override fun getHomepagePage1(reload: Boolean) {
        // The retry passed with the error calls this again with reload = true, so a retry shows
        // the loading dialog instead of the progress bar.
        callAPI(
            func = { repository.getHomePagePage1() },
            loadingType = if (reload) LoadingType.Dialog else LoadingType.ProgressBar,
            onSuccess = { code: Int, message: String?, data: HomepagePage1Model? ->
                view.onGetHomepagePage1(code, message ?: "", data)
            },
            onError = { error: Throwable? ->
                view.onErrorWithThrowable(error ?: Throwable()) { getHomepagePage1(true) }
            }
        )
    }

    override fun getHomepagePage2() {
        // A non-success code and a thrown error both end as onGetHomepagePage2(null), so the view
        // handles one empty-result case whatever went wrong.
        callAPI(
            func = { repository.getHomePagePage2() },
            loadingType = LoadingType.None,
            onSuccess = { code: Int, _, data: HomepagePage2Model? ->
                view.onGetHomepagePage2(if (JsonUtils.isResponseCodeSuccess(code)) data else null)
            },
            onError = { view.onGetHomepagePage2(null) }
        )
    }

    override fun checkNotifications() {
        // This runs with LoadingType.None and an empty onError, so a failed check leaves the
        // screen untouched. The view is called only with a success code and non-null data.
        callAPI(
            func = { repository.checkNotifications() },
            loadingType = LoadingType.None,
            onSuccess = { code: Int, _, data: NotificationGroupModel? ->
                if (JsonUtils.isResponseCodeSuccess(code) && data != null) view.onCheckNotification(data)
            },
            onError = { }
        )
    }

    override fun checkInteractive() {
        callAPI(
            func = { repository.checkInteractive() },
            loadingType = LoadingType.None,
            onSuccess = { code: Int, _, data: InteractiveModel? ->
                if (JsonUtils.isResponseCodeSuccess(code) && data != null) view.onCheckInteractive(data)
            },
            onError = { }
        )
    }

    /**
     * An empty hashtag is not passed on.
     */
    override fun getHashTag() {
        callAPI(
            func = { repository.getHashtag() },
            loadingType = LoadingType.None,
            onSuccess = { code: Int, _, data: JsonObject? ->
                if (JsonUtils.isResponseCodeSuccess(code) && data != null) {
                    // takeIf turns an empty "hashtag" value into null, so the ?.let skips
                    // onHashTag.
                    JsonUtils.getString(data, "hashtag").takeIf { it.isNotEmpty() }?.let { view.onHashTag(it) }
                }
            },
            onError = { }
        )
    }
}
