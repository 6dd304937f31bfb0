/*
 * Gson model of one weather area under upper-case JSON keys. Every parameter has a default, so
 * keys missing from the JSON stay empty strings.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

data class WeatherArea(
    @SerializedName("CODE")
    val code: String = "",
    @SerializedName("STATUS")
    val status: String = "",
    @SerializedName("ID")
    val id: String = "",
    @SerializedName("STATUS_UPDATE")
    val statusUpdate: String = "",
    @SerializedName("NAME")
    val name: String = "",
    @SerializedName("WEATHER_API_ID")
    val weatherApiId: String = ""
)
