/*
 * Shows a phone and password form whose fields are filled through the host activity's keyboard
 * dialog. Submitting hands the hashed password and the phone to the change-info flow presenter.
 * onCreateView inflates the binding once and wires each button to a companion handler that takes
 * the binding and the fragment as parameters. Each keyboard opens with the field's current text
 * and writes every update straight back into that field.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.extra_product.fimplus.activity.FimPlusChangeInfoFlowActivity

class FimPlusPhoneInputFragment : ScreenTrackingFragment() {

    /**
     * Kept after the view is destroyed. Once set, onCreateView returns the same root instead of
     * inflating again, so setupView and its listeners run only on first creation.
     */
    private var binding: FragmentPhoneVerifyCodeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fimplus_input_phone_verify_code, container, false)
            setupView(binding!!)
        }
        return binding!!.root
    }

    fun setupView(binding: FragmentPhoneVerifyCodeBinding) {
        binding.inputPhone.hint = getString(R.string.phone)
        binding.inputPhone.setOnClickListener { onPhoneClick(binding, this, it) }
        binding.inputPassword.inputFormat = "password"
        binding.inputPassword.hint = getString(R.string.password)
        binding.inputPassword.setOnClickListener { onPasswordClick(binding, this, it) }
        binding.buttonBack.setOnClickListener { onBackClick(this, it) }
        binding.buttonSubmit.setOnClickListener { onSubmitClick(binding, this, it) }
    }

    companion object {

        fun newInstance(): FimPlusPhoneInputFragment {
            return FimPlusPhoneInputFragment()
        }

        /**
         * Builds a phone-type keyboard with a title, an invalid-number error message and the
         * current phone text as its default. Each update replaces the input's text with the value,
         * even when the value is null.
         */
        private fun onPhoneClick(binding: FragmentPhoneVerifyCodeBinding, fragment: FimPlusPhoneInputFragment, view: View) {
            val phone = binding.inputPhone.text.toString()
            val keyboard = KeyBoardDialog.Builder().apply {
                setType("phone")
                setTitle(fragment.getString(R.string.description_enter_phone))
                setMessageError(fragment.getString(R.string.phone_number_invalid))
                setDefVal(phone)
                setKeyBoardCallback(object : KeyboardListener {
                    override fun onKeyBoardUpdate(value: String?) {
                        binding.inputPhone.setText(value)
                    }

                    override fun onKeyBoardShow() {

                    }

                    override fun onKeyBoardHide() {

                    }
                })
            }
            fragment.activity().showKeyBoard(keyboard)
        }

        /**
         * Same flow as the phone keyboard but uses the password_text type and sets no error
         * message.
         */
        private fun onPasswordClick(binding: FragmentPhoneVerifyCodeBinding, fragment: FimPlusPhoneInputFragment, view: View) {
            val password = binding.inputPassword.text.toString()
            val keyboard = KeyBoardDialog.Builder().apply {
                setType("password_text")
                setTitle(fragment.getString(R.string.mytv_password_input_description))
                setDefVal(password)
                setKeyBoardCallback(object : KeyboardListener {
                    override fun onKeyBoardUpdate(value: String?) {
                        binding.inputPassword.setText(value)
                    }

                    override fun onKeyBoardShow() {

                    }

                    override fun onKeyBoardHide() {

                    }
                })
            }
            fragment.activity().showKeyBoard(keyboard)
        }

        private fun onBackClick(fragment: FimPlusPhoneInputFragment, view: View) {
            fragment.activity().onBackPressed()
        }

        /**
         * Checks the fields in order. An empty phone shows the account-name prompt and stops. An
         * empty password shows the empty-password message. Only when both are non-empty does it
         * cast the host activity to the change-info flow activity and submit the toMd5 result of
         * the password with the phone. For example, a filled phone and an empty password yields
         * only the password message.
         */
        private fun onSubmitClick(binding: FragmentPhoneVerifyCodeBinding, fragment: FimPlusPhoneInputFragment, view: View) {
            val phone = binding.inputPhone.text.toString()
            val password = binding.inputPassword.text.toString()
            if (TextUtils.isEmpty(phone)) {
                fragment.showMessage(R.string.support_register_account_name_input)
            } else if (TextUtils.isEmpty(password)) {
                fragment.showMessage(R.string.mytv_password_input_empty)
            } else {
                (fragment.activity() as FimPlusChangeInfoFlowActivity).presenter.submitMobile(password.toMd5(), phone)
            }
        }
    }
}
