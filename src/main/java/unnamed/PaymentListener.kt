package unnamed

/**
 * Receives the results of an OTP request and a payment, each with a code and message.
 */
interface PaymentListener : BaseView<PaymentView5> {
    fun onGetOTP(code: Int, message: String, data: tf2?, push: Boolean)
    fun onPayment(code: Int, message: String)
}
