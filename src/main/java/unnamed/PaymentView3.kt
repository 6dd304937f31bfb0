package unnamed

/**
 * Payment flow calls: look up the user, request an OTP, then pay with it.
 */
interface PaymentView3: Unsubscribable {

    /**
     * Get info user payment
     * @param phoneNumber String
     */
    fun getInfo(phoneNumber: String)

    /**
     * Get OTP
     * @param phoneNumber String
     * @param amount String
     */
    fun getOTP(phoneNumber: String, amount: String)

    /**
     * Payment
     * @param phoneNumber String
     * @param otp String
     * @param amount String
     */
    fun pay(phoneNumber: String, otp: String, amount: String)
}
