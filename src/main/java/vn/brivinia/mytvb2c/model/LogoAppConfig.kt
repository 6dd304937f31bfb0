/*
 * Maps the JSON keys header and footer to two strings.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class LogoAppConfig(
    @SerializedName("header")
    val header: String,
    @SerializedName("footer")
    val footer: String
)
