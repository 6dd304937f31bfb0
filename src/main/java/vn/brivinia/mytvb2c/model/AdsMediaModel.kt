package vn.brivinia.mytvb2c.model

import unnamed.eg2

/**
 * Skip duration and timeout stay strings, so callers must parse them before use.
 */
data class AdsMediaModel(
    @eg2("ad_url") val adUrl: String,
    @eg2("ad_skip_duration") val adSkipDuration: String,
    @eg2("ad_timeout") val adTimeout: String
)
