/*
 * Wraps the "data" array of advertise entries, defaulting to an empty list when built without
 * arguments.
 */
package vn.brivinia.mytvb2c.model

import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import com.google.gson.annotations.SerializedName

data class AdvertiseCommonModel (
    @SerializedName("data")
    val data: List<AdvertiseModel> = arrayListOf()
)
