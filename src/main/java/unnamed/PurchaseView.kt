/*
 * Callbacks that receive OTP request, registration and cancellation results as a code and a
 * message.
 */
package unnamed

import com.google.gson.JsonObject

interface PurchaseView : BaseView<ProductRegisterView> {
    fun onGetOTP(code: Int, message: String, data: JsonObject?)
    fun onRegister(code: Int, message: String)
    fun onCancel(code: Int, message: String)
}
