/*
 * Process-wide singleton holding the loaded profile response, the selected profile and the avatar
 * list. clearData resets these three but leaves isFirst unchanged.
 */
package unnamed

import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import vn.brivinia.mytvb2c.model.AccountProfileModel

object UserProfileCache {

    private var instance: AccountProfileModel? = null

    var currentProfile: AccountProfileModel.Profile? = null

    private var profileAvatars: List<AccountProfileAvatarModel>? = null

    /**
     * JvmName keeps the Java accessors named getIsFirst and setIsFirst.
     */
    @get:JvmName("getIsFirst")
    @set:JvmName("setIsFirst")
    var isFirst: Boolean = false

    /**
     * Returns an empty string when no profile is selected or it has no id.
     */
    fun getCurrentProfileId(): String = currentProfile?.profileId ?: ""

    fun isKid() = currentProfile?.type == "2"

    fun clearData() {
        instance = null
        currentProfile = null
        profileAvatars = null
    }

    fun getInstance(): AccountProfileModel? = instance

    fun setInstance(profileResponse: AccountProfileModel) {
        // Stores the result of copy() rather than the caller's object itself.
        instance = profileResponse.copy()
    }

    fun getProfileAvatars(): List<AccountProfileAvatarModel>? = profileAvatars

    fun setProfileAvatars(profileAvatars: List<AccountProfileAvatarModel>) {
        this.profileAvatars = profileAvatars
    }
}
