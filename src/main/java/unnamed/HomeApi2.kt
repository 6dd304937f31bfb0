/*
 * Declares suspend calls, extending BaseApi, that fetch the two home page sections, a hashtag JSON
 * object, interactive state and notification groups, each returned inside a Resource whose payload
 * may be null.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.HomepagePage1Model
import vn.brivinia.mytvb2c.data.models.HomepagePage2Model
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject

interface HomeApi2 : BaseApi {

    suspend fun getHomePagePage1(): Resource<HomepagePage1Model?>

    suspend fun getHomePagePage2(): Resource<HomepagePage2Model?>

    suspend fun getHashtag(): Resource<JsonObject?>

    suspend fun checkInteractive(): Resource<InteractiveModel?>

    suspend fun checkNotifications(): Resource<NotificationGroupModel?>

}
