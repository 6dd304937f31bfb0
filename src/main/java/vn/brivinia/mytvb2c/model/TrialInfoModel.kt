/*
 * Holds trial-membership data read from JSON with Gson. Each @SerializedName binds a wire key to a
 * property whose name may differ, such as selcare_popup_n to popupNumber.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three popup properties have defaults, so Kotlin callers may omit them. All other
 * fields, including expiredDate kept as String and activeDate as Int, must be passed.
 */
data class TrialInfoModel(
    @SerializedName("expired_day")      val expiredDay: Int,
    @SerializedName("type_member")      val typeMember: Int,
    @SerializedName("expired_date")     val expiredDate: String,
    @SerializedName("package_expired")  val packageExpired: String,
    @SerializedName("payment_code")     val paymentCode: String,
    @SerializedName("register_trial")   val registerTrial: Int,
    @SerializedName("active_date")      val activeDate: Int,
    @SerializedName("message_trial")    val messageTrial: MessageTrial,
    @SerializedName("selcare_popup_n")  val popupNumber: Int = 0,
    @SerializedName("selcare_popup_time")   val popupTime: String = "",
    @SerializedName("selcare_popup_t")      val popupTimeDistance: String = ""
) {
    /**
     * Filled from the message_trial object, one String for each of its keys message_1 to
     * message_8.
     */
    data class MessageTrial(
        @SerializedName("message_1") val message1: String,
        @SerializedName("message_2") val message2: String,
        @SerializedName("message_3") val message3: String,
        @SerializedName("message_4") val message4: String,
        @SerializedName("message_5") val message5: String,
        @SerializedName("message_6") val message6: String,
        @SerializedName("message_7") val message7: String,
        @SerializedName("message_8") val message8: String
    )
}
