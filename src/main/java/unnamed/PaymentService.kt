package unnamed

import com.google.gson.JsonObject

/**
 * getOTP and getOTPForRenew take orderId before token, unlike the other methods, which take token
 * first.
 */
interface PaymentService : BaseApi {

    fun getInfo(token: String): ApiCall<JsonObject>

    fun getReminderInfo(token: String): ApiCall<JsonObject>

    fun pay(
        token: String,
        orderId: String,
        paymentMethod: String
    ): ApiCall<JsonObject>

    fun renew(
        token: String,
        orderId: String,
        paymentMethod: String
    ): ApiCall<JsonObject>


    fun getOTP(
        orderId: String,
        token: String,
    ): ApiCall<JsonObject>

    fun getOTPForRenew(
        orderId: String,
        token: String,
    ): ApiCall<JsonObject>
}
