package vn.brivinia.mytvb2c.model

import unnamed.eg2
import unnamed.tf2

/**
 * Startup setting of channel zero together with its raw content data.
 */
data class ChannelZeroModel(
    @eg2("enable_startup")
    val enableStartup: Int,
    @eg2("data")
    val data: tf2?
)
