/*
 * Shows a full-screen confirmation that cannot be cancelled, with OK and Cancel buttons. Cancel
 * only dismisses the dialog; OK disconnects the socket and then ends the whole app. The view is
 * built once by onCreateView and setupView, and the same binding is returned if the view is
 * requested again.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import kotlin.system.exitProcess

class ExitAppDialog : FullScreenDialogFragment() {
    private var binding: DialogTwoButtonFullScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept on the fragment, so a second onCreateView returns the existing root
        // without inflating or wiring it again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_two_button_full_screen, container, false)
            setupView(binding!!)
        }
        // Back presses and outside taps do not dismiss the dialog, so the user has to choose one
        // of the two buttons.
        isCancelable = false
        return binding!!.root
    }

    fun setupView(binding: DialogTwoButtonFullScreenBinding) {
        // With the title hidden, message is pinned to the parent top at zero margin. The constraints are
        // cloned first so the others are kept.
        binding.titleText.visibility = View.GONE
        val portraitSet = ConstraintSet()
        portraitSet.clone(binding.dialogBox)
        portraitSet.connect(R.id.message, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        portraitSet.applyTo(binding.dialogBox)

        binding.messageText.text = getString(R.string.exit_app_msg)

        binding.okButton.text = getString(R.string.action_ok)
        binding.okButton.setOnClickListener(::exitApp)
        binding.cancelButton.text = getString(R.string.action_cancel)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun exitApp(view: View) {
        // The disconnect request goes out first, while the activity and process still exist.
        // finishAffinity then closes this task's activities before the process is killed, with
        // exitProcess(1) as a further stop.
        disconnectSocket()
        activity().finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(1)
    }

    fun disconnectSocket() {
        activity().startSocketWithActionV2(SocketRequestAction.DISCONNECT_SOCKET)
    }

    companion object FACTORY {
        fun newInstance(): ExitAppDialog {
            val instance = ExitAppDialog()
            return instance
        }
    }
}
