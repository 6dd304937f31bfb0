/*
 * Declares the callbacks a payment screen receives for prices, payment channels, QR codes, payment
 * checks, mobile checks, OTP and card payment. Each callback carries an integer code, a message or
 * message code, and a payload that may be null.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3
import vn.brivinia.mytvb2c.model.ProductTimeModel
import com.google.gson.JsonElement

interface PaymentView : BaseView<HstPaymentView> {

    fun onProductPrices(code: Int, message: String, productTime: ProductTimeModel?)

    fun onPaymentChannels(code: Int, message: String, paymentChannel: PaymentChannelModelV3?)

    /**
     * isServiceId is passed through with the QR code result.
     */
    fun onGetQRCodeHSTVNPTPay(code: Int, message: String, data: JsonObject?, isServiceId: Boolean)

    fun onCheckPaymentByVNPTPay(code: Int, messageCode: String, data: JsonObject?)

    fun onCheckPaymentStatusByVNPTPay(code: Int, messageCode: String, data: JsonElement?)

    fun onBuyProductHSTByTkc(code: Int, message: String, obj: JsonObject?)

    fun onCheckMobileHSTVNP(code: Int, messageCode: String, data: JsonObject?)

    /**
     * isRetry is passed through with the OTP result.
     */
    fun onGetOTP(code: Int, message: String, obj: JsonObject?, isRetry: Boolean)

    fun onPaymentByCard(code: Int, messageCode: String, data: String?)

}
