/*
 * Declares the suspend calls behind the home screen, each wrapping its payload in Resource:
 * notification groups, hashtags as raw JSON, the home model, and a trailer URL.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeKidModelV2
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject

interface HomeContentService : BaseApi, ComposableSubscription {
    suspend fun checkNotifications(): Resource<NotificationGroupModel>
    suspend fun getHashtag(): Resource<JsonObject>
    suspend fun getHome(): Resource<HomeKidModelV2>
    suspend fun getTrailer(contentId: String, mnfId: String): Resource<ContentUrlModel>
}
