/*
 * Holds a parsed reply with an integer result, a message, a session, a promotion list and an
 * optional raw JSON object.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * promotion_info maps to promotionModels, which may be null rather than empty.
 */
data class AuthenModel(
    @SerializedName("result")
    var result: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("session")
    var session: String,
    @SerializedName("promotion_info")
    var promotionModels: MutableList<PromotionInfoModel>?,
    @SerializedName("response")
    var response: JsonObject? = null
)
