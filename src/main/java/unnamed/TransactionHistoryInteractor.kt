/*
 * Implements WalletService on top of RepositoryImpl's service. Payment history goes through a
 * suspend call that returns a parsed Resource, while the vpoint info, top-up search and guide list
 * and play calls return Observables of raw JSON.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.TransactionHistoryModel
import vn.brivinia.mytvb2c.model.Resource
import io.reactivex.Observable

class TransactionHistoryInteractor : RepositoryImpl(), WalletService {
    /**
     * Carries the full List<TransactionHistoryModel> type so safeApiResult can parse the generic
     * list.
     */
    class TransactionHistoryTypeToken : TypeToken<List<TransactionHistoryModel>>()

    /**
     * Requests the given page with num fixed at "60". The same path and params are also passed to
     * safeApiResult alongside the call.
     */
    override suspend fun getTransactionHistory(page: Int): Resource<List<TransactionHistoryModel>> {
        val f = RequestParam.build()
        f.put("page", page.toString())
        f.put("num", "60")
        val data = "account/payment-history"

        return safeApiResult(block = { getService().postAsync(data, f) }, typeToken = TransactionHistoryTypeToken(), apiPath = data, parameters = f)
    }

    override fun getVPointInfo(): Observable<JsonObject> {
        return createObservable(getService(), "vpoint/info", RequestParam.build())
    }

    override fun searchTopup(params: RequestParam): Observable<JsonObject> {
        return createObservable(getService(), ApiEndpoint.GetHistoryTransaction.path, params)
    }

    override fun getGuideList(): Observable<JsonObject> {
        return createObservable(getService(), ApiEndpoint.GuideList.path, RequestParam.build())
    }

    override fun getGuideUrl(contentId: String): Observable<JsonObject> {
        // Sends the guide's contentId as content_id.
        val params = RequestParam.build().apply { put("content_id", contentId) }
        return createObservable(getService(), ApiEndpoint.GuidePlay.path, params)
    }
}
