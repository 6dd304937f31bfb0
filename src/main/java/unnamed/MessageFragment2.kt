/*
 * Shows a message from the fragment arguments as centred HTML, with an agree button that restarts
 * the app through App.restartApp.
 */
package unnamed

import android.view.Gravity
import vn.brivinia.mytvb2c.common.App

class MessageFragment2 : FinishFragment() {
    override fun enableLogBehaviour(): Boolean {
        return false
    }

    override fun setupView(binding: MessageBinding) {
        super.setupView(binding)
        binding.buttonOk.text = getString(pio.enf.navigatiON.R.string.action_agree)
        binding.buttonOk.setOnClickListener { view ->
            App.restartApp(activity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume; an absent "message" argument gives empty text.
        binding.messageText.text = getStringInArguments("message", "").toHtml()
        binding.messageText.gravity = Gravity.CENTER

    }

}
