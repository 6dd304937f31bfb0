/*
 * Holds a Gson-parsed list of payment channels read from the "channel-payment" key, plus a
 * message. Each channel has an id, name, description, an integer active flag and a message for the
 * inactive case.
 */
package vn.brivinia.mytvb2c.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName


data class PaymentChannelModelV2(
    @SerializedName(value = "channel-payment")
    val data: List<PaymentChannelModelV2.Data> = ArrayList(),
    @SerializedName(value = "message")
    val message: String
){
    data class Data(
        @SerializedName(value = "id")
        val id: String,

        @SerializedName(value = "name")
        val name: String,

        @SerializedName(value = "description")
        val description: String,

        @SerializedName(value = "active")
        val active: Int,
        @SerializedName(value = "inactive_message")
        val messageInactive: String,
    )
}
