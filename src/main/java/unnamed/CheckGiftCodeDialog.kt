/*
 * Shows a non-cancelable two-button dialog whose message and button labels come from its arguments
 * bundle. Clicks go to a Callback and leave "accept" or "close" as the dialog's action data.
 * newInstance builds the bundle, onCreate reads the labels before onCreateView wires the buttons,
 * and display stores the callback and then shows the dialog. A key listener installed in
 * onActivityCreated also counts remote presses on a main-thread Handler, with 500 ms reset
 * runnables, to open the hidden feature or diagnostic screens. onDestroy clears any pending
 * resets.
 */
package unnamed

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

class CheckGiftCodeDialog : BaseDialogFragment() {
    /**
     * Each click handler dismisses first: a negativeButton click calls onRightButton and a
     * positiveButton click calls onLeftButton.
     */
    interface Callback {
        fun onRightButton()
        fun onLeftButton()
    }

    interface BackPressListener {
        fun onBackPress()
    }

    private lateinit var binding: TwoButtonDialogBinding

    /**
     * Stays empty until a button is clicked, then holds "accept" or "close" for
     * getActionInsideActionData.
     */
    private var actionResult: String = ""

    override fun getScreenInsideActionData(): String = "CHECK_GIFT_CODE"
    override fun getActionInsideActionData(): String = actionResult

    /**
     * Stores the callback before showing the dialog so the click handlers find it; the setter is
     * private, so outside callers can only set it here.
     */
    fun display(activity: BaseActivity, tag: String = this::class.java.simpleName, callback: Callback) {
        this.callback = callback
        show(activity.supportFragmentManager, tag)
    }

