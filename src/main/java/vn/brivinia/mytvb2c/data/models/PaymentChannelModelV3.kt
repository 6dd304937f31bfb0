/*
 * Gson model of a payment-channel response: a list of name/data info pairs and a list of payment
 * channels, each with an id, name, optional description and icon.
 */
package vn.brivinia.mytvb2c.data.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty but are nullable, so readers must handle null.
 */
data class PaymentChannelModelV3(
    @SerializedName("info") val info: List<Info>? = ArrayList(),
    @SerializedName("channel-payment") val channels: List<Channel>? = ArrayList()
) {
    data class Info(
        @SerializedName("name") val name: String,
        @SerializedName("data") val data: String
    )

    data class Channel(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String?,
        @SerializedName("icon") val icon: String
    )
}
