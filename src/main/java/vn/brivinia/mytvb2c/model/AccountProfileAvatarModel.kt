/*
 * Avatar entry read by Gson from upper-case keys; isSelected is mutable and unannotated.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class AccountProfileAvatarModel(
    @SerializedName("AVATAR_ID") val avatarId: String,
    @SerializedName("AVATAR_IMG") val avatarImg: String,
    @SerializedName("STATUS") val status: String,
    var isSelected: Boolean
)
