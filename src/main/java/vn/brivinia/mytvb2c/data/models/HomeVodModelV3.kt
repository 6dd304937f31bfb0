/*
 * Holds a home VOD response that Gson maps from the data, menu_left, ad_info and optional keys,
 * keeping data and optional as untyped Gson JSON trees.
 */
package vn.brivinia.mytvb2c.data.models


import vn.brivinia.mytvb2c.model.AdInfo
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.JsonElement

data class HomeVodModelV3(
    @SerializedName("data")
    val data: JsonElement?,
    @SerializedName("menu_left")
    val menuLeft: MutableList<MenuSupportModel> = mutableListOf(),
    @SerializedName("ad_info")
    val adInfo: AdInfo? = null,
    @SerializedName("optional")
    val dataOptional: JsonObject? = null
)
