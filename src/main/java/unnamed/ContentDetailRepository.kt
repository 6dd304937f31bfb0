/*
 * Repository contract that fetches a content item's detail as raw JSON.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface ContentDetailRepository : BreakPointApi, BaseApi {

    fun getDetail(contentId: String): Observable<JsonObject>
}
