/*
 * Asks the user to repeat a code passed in the "otp" argument. When the entry matches, it
 * registers with that code through the hosting CommonExtraProductFlowActivity. onViewCreated shows
 * the code in the description, a click listener opens a numeric keyboard dialog, and the submit
 * button validates the text before submitting.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity

class SecurityCodeFragment : ExtraPackageInputFragment() {
    private var otp = ""
    private var enteredOtp = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves otp empty, so any non-empty entry is then rejected as wrong.
        otp = getStringInArguments("otp", "")

        // Update the description
        binding.descriptionText.text = String.format(getString(pio.enf.navigatiON.R.string.mytv_register_plugin_security_code), otp).toHtml()
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        binding.run {
            // Setup callbacks
            x.apply {
                hint = getString(pio.enf.navigatiON.R.string.mytv_security_code_input_description)
                setOnClickListener {
                    val content = text.toString()
                    // The dialog is titled with the expected code and starts from the current
                    // text. Each update is written back with setText, while hide and show are
                    // ignored.
                    val builder = KeyBoardDialog.Builder()
                    builder.setType("number")
                    builder.setTitle(String.format(getString(pio.enf.navigatiON.R.string.mytv_danet_enter_otp_hint), otp).toHtml().toString())
                    builder.setDefVal(content)
                    builder.setKeyBoardCallback(object : KeyboardListener {
                        override fun onKeyBoardHide() {
                        }

                        override fun onKeyBoardShow() {
                        }

                        override fun onKeyBoardUpdate(value: String?) {
                            this@apply.setText(value)
                        }
                    })
                    activity().showKeyBoard(builder)
                }
            }
            submitButton.setOnClickListener {
                enteredOtp = x.text.toString()
                // Empty input is reported first, then a mismatch. Only an exact, case-sensitive
                // match submits, so code 1234 with entry 01234 is rejected.
                if (TextUtils.isEmpty(enteredOtp)) return@setOnClickListener showMessage(pio.enf.navigatiON.R.string.mytv_security_code_input_empty)
                if (otp != enteredOtp) return@setOnClickListener showMessage(pio.enf.navigatiON.R.string.mytv_security_code_input_wrong)
                submitRegistration()
            }
        }
    }

    /**
     * Passes the expected code, which equals the typed text at this point. The cast throws if the
     * host activity is of another type.
     */
    fun submitRegistration() {
        (activity() as CommonExtraProductFlowActivity).register(otp)
    }

    companion object {
        fun newInstance(): SecurityCodeFragment {
            return SecurityCodeFragment()
        }
    }
}
