package unnamed

import androidx.core.os.bundleOf

/**
 * Beginning of the login's OTP step (LoginActivity commits it when check-login answers
 * type_process 3): it keeps the server's OTP message in its arguments. Entering the code is
 * written with the login issue.
 */
class OtpFragment : ScreenTrackingFragment() {

    /**
     * Clears what was typed, before a new code is requested.
     */
    fun reset() {
    }

    companion object {
        fun newInstance(messageOtp: String): OtpFragment {
            return OtpFragment().apply {
                arguments = bundleOf("message_otp" to messageOtp)
            }
        }
    }
}
