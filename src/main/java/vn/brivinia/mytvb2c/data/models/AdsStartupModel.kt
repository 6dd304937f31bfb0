/*
 * Gson model of a startup-ad response: optional ad data, an optional timing config and an error
 * description. Both nested objects are nullable, so callers must handle a response that has
 * neither. Gson does not enforce Kotlin non-null types, so a missing field can still arrive as
 * null.
 */
package vn.brivinia.mytvb2c.data.models

import com.google.gson.annotations.SerializedName


data class AdsStartupModel(
    @SerializedName("ads_data")
    val adsData: AdsData?,

    @SerializedName("ads_config")
    val adsConfig: AdsConfig?,

    @SerializedName("error_desc")
    val errorDesc: String
) {
    data class AdsData(
        @SerializedName("ad_id")
        val adId: Int,
        @SerializedName("ad_title")
        val adTitle: String,
        @SerializedName("ad_info")
        val adInfo: String,
        @SerializedName("ad_type")
        val adType: String
    ) {

    }

    data class AdsConfig(
        @SerializedName("timeoutMaxTimeAdsStartUp")
        val timeoutMaxTimeAdsStartUp: Int, // Thời gian show popup ads

        @SerializedName("timeoutMaxReceiveEventAdsStart")
        val timeoutMaxReceiveEventAdsStart: Int, // thời gian chờ trả kết quả có nên hiển thị ads không

        @SerializedName("url_play")
        val urlPlay: String
    )
}
