/*
 * Turns the shared input screen into an OTP entry step. The field at binding.x opens a numeric
 * on-screen keyboard. The submit button hands a non-empty code to the hosting
 * CommonExtraProductFlowActivity via register, and empty input shows a message instead of
 * submitting.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomInputView
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity

class OtpInputFragment : ExtraPackageInputFragment() {
    companion object Factory {
        fun newInstance(): OtpInputFragment {
            return OtpInputFragment()
        }
    }

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        binding.descriptionText.text = getString(R.string.support_register_otp_tip)
        binding.x.run {
            setHint(getString(R.string.support_register_account_otp))
            setOnClickListener { onOtpFieldClick(this, it) }
        }
        binding.submitButton.setOnClickListener { onOtpSubmitClick(binding.x, it) }
    }

    private fun onOtpFieldClick(inputField: CustomInputView, view: View) {
        val currentData = inputField.getText().toString()
        // The keyboard starts with the field's current text and writes every update straight back,
        // so the field always mirrors the keyboard value.
        val builder = KeyBoardDialog.Builder()
        builder.setType("number")
        builder.setTitle(getString(R.string.support_register_account_otp_input))
        builder.setDefVal(currentData)
        builder.setKeyBoardCallback(object : KeyboardCallback {
            override fun onKeyBoardShow() {}
            override fun onKeyBoardUpdate(value: String?) {
                inputField.setText(value)
            }

            override fun onKeyBoardHide() {}
        })
        activity().showKeyBoard(builder)
    }

    private fun onOtpSubmitClick(inputField: CustomInputView, view: View) {
        val otp = inputField.getText().toString()
        // TextUtils.isEmpty only rejects zero length, so a code made of spaces is still submitted.
        // The cast requires the host activity to be CommonExtraProductFlowActivity, otherwise it
        // throws ClassCastException.
        if (!TextUtils.isEmpty(otp)) {
            (activity() as CommonExtraProductFlowActivity).register(otp)
        } else {
            showMessage(R.string.enter_otp_input_empty)
        }
    }

    override fun enableLogBehaviour(): Boolean = false
}
