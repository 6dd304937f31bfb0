package unnamed

import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * Each call returns Result, so callers get failures as values rather than exceptions.
 */
interface AccountProfileRepository : BaseApi {
    suspend fun getChannelList(): Result<ResponseModel<List<ContentModel.Data>>>
    suspend fun getConfig(): Result<ResponseModel<qf2>>
    suspend fun changeProfile(account: String): Result<ResponseModel<qf2>>
}
