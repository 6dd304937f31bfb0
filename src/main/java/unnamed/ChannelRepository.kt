/*
 * Declares channel data access: program schedules, favourite and category lists, timeshift URLs
 * built from request parameters, and a per-channel sort order that can be read, set by key and
 * value, or reset.
 */
package unnamed

import com.google.gson.JsonObject
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import io.reactivex.Observable

/**
 * Older calls return Observable<JsonObject>; the V2 and sort-order calls suspend and return typed
 * Resources.
 */
interface ChannelRepository : BreakPointApi, BaseApi {
    fun getSchedule(epgId: String? = null): Observable<JsonObject>
    /**
     * The suspend calls return a nullable Resource, so callers must handle null as well as an
     * error resource.
     */
    suspend fun getChannelFavoriteListV2(): Resource<List<ContentModel.Data>>?
    fun getChannelFavoriteList(): Observable<JsonObject>
    suspend fun getChannelCateListV2(): Resource<List<CateModel.Data>>?
    fun getChannelCateList(): Observable<JsonObject>
    suspend fun getChannelsConfigSortOrder(): Resource<List<ContentModel.Data>>?
    suspend fun updateChannelSortOrder(keyChannel: String, value: String): Resource<List<ContentModel.Data>>?
    suspend fun resetChannelSortOrder():  Resource<List<ContentModel.Data>>?
    fun getTimeshiftUrl(requestParam: RequestParam): Observable<JsonObject>
}
