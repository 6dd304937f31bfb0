/*
 * Carries a login message and an integer on_voucher_login value that Gson parses from JSON.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName

data class ConfigLoginModel(
    @SerializedName("message_login") val messageLogin: String,
    @SerializedName("on_voucher_login") val onVoucherLogin: Int
)
