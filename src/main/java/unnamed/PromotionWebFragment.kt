/*
 * Promotion screen fragment that shows caller-supplied HTML on a transparent web view and hides
 * the title. Back finishes the host activity, and next forwards to
 * PromotionRegisterActivity.performNextClick.
 */
package unnamed

import android.graphics.Color
import android.view.View
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomButton
import vn.brivinia.mytvb2c.views.promotion.PromotionRegisterActivity

class PromotionWebFragment : BaseWebFragment() {
    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Focus returns to the continue button on every resume.
        view?.findViewById<CustomButton>(R.id.button_continue)?.requestFocus()
    }

    override fun setupView(binding: FragmentExtraPackageBaseIntroBinding) {
        super.setupView(binding)

        binding.title.visibility = View.GONE
        binding.button1.setOnClickListener(::onBackClick)
        binding.button2.setOnClickListener(::onNextClick)
    }

    fun loadData(data: String) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    private fun onBackClick(view: View) {
        activity().finish()
    }

    /**
     * The host must be a PromotionRegisterActivity; any other host makes this cast throw.
     */
    private fun onNextClick(view: View) {
        (activity as PromotionRegisterActivity).performNextClick()
    }


}
