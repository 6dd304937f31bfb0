/*
 * Groups raw JSON data with an optional channel model and schedule, any of which may be null.
 */
package vn.brivinia.mytvb2c.model

import unnamed.JsonObject
import unnamed.SerializedName

data class ChannelDetailModel (
    @SerializedName("data")
    val data: JsonObject?,

    @SerializedName("model")
    val model: ChannelModel?,

    @SerializedName("schedule")
    val schedule: TvodModel?
)
