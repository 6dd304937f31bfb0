/*
 * Carries the idle and expire times that configure recommended content, as read from JSON by Gson.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName

data class RecommendContentConfigModel(
    @SerializedName("idle_time")
    val idleTime: Int,
    @SerializedName("expire_time")
    val expireTime: Int
)
