package unnamed

import com.google.gson.JsonObject

/**
 * View of the conference code dialog (EnterOtpConferenceDialog): the answer of the code check.
 */
interface EnterOtpView : BaseView<EnterOtpPresenter> {
    fun onCheckOTP(status: Int, message: String, data: JsonObject?)
}

/**
 * Presenter contract of the conference code dialog.
 */
interface EnterOtpPresenter : Unsubscribable {
    fun checkOTP(otp: String)
}
