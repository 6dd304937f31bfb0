/*
 * Fetches channel-zero clip lists, clip and live URLs, content ids and the schedule. Each method
 * builds a fresh RequestParam map, adds only the ids it needs under fixed keys and passes service,
 * endpoint path and map to the inherited createObservable. The JSON reply comes back as an
 * Observable.
 */
package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class ChannelZeroRepository : RepositoryImpl(), ContentService {

    override fun getClipList(): Observable<JsonObject> {
        return createObservable(service, ApiEndpoint.GetChannelZeroClipList.path, RequestParam.build())
    }

    override fun getClipUrl(contentId: String): Observable<JsonObject> {
        val param = RequestParam.build()
        param["content_id"] = contentId
        return createObservable(service, ApiEndpoint.GetChannelZeroContentUrl.path, param)
    }

    override fun getContentId(): Observable<JsonObject> {
        return createObservable(service, ApiEndpoint.GetChannelZeroContentId.path, RequestParam.build())
    }

    /**
     * Both ids travel as separate keys, channel_id and mf_code, in one request.
     */
    override fun getLiveUrl(channelId: String, mfCode: String): Observable<JsonObject> {
        val param = RequestParam.build()
        param["channel_id"] = channelId
        param["mf_code"] = mfCode
        return createObservable(service, ApiEndpoint.ChannelZeroUrl.path, param)
    }

    override fun getSchedule(): Observable<JsonObject> {
        return createObservable(service, ApiEndpoint.GetChannelZeroSchedule.path, RequestParam.build())
    }
}
