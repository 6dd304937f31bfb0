/*
 * Phone-number step of a flow hosted by CommonExtraProductFlowActivity. It reuses the parent input
 * layout with a phone hint, opens an on-screen phone keyboard when the field is clicked, and on
 * Next asks the activity to request an OTP for the number.
 */
package unnamed

import android.text.TextUtils
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomInputView
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity

class PhoneInputFragment2 : ExtraPackageInputFragment() {
    override fun setupView(binding: InputFieldBinding) {
        binding.run {
            super.setupView(this)

            hideTitle()
            inputField.hint = getString(R.string.phone)

            // Both handlers delegate to companion functions that receive the view and this
            // fragment.
            inputField.setOnClickListener { onPhoneFieldClick(x, this@PhoneInputFragment2) }
            btNext.setOnClickListener { onNextClick(x, this@PhoneInputFragment2) }
        }
    }

    override fun enableLogBehaviour() = false

    companion object {
        fun newInstance(): PhoneInputFragment2 {
            return PhoneInputFragment2()
        }

        /**
         * Opens the keyboard pre-filled with the current text. Each keyboard update overwrites the
         * field.
         */
        fun onPhoneFieldClick(inputField: CustomInputView, fragment: PhoneInputFragment2) {
            val value = inputField.text.toString()
            KeyBoardDialog.Builder()
                .setType("phone")
                .setTitle(fragment.getString(R.string.description_enter_phone))
                .setDefVal(value)
                .setKeyBoardCallback(object : KeyboardCallback {
                    override fun onKeyBoardUpdate(value: String?) {
                        inputField.setText(value)
                    }

                    override fun onKeyBoardShow() {

                    }

                    override fun onKeyBoardHide() {

                    }

                }).run {
                    fragment.activity().showKeyBoard(this)
                }
        }

        fun onNextClick(inputField: CustomInputView, fragment: PhoneInputFragment2) {
            val phone = inputField.text.toString()
            // An empty number shows a prompt and sends nothing. Otherwise the host activity is
            // cast directly, so another host type would throw ClassCastException.
            if (TextUtils.isEmpty(phone)) {
                fragment.showMessage(R.string.support_register_account_name_input)
            } else {
                (fragment.activity() as CommonExtraProductFlowActivity).getOtp(phone)
            }
        }
    }
}
