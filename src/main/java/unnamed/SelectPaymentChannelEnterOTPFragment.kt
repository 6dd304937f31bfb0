package unnamed

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity

/**
 * The OTP step of the main package flow (RegisterProductFlowActivity), after the phone step: the
 * code sent to the phone pays with the "request_id" the activity hands in (payByVNP); "Resend
 * code" asks for a new code to the same phone, and the activity hands the new id in again.
 */
class SelectPaymentChannelEnterOTPFragment : ExtraPackageInputFragment() {

    override fun onResume() {
        super.onResume()
        val activity = activity() as RegisterProductFlowActivity
        binding.descriptionText.gravity = Gravity.CENTER_HORIZONTAL
        binding.descriptionText.text =
            toHtml(String.format(getString(R.string.text_description_payment_channel_enter_otp), activity.backupPhoneForOtpTKC))
    }

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        val inputField = binding.inputField
        inputField.hint = getString(R.string.title_enter_otp)
        inputField.setOnClickListener {
            activity().showKeyBoard(KeyBoardDialog.Builder().setType("phone")
                .setTitle(getString(R.string.title_enter_otp))
                .setDefVal(inputField.text.toString())
                .setKeyBoardCallback(object : KeyboardListener {
                    override fun onKeyBoardHide() {}

                    override fun onKeyBoardShow() {}

                    override fun onKeyBoardUpdate(value: String?) {
                        inputField.text = value
                    }
                }))
        }
        binding.messageGroup.visibility = View.VISIBLE
        binding.messageText.text = getString(R.string.text_resend_otp)
        binding.messageText.isFocusable = true
        binding.messageText.setOnClickListener {
            inputField.text = ""
            (activity() as RegisterProductFlowActivity).sendOtpTCK()
        }
        binding.submitButton.setOnClickListener {
            val otp = inputField.text.toString()
            if (TextUtils.isEmpty(otp)) {
                showMessage(R.string.mytv_security_code_input_empty)
            } else {
                (activity() as RegisterProductFlowActivity).payByVNP(getStringInArguments("request_id", ""), otp)
            }
        }
    }
}
