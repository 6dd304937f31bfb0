/*
 * Product registration presenter: load product info, request an OTP, then renew with it.
 */
package unnamed

interface ProductRegisterPresenter : Unsubscribable {
    fun getInfo(productId: String)

    fun getOTP(productId: String, promoCode: String)

    fun renew(productId: String, otp: String, promoCode: String)
}
