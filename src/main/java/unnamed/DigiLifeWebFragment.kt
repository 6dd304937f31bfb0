/*
 * Shows HTML text in the base web fragment's WebView for the register-product flow, with buttons
 * to leave or continue. setupView hides the title and wires the buttons to the hosting activity,
 * and onResume puts focus on the continue button.
 */
package unnamed

import android.graphics.Color
import android.view.View
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomButton
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity

class DigiLifeWebFragment : BaseWebFragment() {

    /**
     * Wraps the given markup in a white-text div over a transparent background; with a null base
     * URL, relative links in the data have no base to resolve against.
     */
    fun loadData(data: String) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadDataWithBaseURL(null, "<div style='color:white;'>$data</div>", "text/html", "UTF-8", null)
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun setupView(binding: FragmentExtraPackageBaseIntroBinding) {
        super.setupView(binding)

        binding.apply {
            titleView.visibility = View.GONE
            buttonCancel.setOnClickListener {
                activity().finish()
            }
            buttonContinue.setOnClickListener {
                (activity() as RegisterProductDigiLifeFlowActivity).apply {
                    gotoTimeSelection()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested again on every resume, so returning to this screen lands on the
        // continue button.
        view?.findViewById<CustomButton>(R.id.button_continue)?.apply {
            requestFocus()
        }
    }
}
