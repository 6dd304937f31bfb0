/*
 * Collects a phone number and asks the host activity for an OTP. Clicking the input opens a phone
 * keyboard dialog seeded with the current text, and each keyboard update is written back into the
 * field. The submit button reads that field. If it is empty, a prompt message is shown; otherwise
 * the number is passed to RenewPromotionFlowActivity.getOTP. Because of that cast, the fragment
 * has to be hosted by RenewPromotionFlowActivity.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import vn.privavel.b2c.androidtv.common.widget.CustomInputView
import vn.brivinia.mytvb2c.views.support.renew.RenewPromotionFlowActivity

class PhoneNumberFragment : ExtraPackageInputFragment() {
    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun setupView(binding: ConfirmOtpBinding) {
        super.setupView(binding)

        val inputField = binding.x
        hideTitle()
        inputField.hint = getString(pio.enf.navigatiON.R.string.phone)
        inputField.setOnClickListener { onInputFieldClick(inputField, it) }
        binding.submitButton.setOnClickListener { onGetOtpClick(inputField, it) }
    }

    private fun onInputFieldClick(inputField: CustomInputView, view: View) {
        val oldPhoneNumber = inputField.text.toString()
        activity().showKeyBoard(KeyBoardDialog.Builder().apply {
                setType("phone")
                setTitle(getString(pio.enf.navigatiON.R.string.description_enter_phone))
                setDefVal(oldPhoneNumber)
                setKeyBoardCallback(object : KeyboardCallback {
                    override fun onKeyBoardUpdate(value: String?) {
                        // A null keyboard value clears the field instead of leaving the old text.
                        inputField.text = value ?: ""
                    }

                    override fun onKeyBoardShow() {
                    }

                    override fun onKeyBoardHide() {

                    }
                })
        })
    }

    private fun onGetOtpClick(inputField: CustomInputView, view: View) {
        val phoneNumber = inputField.text.toString()
        // TextUtils.isEmpty only rejects zero-length text, so a number of spaces alone is passed
        // on.
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage(pio.enf.navigatiON.R.string.support_register_account_name_input)
            return
        }
        (activity() as RenewPromotionFlowActivity).getOTP(phoneNumber)
    }

    companion object {
        fun newInstance(): PhoneNumberFragment {
            val fragment = PhoneNumberFragment()
            return fragment
        }
    }
}
