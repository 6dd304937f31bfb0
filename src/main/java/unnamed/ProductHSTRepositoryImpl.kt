/*
 * Implements PaymentRepository for buying hst products by posting form parameters to backend
 * endpoints. Each method builds a RequestParam, puts its arguments under fixed keys, and calls
 * safeApiResult with three things: a lambda that runs postAsync, a TypeToken subclass naming the
 * reply type, and the same path and params. Every call except checkMobileHSTVNP goes through
 * service. Nothing is stored between calls, so the caller must pass values such as request_id and
 * bill_number again on each call.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ProductTimeModel
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonElement

class ProductHSTRepositoryImpl : RepositoryImpl(), PaymentRepository {

    /**
     * This is the only call whose reply type is JsonElement. The others here use JsonObject, a model
     * or String.
     */
    override suspend fun checkPaymentStatusByVNPTPay(
        requestId: String, billNumber: String
    ): Resource<out JsonElement> {
        // Every key is put before safeApiResult runs, because the lambda posts this object and the
        // same object is also passed as params.
        val params = RequestParam.build()
        params.put("request_id", requestId)
        params.put("bill_number", billNumber)
        // The endpoint string appears twice, once in the lambda and once as path, so a change to
        // one must be made to both. The out projection on the return type accepts a Resource of
        // any JsonElement subtype.
        return safeApiResult(
            { service.postAsync("hst/check-status-vnptpay", params) },
            CheckStatusResultMapper(),
            path = "hst/check-status-vnptpay",
            params = params
        )
    }

    /**
     * packageId is sent as number_month and idPrice as hst_price_id. The endpoint sees the key
     * names, not the Kotlin parameter names.
     */
    override suspend fun getPaymentChannels(
        productId: String, packageId: String, price: String, idPrice: String, billNumber: String
    ): Resource<PaymentChannelModelV3> {
        val params = RequestParam.build()
        params.put("hst_product_id", productId)
        params.put("number_month", packageId)
        params.put("hst_price", price)
        params.put("hst_price_id", idPrice)
        params.put("bill_number", billNumber)

        return safeApiResult(
            { service.postAsync("hst/list-channel-payment-v3", params) },
            PaymentChannelsResultMapper(),
            path = "hst/list-channel-payment-v3",
            params = params
        )
    }

    override suspend fun getProductPrices(
        productId: String, billNumber: String
    ): Resource<ProductTimeModel> {
        val params = RequestParam.build()
        params.put("hst_product_id", productId)
        params.put("bill_number", billNumber)
        return safeApiResult(
            { service.postAsync("hst/list-prices-v2", params) },
            ProductPricesResultMapper(),
            path = "hst/list-prices-v2",
            params = params
        )
    }

    /**
     * Posts to payment/init instead of an hst/ path, and reads the reply as a plain String.
     */
    override suspend fun paymentByCard(
        productId: String, packageId: String, price: String, idPrice: String, typePaymentId: String, billNumber: String
    ): Resource<String> {
        val params = RequestParam.build()
        params.put("hst_product_id", productId)
        params.put("number_month", packageId)
        params.put("hst_price", price)
        params.put("hst_price_id", idPrice)
        // This method sends typePaymentId under payment_type, while getQRCodeHSTVNPTPay sends it
        // under type_payment_id.
        params.put("payment_type", typePaymentId)
        params.put("bill_number", billNumber)
        return safeApiResult(
            { service.postAsync("payment/init", params) },
            PaymentByCardResultMapper(),
            path = "payment/init",
            params = params
        )
    }

    override suspend fun getQRCodeHSTVNPTPay(
        productId: String, packageId: String, price: String, idPrice: String, typePaymentId: String, billNumber: String
    ): Resource<JsonObject> {
        val params = RequestParam.build()
        params.put("hst_product_id", productId)
        params.put("number_month", packageId)
        params.put("hst_price", price)
        params.put("hst_price_id", idPrice)
        params.put("type_payment_id", typePaymentId)
        params.put("bill_number", billNumber)

        return safeApiResult(
            { service.postAsync("hst/qrcode-vnptpay-v3", params) },
            QrCodeResultMapper(),
            path = "hst/qrcode-vnptpay-v3",
            params = params
        )
    }

    /**
     * Sends the same five keys as checkMobileHSTVNP and checkPaymentByVNPTPay. Only the endpoint
     * and the mapper differ.
     */
    override suspend fun getOtpTkcHST(
        hstProductId: String,
        numberMonth: String,
        hstPrice: String,
        hstPriceId: String,
        billNumber: String
    ): Resource<JsonObject> {
        val params = RequestParam.build()
        params.put("hst_product_id", hstProductId)
        params.put("number_month", numberMonth)
        params.put("hst_price", hstPrice)
        params.put("hst_price_id", hstPriceId)
        params.put("bill_number", billNumber)

        return safeApiResult(
            { service.postAsync("hst/tkc-send-otp-v2", params) },
            OtpTkcResultMapper(),
            path = "hst/tkc-send-otp-v2",
            params = params
        )
    }

    /**
     * Sends only request_id, otp_code and bill_number, with no product or price fields.
     */
    override suspend fun buyProductHSTByTkc(
        requestId: String, otpCode: String, billNumber: String
    ): Resource<JsonObject> {
        val params = RequestParam.build()
        params.put("request_id", requestId)
        params.put("otp_code", otpCode)
        params.put("bill_number", billNumber)
        return safeApiResult(
            { service.postAsync("hst/tkc-pay", params) },
            BuyTkcResultMapper(),
            path = "hst/tkc-pay",
            params = params
        )
    }

    override suspend fun checkMobileHSTVNP(
        hstProductId: String, numberMonth: String, hstPrice: String, hstPriceId: String, billNumber: String
    ): Resource<JsonObject> {
        val params = RequestParam.build()
        params.put("hst_product_id", hstProductId)
        params.put("number_month", numberMonth)
        params.put("hst_price", hstPrice)
        params.put("hst_price_id", hstPriceId)
        params.put("bill_number", billNumber)
        // This call uses its own client with a 30 second timeout instead of the shared service
        val hanoiService = ApiClientFactory.create(
            ApiService::class.java,
            ApiConfig.baseApiUrl,
            connectTimeout = 30L
        )
        // hanoiService is a local value built on each call and not kept on the repository. Only
        // this lambda uses it.
        return safeApiResult(
            { hanoiService.postAsync("hst/check-mobile-v2", params) },
            CheckMobileResultMapper(),
            path = "hst/check-mobile-v2",
            params = params
        )
    }

    /**
     * Unlike checkPaymentStatusByVNPTPay, which sends request_id to hst/check-status-vnptpay, this
     * method sends product and price fields to hst/check-vnptpay-v2.
     */
    override suspend fun checkPaymentByVNPTPay(
        hstProductId: String, numberMonth: String, hstPrice: String, hstPriceId: String, billNumber: String
    ): Resource<JsonObject> {
//        hst/check-vnptpay-v2
        val params = RequestParam.build()
        params.put("hst_product_id", hstProductId)
        params.put("number_month", numberMonth)
        params.put("hst_price", hstPrice)
        params.put("hst_price_id", hstPriceId)
        params.put("bill_number", billNumber)

        return safeApiResult(
            { service.postAsync("hst/check-vnptpay-v2", params) },
            CheckVnptPayResultMapper(),
            path = "hst/check-vnptpay-v2",
            params = params
        )

    }
}
