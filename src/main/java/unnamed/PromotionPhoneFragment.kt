/*
 * Phone-number step of promotion registration, built on the input layout of
 * ExtraPackageInputFragment. If the host PromotionRegisterActivity supplies phoneDef, the field
 * shows it read-only. Otherwise, clicking the field opens a keyboard dialog whose updates are
 * written back into the field. The next button requires a non-empty value and passes it to the
 * activity's getOTP. The host must be a PromotionRegisterActivity, because both casts depend on
 * it.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomInputView
import vn.brivinia.mytvb2c.views.promotion.PromotionRegisterActivity

class PromotionPhoneFragment : ExtraPackageInputFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputField = binding.x
        val phoneDef = (activity() as PromotionRegisterActivity).phoneDef
        if (!TextUtils.isEmpty(phoneDef)) {
            inputField.text = phoneDef
            // Input is disabled and the click listener is cleared, so the keyboard can never open
            // for a preset number.
            inputField.enableInputData = false
            inputField.setOnClickListener(null)
        } else {
            inputField.setOnClickListener { onPhoneFieldClick(inputField) }
        }
        binding.nextButton.setOnClickListener { onNextClick(inputField) }
    }

    override fun setupView(binding: ConfirmOtpBinding) {
        super.setupView(binding)
        val inputField = binding.inputField
        hideTitle()
        inputField.hint = getString(R.string.phone)
    }

    private fun onPhoneFieldClick(inputField: CustomInputView) {
        val s = inputField.text.toString()
        val builder = KeyBoardDialog.Builder().apply {
            setType("phone")
            setTitle(getString(R.string.description_enter_phone))
            // The keyboard starts from the field's current text, so editing continues from the
            // existing value.
            setDefVal(s)
            setKeyBoardCallback(object : KeyboardCallback {
                override fun onKeyBoardHide() {
                }

                override fun onKeyBoardShow() {
                }

                override fun onKeyBoardUpdate(value: String?) {
                    // Each update replaces the whole field text, so the field mirrors what has
                    // been typed so far.
                    inputField.setText(value)
                }
            })
        }
        activity().showKeyBoard(builder)
    }

    private fun onNextClick(inputField: CustomInputView) {
        val inputName = inputField.text.toString()
        // An empty value shows a prompt, and no OTP is requested.
        if (TextUtils.isEmpty(inputName)) {
            showMessage(R.string.support_register_account_name_input)
            return
        }
        (activity as PromotionRegisterActivity).getOTP(inputName)
    }
}
