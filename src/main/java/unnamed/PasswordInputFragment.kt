/*
 * Base for input steps that collect a password before an extra product is cancelled. The field at
 * binding.x opens a password keyboard, and submit passes the non-empty value to
 * cancelExtraProduct, which each subclass implements. The title is hidden and the message group
 * enabled only after super.setupView has run.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomInputView

abstract class PasswordInputFragment : ExtraPackageInputFragment() {
    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        hideTitle()
        binding.x.run {
            inputFormat = "password"
            setHint(getString(R.string.password))
            setOnClickListener { onInputFieldClick(this, it) }
        }
        binding.submitButton.setOnClickListener { onSubmitClick(binding.x, it) }
        enableMessageGroup()
    }

    private fun onInputFieldClick(inputField: CustomInputView, view: View) {
        val currentData = inputField.getText().toString()
        val builder = KeyBoardDialog.Builder()
        builder.setType("password_text")
        builder.setTitle(getString(R.string.mytv_password_input_description))
        builder.setDefVal(currentData)
        // Every keyboard update overwrites the field, so the field text is what submit later
        // reads.
        builder.setKeyBoardCallback(object : KeyboardCallback {
            override fun onKeyBoardShow() {}
            override fun onKeyBoardUpdate(value: String?) {
                inputField.setText(value)
            }

            override fun onKeyBoardHide() {}
        })
        activity().showKeyBoard(builder)
    }

    private fun onSubmitClick(inputField: CustomInputView, view: View) {
        val password = inputField.getText().toString()
        if (!TextUtils.isEmpty(password)) {
            cancelExtraProduct(password)
        } else {
            showMessage(R.string.mytv_password_input_empty)
        }
    }

    /**
     * Called only with a non-empty string; whitespace-only input still counts as non-empty.
     */
    abstract fun cancelExtraProduct(password: String)
}
