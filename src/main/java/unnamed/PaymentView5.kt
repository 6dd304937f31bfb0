/*
 * View contract for requesting an OTP and then paying for a movie with that code.
 */
package unnamed

import vn.brivinia.mytvb2c.model.MoviePaymentModel

interface PaymentView5 : Unsubscribable {

	/**
	 * isResendOTP has a default, but contentID after it does not, so callers must use named
	 * arguments to omit it.
	 */
	fun getOTP(
		phoneNumber: String,
		payMethod: String,
		packageID: String,
		amount: String,
		isResendOTP: Boolean = false,
		contentID: String
	)

	fun paymentMovie(
		methodCode: String,
		amount: String,
		otpCode: String,
		contentId: String,
		transId: String,
		movie: MoviePaymentModel
	)
}
