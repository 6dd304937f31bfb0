/*
 * Fetches the game link through one POST request and returns the parsed reply as a Resource.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource

class GameLinkRepositoryImpl : BaseRepository(), GameLinkService {
    override suspend fun getLinkGame(): Resource<JsonObject> {
        val params = RequestParam.build()
        // The same endpoint path and params go to safeApiResult beside the call, and the TypeToken
        // sets JsonObject as the result type.
        return safeApiResult(
            call = { service.postAsync("elofun/check", params) },
            token = object : TypeToken<JsonObject>() {},
            path = "elofun/check",
            params = params)
    }
}
