/*
 * Holds the play-last-channel switch and its delay as two required integers.
 */
package vn.brivinia.mytvb2c.data.models

import unnamed.SerializedName

data class LastChannelConfigModel(
    @SerializedName("enable_play_last_channel") val enable: Int,
    @SerializedName("delay_time_last_channel") val delay: Int
)
