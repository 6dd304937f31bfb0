/*
 * Declares suspend calls for the tele-conference feature, each returning a Resource: an OTP check
 * for a link, live and TVOD stream URLs, and home data for a room and user.
 */
package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.TeleConferenceHomeModel
import vn.brivinia.mytvb2c.model.Resource

interface TeleConferenceService : BaseApi {

    suspend fun checkOTPConferenceTV(link: String): Resource<JsonObject>

    suspend fun getLiveUrl(
        channelId: String
    ): Resource<ContentUrlModel>

    suspend fun getTvodUrl(
        movieId: String
    ): Resource<ContentUrlModel>


    /**
     * The home model inside the Resource may be null.
     */
    suspend fun getHome(
        roomId: String,
        userId: String
    ): Resource<TeleConferenceHomeModel?>
}
