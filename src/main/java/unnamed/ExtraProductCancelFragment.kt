/*
 * Password-entry fragment that turns off log behaviour and hands the entered password to the host
 * flow activity's cancel method.
 */
package unnamed

import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity

class ExtraProductCancelFragment : PasswordInputFragment() {

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    /**
     * The cast throws if activity() is not a CommonExtraProductFlowActivity.
     */
    override fun cancelExtraProduct(password: String) {
        (activity() as CommonExtraProductFlowActivity).cancel(password)
    }


    companion object {
        fun newInstance(): ExtraProductCancelFragment {
            return ExtraProductCancelFragment()
        }
    }

}
