/*
 * Shows the "message" argument as centered HTML text on every resume, with an OK button that
 * restarts the app, and turns logging off for this screen.
 */
package unnamed

import android.view.Gravity
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App

class MessageFragment3 : FinishFragment() {

    override fun onResume() {
        super.onResume()
        this.binding.messageText.text = getStringInArguments("message", "").toHtml()
        this.binding.messageText.gravity = Gravity.CENTER
    }

    override fun setupView(binding: MessageBinding) {
        super.setupView(binding)
        binding.buttonOk.text = getString(R.string.action_ok)
        binding.buttonOk.setOnClickListener { App.restartApp(activity()) }
    }

    override fun enableLogBehaviour(): Boolean { return false }
}
