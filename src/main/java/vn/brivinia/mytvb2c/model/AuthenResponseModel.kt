/*
 * Holds an authentication reply, with each property bound by its annotation to a snake_case key
 * such as member_id or username_mytv; every field is read-only except mobile, which can be
 * reassigned after parsing.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

/**
 * Only session is declared nullable, so it alone may be absent.
 */
data class AuthenResponseModel(
    @SerializedName("member_id")
    val memberId: String,

    @SerializedName("product_id")
    val productId: String,

    @SerializedName("area_code")
    val areaCode: String,

    @SerializedName("username_mytv")
    val username: String,

    @SerializedName("user_team_id")
    val userTeamId: String,

    @SerializedName("user_type")
    val userType: String,

    @SerializedName("manufacturer_id")
    val manufacturerId: String,

    @SerializedName("product_plugin")
    val productPlugin: String,

    @SerializedName("check_session")
    val checkSession: Int,

    @SerializedName("mobile")
    var mobile: String,

    @SerializedName("session")
    val session: String?
)
