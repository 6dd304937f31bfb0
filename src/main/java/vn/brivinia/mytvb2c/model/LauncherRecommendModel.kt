package vn.brivinia.mytvb2c.model

import unnamed.JsonKey
import unnamed.RecommendItem

/**
 * type may be null; "" is only its default when omitted.
 */
data class LauncherRecommendModel(
    @JsonKey("type")
    val type: String? = "",
    @JsonKey("title")
    val title: String,
    @JsonKey("data")
    val data: List<RecommendItem>
)
