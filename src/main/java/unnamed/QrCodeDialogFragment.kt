/*
 * Shows a full-screen dialog that the system back key cannot cancel, with a message, a QR code and
 * two buttons, all built from the arguments that newInstance stores. onViewCreated runs setupView
 * and then focuses OK or Cancel. The key listener set in onActivityCreated runs on key events. It
 * handles Back and Escape on key-up and swallows digit and channel keys. It also counts D-pad
 * presses to open the hidden-feature or diagnostic activity. Those counters are shared with reset
 * runnables that a main-looper Handler posts, and onDestroy clears any that are still pending.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.views.hidden.DiagnosticActivity
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity
import vn.brivinia.mytvb2c.views.home.MainActivity

class QrCodeDialogFragment : FullScreenDialogFragment() {

    private lateinit var binding: QrCodeDialogBinding

    /**
     * Key-sequence counters; each is zeroed by its matching reset runnable when 500 ms pass
     * without the next press.
     */
    private var upPressCount = 0
    private var downPressCount = 0
    private var okPressCount = 0
    private val handler = Handler(Looper.getMainLooper())
    private val resetUpRunnable = Runnable { resetUpCount() }
    private val resetDownRunnable = Runnable { resetDownCount() }
    private val resetOkRunnable = Runnable { resetOkCount() }

    var callback: ButtonCallback? = null
    var onBackPress: BackPressListener? = null

    companion object {
        /**
         * Values go into the arguments bundle rather than fields, so setupView can still read them
         * after the fragment is recreated.
         */
        fun newInstance(
            msg: String,
            btnOkText: String = "",
            btnCancelText: String = "",
            qrcodeData: String = "",
            focusCancel: Boolean = false
        ): QrCodeDialogFragment {
            val fragment = QrCodeDialogFragment()
            val bundle = Bundle()
            bundle.putString("message", msg)
            bundle.putString("button_ok_text", btnOkText)
            bundle.putString("button_cancel_text", btnCancelText)
            bundle.putBoolean("focus_cancel", focusCancel)
            bundle.putString("qrcode_data", qrcodeData);
            fragment.arguments = bundle
            return fragment;
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QrCodeDialogBinding.inflate(inflater, container, false)
        // With this set, the system does not dismiss the dialog; it closes only through the
        // buttons or the key listener.
        isCancelable = false
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ESCAPE) {
                // Back and Escape are consumed on key-up; if onBackPress is null the dialog stays
                // open and the key is still swallowed.
                if (event?.action == KeyEvent.ACTION_UP) {
                    if(null != onBackPress) {
                        dismiss()
                        onBackPress?.onBackPress()
                    }
                    return@setOnKeyListener true
                }
            } else if (event?.action == KeyEvent.ACTION_DOWN) {
                // Quick UP, UP, DOWN, DOWN, then UP or DOWN opens the hidden features
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Trace: UP sets up to 1, UP sets it to 2, DOWN sets down to 1, DOWN sets it
                    // to 2, and the next UP or DOWN opens the hidden features. An UP during the
                    // DOWN phase zeroes down, and the pending UP reset is cancelled once this
                    // phase starts.
                    if (upPressCount == 2) {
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
                                downPressCount = 0
                            }
                        }
                    } else {
                        // Before two UPs are counted, a DOWN press restarts the UP count from
                        // zero.
                        handler.removeCallbacks(resetUpRunnable)
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            upPressCount++
                            handler.postDelayed(resetUpRunnable, 500)
                        } else {
                            upPressCount = 0
                        }
                    }
                    return@setOnKeyListener true
                } else when (keyCode) {
                    // Number keys are consumed so they have no effect while the dialog is shown.
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5,
                    KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8,
                    KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1,
                    KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4,
                    KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7,
                    KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9 -> {
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Three quick RIGHT presses on the OK button open diagnostics
                        val focus = view?.findFocus()?.id
                        // Presses counted only while OK has focus: the first two raise the count
                        // to 1 and 2, and the third opens diagnostics. On any other focus the
                        // listener returns false so RIGHT can move focus normally.
                        if (focus == R.id.button_ok) {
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
                }
            }
            // Keys not handled above go to the dialog's default handling.
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending reset runnables so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs after setupView so the buttons already have their text and listeners when one takes
        // focus.
        if (getBooleanInArguments("focus_cancel")) {
            binding.buttonCancel.requestFocus()
        } else {
            binding.buttonOk.requestFocus()
        }
    }

    private fun resetUpCount() {
        upPressCount = 0
    }

    private fun resetDownCount() {
        downPressCount = 0
    }

    private fun resetOkCount() {
        okPressCount = 0
    }

    fun setupView() {
        val btnOkText = getStringInArguments("button_ok_text", getString(R.string.action_ok))
        val btnCancelText = getStringInArguments("button_cancel_text", getString(R.string.action_ignore))
        // The two literals differ, so the suffix is "as" when isVNPTAndroidTV is true and "a"
        // otherwise. The version text is cut at its last dot and shown in parentheses after the
        // message string.
        binding.textTitle.text = String.format("%s(" + (if ("b2cott" == "b2catv") "al" else if (DeviceUtils.isVNPTAndroidTV()) "as" else "a") + "%s)", getString(R.string.message), "3.72.0_451_2211131625".substringBeforeLast("."))
        binding.textMessage.text = getStringInArguments("message", "").toHtml()
        binding.buttonOk.text = btnOkText
        binding.buttonOk.setOnClickListener { handleRightButton(it) }
        binding.buttonCancel.text = btnCancelText
        binding.buttonCancel.setOnClickListener { handleLeftButton(it) }
        // Only on devices that isTvOrBox does not report as a TV or box does a long press on OK
        // open the hidden features.
        if (!DeviceUtils.isTvOrBox(requireActivity())) {
            binding.buttonOk.setOnLongClickListener { openHiddenFeatures(it) }
        }
        val qrCodeData = getStringInArguments("qrcode_data");
        // When createQRCode returns null, the image view keeps whatever its layout gives it.
        val qrCodeBitmap = AppUtils.createQRCode(qrCodeData)
        qrCodeBitmap?.let { binding.imageQrCode.setImageBitmap(it) }
    }

    private fun handleLeftButton(view: View) {
        // Because the two literals differ, this condition is false, so the left button always
        // dismisses and then calls onLeftButton.
        if (activity() is MainActivity && "b2cott" == "b2catv") {
            // Thoát ứng dụng khi bấm nút Không khi ở màn hình MainActivity
            activity().finish()
        } else {
            dismiss()
            callback?.onLeftButton()
        }
    }

    private fun handleRightButton(view: View) {
        dismiss()
        callback?.onRightButton()
    }

    private fun openHiddenFeatures(view: View): Boolean {
        dismiss()
        launchActivity(HiddenFeatureActivity::class.java)
        return true
    }

    fun show(activity: BaseActivity) {
        try {
            // FragmentManager throws IllegalStateException when showing after the activity has
            // saved its state; the trace is printed and the dialog is not shown.
            this.show(activity.supportFragmentManager, SettingsDialogFragment::class.java.simpleName)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    interface ButtonCallback {
        fun onLeftButton()
        fun onRightButton()
    }

    interface BackPressListener {
        fun onBackPress()
    }
}
