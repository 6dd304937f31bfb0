/*
 * Declares wallet API calls. Most return Rx Observables of raw JsonObject, while
 * getTransactionHistory is a suspend function returning a Resource wrapping a nullable list.
 */
package unnamed

import io.reactivex.Observable
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.TransactionHistoryModel
import vn.brivinia.mytvb2c.model.Resource

interface WalletService : BaseApi {
    fun searchTopup(param: RequestParam): Observable<JsonObject>

    fun getGuideUrl(guideId: String): Observable<JsonObject>

    fun getVPointInfo(): Observable<JsonObject>

    suspend fun getTransactionHistory(page: Int): Resource<List<TransactionHistoryModel>?>

    fun getGuideList(): Observable<JsonObject>
}
