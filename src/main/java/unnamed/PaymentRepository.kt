/*
 * Declares suspend payment operations that each return a Resource. They list payment channels and
 * product prices, request a QR code, an OTP or a mobile check, buy, pay by card and check a
 * payment's status. Five of the nine calls carry the same product ID, month count, price, price ID
 * and bill number values.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject
import com.google.gson.JsonElement

interface PaymentRepository : BaseApi {
    suspend fun getPaymentChannels(productId: String, numMonth: String, price: String, priceId: String, billNumber: String): Resource<PaymentChannelModelV3>

    suspend fun getQRCodeHSTVNPTPay(productId: String, numMonth: String, price: String, priceId: String, typePaymentId: String, billNumber: String): Resource<JsonObject>

    suspend fun checkPaymentByVNPTPay(userName: String, productCode: String, promotionCode: String, cardNumber: String, email: String): Resource<JsonObject>

    suspend fun getProductPrices(productId: String, billNumber: String): Resource<ProductTimeModel>

    suspend fun getOtpTkcHST(productId: String, numMonth: String, price: String, priceId: String, billNumber: String): Resource<JsonObject>

    /**
     * Takes user name, product code and prices rather than the product and bill number set used by
     * getOtpTkcHST.
     */
    suspend fun buyProductHSTByTkc(userName: String, productCode: String, prices: String): Resource<JsonObject>

    /**
     * This call is keyed by payment code and order ID, not by user and product, and yields an
     * JsonElement.
     */
    suspend fun checkPaymentStatusByVNPTPay(paymentCode: String, orderID: String): Resource<JsonElement>

    suspend fun checkMobileHSTVNP(productId: String, numMonth: String, price: String, priceId: String, billNumber: String): Resource<JsonObject>

    /**
     * Only this method yields Resource<String>; the others yield a JSON type or a model.
     */
    suspend fun paymentByCard(productId: String, numMonth: String, price: String, priceId: String, cardType: String, billNumber: String): Resource<String>
}
