/*
 * Gson-mapped environment entry; id defaults to 1, and ctl is the only mutable field.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class EnvironmentModel(
    @SerializedName("id") val id: Int = 1,
    @SerializedName("name") val name: String = "",
    @SerializedName("suffix") val suffix: String = "",
    @SerializedName("ctl") var ctl: String = ""
)
