package unnamed

import vn.brivinia.mytvb2c.views.support.renew.RenewPromotionFlowActivity

/** The renewal's OTP step: the promotion's, but the code renews the promotion (RenewPromotionFlowActivity.renew). */
class RenewPromotionInputOTPFragment : PromotionEnterOTPFragment() {
    override fun submit(otp: String) {
        (activity() as RenewPromotionFlowActivity).renew(otp)
    }

    companion object {
        fun newInstance() = RenewPromotionInputOTPFragment()
    }
}
