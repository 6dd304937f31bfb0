/*
 * Pairs a duration with a notification list that may be null.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

data class NotificationGroupModel(
    @SerializedName("duration_time") val durationTime: Int,
    @SerializedName("notification_config") val notifications: List<NotificationModel>?
)
