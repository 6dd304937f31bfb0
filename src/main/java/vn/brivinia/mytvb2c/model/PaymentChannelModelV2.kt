package vn.brivinia.mytvb2c.model

import java.util.ArrayList

import unnamed.JsonKey

/**
 * The "channel-payment" list defaults to empty when the key is absent; message has no default.
 */
data class PaymentChannelModelV2(
    @JsonKey(value = "channel-payment")
    val data: List<PaymentChannelModelV2.Data> = ArrayList(),
    @JsonKey(value = "message")
    val message: String
){
    data class Data(
        @JsonKey(value = "id")
        val id: String,

        @JsonKey(value = "name")
        val name: String,

        @JsonKey(value = "description")
        val description: String,

        @JsonKey(value = "active")
        val active: Int,
        @JsonKey(value = "inactive_message")
        val messageInactive: String,
    )
}
