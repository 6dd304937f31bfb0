/*
 * Loads the account info list and logs the user out through the repository, passing each result to
 * the view. Both calls go through callAPI, info with a progress bar and logout with a dialog. On a
 * non-null error each one gives the view a retry lambda that reruns the same method.
 */
package unnamed

import vn.brivinia.mytvb2c.model.AccountInfoItemModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class AccountInfoPresenter(
    view: AccountCallback,
    private val repository: UserAccountRepository,
    uiContext: CoroutineContext = Dispatchers.Main
) : BasePresenterImpl<UserAccountView, AccountCallback>(view, uiContext),
    UserAccountView {

    override fun getUserInfo() {
        callAPI({
            repository.getUserInfoV2()
        }, LoadingStyle.ProgressBar, true, { code, message, result: List<AccountInfoItemModel>? ->
            view.onInfo(code, message.orEmpty(), result)
        }, { throwable: Throwable? ->
            throwable?.let {
                // A null throwable is dropped, so the view then gets neither a result nor an error
                // callback.
                view.onErrorWithThrowable(throwable) {
                    getUserInfo()
                }
            }
        })
    }

    override fun logout() {
        callAPI({
            repository.logout()
        }, LoadingStyle.Dialog, true, { code: Int, message: String?, _ ->
            view.onLogout(code, message.orEmpty())
        }, { throwable: Throwable? ->
            throwable?.let {
                view.onErrorWithThrowable(it) { logout() }
            }
        })
    }
}
