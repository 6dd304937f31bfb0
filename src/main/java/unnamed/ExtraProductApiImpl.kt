/*
 * Sends product plugin requests that list, check, request an OTP for, register and cancel extra
 * products. Each method takes the service from getService, builds a new RequestParam, puts its
 * arguments under fixed keys and passes service, endpoint path and parameters to createObservable
 * from RepositoryImpl. It returns that Observable of JsonObject and keeps no state between calls.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class ExtraProductApiImpl : RepositoryImpl(), TvodApi {

    /**
     * The password goes out under the key password_check, next to promotion_id, to
     * productplugin/cancel-v2.
     */
    override fun cancel(password: String, promotionId: String): Observable<JsonObject> {
        val service = getService()
        val requestParam = RequestParam.build()
        requestParam.put("password_check", password)
        requestParam.put("promotion_id", promotionId)
        return createObservable(service, "productplugin/cancel-v2", requestParam)
    }

    /**
     * Only the OTP, as otp_code, and the request id, as request_id, are put into the parameters
     * for productplugin/register.
     */
    override fun register(
            promotionId: String,
            requestId: String,
            verifyCode: String
    ): Observable<JsonObject> {
        val service = getService()
        val requestParam = RequestParam.build()
        requestParam.put("otp_code", verifyCode)
        requestParam.put("request_id", requestId)
        return createObservable(service, "productplugin/register", requestParam)
    }

    /**
     * The phone number goes under mobile_otp, along with promotion_id and bill_number.
     */
    override fun getOTP(
            promotionId: String,
            phone: String,
            billNumber: String
    ): Observable<JsonObject> {
        val service = getService()
        val requestParam = RequestParam.build()
        requestParam.put("promotion_id", promotionId)
        requestParam.put("mobile_otp", phone)
        requestParam.put("bill_number", billNumber)
        return createObservable(service, "productplugin/send-otp", requestParam)
    }

    /**
     * No keys are added, so the request carries only what RequestParam.build() starts with.
     */
    override fun getListExtraProduct(): Observable<JsonObject> {
        val service = getService()
        val requestParam = RequestParam.build()
        return createObservable(service, "productplugin/list-v2", requestParam)
    }

    /**
     * The plugin id goes under product_plugin_check, and the other three arguments go under their
     * snake_case names.
     */
    override fun checkExtraProduct(
            productPluginId: String,
            productCode: String,
            serviceCode: String,
            contentType: String
    ): Observable<JsonObject> {
        val service = getService()
        val requestParam = RequestParam.build()
        requestParam.put("product_plugin_check", productPluginId)
        requestParam.put("product_code", productCode)
        requestParam.put("service_code", serviceCode)
        requestParam.put("content_type", contentType)
        return createObservable(service, "productplugin/check-v2", requestParam)
    }
}
