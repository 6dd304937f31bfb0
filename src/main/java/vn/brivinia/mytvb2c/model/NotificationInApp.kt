/*
 * Carries in-app notifications, a list that may be null, with a separate total.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

class NotificationInApp(
    @SerializedName("notifications") val notifications: List<NotificationModel>?,
    @SerializedName("total") val total: Int
)
