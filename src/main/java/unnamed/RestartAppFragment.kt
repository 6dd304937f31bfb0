/*
 * Message screen whose agree button restarts the app. The "message" argument is shown as centered
 * HTML text.
 */
package unnamed

import android.view.Gravity
import android.view.View
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App

class RestartAppFragment : FinishFragment() {

    companion object FACTORY {
        fun newInstance() = RestartAppFragment()
    }

    override fun setupView(binding: MessageBinding) {
        super.setupView(binding)

        binding.actionButton.apply {
            text = getString(R.string.action_agree)
            setOnClickListener { restartAppOnClick(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set in onResume rather than setupView, so the text is reapplied each time the
        // screen resumes.
        binding.messageText.text = toHtml(getStringInArguments("message", ""))
        binding.messageText.gravity = Gravity.CENTER
    }

    private fun restartAppOnClick(view: View) { App.restartApp(activity()) }

    override fun enableLogBehaviour(): Boolean = false

}
