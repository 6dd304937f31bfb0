package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * Startup setting of channel zero together with its raw content data.
 */
data class ChannelZeroModel(
    @SerializedName("enable_startup")
    val enableStartup: Int,
    @SerializedName("data")
    val data: JsonObject?
)
