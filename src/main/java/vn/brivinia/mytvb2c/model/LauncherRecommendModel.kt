/*
 * Holds one launcher recommendation row: a type, a title and items kept as raw JsonObject values
 * for later parsing.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class LauncherRecommendModel(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("title")
    val title: String,
    @SerializedName("data")
    val data: List<JsonObject>
)
