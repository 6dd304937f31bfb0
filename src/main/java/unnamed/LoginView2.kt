/*
 * Callbacks for the OTP login flow, running as a CoroutineScope, receiving resend, login-check and
 * OTP-check results.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface LoginView2 : BaseView<OtpService>, CoroutineScope {

    fun onResendOTP(code: Int, message: String, data: ResponseData)

    fun onCheckLogin(code: Int, message: String, it: ResponseData)

    fun onCheckOTP(code: Int, message: String, it: ResponseData)
}
