package unnamed

interface ProductRegisterView : Unsubscribable{

    /**
     * Here msisdn is required, while productId and type may be null.
     */
    fun getOTP(productId: String?, msisdn: String, type: String?)

    fun register(productId: String?, msisdn: String?, otp: String?)

    fun cancel(productId: String?, msisdn: String?)
}
