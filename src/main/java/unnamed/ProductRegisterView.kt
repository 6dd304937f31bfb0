/*
 * Declares the product actions: requesting an OTP, registering with the request id and OTP code,
 * and cancelling with a password.
 */
package unnamed

interface ProductRegisterView : Unsubscribable{

    fun getOTP(promotionId: String, mobileOtp: String, billNumber: String)

    fun register(promotionId: String, requestId: String, otpCode: String)

    fun cancel(password: String, promotionId: String)
}
