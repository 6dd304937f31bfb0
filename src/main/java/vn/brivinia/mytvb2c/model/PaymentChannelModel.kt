/*
 * Describes one payment channel. active is an Int flag, and messageInactive holds the text for the
 * inactive case.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

data class PaymentChannelModel(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("active") val active: Int,
        @SerializedName("inactive_message") val messageInactive: String
)
