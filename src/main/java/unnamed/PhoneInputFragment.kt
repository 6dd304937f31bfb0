/*
 * Phone-number step of the ConfirmPPVActivity flow. The single input field is filled through the
 * activity's keyboard dialog. Submitting a non-empty value hands it to the activity's getOTP, and
 * the back button finishes the activity with RESULT_CANCELED. Both actions cast activity() to
 * ConfirmPPVActivity, so any other host would fail with a ClassCastException.
 */
package unnamed

import android.app.Activity.RESULT_CANCELED
import android.text.TextUtils
import android.view.View
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomInputView
import vn.brivinia.mytvb2c.views.support.ppv.ConfirmPPVActivity

class PhoneInputFragment : ExtraPackageInputFragment() {
    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        val inputField = binding.x
        hideTitle()
        inputField.setHint(getString(R.string.phone))
        inputField.setOnClickListener { onInputFieldClick(inputField) }
        binding.submitButton.setOnClickListener { onInputConfirm(inputField) }
        binding.backButton.setOnClickListener { onCancelClick() }
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    private fun onInputFieldClick(inputField: CustomInputView) {
        val defVal = inputField.getText().toString()
        // The keyboard opens in phone mode, pre-filled with the current text. Each keyboard update
        // overwrites the field, so the field always shows the dialog's latest value.
        val builder = KeyBoardDialog.Builder()
        builder.setType("phone")
        builder.setTitle(getString(R.string.description_enter_phone))
        builder.setDefVal(defVal)
        builder.setKeyBoardCallback(object : KeyboardListener {
            override fun onKeyBoardUpdate(value: String?) {
                inputField.setText(value)
            }

            override fun onKeyBoardHide() {

            }

            override fun onKeyBoardShow() {

            }
        })
        activity().showKeyBoard(builder)
    }

    private fun onInputConfirm(inputField: CustomInputView) {
        val value = inputField.getText().toString()
        // Only emptiness is checked here, so any non-empty text goes straight to getOTP.
        if (TextUtils.isEmpty(value)) {
            showMessage(R.string.support_register_account_name_input)
            return
        }
        (activity() as ConfirmPPVActivity).getOTP(value)
    }

    private fun onCancelClick() {
        (activity() as ConfirmPPVActivity).handleFinish(RESULT_CANCELED)
    }
}
