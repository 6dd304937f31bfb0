package unnamed

import android.text.TextUtils
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.renew.RenewPromotionFlowActivity

/** The renewal's OTP step: the code sent to the phone renews the promotion (RenewPromotionFlowActivity.renew). */
class RenewPromotionInputOTPFragment : ExtraPackageInputFragment() {
    override fun enableLogBehaviour(): Boolean = false

    override fun setupView(binding: InputFieldBinding) {
        super.setupView(binding)
        hideTitle()
        binding.inputField.hint = getString(R.string.support_register_account_otp)
        binding.inputField.setOnClickListener {
            activity().showKeyBoard(KeyBoardDialog.Builder().setType("number")
                .setTitle(getString(R.string.support_register_account_otp_input))
                .setDefVal(binding.inputField.text.toString())
                .setKeyBoardCallback(object : KeyboardCallback {
                    override fun onKeyBoardShow() {}
                    override fun onKeyBoardUpdate(key: String?) {
                        binding.inputField.text = key
                    }

                    override fun onKeyBoardHide() {}
                }))
        }
        binding.submitButton.setOnClickListener {
            val otp = binding.inputField.text.toString()
            if (TextUtils.isEmpty(otp)) showMessage(R.string.support_register_account_otp_input)
            else (activity() as RenewPromotionFlowActivity).renew(otp)
        }
    }

    companion object {
        fun newInstance() = RenewPromotionInputOTPFragment()
    }
}
