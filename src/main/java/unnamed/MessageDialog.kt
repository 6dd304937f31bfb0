/*
 * Shows an HTML message with a single button, built through newInstance arguments that onCreate
 * reads and setupView renders. Pressing the button dismisses the dialog and then calls the
 * optional callback. A key listener added in onActivityCreated swallows digit and channel keys and
 * counts D-pad presses, using 500 ms reset runnables on the main-thread handler, to open hidden or
 * diagnostic screens. Pending resets are cleared in onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.views.hidden.DiagnosticActivity
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity
import vn.brivinia.mytvb2c.views.home.MainActivity

class MessageDialog: ActionDialogFragment() {
    lateinit var binding: MessageBinding

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each count goes back to zero when its reset runnable fires 500 ms after the last matching
     * press, so a key sequence only counts if presses come quickly.
     */
    private var upPressCount = 0
    private var downPressCount = 0
    private var rightPressCount = 0

    private val resetUpRunnable = Runnable { upPressCount = 0 }
    private val resetDownRunnable = Runnable { downPressCount = 0 }
    private val resetRightRunnable = Runnable { rightPressCount = 0 }

    private var message: String = ""
    private var buttonText = ""

    // action inside info
    override fun getScreenInsideActionData(): String {
        // Returns the screen name stored by the four-argument newInstance.
        return JsonUtils.getStringInArguments(this, "screen_inside_action_data")
    }

    override fun getActionInsideActionData(): String {
        return "close"
    }

    companion object {
        fun newInstance(location: String, msg: String, btnText: String, screenName: String): MessageDialog {
            return MessageDialog().apply {
                arguments = bundleOf(
                    "location" to location,
                    "message" to msg,
                    "button_text" to btnText,
                    "screen_inside_action_data" to screenName,
                )
            }
        }

        /**
         * Message only, or message and button text; without a text the button reads
         * R.string.action_ok.
         */
        fun newInstance(msg: String, btnText: String? = null): MessageDialog {
            return MessageDialog().apply {
                arguments = bundleOf("message" to msg, "button_text" to btnText)
            }
        }
    }

    interface Callback {
        fun onCallback()
    }

    interface MessageDialogCallback : Callback

    interface OnBackPressListener {
        fun onBackPress()
    }

    interface OnBackPress : OnBackPressListener

    var callback: Callback? = null
    var onBackPress: OnBackPressListener? = null

    /**
     * The var callback already produces a JVM setter setCallback(Callback), so this function is
     * renamed for the JVM to avoid a signature clash; Java callers see it as setCallbackListener.
     */
    @JvmName("setCallbackListener")
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun show(activity: BaseActivity, tag: String = this::class.java.simpleName) {
        show(activity.supportFragmentManager, tag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog
        dialog?.setOnKeyListener(object: DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Handle back press
                if (event != null && (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) && event.action == KeyEvent.ACTION_UP) {
                    // Back is acted on only when released and only if a listener is set: the
                    // dialog is dismissed first, then the listener is notified. The method returns
                    // false in both cases, so the event still reaches the default handling.
                    onBackPress?.let {
                        dismiss()
                        it.onBackPress()
                    }

                    return false // Not consumed
                }


                // Consume number and channel keys
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    // Returning true on press consumes digit and channel keys, so they go no
                    // further while the dialog is shown.
                    when (keyCode) {
                        KeyEvent.KEYCODE_0,
                        KeyEvent.KEYCODE_1,
                        KeyEvent.KEYCODE_2,
                        KeyEvent.KEYCODE_3,
                        KeyEvent.KEYCODE_4,
                        KeyEvent.KEYCODE_5,
                        KeyEvent.KEYCODE_6,
                        KeyEvent.KEYCODE_7,
                        KeyEvent.KEYCODE_8,
                        KeyEvent.KEYCODE_9,

                        KeyEvent.KEYCODE_NUMPAD_0,
                        KeyEvent.KEYCODE_NUMPAD_1,
                        KeyEvent.KEYCODE_NUMPAD_2,
                        KeyEvent.KEYCODE_NUMPAD_3,
                        KeyEvent.KEYCODE_NUMPAD_4,
                        KeyEvent.KEYCODE_NUMPAD_5,
                        KeyEvent.KEYCODE_NUMPAD_6,
                        KeyEvent.KEYCODE_NUMPAD_7,
                        KeyEvent.KEYCODE_NUMPAD_8,
                        KeyEvent.KEYCODE_NUMPAD_9,

                        KeyEvent.KEYCODE_CHANNEL_UP,
                        KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                            return true
                        }
                    }
                }

                // Handle up, down and right press
                if (event == null || event.action != KeyEvent.ACTION_DOWN) return false // Not consumed

                // Hidden-feature sequence, each press within 500 ms of the previous one: UP, UP
                // brings upPressCount to 2. Then DOWN, DOWN brings downPressCount to 2, and a
                // fifth UP or DOWN opens HiddenFeatureActivity. A DOWN before the second UP resets
                // upPressCount to 0. An UP while downPressCount is below 2 resets downPressCount
                // to 0.
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Handle UP key
                        if (upPressCount == 2) {
                            // Removing the up reset keeps upPressCount at 2 while the down part of
                            // the sequence is entered.
                            handler.removeCallbacks(resetUpRunnable)

                            // Handle DOWN key
                            if (downPressCount == 2) {
                                dismiss()
                                ApiUtils.launchActivity(this@MessageDialog, HiddenFeatureActivity::class.java)
                            } else {
                                handler.removeCallbacks(resetDownRunnable)

                                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    downPressCount++
                                    handler.postDelayed(resetDownRunnable, 500)
                                } else {
                                    downPressCount = 0
                                }
                            }
                        } else {
                            handler.removeCallbacks(resetUpRunnable)

                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                upPressCount++
                                handler.postDelayed(resetUpRunnable, 500)
                            } else {
                                upPressCount = 0
                            }
                        }

                        return true
                    }

                    // Three RIGHT presses, each within 500 ms of the last, take the count 0→1→2.
                    // The third press finds 2 and opens DiagnosticActivity.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        handler.removeCallbacks(resetRightRunnable)

                        if (rightPressCount == 2) {
                            dismiss()
                            ApiUtils.launchActivity(this@MessageDialog, DiagnosticActivity::class.java)
                        } else {
                            rightPressCount++
                            handler.postDelayed(resetRightRunnable, 500)
                        }

                        return true
                    }
                }

                // Other keys and all key releases fall through unconsumed.
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        message = JsonUtils.getStringInArguments(this, "message", "")
        JsonUtils.getStringInArguments(this, "desc", "")
        buttonText = JsonUtils.getStringInArguments(this, "button_text", getString(R.string.action_ok))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MessageBinding.inflate(inflater, container, false)
        setupView()
        // Back and outside touches cannot close the dialog. Closing happens only through the
        // button or the back handling in the key listener.
        isCancelable = false
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // clear handler
        handler.removeCallbacksAndMessages(null)
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handle focus
        binding.buttonOk.requestFocus()
    }


    @SuppressLint("SetTextI18n")
    fun setupView() {
        binding.messageText.text = JsonUtils.toHtml(message).trim()
        binding.buttonOk.text = buttonText

        // listener
        binding.buttonOk.setOnClickListener { onPrimaryClick(this, it) }

        // The long-press route to HiddenFeatureActivity is added only when DeviceUtils.isTvOrBox
        // reports the device is neither a TV nor a box.
        if (!DeviceUtils.isTvOrBox(activity())) {
            binding.buttonOk.setOnLongClickListener { onLongClick(this, it) }
        }
    }

    private fun onPrimaryClick(dialog: MessageDialog, view: View) {
        if (activity() is MainActivity && "b2cott" == "b2catv") {
            activity().finish()
        } else {
            dialog.dismiss()    // dismiss message dialog first
            dialog.callback?.onCallback()
        }
    }

    /**
     * Returning true marks the long press as handled, so no click is delivered after it.
     */
    private fun onLongClick(dialog: MessageDialog, view: View): Boolean {
        dialog.dismiss()
        ApiUtils.launchActivity(dialog, HiddenFeatureActivity::class.java)
        return true
    }
}
