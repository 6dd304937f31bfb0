/*
 * Callback contract that reports OTP request and payment results, each with a status code and
 * message.
 */
package unnamed

import com.google.gson.JsonObject

interface PaymentListener : BaseView<PaymentView5> {
    fun onGetOTP(code: Int, message: String, data: JsonObject?, push: Boolean)
    fun onPayment(code: Int, message: String)
}
