/*
 * Maps each package, plugin, voucher, QR and payment operation to one endpoint request through
 * createObservable. Every call except payByVNP uses the shared service. Each method builds a fresh
 * RequestParam with fixed key names, and some key names differ from the argument names. No method
 * inspects the response, so callers receive the raw JsonObject stream and handle result codes
 * themselves.
 */
package unnamed

import io.reactivex.Observable
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ProductModel

class ProductRemoteDataSource : RepositoryImpl(), PaymentApi {
    override fun getCurrentProducts(): Observable<JsonObject> {
        // Sends no fields of its own beyond what RequestParam.build supplies.
        return createObservable(service, "package/list-level-v4", RequestParam.build())
    }

    override fun getProductExtra(): Observable<JsonObject> {
        return createObservable(service, "productplugin/list-v3", RequestParam.build())
    }

    override fun getProductMyTv(): Observable<JsonObject> {
        return createObservable(service, "package/products-info-v2", RequestParam.build())
    }

    override fun getIntroProducts(): Observable<JsonObject> {
        // Same path family as getProductMyTv but without the -v2 suffix.
        return createObservable(service, "package/products-info", RequestParam.build())
    }

    override fun getProductHST(): Observable<JsonObject> {
        return createObservable(service, "hst/package-info-v2", RequestParam.build())
    }

    override fun getProductsTimeForRegister(productIdSelected: String): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.GetProductsTimeForRegister.path,
            run {
                val param = RequestParam.build()
                // The request key is product_id_check_price, not the argument's name.
                param.put("product_id_check_price", productIdSelected)
                param
            })
    }

    override fun getQrV2(newProductId: String, month: String): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.GetPackageQRCode.path,
            run {
                val param = RequestParam.build()
                param.put("product_id_buy", newProductId)
                // month is forwarded as the string the caller passed, with no parsing or range
                // check.
                param.put("month", month)
                param
            })
    }

    override fun checkQRV2(requestId: String): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.CheckQRPayment.path,
            run {
                val param = RequestParam.build()
                param.put("request_id", requestId)
                // The payment to check is identified by request_id alone.
                param
            })
    }

    override fun payByVNP(requestId: String, selfcarePackageId: String, otpCode: String): Observable<JsonObject> {
        // A separate client is built on every call, rather than reusing service, from
        // EnvironmentHolder.baseApiUrl and its own third argument 20L.
        val vnpService = ApiClientFactory.create(
            ApiService::class.java,
            EnvironmentHolder.baseApiUrl,
            20L
        )

        return createObservable(vnpService, ApiEndPoint.VinaphonePay.path,
            run {
                val param = RequestParam.build()
                param.put("request_id", requestId)
                param.put("selfcare_package_id", selfcarePackageId)
                param.put("otp_code", otpCode)
                param
            })
    }

    override fun checkExtraProduct(productPluginId: String, productCode: String, serviceCode: String, contentType: String): Observable<JsonObject> {
        return createObservable(service, "productplugin/check-v2",
            run {
                val param = RequestParam.build()
                // The plugin id travels under product_plugin_check.
                param.put("product_plugin_check", productPluginId)
                param.put("product_code", productCode)
                param.put("service_code", serviceCode)
                param.put("content_type", contentType)
                param
            })
    }

    override fun submitVoucher(voucherCode: String): Observable<JsonObject> {
        return createObservable(service, "package/voucher-v2",
            run {
                val param = RequestParam.build()
                param.put("voucher", voucherCode)
                param
            })
    }

    override fun updateTrialStatusV2(params: RequestParam): Observable<JsonObject> {
        // The caller builds every field; this method adds none.
        return createObservable(service, ApiEndPoint.PackageUpdateTrialStatus.path, params)
    }

    override fun checkPaymentByVNPTPay(productDigiLifeId: String, numMonth: String): Observable<JsonObject> {
        // The hst endpoints below share the hst_product_id and number_month keys for the product
        // and its month count.
        return createObservable(service, "hst/check-vnptpay",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param.put("number_month", numMonth)
                param
            })
    }

    override fun getQRCodeDigiLifeVNPTPay(productDigiLifeId: String, numMonth: String, digiLifePrice: String): Observable<JsonObject> {
        return createObservable(service, "hst/qrcode-vnptpay",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param.put("number_month", numMonth)
                // Only this hst call also sends a price, as hst_price.
                param.put("hst_price", digiLifePrice)
                param
            })
    }

    override fun getOTPTKCDigiLife(productDigiLifeId: String, numMonth: String): Observable<JsonObject> {
        return createObservable(service, "hst/tkc-send-otp",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param.put("number_month", numMonth)
                param
            })
    }

    override fun payByTKCDigiLife(requestId: String, otpCode: String): Observable<JsonObject> {
        return createObservable(service, "hst/tkc-pay",
            run {
                val param = RequestParam.build()
                param.put("request_id", requestId)
                // Unlike the hst calls above, this sends no product id, only request_id and
                // otp_code.
                param.put("otp_code", otpCode)
                param
            })
    }

    override fun checkMobileDigilifeVNP(productDigiLifeId: String, numMonth: String): Observable<JsonObject> {
        return createObservable(service, "hst/check-mobile",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param.put("number_month", numMonth)
                param
            })
    }

    override fun getPaymentChannelDigiLife(productDigiLifeId: String, numMonth: String): Observable<JsonObject> {
        return createObservable(service, "hst/list-channel-payment-v2",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param.put("number_month", numMonth)
                param
            })
    }

    override fun getPaymentChannel(): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.GetPaymentChannel.path, RequestParam.build())
    }

    override fun getTimeOfProductDigiLife(productDigiLifeId: String): Observable<JsonObject> {
        // This method and getProductDigiLifeInfo send identical requests to hst/list-prices.
        return createObservable(service, "hst/list-prices",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param
            })
    }

    override fun getProductDigiLifeInfo(productDigiLifeId: String): Observable<JsonObject> {
        return createObservable(service, "hst/list-prices",
            run {
                val param = RequestParam.build()
                param.put("hst_product_id", productDigiLifeId)
                param
            })
    }

    override fun sendOTPTCK(phone: String, selfcarePackageId: String, confirmType: Int): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.SendOTPTCK.path,
            run {
                val param = RequestParam.build()
                param.put("mobile_otp", phone)
                param.put("selfcare_package_id", selfcarePackageId)
                // confirm_otp is added only when confirmType is exactly 1; any other value, such
                // as 0 or 2, omits the key entirely.
                if (confirmType == 1)
                    param.put("confirm_otp", "1")
                param
            })
    }

    override fun checkShowPayment(newProductId: String): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.CheckShowPayment.path,
            run {
                val param = RequestParam.build()
                param.put("product_id_buy", newProductId)
                param
            })
    }

    override fun cancelDigiLifeProduct(productModel: ProductModel): Observable<JsonObject>{
        return createObservable(service, "hst/cancel",
            run {
                val param = RequestParam.build()
                // Three fields are copied from the model under keys ending in _hst.
                param.put("product_id_hst", productModel.id)
                param.put("product_code_hst", productModel.productCode)
                param.put("product_type_hst", productModel.productType)
                param
            })
    }

    override fun checkEnableCaptchaCancel(productCode: String): Observable<JsonObject>{
        return createObservable(service, "productplugin/check-captcha-cancel",
            run {
                val param = RequestParam.build()
                // productCode is sent under package_code.
                param.put("package_code", productCode)
                param
            })
    }
}
