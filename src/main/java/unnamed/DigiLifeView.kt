/*
 * Declares the callbacks a DigiLife payment screen receives. Each one carries the result code, the
 * message and the parsed model or raw JSON data, which may be null.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PaymentChannelModelV2
import vn.brivinia.mytvb2c.model.ProductTimeModel
import com.google.gson.JsonObject

interface DigiLifeView : BaseView<PaymentView4> {

    fun onGetPaymentChannel(code: Int, message: String, data: PaymentChannelModelV2?)

    fun onGetQRCodeDigiLife(
        code: Int,
        message: String,
        data: JsonObject?,
        isRefresh: Boolean
    )

    fun onPayByTKCDigiLife(code: Int, message: String, data: JsonObject?)

    fun onProductDigiLifeInfo(code: Int, message: String, data: ProductTimeModel?)

    fun onCheckMobile(code: Int, message: String, data: JsonObject?)

    /**
     * The isForgotPin flag lets one OTP callback serve two flows, which the view tells apart by
     * this value.
     */
    fun onGetOTP(code: Int, message: String, data: JsonObject?, isForgotPin: Boolean)

    fun onTimeOfProductDigiLife(code: Int, message: String, data: ProductTimeModel?)

    fun onCheckPaymentDigiLifeVNPTPay(code: Int, message: String, data: JsonObject?)
}
