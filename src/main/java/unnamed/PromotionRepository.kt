/*
 * Declares Observable-based promotion calls for listing extra products, registering, cancelling
 * and requesting an OTP, each emitting a JsonObject.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface PromotionRepository : BaseApi {
    fun getListExtraProduct(): Observable<JsonObject>
    fun register(productCode: String, password: String, confirmPassword: String): Observable<JsonObject>
    fun cancel(password: String, productCode: String): Observable<JsonObject>
    fun getOTP(productCode: String, phoneNumber: String, email: String): Observable<JsonObject>
}
