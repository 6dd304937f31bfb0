package vn.brivinia.mytvb2c.data.models

import unnamed.eg2

import vn.privavel.b2c.androidtv.common.model.TrailerModel
import vn.brivinia.mytvb2c.model.AdInfo

/**
 * data and hashtag have no defaults and must always be supplied. advertises is nullable even
 * though its default is an empty list.
 */
data class HomepageModel(
    @eg2("homepage")
    val data: List<HomeVodModelV2>,
    @eg2("service")
    val service: List<HomepageServiceModel>?,
    @eg2("trailer")
    val trailers: TrailerModel? = null,
    @eg2("weather")
    val weatherInfo: WeatherInfo? = null,
    @eg2("advertises")
    val advertises: List<AdvertiseModel>? = mutableListOf(),
    @eg2("reminder_v2")
    val reminder: ReminderModelV2? = null,
    @eg2("hashtag")
    val hashtag: String?,
    @eg2("ad_data")
    var adInfo: AdInfo? = null
)
