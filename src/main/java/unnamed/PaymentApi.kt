/*
 * Declares the payment and package calls as RxJava Observables that emit raw Gson JsonObject
 * responses, so each caller parses the fields it needs. The interface covers product lists,
 * DigiLife purchases by OTP, VNPT Pay QR or VNP, vouchers, extra-package checks, cancellation and
 * trial-status updates. Many methods return a nullable Observable, so callers must check for null
 * before subscribing. Those that return a non-null type, such as the product lists, submitVoucher,
 * sendOTPTCK and updateTrialStatusV2, can be subscribed to directly.
 */
package unnamed

import io.reactivex.Observable
import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ProductModel

interface PaymentApi : BaseApi {

    /**
     * Get list products
     */
    fun getProductMyTv(): Observable<JsonObject>

    /**
     * The extra-package product list, returned as an undivided JsonObject like the other product
     * lists.
     */
    fun getProductExtra(): Observable<JsonObject>

    fun getProductHST(): Observable<JsonObject>

    /**
     * Unlike the other product-list calls, this one may return null instead of an Observable.
     */
    fun getCurrentProducts(): Observable<JsonObject>?

    fun getIntroProducts(): Observable<JsonObject>

    /**
     * Takes no parameters, so anything it needs has to come from the implementation.
     */
    fun getPaymentChannel(): Observable<JsonObject>

    /**
     * My TV: Mua gói
     */
    fun getPaymentChannelDigiLife(
        productId: String,
        month: String
    ): Observable<JsonObject>?

    fun getOTPTKCDigiLife(
        amount: String,
        month: String
    ): Observable<JsonObject>?

    fun payByTKCDigiLife(
        codeOTP: String,
        month: String
    ): Observable<JsonObject>?

    fun getQRCodeDigiLifeVNPTPay(
        platormToken: String,
        productId: String,
        month: String
    ): Observable<JsonObject>?

    fun checkPaymentByVNPTPay(
        amount: String,
        platormToken: String
    ): Observable<JsonObject>?

    fun getProductDigiLifeInfo(
        token: String
    ): Observable<JsonObject>?

    fun getTimeOfProductDigiLife(
        token: String
    ): Observable<JsonObject>?

    /**
     * My TV: Đăng ký gói
     */
    fun getProductsTimeForRegister(
        productCode: String
    ): Observable<JsonObject>?

    /**
     * My TV: Thanh toán qua VNP
     */
    fun checkMobileDigilifeVNP(
        phoneValue: String,
        token: String
    ): Observable<JsonObject>?

    fun checkShowPayment(
        authorization: String
    ): Observable<JsonObject>?

    fun payByVNP(
        codeOTP: String,
        phone: String,
        token: String
    ): Observable<JsonObject>?

    fun getQrV2(
        token: String,
        type: String
    ): Observable<JsonObject>?

    fun checkQRV2(
        token: String
    ): Observable<JsonObject>?

    /**
     * Vouchers
     */
    fun submitVoucher(code: String): Observable<JsonObject>

    /**
     * Check ExtraPackage
     */
    fun checkExtraProduct(
        productId: String,
        token: String,
        paymentType: String,
        promotionCode: String
    ): Observable<JsonObject>?

    fun checkEnableCaptchaCancel(phone: String): Observable<JsonObject>?

    fun cancelDigiLifeProduct(
        product: ProductModel
    ): Observable<JsonObject>?

    fun sendOTPTCK(
        phone: String,
        authorization: String,
        codeOTP: Int
    ): Observable<JsonObject>

    /**
     * Takes a RequestParam rather than separate strings, unlike most calls here.
     */
    fun updateTrialStatusV2(params: RequestParam): Observable<JsonObject>
}
