/*
 * Asks the user to retype a random code before an action on a named product. onCreate generates a
 * six-character code, and onViewCreated shows it with the product name from the arguments. The
 * input field opens a KeyBoardDialog whose updates fill the field. Confirm checks the typed text
 * against the code, then calls the listener set through setOnNextListener and dismisses the
 * dialog.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R

class SecurityCodeDialog : BaseDialogFragment() {

    lateinit var binding: SecurityCodeBinding

    private var otpCode = ""
    private var onNextListener: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code is not kept in saved state, so a recreated fragment gets a new code.
        otpCode = generateOtp(6)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SecurityCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productName = JsonUtils.getStringInArguments(this, "product_name")
        // The title format takes the product name first and the code second.
        binding.titleSecurityCode.text = JsonUtils.toHtml(getString(R.string.title_confirm_security_code_to_cancel_product).format(productName, otpCode))
        binding.textWarning.text = JsonUtils.toHtml("&#9654; ${getString(R.string.text_warning_confirm_security_code_to_cancel_product)}")

        binding.inputSecurityCode.setOnClickListener { onInputClick(this, it) }
        binding.buttonCancel.setOnClickListener { onCancelClick(this, it) }
        binding.buttonConfirm.setOnClickListener { onConfirmClick(this, it) }

        // request focus
        binding.inputSecurityCode.requestFocus()
    }

    private fun onInputClick(dialog: SecurityCodeDialog, view: View) {
        val defVal = dialog.binding.inputSecurityCode.text.toString()
        // The keyboard title repeats the code, so the user can see it while typing.
        val title = dialog.getString(R.string.mytv_danet_enter_otp_hint).format(otpCode)

        KeyBoardDialog.Builder().apply {
            setType("text_simple")
            setTitle(JsonUtils.toHtml(title).toString())
            setDefVal(defVal)
            setKeyBoardCallback(object : KeyboardCallback {
                override fun onKeyBoardUpdate(value: String?) {
                    dialog.binding.inputSecurityCode.setText(value)
                }
                override fun onKeyBoardShow() {
                }
                override fun onKeyBoardHide() {
                }
            })

            // Builder settings have to be applied before this call, because the builder itself is
            // passed to showKeyBoard.
            dialog.activity().showKeyBoard(this)
        }
    }

    private fun onCancelClick(dialog: SecurityCodeDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: SecurityCodeDialog, view: View) {
        // get the code typed
        val typedCode = dialog.binding.inputSecurityCode.text.toString()


        // validate
        if (TextUtils.isEmpty(typedCode)) {
            dialog.showToast(R.string.mytv_security_code_input_empty)
            return
        }

        // The check is exact and case-sensitive: with code "aB3xY9", typing "AB3XY9" is rejected.
        if (dialog.otpCode != typedCode) {
            dialog.showToast(R.string.mytv_security_code_input_wrong)
            return
        }


        // notify
        dialog.onNextListener?.invoke()
        dialog.dismiss()
    }

    private fun generateOtp(length: Int): String {
        // 26 + 26 + 10 = 62 characters, so six characters give 62^6 = 56,800,235,584 possible
        // codes. chars.random() uses Kotlin's default Random.
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length).map { chars.random() }.joinToString("")
    }

    fun setOnNextListener(func: () -> Unit) {
        onNextListener = func
    }

    companion object {
        /**
         * The product name is stored under "product_name", which onViewCreated reads for the
         * title.
         */
        fun newInstance(productName: String): SecurityCodeDialog {
            return SecurityCodeDialog().apply {
                arguments = Bundle().apply {
                    putString("product_name", productName)
                }
            }
        }
    }
}
