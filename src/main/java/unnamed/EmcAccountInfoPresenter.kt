/*
 * Fetches user info for an account view: getUserInfo runs the repository call through callAPI with
 * a progress bar and forwards the result to view.onInfo.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class EmcAccountInfoPresenter(
    view: AccountInfoView,
    private val repository: EmcRepository,
    uiContext: CoroutineContext = Dispatchers.Main
): BasePresenterImpl<UserInfoView, AccountInfoView>(view, uiContext), UserInfoView {

    override fun getUserInfo() {
        // On error, a retry that calls getUserInfo again is passed to the view; a null throwable
        // is ignored.
        callAPI(
            func = {
                repository.getUserInfoV2()
            },
            loadingType = LoadingStyle.ProgressBar,
            onSuccess = { code, message, data ->
                view.onInfo(code, message, data)
            },
            onError = { throwable ->
                throwable?.let { view.onErrorWithThrowable(throwable) { getUserInfo() } }
            }
        )
    }

}
