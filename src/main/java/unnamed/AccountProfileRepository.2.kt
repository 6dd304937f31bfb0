package unnamed

import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.UserGuideModel

/**
 * Each call wraps the server ResponseModel in a Result, so callers check both layers.
 */
interface AccountProfileRepository : BaseApi {
    suspend fun getProfiles(): Result<ResponseModel<AccountProfileModel>>

    /**
     * Returns HomeData rather than a profile, as deleteProfile does.
     */
    suspend fun updateFirst(): Result<ResponseModel<HomeData>>
    suspend fun getProfileDetail(id: String): Result<ResponseModel<AccountProfileModel.Profile>>

    suspend fun addProfile(profile: AccountProfileModel.Profile): Result<ResponseModel<AccountProfileModel.Profile>>

    suspend fun editProfile(profile: AccountProfileModel.Profile): Result<ResponseModel<AccountProfileModel.Profile>>

    /**
     * vodTypeIds is passed as a single string, not a list.
     */
    suspend fun editFavouriteProfile(
        id: String,
        vodTypeIds: String
    ): Result<ResponseModel<AccountProfileModel.Profile>>

    suspend fun deleteProfile(id: String): Result<ResponseModel<HomeData>>

    suspend fun getProfileAvatars(): Result<ResponseModel<List<AccountProfileAvatarModel>>>

    suspend fun getProfileFavourites(): Result<ResponseModel<List<AccountProfileFavouriteModel>>>

    suspend fun getUserGuide(): Result<ResponseModel<List<UserGuideModel>>>
}
