package unnamed

import com.google.gson.JsonObject

/** The promotion registration's screen (PromotionRegisterActivity): the answers of its three calls. */
interface PromotionRegisterView : BaseView<PaymentView3> {
    fun onGetInfo(errorCode: Int, message: String, data: JsonObject?)

    fun onGetOTP(errorCode: Int, message: String, data: JsonObject?)

    fun onPay(errorCode: Int, message: String, data: JsonObject?)
}
