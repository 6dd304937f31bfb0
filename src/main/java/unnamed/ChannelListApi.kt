/*
 * Declares the channel list request, returning an Observable of JSON.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface ChannelListApi : BreakPointApi, BaseApi {
    fun getChannelList(params: String): Observable<JsonObject>
}
