package vn.brivinia.mytvb2c.data.models

import unnamed.JsonName

/**
 * ads_data and ads_config may be null, so check them before use; error_desc is declared non-null.
 */
data class AdsStartupModel(
    @JsonName("ads_data")
    val adsData: AdsData?,

    @JsonName("ads_config")
    val adsConfig: AdsConfig?,

    @JsonName("error_desc")
    val errorDesc: String
) {
    data class AdsData(
        @JsonName("ad_id")
        val adId: Int,
        @JsonName("ad_title")
        val adTitle: String,
        @JsonName("ad_info")
        val adInfo: String,
        @JsonName("ad_type")
        val adType: String
    ) {

    }

    /**
     * The two timeout keys are camelCase, unlike the snake_case keys elsewhere, and must match
     * exactly.
     */
    data class AdsConfig(
        @JsonName("timeoutMaxTimeAdsStartUp")
        val timeoutMaxTimeAdsStartUp: Int, // Thời gian show popup ads

        @JsonName("timeoutMaxReceiveEventAdsStart")
        val timeoutMaxReceiveEventAdsStart: Int, // thời gian chờ trả kết quả có nên hiển thị ads không

        @JsonName("url_play")
        val urlPlay: String
    )
}
