/*
 * Declares the suspend calls a profile repository must offer: listing, reading, adding, editing
 * and deleting profiles, their avatars and favourite categories, plus the channel list, config,
 * profile switch and user guide.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.UserGuideModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import com.google.gson.JsonElement

/**
 * Extends BaseApi, so an implementation must also provide whatever BaseApi declares.
 */
interface AccountProfileRepository : BaseApi {
    suspend fun getChannelList(): Result<ResponseModel<List<ContentModel.Data>>>
    suspend fun getConfig(): Result<ResponseModel<JsonElement>>
    /**
     * The account goes as a plain String, and the reply body stays untyped JSON for the caller to
     * read.
     */
    suspend fun changeProfile(account: String): Result<ResponseModel<JsonElement>>

    // The profile calls (the second interface of this name): each call wraps the server
    // ResponseModel in a Result, so callers check both layers.
    suspend fun getProfiles(): Result<ResponseModel<AccountProfileModel>>

    /**
     * Returns JsonElement rather than a profile, as deleteProfile does.
     */
    suspend fun updateFirst(): Result<ResponseModel<JsonElement>>
    suspend fun getProfileDetail(id: String): Result<ResponseModel<AccountProfileModel.Profile>>

    suspend fun addProfile(profile: AccountProfileModel.Profile): Result<ResponseModel<AccountProfileModel.Profile>>

    suspend fun editProfile(profile: AccountProfileModel.Profile): Result<ResponseModel<AccountProfileModel.Profile>>

    /**
     * The favourite categories travel as one String of vod type ids, not a list, so the caller
     * builds that String before calling.
     */
    suspend fun editFavouriteProfile(
        id: String,
        vodTypeIds: String
    ): Result<ResponseModel<AccountProfileModel.Profile>>

    suspend fun deleteProfile(id: String): Result<ResponseModel<JsonElement>>

    suspend fun getProfileAvatars(): Result<ResponseModel<List<AccountProfileAvatarModel>>>

    suspend fun getProfileFavourites(): Result<ResponseModel<List<AccountProfileFavouriteModel>>>

    suspend fun getUserGuide(): Result<ResponseModel<List<UserGuideModel>>>
}
