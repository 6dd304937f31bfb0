/*
 * Declares reactive search calls returning raw JSON: hot keys with history, paged typed search,
 * suggestions, and saving or deleting history.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface SearchApi : BaseApi {
    fun getHotKeyAndHistory(): Observable<JsonObject>
    fun search(query: String, type: String, page: Int, limit: Int): Observable<JsonObject>
    fun getSuggestion(query: String): Observable<JsonObject>
    fun submitHistories(query: String): Observable<JsonObject>
    fun deleteHistory(): Observable<JsonObject>
}
