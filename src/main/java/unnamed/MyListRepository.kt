/*
 * Repository contract for the my-list call with an item mode, returning raw JSON; method defaults
 * to empty.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface MyListRepository : BaseApi {
    fun addMyList(
        contentId: String, contentType: String, categoryId: String, contentName: String, mode: ItemMode, method: String=""
    ): Observable<JsonObject>
}
