/*
 * Deletes history entries, either by an ids string or by type.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface HistoryRepository : BaseApi {

    fun deleteContents(ids: String): Observable<JsonObject>
    fun deleteAll(type: Int): Observable<JsonObject>
}
