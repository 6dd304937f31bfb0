/*
 * Loads one page of transaction history from the wallet service through the inherited callAPI,
 * showing a progress bar. It forwards code, message and list to the view, turning a null message
 * into an empty string.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import vn.brivinia.mytvb2c.data.models.TransactionHistoryModel
import kotlin.coroutines.CoroutineContext

class TransactionHistoryPresenter(
    view: TransactionHistoryView,
    private val repository: WalletService,
    uiContext: CoroutineContext = Dispatchers.Main
) : BasePresenterImpl<DataView, TransactionHistoryView>(view, uiContext), DataView {

    override fun getData(page: Int) {
        callAPI(
            func = { repository.getTransactionHistory(page) },
            loadingType = LoadingType.ProgressBar,
            onSuccess = { code, message, data: List<TransactionHistoryModel>? ->
                view.onData(code, message.orEmpty(), data)
            },
            onError = { e ->
                e?.let {
                    // The retry callable asks again for the same page. A null error is dropped
                    // without notifying the view.
                    view.onErrorWithThrowable(
                        it,
                        callable = {
                            getData(page)
                        })
                }

            }
        )
    }

}
