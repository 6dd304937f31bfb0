/*
 * Declares the callbacks a view implementing ErrorView<PackageRegisterContract> receives. Each one
 * gets an error code and a message, and most also get a nullable payload that implementations must
 * check before use.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PaymentChannelModel
import vn.brivinia.mytvb2c.model.ProductTimeModel
import com.google.gson.JsonElement

interface PaymentView2: ErrorView<PackageRegisterContract> {
    fun onQr(errorCode: Int, message: String, result: JsonObject?)
    fun onVinaphonePay(errorCode: Int, message: String, model: JsonElement?)
    fun onPackageProductTime(errorCode: Int, message: String, data: ProductTimeModel?)
    fun onSendOTPTKC(errorCode: Int, message: String, model: JsonObject?)
    fun onPaymentChannel(errorCode: Int, message: String, data: List<PaymentChannelModel>?)
    fun onUpdateTrialStatus(errorCode: Int, message: String)
}
