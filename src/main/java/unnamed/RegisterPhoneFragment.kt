/*
 * Phone entry step of the product registration flow, built on the shared input field screen.
 * setupView links the field to an on-screen keyboard dialog and the submit button to
 * RegisterProductFlowActivity.sendOtpTCK. onResume then fills the description with the product
 * name.
 */
package unnamed

import android.text.TextUtils
import android.view.Gravity
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.views.support.trial.RegisterProductFlowActivity

class RegisterPhoneFragment : ExtraPackageInputFragment() {

    var descriptionView: CustomTextView? = null

    override fun onResume() {
        super.onResume()

        // Both the cast and productModel!! throw if the host is another activity or has no
        // product.
        val activity = activity() as RegisterProductFlowActivity
        val productModel = activity.productModel!!

        // descriptionView is assigned in setupView; the safe calls skip this if it is still null.
        descriptionView?.gravity = Gravity.CENTER_HORIZONTAL
        // The product name is put into the format string, and the result is parsed by toHtml.
        descriptionView?.text =
            toHtml(String.format(getString(R.string.text_description_payment_channel_enter_phone), productModel.name))
    }

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)

        descriptionView = binding.descriptionText

        val inputField = binding.inputField
        inputField.hint = getString(R.string.phone)
        inputField.setOnClickListener {
            // The current text becomes the dialog's default value, so the dialog opens with what
            // was already entered.
            val phoneNumber = inputField.text.toString()
            val builder = KeyBoardDialog.Builder().apply {
                setType("phone")
                setTitle(getString(R.string.description_enter_phone))
                setMessageError(getString(R.string.phone_number_invalid))
                setDefVal(phoneNumber)
                setKeyBoardCallback(object : KeyboardListener {
                    override fun onKeyBoardHide() {
                    }

                    override fun onKeyBoardShow() {
                    }

                    // Each keyboard update is copied into the field; the hide and show callbacks
                    // do nothing.
                    override fun onKeyBoardUpdate(value: String?) {
                        inputField.text = value
                    }
                })
            }

            activity().showKeyBoard(builder)
        }

        binding.submitButton.setOnClickListener {
            val phoneNumber = inputField.text.toString()
            // An empty field shows a message and sends no OTP.
            if (TextUtils.isEmpty(phoneNumber)) {
                showMessage(R.string.support_register_account_name_input)
            } else (activity() as RegisterProductFlowActivity).sendOtpTCK(phoneNumber)
        }
    }
}
