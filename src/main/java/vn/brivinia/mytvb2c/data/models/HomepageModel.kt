/*
 * Holds a homepage response that Gson maps into rows, services, trailer, weather, advertisements,
 * reminder, hashtag and ad data. Only adInfo is a var, so it alone can be replaced after the
 * object is built.
 */
package vn.brivinia.mytvb2c.data.models


import vn.privavel.b2c.androidtv.common.model.TrailerModel
import vn.brivinia.mytvb2c.model.AdInfo
import com.google.gson.annotations.SerializedName

data class HomepageModel(
    @SerializedName("homepage")
    val data: List<HomeVodModelV2>,
    @SerializedName("service")
    val service: List<HomepageServiceModel>?,
    @SerializedName("trailer")
    val trailers: TrailerModel? = null,
    @SerializedName("weather")
    val weatherInfo: WeatherInfo? = null,
    @SerializedName("advertises")
    val advertises: List<AdvertiseModel>? = mutableListOf(),
    @SerializedName("reminder_v2")
    val reminder: ReminderModelV2? = null,
    @SerializedName("hashtag")
    val hashtag: String?,
    @SerializedName("ad_data")
    var adInfo: AdInfo? = null
)
