package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.UserInfo

interface EmcRepository : BaseApi {
    fun getHomePageEMC(): bu2<tf2>
    fun getChannelHomeEMC(): bu2<tf2>
    fun getChannelUrlEMC(channelId: String): bu2<tf2>
    fun authenticate(token: String): bu2<tf2>
    fun checkEMCStatus(): bu2<tf2>
    fun getTimeshiftUrl(requestParam: RequestParam): bu2<tf2>
    fun getChannelCateList(): bu2<tf2>

    suspend fun getUserInfoV2(): Resource<UserInfo>

}
