package vn.brivinia.mytvb2c.model

import unnamed.JsonName

/**
 * The black_list key is read as an Int flag, not a Boolean.
 */
data class Support4KInfoModel(
    @JsonName("black_list")
    var inBlackList: Int,
    @JsonName("message")
    val message: String
)
