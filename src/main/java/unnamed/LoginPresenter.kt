/*
 * Runs the login, OTP-check and OTP-resend requests and hands each outcome to the view. Each
 * method passes callAPI a repository call plus handlers: a success forwards the error code, the
 * description (null becomes empty) and the data to the matching view callback. An error goes to
 * the view with a retry action that repeats the same request with the same arguments.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class LoginPresenter(
    view: LoginView2,
    private val repository: AuthRepository,
    uiContext: CoroutineContext
) : BasePresenterImpl<OtpService, LoginView2>(view = view, uiContext = uiContext), OtpService {

    override fun checkLogin(account: String) {
        callAPI(
            func = {
                repository.checkLogin(account = account)
            },
            onSuccess = { errCode, errDesc, data ->
                view.onCheckLogin(errCode,errDesc.orEmpty(),data)
            },
            onError = {
                it?.let { throwable ->
                    view.onErrorWithThrowable(throwable) {
                        // The retry calls this method again, so each retry passes through callAPI
                        // anew; a null throwable produces no view call at all.
                        checkLogin(account)
                    }
                }
            }
        )
    }

    override fun checkOTP(phone: String, otpFromUser: String, cookie: String, invitationCode: String) {
        callAPI(
            func = {
                repository.checkOtpDigiLife(phone, otpFromUser, cookie, invitationCode)
            },
            onSuccess = { errCode, errDesc, data ->
                view.onCheckOTP(errCode,errDesc.orEmpty(),data)
            },
            onError = {
                it?.let { throwable ->
                    view.onErrorWithThrowable(throwable) {
                        checkOTP(phone, otpFromUser, cookie, invitationCode)
                    }
                }
            }
        )
    }

    override fun resendOTP(phone: String) {
        // Resending uses the same repository checkLogin request as the account check, with the
        // phone number as the account.
        callAPI(
            func = {
                repository.checkLogin(phone)
            },
            onSuccess = { errCode, errDesc, data ->
                view.onResendOTP(errCode,errDesc.orEmpty(),data)
            },
            onError = {
                it?.let { throwable ->
                    view.onErrorWithThrowable(throwable) {
                        resendOTP(phone)
                    }
                }
            }
        )
    }

}
