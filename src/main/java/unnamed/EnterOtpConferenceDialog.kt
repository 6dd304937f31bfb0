/*
 * Shows a dialog that collects a one-time code, hands it to the presenter for checking, and opens
 * a conference session when the check succeeds. A caller builds it with newInstance, which stores
 * the prompt text in the arguments, and shows it with show(activity). Digits arrive in two ways:
 * the on-screen keyboard dialog's callback overwrites the input, and remote or hardware number
 * keys caught by the dialog's key listener add or delete one character at a time. Confirm sends
 * the text to presenter.checkOTP, and the result comes back through onCheckOTP.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.views.home.MainActivity
import com.google.gson.JsonObject

class EnterOtpConferenceDialog : BaseDialogView<EnterOtpPresenter>(), EnterOtpView {
    companion object Factory {
        /**
         * Passes the prompt through the arguments bundle under "message", which onViewCreated
         * reads back, so the text survives the system recreating the fragment.
         */
        fun newInstance(message: String): EnterOtpConferenceDialog {
            val dialog = EnterOtpConferenceDialog()
            dialog.arguments = Bundle().apply {
                putString("message", message)
            }

            return dialog
        }
    }

    private lateinit var binding: FragmentEnterOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the presenter binds itself to this view
        EnterOtpPresenterImpl(this, ConferenceTvRepository())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnterOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the text stored by newInstance, then gives the input focus so it is the active
        // element when the dialog opens.
        binding.messageText.text = getStringInArguments("message")
        binding.otpInput.setOnClickListener { showOtpKeyboard(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        binding.otpInput.requestFocus()
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    fun show(activity: BaseActivity) {
        // The tag names the fragment in the manager, so findFragmentByTag with this string can
        // locate an open instance.
        super.show(activity.supportFragmentManager, "EnterOTPLoginConferenceTVDialog")
    }

    private fun showOtpKeyboard(view: View) {
        val value = binding.otpInput.value

        // Opens a phone-type keyboard dialog seeded with the current input; each update replaces
        // the whole input with the keyboard's text, and a null update clears it.
        activity().showKeyBoard(
            KeyBoardDialog.Builder().also {
                it.setType("phone")
                it.setTitle(getString(R.string.title_enter_otp))
                it.setDefVal(value)
                it.setKeyBoardCallback(object : KeyboardCallback {
                    override fun onKeyBoardUpdate(value: String?) {
                        binding.otpInput.value = value ?: ""
                    }

                    override fun onKeyBoardShow() {
                    }

                    override fun onKeyBoardHide() {
                    }
                })
            }
        )
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        val value = binding.otpInput.value

        // An empty code is rejected here with a message and never reaches the presenter.
        if (TextUtils.isEmpty(value)) {
            showMessage(activity(), R.string.enter_otp_input_empty)

            return
        }

        presenter.checkOTP(value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener is set on the dialog, which exists by this point; it acts only on key-down,
        // so each press is handled once and not again on release.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        // Delete removes the last character, e.g. "1234" becomes "123"; on an
                        // empty input the value stays empty and the key is still consumed.
                        var value = binding.otpInput.value

                        if (value.isNotEmpty()) {
                            value = value.substring(0, value.length - 1)
                        }

                        binding.otpInput.value = value
                        return@setOnKeyListener true
                    }

                    // Channel keys are consumed and do nothing, so they are not passed on for
                    // further handling.
                    KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                        return@setOnKeyListener true
                    }

                    in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9, in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> {
                        // Top-row and numpad digit codes both land here, and the character
                        // getCharacter returns for the code is appended to the end of the input.
                        val c = getCharacter(keyCode)
                        val value = binding.otpInput.value

                        binding.otpInput.value = "${value}${c}"
                        return@setOnKeyListener true
                    }
                }
            }

            // Every other key, and every key-up, falls through to the default handling.
            return@setOnKeyListener false
        }
    }

    override fun onCheckOTP(status: Int, message: String, data: JsonObject?) {
        // There are three outcomes: success with data dismisses and starts the conference, success
        // without data shows the no-data text, and a failure code shows the server's message.
        if (isResponseCodeSuccess(status)) {
            if (data != null) {
                dismiss()

                // Reads teleconference_id with "0" given as the default; the launch casts the host
                // to MainActivity, so this dialog must be shown from that activity.
                val teleconferenceId = data.getString("teleconference_id", "0")

                ServiceLauncher.startConferenceTV(activity() as MainActivity, teleconferenceId)
            } else {
                showMessage(activity(), getString(R.string.no_data))
            }
        } else {
            showMessage(activity(), message)
        }
    }
}
