/*
 * Declares EMC home, channel, timeshift and authentication requests as Observables of raw
 * JsonObject, plus one suspend call that returns user info wrapped in Resource.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.UserInfo
import com.google.gson.JsonObject
import io.reactivex.Observable

interface EmcRepository : BaseApi {
    fun getHomePageEMC(): Observable<JsonObject>
    fun getChannelHomeEMC(): Observable<JsonObject>
    fun getChannelUrlEMC(channelId: String): Observable<JsonObject>
    fun authenticate(token: String): Observable<JsonObject>
    fun checkEMCStatus(): Observable<JsonObject>
    /**
     * Unlike the other requests, this one takes a prebuilt RequestParam from the caller.
     */
    fun getTimeshiftUrl(requestParam: RequestParam): Observable<JsonObject>
    fun getChannelCateList(): Observable<JsonObject>

    suspend fun getUserInfoV2(): Resource<UserInfo>

}
