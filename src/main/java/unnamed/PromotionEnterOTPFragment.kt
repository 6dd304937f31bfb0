/*
 * Reuses the input screen of ExtraPackageInputFragment for an OTP: setupView puts the number
 * keyboard on the field and a check on submit. submit is the hook a subclass can override to send
 * the code elsewhere.
 */
package unnamed

import android.text.TextUtils
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.promotion.PromotionRegisterActivity

/** The promotion's OTP step: the code sent to the phone pays the registration (PromotionRegisterActivity.pay). */
open class PromotionEnterOTPFragment : ExtraPackageInputFragment() {
    /**
     * Time spent on this screen is not pushed to the behaviour log.
     */
    override fun enableLogBehaviour(): Boolean = false

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        hideTitle()
        binding.inputField.hint = getString(R.string.support_register_account_otp)
        binding.inputField.setOnClickListener {
            activity().showKeyBoard(KeyBoardDialog.Builder().setType("number")
                .setTitle(getString(R.string.support_register_account_otp_input))
                .setDefVal(binding.inputField.text.toString())
                .setKeyBoardCallback(object : KeyboardCallback {
                    override fun onKeyBoardShow() {}
                    override fun onKeyBoardUpdate(key: String?) {
                        // Each keyboard update replaces the field's whole text, which also becomes
                        // the default value when the keyboard opens again.
                        binding.inputField.text = key
                    }

                    override fun onKeyBoardHide() {}
                }))
        }
        binding.submitButton.setOnClickListener {
            val otp = binding.inputField.text.toString()
            // An empty code shows a message and sends nothing.
            if (TextUtils.isEmpty(otp)) showMessage(R.string.enter_otp_input_empty)
            else submit(otp)
        }
    }

    /** Hands the code on to the flow: here the promotion's payment. */
    protected open fun submit(otp: String) {
        (activity() as PromotionRegisterActivity).pay(otp)
    }
}
