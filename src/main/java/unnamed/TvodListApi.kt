/*
 * Fetches the tvod list as raw JSON, with all request parameters passed as one string.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface TvodListApi: BaseApi {
    fun getTvodList(
        params: String
    ): Observable<JsonObject>
}
