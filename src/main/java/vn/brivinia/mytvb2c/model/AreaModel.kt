/*
 * Pairs an area code with its name, bound to the JSON keys area_code and name.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class AreaModel(
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("name")
    val name: String
)
