package vn.brivinia.mytvb2c.model

import unnamed.eg2
import vn.brivinia.mytvb2c.data.models.AdvertiseModel

/**
 * Built without an argument, data is an empty list rather than null.
 */
data class AdvertiseCommonModel (
    @eg2("data")
    val data: List<AdvertiseModel> = arrayListOf()
)
