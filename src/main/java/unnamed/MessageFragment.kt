/*
 * Shows a message from the arguments, centered and rendered as HTML, with an OK button that
 * restarts the app. It builds on FinishFragment's binding and setupView and turns behaviour
 * logging off.
 */
package unnamed

import android.view.Gravity
import vn.brivinia.mytvb2c.common.App

class MessageFragment : FinishFragment() {

    companion object {
        /**
         * Sets no arguments, so the text falls back to "" unless the caller adds a "message"
         * argument.
         */
        fun newInstance(): MessageFragment {
            val fragment = MessageFragment()

            return fragment
        }
    }

    //region Fragment LifeCycle
    override fun enableLogBehaviour(): Boolean = false

    /**
     * The text is set on every resume, so it reflects the current arguments each time the fragment
     * returns.
     */
    override fun onResume() {
        super.onResume()

        //------------------------------------------------------------------------------------------
        // Message
        //------------------------------------------------------------------------------------------

        binding.messageText.gravity = Gravity.CENTER
        binding.messageText.text = getStringInArguments("message", "").toHtml()
    }

    override fun setupView(binding: MessageBinding) {
        // The base setup runs first, then the OK button is wired to restart the app.
        super.setupView(binding)

        //------------------------------------------------------------------------------------------
        // Restart
        //------------------------------------------------------------------------------------------

        binding.buttonOk.setOnClickListener { App.restartApp(activity()) }
    }
    //endregion
}
