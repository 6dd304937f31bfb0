/*
 * Payment requests, each returning an Observable of raw JSON. Pay and renew take an order and a
 * payment method, and OTP requests have separate purchase and renewal forms.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface PaymentService : BaseApi {

    fun getInfo(token: String): Observable<JsonObject>

    fun getReminderInfo(token: String): Observable<JsonObject>

    fun pay(
        token: String,
        orderId: String,
        paymentMethod: String
    ): Observable<JsonObject>

    fun renew(
        token: String,
        orderId: String,
        paymentMethod: String
    ): Observable<JsonObject>


    /**
     * Here the order id comes before the token, unlike pay and renew.
     */
    fun getOTP(
        orderId: String,
        token: String,
    ): Observable<JsonObject>

    fun getOTPForRenew(
        orderId: String,
        token: String,
    ): Observable<JsonObject>
}
