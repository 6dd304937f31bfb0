/*
 * Groups three ad timeout values mapped from snake_case keys, each defaulting to zero.
 */
package vn.brivinia.mytvb2c.data.models

import unnamed.SerializedName

data class ImaConfigModel(
    @SerializedName("ad_preload_timeout") val adPreloadTimeout: Int = 0,
    @SerializedName("ad_mediaload_timeout") val adMedialoadTimeout: Int = 0,
    @SerializedName("ad_vastload_timeout") val adVastLoadTimeout: Int = 0
)
