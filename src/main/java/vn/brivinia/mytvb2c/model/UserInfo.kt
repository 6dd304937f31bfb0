/*
 * Holds an account profile that Gson fills from JSON keys such as member_id, day_begin and
 * vpoints.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so fields can change after parsing; vpoints stays an untyped JsonObject,
 * and the last four properties are nullable.
 */
data class UserInfo(
        @SerializedName("member_id")
        var memberId: String,

        @SerializedName("username")
        var username: String,

        @SerializedName("area_code")
        var areaCode: String,

        @SerializedName("product_name")
        var productName: String,

        @SerializedName("day_begin")
        var activeDate: String,

        @SerializedName("day_expired")
        var expiredDate: String? = "",

        @SerializedName("account_link")
        var accountLink: String? = "",

        @SerializedName("type_account")
        var typeAccount: String? = "",

        @SerializedName("vpoints")
        var vpoints: JsonObject?
)
