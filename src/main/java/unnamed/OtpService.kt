package unnamed

/**
 * Every method returns Unit, so no result comes back from these calls.
 */
interface OtpService : Unsubscribable {
    /**
     * @description check login or otp
     * */
    fun checkLogin(phone: String)

    /**
     * @description check login or otp
     * */
    fun checkOTP(phone: String, otp: String, requestId: String, authenActiveStatus: String)

    /**
     * @description resend otp
     * */
    fun resendOTP(phone: String)
}
