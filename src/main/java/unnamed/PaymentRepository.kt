package unnamed

import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.model.Resource

/**
 * Every call suspends and wraps its result in Resource.
 */
interface PaymentRepository : BaseApi {
    suspend fun getPaymentChannels(userName: String, productCode: String, promotionCode: String, cardNumber: String, email: String): Resource<PaymentChannelModelV3>

    suspend fun getQRCodeHSTVNPTPay(userName: String, productCode: String, promotionCode: String, cardNumber: String, email: String, otpCode: String): Resource<tf2>

    suspend fun checkPaymentByVNPTPay(userName: String, productCode: String, promotionCode: String, cardNumber: String, email: String): Resource<tf2>

    suspend fun getProductPrices(productCode: String, userName: String): Resource<ProductTimeModel>

    /**
     * Unlike the VNPT Pay calls, this one takes no promotionCode.
     */
    suspend fun getOtpTkcHST(userName: String, productCode: String, cardNumber: String, email: String, otpCode: String): Resource<tf2>

    suspend fun buyProductHSTByTkc(userName: String, productCode: String, prices: String): Resource<tf2>

    /**
     * This call is keyed by payment code and order ID, not by user and product, and yields an
     * ErrorResponse.
     */
    suspend fun checkPaymentStatusByVNPTPay(paymentCode: String, orderID: String): Resource<ErrorResponse>

    suspend fun checkMobileHSTVNP(userName: String, productCode: String, promotionCode: String, cardNumber: String, email: String): Resource<tf2>

    /**
     * This is the only call whose payload is a plain String.
     */
    suspend fun paymentByCard(cardLabel: String, productCode: String, cardNumber: String, cardIssuedDate: String, cardOwnerName: String, expireTimeLabel: String): Resource<String>
}
