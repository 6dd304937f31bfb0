/*
 * Maps a JSON object with snake_case keys onto properties describing main and plugin product
 * codes, trial state, expiry dates and a message.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * Dates stay raw strings and message stays an untyped JsonObject; only expireDate and usernameHST
 * are declared nullable, so callers must handle their absence.
 */
data class HSTInfoModel(
    @SerializedName("product_code_hst") val productCodeHST: String,
    @SerializedName("expire_date_main") val expireDateMain: String,
    @SerializedName("product_plugin_code_hst") val productPluginCodeHST: String,
    @SerializedName("expire_date_product_plugin") val expireDateProductPlugin: String,
    @SerializedName("expire_date_trial") val expireDateTrial: String,
    @SerializedName("is_trial") val isTrial: Int,
    @SerializedName("expire_date") val expireDate: String?,
    @SerializedName("type_mytv_mapping") val typeMyTVMapping: Int,
    @SerializedName("expired_day") val expireDay: Int,
    @SerializedName("message") val message: JsonObject,
    @SerializedName("username_hst") val usernameHST: String?
)
