/*
 * Builds JSON request observables for promotion endpoints and their matching reminder endpoints
 * through BaseRepository's createObservable. Each call makes a fresh RequestParam holding only the
 * promotion id and that call's extra fields. The phone number is sent under the key mobile_otp,
 * and the OTP under otp_code.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import com.google.gson.JsonObject
import io.reactivex.Observable

class PromotionRepository2 : BaseRepository(), PromotionApi {

    override fun getInfo(promotionId: String): Observable<JsonObject> {
        return createObservable(getService(), "promotion/info", RequestParam.build().apply {
            put("promotion_id", promotionId)
        })
    }

    override fun getReminderInfo(promotionId: String): Observable<JsonObject> {
        return createObservable(getService(), "reminder/info", RequestParam.build().apply {
            put("promotion_id", promotionId)
        })
    }

    override fun getOTP(promotionId: String, phone: String): Observable<JsonObject> {
        return createObservable(getService(), "promotion/send-otp", RequestParam.build().apply {
            put("promotion_id", promotionId)
            put("mobile_otp", phone)
        })
    }

    override fun getOTPForRenew(promotionId: String, phone: String): Observable<JsonObject> {
        return createObservable(getService(), "reminder/send-otp", RequestParam.build().apply {
            put("promotion_id", promotionId)
            put("mobile_otp", phone)
        })
    }

    override fun pay(promotionId: String, otp: String, requestId: String): Observable<JsonObject> {
        return createObservable(getService(), "promotion/pay", RequestParam.build().apply {
            put("promotion_id", promotionId)
            put("otp_code", otp)
            put("request_id", requestId)
        })
    }

    /**
     * The parameter order differs from pay: here requestId comes before otp. Positional callers
     * must match that order, because both are Strings and a swap would still compile.
     */
    override fun renew(promotionId: String, requestId: String, otp: String): Observable<JsonObject> {
        return createObservable(getService(), "reminder/pay", RequestParam.build().apply {
            put("promotion_id", promotionId)
            put("otp_code", otp)
            put("request_id", requestId)
        })
    }
}
