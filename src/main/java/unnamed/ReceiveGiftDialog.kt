/*
 * Shows a gift code with its title, image, link text and a single OK button, all read from the
 * arguments set by newInstance. The system cannot cancel the dialog. OK dismisses it and notifies
 * the DismissCallback, while back or escape dismisses it only when a BackPressListener is set. A
 * key listener also counts D-pad presses, and short timed sequences open diagnostic or
 * hidden-feature screens. These sequences share one main-thread handler, whose pending resets are
 * cleared in onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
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

open class ReceiveGiftDialog : BaseDialog() {

    /**
     * Presses counted toward the hidden key sequences. Each count is zeroed by its reset task 500
     * ms after its last counted press, unless that task is cancelled.
     */
    private var upPressCount = 0
    private var downPressCount = 0
    private var rightPressCount = 0
    private lateinit var binding: DialogReceiveGiftBinding

    /**
     * Invoked by the OK click right after dismiss.
     */
    interface DismissCallback {
        fun onCallback()
    }
    var callback: DismissCallback? = null
    var onBackPress: BackPressListener? = null
    private var buttonText: String? = ""    /*btn text*/
    private val handler = Handler(Looper.getMainLooper())
    override fun getActionInsideActionData(): String = "close"
    override fun getScreenInsideActionData(): String = "RECEIVE_GIFT_CODE"

    /**
     * Kept as fields so that removeCallbacks can cancel the exact Runnable that postDelayed
     * queued.
     */
    private val resetUpTask = Runnable { resetUpCount() }
    private val resetDownTask = Runnable { resetDownCount() }
    private val resetRightTask = Runnable { resetRightCount() }
    companion object Factory {
        fun newInstance(location: String, messageTitle: String, imgGiftCode: String, giftCode: String,
                        messageUrl: String, btnText: String) =
            ReceiveGiftDialog().apply {
                // These keys must match the ones read by getStringInArguments in onCreate and
                // setupView.
                arguments = bundleOf(
                    "location" to location,
                    "message_title" to messageTitle,
                    "img_gift_code" to imgGiftCode,
                    "gift_code" to giftCode,
                    "message_url" to messageUrl,
                    "button_text" to btnText
                )
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStringInArguments("message", "")
        val text = getString(R.string.action_ok)
        // Read before the view exists; falls back to the OK label when no button text was passed.
        buttonText = getStringInArguments("button_text", text)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogReceiveGiftBinding.inflate(inflater, container, false)
        setupView()
        // With cancelling disabled, back and escape close the dialog only through the key listener
        // set in onActivityCreated.
        isCancelable = false
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun setupView() {
        binding.textTitle.text = getStringInArguments("message_title")
        binding.textGiftCode.text =
            String.format(getString(R.string.text_gift_code), getStringInArguments("gift_code")).toHtml()
        binding.textUrl.text = getStringInArguments("message_url")
        val requestBuilder = GlideApp.with(this).load(getStringInArguments("img_gift_code"))
        requestBuilder.into(binding.imageGift)
        binding.buttonOk.text = buttonText
        binding.buttonOk.setOnClickListener(::onConfirmClick)
        // On TV or box devices the long press is not wired, so the hidden-feature screen is
        // reached there only by the D-pad sequence.
        if (!DeviceUtils.isTvOrBox(activity())) {
            binding.buttonOk.setOnLongClickListener(::onConfirmLongClick)
        }
    }

    private fun onConfirmClick(view: View) {
        if (activity() is MainActivity && "b2cott" == "b2catv") {
            activity().finish()
        } else {
            dismiss()
            callback?.onCallback()
        }
    }

    private fun onConfirmLongClick(view: View): Boolean {
        dismiss()
        this.launchActivity(HiddenFeatureActivity::class.java)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the OK button initial focus so D-pad users can confirm at once.
        binding.buttonOk.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending count resets and drops the callback so that neither outlives the
        // fragment.
        handler.removeCallbacksAndMessages(null)
        callback = null
    }


    fun display(activity: BaseActivity, tag: String = this::class.java.simpleName) {
        show(activity.supportFragmentManager, tag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back and escape are handled on key release, and the listener returns false for them.
        // Every other key is handled on press.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ESCAPE) && event?.action == KeyEvent.ACTION_UP) {
                // Without a BackPressListener the dialog stays open, because it is not cancelable.
                if (onBackPress != null) {
                    dismiss()
                    onBackPress?.onBackPress()
                }
                false
            } else if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    // Channel and number keys are consumed
                    KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN,
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_0,
                    KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_NUMPAD_1,
                    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_NUMPAD_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_NUMPAD_3,
                    KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_NUMPAD_4,
                    KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_NUMPAD_5,
                    KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_NUMPAD_6,
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_NUMPAD_7,
                    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_NUMPAD_8,
                    KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_9,
                    -> true

                    // Each right press cancels the pending reset and reposts it, so presses must
                    // come less than 500 ms apart. The count goes from 0 to 1 to 2, and the third
                    // press opens DiagnosticActivity.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        handler.removeCallbacks(resetRightTask)
                        if (rightPressCount == 2) {
                            dismiss()
                            this.launchActivity(DiagnosticActivity::class.java)
                        } else {
                            rightPressCount++
                            handler.postDelayed(resetRightTask, 500)
                        }
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // The sequence is two UP presses, two DOWN presses, then any UP or DOWN,
                        // each less than 500 ms after the one before. The fifth press sees both
                        // counts at 2 and opens HiddenFeatureActivity. A DOWN before the up count
                        // reaches 2 zeroes it, and an UP during the DOWN phase zeroes the down
                        // count.
                        if (upPressCount == 2) {
                            // The up reset is cancelled here and not posted again, so once this
                            // phase starts the up count stays at 2.
                            handler.removeCallbacks(resetUpTask)
                            if (downPressCount == 2) {
                                dismiss()
                                this.launchActivity(HiddenFeatureActivity::class.java)
                            } else {
                                handler.removeCallbacks(resetDownTask)
                                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    downPressCount++
                                    handler.postDelayed(resetDownTask, 500)
                                } else {
                                    downPressCount = 0
                                }
                            }
                        } else {
                            handler.removeCallbacks(resetUpTask)
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                upPressCount++
                                handler.postDelayed(resetUpTask, 500)
                            } else {
                                upPressCount = 0
                            }
                        }
                        true
                    }

                    else -> false
                }
            } else {
                // Key releases other than back or escape are not consumed.
                false
            }
        }
    }

    private fun resetUpCount() {
        upPressCount = 0
    }

    private fun resetDownCount() {
        downPressCount = 0
    }

    private fun resetRightCount() {
        rightPressCount = 0
    }

    /**
     * Invoked after the dialog dismisses itself on a back or escape release.
     */
    interface BackPressListener {
        fun onBackPress()
    }
}
