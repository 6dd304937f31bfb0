package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * Checks a conference code (`teleconference/check-otp`) and hands the answer to the dialog; a
 * failed call offers a retry.
 */
class EnterOtpPresenterImpl(view: EnterOtpView, private val repository: TeleConferenceService) :
    BasePresenterImplV2<EnterOtpPresenter, EnterOtpView>(view, Dispatchers.Main), EnterOtpPresenter {

    override fun checkOTP(otp: String) {
        callAPI(
            func = { repository.checkOTPConferenceTV(otp) },
            onSuccess = { code, message, data -> view.onCheckOTP(code, message ?: "", data) },
            onError = { e -> e?.let { view.onErrorWithThrowable(it) { checkOTP(otp) } } }
        )
    }
}
