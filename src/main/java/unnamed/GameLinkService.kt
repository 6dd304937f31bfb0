/*
 * Suspending request for a game link, wrapped in Resource.
 */
package unnamed

import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject

interface GameLinkService : BaseApi {
    suspend fun getLinkGame(): Resource<JsonObject>
}
