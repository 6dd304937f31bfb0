/*
 * Shows the OTP step of a product registration flow. It displays the phone number the code was
 * sent to and lets the user type the code through an on-screen keyboard dialog. Pay, resend-OTP
 * and back actions go to the hosting activity. The binding is inflated once and kept across view
 * recreation, so listeners are attached only on first inflation. The host must be a
 * RegisterProductHSTFlowV2Activity for pay and resend to work.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity

class HstOtpFragment: ScreenTrackingFragment() {

    override fun enableLogBehaviour(): Boolean = false

    private var binding: FragmentHstOtpBinding? = null

    private val mBinding: FragmentHstOtpBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentHstOtpBinding.inflate(inflater, container, false)
            setupView()
        }

        return mBinding.root
    }

    override fun onDestroyView() {
        // The binding outlives the view, so the entered code is cleared here to make a returning
        // user start empty.
        mBinding.inputOtp.reset()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefers the HST username, then the stored user's mobile, and falls back to an empty
        // string so format still receives an argument.
        val phone = AppConfigStore.hstInfoModel?.usernameHST ?: AppStorage.userInfo?.get("mobile") ?: ""
        mBinding.tvOtpSent.text = getString(R.string.text_login_didlife_otp_sent).format(phone).toHtml()
        mBinding.btnPay.requestFocus()
    }

    private fun setupView() {
        mBinding.tvOtpSent.gravity = Gravity.CENTER_HORIZONTAL

        mBinding.btnBack.setOnClickListener {
            onBackClick(it)
        }

        mBinding.btnPay.setOnClickListener  {
            onPayClick(it)
        }

        mBinding.btnGetOtp.setOnClickListener  {
            onGetOtpClick(it)
        }

        mBinding.inputOtp.setOnClickListener {
            onPhoneFieldClick(it)
        }
    }

    private fun onBackClick(view: View) {
        activity().onBackPressed()
    }

    private fun onPayClick(view: View) {
        val opt = mBinding.inputOtp.getValue()
        (activity() as RegisterProductHSTFlowV2Activity).payByTkcHST(opt)
    }

    private fun onGetOtpClick(view: View) {
        (activity() as RegisterProductHSTFlowV2Activity).getOTP(true)
    }

    private fun onPhoneFieldClick(view: View) {
        val phone = mBinding.inputOtp.getValue()
        val keyDialog = KeyBoardDialog.Builder().apply {
            setType("phone")
            setTitle(getString(R.string.title_enter_otp))
            setDefVal(phone)
            setKeyBoardCallback(object : KeyboardListener {
                override fun onKeyBoardShow() {
                }

                override fun onKeyBoardUpdate(value: String?) {
                    // A null keyboard value is written as an empty string.
                    mBinding.inputOtp.setValue(value ?: "")
                }

                override fun onKeyBoardHide() {
                }
            })
        }
        activity().showKeyBoard(keyDialog)
    }
}
