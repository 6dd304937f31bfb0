/*
 * Wraps the Fim+ add-on endpoints. Each method fills a RequestParam with its named fields and
 * passes it with a path to the inherited createObservable, using getService(). The caller gets an
 * Observable of the raw JsonObject reply. No argument is checked here, so empty strings are sent
 * as they are.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class FimPlusRepository : BaseRepository(), FimPlusService {
    override fun cancel(password: String, promotionId: String): Observable<JsonObject> {
        // The account password goes in as password_check, and the change-mobile call below uses
        // the same key.
        return createObservable(getService(),"fimplus/cancel-v3", RequestParam.build().apply {
            put("password_check",password)
            put("promotion_id",promotionId)
        })
    }

    override fun changeFimPlusMobile(password: String, mobile: String): Observable<JsonObject> {
        return createObservable(getService(),"fimplus/change-mobile-v3", RequestParam.build().apply {
            put("password_check",password)
            put("fimplus_mobile",mobile)
        })
    }

    override fun getFimPlusInfo(): Observable<JsonObject> {
        return createObservable(getService(),"fimplus/intro", RequestParam.build())
    }

    override fun getListExtraProduct(): Observable<JsonObject> {
        return createObservable(getService(),"fimplus/check-v2", RequestParam.build())
    }

    override fun getOTP(promotionId: String, phone: String,billNumber: String): Observable<JsonObject> {
        // This is the only endpoint under productplugin rather than fimplus; it sends the phone as
        // mobile_otp along with the bill number.
        return createObservable(getService(),"productplugin/send-otp", RequestParam.build().apply {
            put("promotion_id",promotionId)
            put("mobile_otp",phone)
            put("bill_number",billNumber)
        })
    }

    override fun register(promotionId: String, requestId: String, verifyCode: String): Observable<JsonObject> {
        // The user-entered code is sent as otp_code next to request_id, and register forwards both
        // without checking them.
        return createObservable(getService(),"fimplus/regist-v3", RequestParam.build().apply {
            put("promotion_id",promotionId)
            put("otp_code",verifyCode)
            put("request_id",requestId)
        })
    }
}