    var callback: Callback? = null
        private set
    var onBackPress: CheckGiftCodeDialog.BackPressListener? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = TwoButtonDialogBinding.inflate(inflater, container, false)
        setupView()
        // With isCancelable false, outside touches and the system back action do not cancel the
        // dialog; back and escape are handled by the key listener instead.
        this.isCancelable = false
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs for every key the dialog receives; returning true consumes the key, and false
        // leaves it to default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE)
                && event.action == KeyEvent.ACTION_UP
            ) {
                // Back or escape is consumed on key up whether or not a listener is set, so
                // without a listener the dialog stays open.
                if (onBackPress != null) {
                    dismiss()
                    onBackPress?.onBackPress()
                }
                return@setOnKeyListener true
            }

            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Up, up, down, down, then up or down opens the hidden features
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Example: UP, UP raises upPressCount to 2, then DOWN, DOWN raises
                    // downPressCount to 2, and the fifth vertical press launches; a gap of 500 ms
                    // or more lets the posted reset zero that counter.
                    if (upPressCount == 2) {
                        // Cancelling the up reset keeps upPressCount at 2 while the down half is
                        // entered; no new up reset is posted after this point.
                        handler.removeCallbacks(resetUpRunnable)
                        if (downPressCount == 2) {
                            dismiss()
                            launchActivity(HiddenFeatureActivity::class.java)
                        } else {
                            handler.removeCallbacks(resetDownRunnable)
                            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                downPressCount++
                                handler.postDelayed(resetDownRunnable, 500)
                            } else {
                                // An UP press during the down half restarts that half but keeps
                                // upPressCount at 2.
                                downPressCount = 0
                            }
                        }
                    } else {
                        handler.removeCallbacks(resetUpRunnable)
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            upPressCount++
                            handler.postDelayed(resetUpRunnable, 500)
                        } else {
                            // A DOWN press before two UPs starts the sequence over.
                            upPressCount = 0
                        }
                    }
                    return@setOnKeyListener true
                }

                // Only DPAD_RIGHT goes on to the OK-button check; any other key returns true if it
                // is in this list and false if it is not.
                if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Digit and channel keys are consumed
                    return@setOnKeyListener arrayOf(
                        KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1,
                        KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                        KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5,
                        KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                        KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
                        KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1,
                        KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3,
                        KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5,
                        KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7,
                        KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9,
                        KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN
                    ).any { return@any keyCode == it }
                }

                // Pressing right three times on the OK button opens diagnostics
                if (view?.findFocus()?.id == R.id.button_ok) {
                    // The pending reset is removed first so it cannot zero the count between
                    // presses; the count goes 0, 1, 2, and the next right press launches.
                    handler.removeCallbacks(resetOkRunnable)
                    if (okPressCount == 2) {
                        dismiss()
                        launchActivity(DiagnosticActivity::class.java)
                    } else {
                        okPressCount++
                        handler.postDelayed(resetOkRunnable, 500)
                    }
                    return@setOnKeyListener true
                }
            }
            // Reached for a null event, for key-up events other than back or escape, and for
            // DPAD_RIGHT when the focused view is not button_ok.
            return@setOnKeyListener false
        }
    }

    /**
     * Main-looper handler shared by all three counters to run their 500 ms reset runnables.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each counter is zeroed by its matching reset runnable when no counted press follows within
     * 500 ms.
     */
    private var downPressCount: Int = 0
    private var upPressCount: Int = 0
    private var okPressCount: Int = 0

    private val resetUpRunnable = Runnable {
        upPressCount = 0
    }

    private val resetDownRunnable = Runnable {
        downPressCount = 0
    }

    private val resetOkRunnable = Runnable {
        okPressCount = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending resets so none of them runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on negativeButton, the button labelled okText.
        binding.negativeButton.requestFocus()
    }


    private val okTextDefault: String
        get() = getString(R.string.action_ok)
    private val cancelTextDefault: String
        get() = getString(R.string.action_ignore)
    private var okText: String = ""
    private var cancelText: String = ""

    /**
     * onCreate runs before onCreateView, so okText and cancelText are already set when setupView
     * reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStringInArguments("title", "")
        // The getter default reads the string resource on each access and is passed as the
        // fallback.
        okText = getStringInArguments(BUTTON_OK, okTextDefault)
        cancelText = getStringInArguments(BUTTON_CANCEL, cancelTextDefault)
    }

    private fun setupView() {
        binding.messageView.text = getStringInArguments(MESSAGE_KEY, "").toHtml()
        // button ok
        binding.negativeButton.text = okText
        // Dismisses, records "accept", then notifies; callback is still null if the dialog was
        // shown without display.
        binding.negativeButton.setOnClickListener { view ->
            dismiss()
            actionResult = "accept"
            callback?.onRightButton()
        }

        // button cancel
        binding.positiveButton.text = cancelText
        binding.positiveButton.setOnClickListener { view ->
            if (activity() is MainActivity && "b2cott" == "b2catv") {
                activity().finish()
            } else {
                dismiss()
                actionResult = "close"
                callback?.onLeftButton()
            }
        }

        // handle long press event
        if (!DeviceUtils.isTvOrBox(requireActivity())) {
            // On devices that are not a TV or box, a long press on negativeButton is a touch route
            // to the screen the D-pad sequence opens.
            binding.negativeButton.setOnLongClickListener { view ->
                dismiss()
                launchActivity(HiddenFeatureActivity::class.java)
                return@setOnLongClickListener true
            }
        }
    }

    companion object {
        const val LOCATION = "location"
        private const val MESSAGE_KEY = "message"
        private const val BUTTON_OK = "button_ok_text"
        private const val BUTTON_CANCEL = "button_cancel_text"

        /**
         * Packs all four values into the arguments bundle, which the framework keeps when the
         * fragment is recreated.
         */
        fun newInstance(
            location: String,
            msg: String,
            btnOkText: String,
            btnCancelText: String
        ): CheckGiftCodeDialog {
            return CheckGiftCodeDialog().apply {
                arguments = bundleOf(
                    LOCATION to location,
                    MESSAGE_KEY to msg,
                    BUTTON_OK to btnOkText,
                    BUTTON_CANCEL to btnCancelText
                )
            }
        }
    }

}
