/*
 * Lets the user enter an OTP through a phone-type keyboard dialog and shows the mobile number it
 * was sent to. Actions go to the host activity, cast to RegisterProductDigiLifeFlowActivity.
 * Tapping the OTP field opens the keyboard with the current value and writes each update back to
 * the field. The send button passes that value to performOSendOTP, and the resend button calls
 * confirmPayment(true). The binding is kept across view re-creation and wired only once, while the
 * field is reset each time the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity

class RegisterOtpFragment : ScreenContext() {
    private var binding: RegisterOtpFragmentBinding? = null

    /**
     * Throws if called before onCreateView has inflated binding.
     */
    private fun getBinding() = binding!!

    /**
     * Inner functions
     */
    private fun onConfirmClick(view: View) {
        (activity() as RegisterProductDigiLifeFlowActivity).confirmPayment(true)
    }

    private fun onSendOtpClick(view: View) {
        val otp = getBinding().otpField.value
        (activity() as RegisterProductDigiLifeFlowActivity).performOSendOTP(otp)
    }

    private fun onOtpFieldClick(view: View) {
        val currentVal = getBinding().otpField.value
        activity().showKeyBoard(KeyBoardDialog.Builder().apply {
            setType("phone")
            setTitle(getString(R.string.title_enter_otp))
            setDefVal(currentVal)
            setKeyBoardCallback(object : KeyboardCallback {
                override fun onKeyBoardUpdate(value: String?) {
                    // A null keyboard value clears the field instead of keeping the old text.
                    getBinding().otpField.value = value ?: ""
                }

                override fun onKeyBoardShow() {

                }

                override fun onKeyBoardHide() {

                }
            })
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Listeners are set only on first inflation; a reused binding keeps them.
        if (binding == null) {
            binding = RegisterOtpFragmentBinding.inflate(inflater, container, false)
            setupView()
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        // Clears the OTP before teardown, so the next view of this binding starts with an empty
        // field.
        getBinding().otpField.reset()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userInfo = SurveyPreferences.getUserInfo()
        val mobile = userInfo?.get("mobile") ?: ""
        // Null user info or a missing mobile passes an empty string to format.
        getBinding().messageText.text = getString(R.string.text_login_didlife_otp_sent).format(mobile).toHtml()
        // Gives the send button initial focus for key navigation.
        getBinding().sendOtpButton.requestFocus()
    }

    /**
     * Setup
     */
    private fun setupView() {
        getBinding().messageText.gravity = Gravity.CENTER_HORIZONTAL
        getBinding().resendButton.text = getString(R.string.text_resend_otp)
        // Resend goes through onConfirmClick, which calls confirmPayment(true) on the host.
        getBinding().resendButton.setOnClickListener(this::onConfirmClick)
        getBinding().sendOtpButton.setOnClickListener(this::onSendOtpClick)
        getBinding().otpField.setOnClickListener(this::onOtpFieldClick)
    }
}
