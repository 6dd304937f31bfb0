/*
 * Turns a shared input-field layout into an OTP step. Tapping the field opens a numeric keyboard
 * dialog, submit hands the entered code to ConfirmPPVActivity.payment, and the back button is
 * relabelled to ask that activity to resend the code. Both button handlers cast the host with
 * "as", so any host other than ConfirmPPVActivity throws ClassCastException on click.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.ppv.ConfirmPPVActivity

class ConfirmOtpFragment : ExtraPackageInputFragment() {

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)

        binding.apply {
            descriptionText.text = getString(R.string.support_register_otp_tip)
            x.apply {
                setHint(getString(R.string.support_register_account_otp))
                setOnClickListener {
                    // Hiển thị bàn phím nhập OTP.
                    val oldValue = text.toString()
                    // The dialog starts from the field's current text, and every keyboard update
                    // overwrites the field, so the field mirrors the dialog's value while typing.
                    val builder = KeyBoardDialog.Builder()
                    builder.setType("number")
                    builder.setTitle(
                        getString(
                            R.string.support_register_account_otp_input
                        )
                    )
                    builder.setDefVal(oldValue)
                    builder.setKeyBoardCallback(object :
                        KeyboardListener {
                        override fun onKeyBoardShow() {
                        }

                        override fun onKeyBoardUpdate(value: String?) {
                            setText(value)
                        }

                        override fun onKeyBoardHide() {
                        }
                    })
                    activity().showKeyBoard(builder)
                }
            }

            submitButton.setOnClickListener {
                // Thanh toán
                val oTP = x.text.toString()
                // An empty code shows a message and returns before the activity is asked to pay.
                if (TextUtils.isEmpty(oTP)) {
                    showMessage(R.string.enter_otp_input_empty)
                    return@setOnClickListener
                }

                (activity() as ConfirmPPVActivity).payment(oTP)
            }

            backButton.text = getString(R.string.text_resend_otp)
            backButton.setOnClickListener {
                // Gửi lại OTP
                (activity() as ConfirmPPVActivity).resendOTP()
            }
        }
    }

    override fun enableLogBehaviour(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class's onViewCreated, so the field starts empty each time the view
        // is created.
        binding.x.setText("")
    }
}
