/*
 * Both requests go through createObservable on service. play adds only channel_id to the
 * parameters built by RequestParam.build().
 */
package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class ChannelRemoteSource : RepositoryImpl(), HomeApi {
    override fun getHome(): Observable<JsonObject> = createObservable(service, "channel/multicam", RequestParam.build())
    override fun play(channelId: String): Observable<JsonObject> = createObservable(service, "channel/play-multicam", RequestParam.build().apply { put("channel_id", channelId) })
}
