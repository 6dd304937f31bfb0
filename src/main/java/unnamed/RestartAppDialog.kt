/*
 * A two-button confirmation on the shared full-screen layout; setupView sets its title, message
 * and button labels from string resources.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App

/**
 * The support menu's "restart the application" entry: asks first; OK restarts the app from its
 * splash, Cancel closes the question.
 */
class RestartAppDialog : FullScreenDialogFragment() {
    private var binding: DialogTwoButtonFullScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built once and reused if the view is created again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_two_button_full_screen, container, false)
            setupView(binding!!)
        }
        return binding!!.root
    }

    private fun setupView(binding: DialogTwoButtonFullScreenBinding) {
        binding.titleText.text = getString(R.string.support_restart_app)
        binding.messageText.text = getString(R.string.msg_confirm_restart_app)
        binding.okButton.text = getString(R.string.action_ok)
        // OK calls App.restartApp with the host activity and does not dismiss the dialog itself.
        binding.okButton.setOnClickListener { App.restartApp(activity()) }
        binding.cancelButton.text = getString(R.string.action_cancel)
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Takes no arguments; every text comes from resources.
         */
        fun newInstance(): RestartAppDialog = RestartAppDialog()
    }
}
