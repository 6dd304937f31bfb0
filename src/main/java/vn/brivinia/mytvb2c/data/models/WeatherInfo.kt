/*
 * Holds a maximum temperature and a weather icon as nullable JSON strings.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName


data class WeatherInfo(
    @SerializedName("TEMPERATURE_MAX")
    val temperatureMax: String? = "",

    @SerializedName("WEATHER_ICON")
    val weatherIcon: String? = ""
)
