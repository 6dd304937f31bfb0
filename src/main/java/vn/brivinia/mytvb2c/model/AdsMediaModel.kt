/*
 * Gson-mapped ad media entry with URL, skip duration and timeout, the timings kept as unparsed
 * strings.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class AdsMediaModel(
    @SerializedName("ad_url") val adUrl: String,
    @SerializedName("ad_skip_duration") val adSkipDuration: String,
    @SerializedName("ad_timeout") val adTimeout: String
)
