package vn.brivinia.mytvb2c.data.models

import unnamed.eg2

/**
 * Both fields default to an empty string but may also hold null.
 */
data class WeatherInfo(
    @eg2("TEMPERATURE_MAX")
    val temperatureMax: String? = "",

    @eg2("WEATHER_ICON")
    val weatherIcon: String? = ""
)
