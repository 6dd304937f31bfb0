package vn.brivinia.mytvb2c.data.models

import unnamed.eg2
import unnamed.qf2
import unnamed.tf2

import vn.brivinia.mytvb2c.model.AdInfo

/**
 * Only data has no default, so it must always be passed; the other fields start empty or null.
 */
data class HomeVodModelV3(
    @eg2("data")
    val data: qf2?,
    @eg2("menu_left")
    val menuLeft: MutableList<MenuSupportModel> = mutableListOf(),
    @eg2("ad_info")
    val adInfo: AdInfo? = null,
    @eg2("optional")
    val dataOptional: tf2? = null
)
