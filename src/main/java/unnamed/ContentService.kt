/*
 * Declares the content endpoints: content id, schedule, live and clip URLs, and the clip list.
 * Each returns an RxJava Observable of a raw Gson JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface ContentService: BaseApi {

    fun getContentId(): Observable<JsonObject>

    fun getSchedule(): Observable<JsonObject>

    fun getLiveUrl(channelId: String, type: String): Observable<JsonObject>

    fun getClipUrl(clipId: String): Observable<JsonObject>

    fun getClipList(): Observable<JsonObject>
}
