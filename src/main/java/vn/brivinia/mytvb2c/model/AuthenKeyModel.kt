/*
 * Carries a string key with integer round and hashId, bound to JSON keys of the same names.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class AuthenKeyModel(
    @SerializedName("key")
    val key: String,
    @SerializedName("round")
    val round: Int,
    @SerializedName("hashId")
    val hashId: Int
)
