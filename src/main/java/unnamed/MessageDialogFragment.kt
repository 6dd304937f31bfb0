/*
 * Shows a message from the fragment arguments and restarts the app when OK is pressed. The binding
 * is inflated only once and reused on later onCreateView calls, so setupView attaches the click
 * listener a single time. On every resume the text is refreshed, centred and rendered as HTML, and
 * focus moves to OK after a short delay.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.brivinia.mytvb2c.common.App

class MessageDialogFragment : ScreenTrackingFragment() {
    private var binding: MessageDialogBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is reused when the view is recreated, which avoids inflating a second layout
        // and adding a duplicate listener.
        if (binding == null) {
            binding = MessageDialogBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // A missing "message" argument becomes an empty string, so the dialog shows blank text
        // instead of failing.
        binding!!.tvMessage.text = getStringInArguments("message", "").toHtml()
        binding!!.tvMessage.gravity = Gravity.CENTER
        // Focus is requested 100 ms later through mHandler, after the resumed layout is in place.
        mHandler.postDelayed({
            requestTvFocus()
        }, 100)
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }

    fun setupView() {
        binding!!.btnOk.setOnClickListener { onRestartClicked(it) }
    }

    /**
     * The button only triggers App.restartApp on the current activity.
     */
    private fun onRestartClicked(view: View) {
        App.restartApp(activity())
    }

    private fun requestTvFocus() {
        binding!!.btnOk.requestFocus()
    }
}
