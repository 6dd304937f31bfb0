package vn.brivinia.mytvb2c.model

import unnamed.eg2

data class AccountProfileAvatarModel(
    @eg2("AVATAR_ID") val avatarId: String,
    @eg2("AVATAR_IMG") val avatarImg: String,
    @eg2("STATUS") val status: String,
    var isSelected: Boolean
)
