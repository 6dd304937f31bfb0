/*
 * Gson-mapped response holding a black_list integer flag and a message string.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class Support4KInfoModel(
    @SerializedName("black_list")
    var inBlackList: Int,
    @SerializedName("message")
    val message: String
)
