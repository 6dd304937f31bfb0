/*
 * Full-screen two-button dialog whose texts come from the arguments Bundle that newInstance writes
 * and that onCreate, bindViews and onViewCreated read back. Button presses dismiss it and report
 * to the Callback. The key listener consumes back, channel and digit keys and counts quick D-pad
 * presses, with main-thread Handler tasks that reset each counter 500 ms after its last press. Set
 * press counts open a hidden feature screen or a diagnostic screen.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.views.hidden.DiagnosticActivity
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity
import vn.brivinia.mytvb2c.views.home.MainActivity
import androidx.databinding.DataBindingUtil

class SettingsDialogFragment : BaseDialogFragment() {

    private var desc = ""
    private var okText = ""
    private var cancelText = ""
    private var title = ""
    private var binding: DialogTwoButtonFullScreenBinding? = null
    var callback: SettingsDialogFragment.Callback? = null
    /**
     * The property already generates a JVM setter named setCallback with this signature, so this
     * function needs another JVM name to avoid a clash; Java callers see it as
     * setCallbackListener.
     */
    @JvmName("setCallbackListener")
    fun setCallback(callback: SettingsDialogFragment.Callback?) {
        this.callback = callback
    }
    /**
     * Only this class can assign it; while it is null, back and escape are consumed without
     * closing the dialog.
     */
    var onBackPress: SettingsDialogFragment.OnBackPressListener? = null
        private set
    private var dpadUpCount = 0
    private var dpadDownCount = 0
    private var okButtonCount = 0
    private val handler = Handler(Looper.getMainLooper())
    private val resetUpCountTask =
        Runnable {
            resetUpCount()
        }
    private val resetDownCountTask =
        Runnable {
            resetDownCount()
        }
    private val resetOkCountTask =
        Runnable {
            resetOkCount()
        }

    interface Callback {
        fun onLeftButton()

        fun onRightButton()
    }

    interface OnBackPressListener {
        fun onBackPress()
    }

    companion object {
        /**
         * Stores every value under the keys read back later, so the texts survive the fragment
         * being recreated from its arguments.
         */
        fun newInstance(
            msg: String,
            btnOkText: String,
            btnCancelText: String,
            desc: String = "",
            isFocusCancel: Boolean = false,
            title: String = ""
        ) = SettingsDialogFragment().apply {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", msg)
            bundle.putString("button_ok_text", btnOkText)
            bundle.putString("button_cancel_text", btnCancelText)
            bundle.putBoolean("focus_cancel", isFocusCancel)
            bundle.putString("desc", desc)
            arguments = bundle
        }
    }

    private fun resetUpCount() {
        dpadUpCount = 0
    }

    private fun resetDownCount() {
        dpadDownCount = 0
    }

    private fun resetOkCount() {
        okButtonCount = 0
    }

    private fun onCancelClick() {
        dismiss()
        callback?.onRightButton()
    }

    private fun onOkClick() {
        if (activity() is MainActivity && "b2cott" == "b2catv") {
            activity().finish()
        } else {
            dismiss()
            callback?.onLeftButton()
        }
    }

    /**
     * Returns true so the long press is consumed and no click follows it.
     */
    private fun onOkLongClick(): Boolean {
        dismiss()
        ApiUtils.launchActivity(this, HiddenFeatureActivity::class.java)
        return true
    }

    fun bindViews(binding: DialogTwoButtonFullScreenBinding) {
        if (title.isEmpty()) {
            // The when subject is a fixed literal, so the else branch decides: "as" on devices the
            // DeviceUtils check accepts, otherwise "a".
            val prefix = when ("b2cott") {
                "b2caosp" -> "p"
                "b2catv"  -> "al"
                else      -> if (DeviceUtils.isVNPTAndroidTV()) "as" else "a"
            }
            // Builds "<message>(<prefix><version>)", where the version is the literal up to but
            // not including its last dot.
            binding.titleText.text = String.format(
                "%s($prefix%s)",
                getString(R.string.message),
                "3.72.0_451_2211131625".substringBeforeLast(".")
            )
        } else {
            binding.titleText.text = title
        }
        binding.messageText.text = JsonUtils.toHtml(JsonUtils.getStringInArguments(this, "message", ""))
        binding.okButton.text = okText
        // The OK button runs onCancelClick, which reports onRightButton, and the cancel button
        // runs onOkClick, which reports onLeftButton in its else branch.
        binding.okButton.setOnClickListener {
            onCancelClick()
        }
        binding.cancelButton.text = cancelText
        binding.cancelButton.setOnClickListener {
            onOkClick()
        }
        if (!DisplayUtils.isTvOrBox(requireActivity())) {
            binding.okButton.setOnLongClickListener { onOkLongClick() }
        }
        if (TextUtils.isEmpty(desc)) {
            binding.descContainer.visibility = View.GONE
        } else {
            binding.descContainer.visibility = View.VISIBLE
            // From Lollipop on, two spaces are prefixed and the first is replaced by the arrow
            // drawable, leaving one space between icon and text; older versions render desc as
            // HTML without the icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val imageSpan = ImageSpan(requireActivity(), R.drawable.ic_arrow2)
                val spannableString = SpannableString("  $desc")
                spannableString.setSpan(imageSpan, 0, 1, 0)
                binding.descText.text = spannableString
            } else {
                binding.descText.text = JsonUtils.toHtml(desc)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog1: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back and escape act on key release and are consumed either way, so with
                // isCancelable false the dialog closes here only when a back listener is set.
                if (event != null && (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) && event.action == KeyEvent.ACTION_UP) {
                    if (onBackPress != null) {
                        dismiss()
                        onBackPress?.onBackPress()
                    }
                    return true
                } else if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    // Quick up/down and right key sequences open the hidden feature and diagnostic screens
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // Two ups, each within 500 ms, set dpadUpCount to 2. Its reset is then
                            // cancelled, so it holds while downs are counted, and an up zeroes the
                            // down count. Once two downs are counted, any further up or down press
                            // opens the hidden feature screen, e.g. up, up, down, down, down.
                            if (dpadUpCount == 2) {
                                handler.removeCallbacks(resetUpCountTask)
                                if (dpadDownCount == 2) {
                                    dismiss()
                                    ApiUtils.launchActivity(this@SettingsDialogFragment, HiddenFeatureActivity::class.java)
                                } else {
                                    handler.removeCallbacks(resetDownCountTask)
                                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                        dpadDownCount++
                                        handler.postDelayed(resetDownCountTask, 500)
                                    } else {
                                        dpadDownCount = 0
                                    }
                                }
                            } else {
                                // Until two ups are counted, each down press starts the up count
                                // over.
                                handler.removeCallbacks(resetUpCountTask)
                                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                    dpadUpCount++
                                    handler.postDelayed(resetUpCountTask, 500)
                                } else {
                                    dpadUpCount = 0
                                }
                            }
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Counted only while the focused view has the id button_ok; otherwise
                            // the branch falls through to return false. The third press within 500
                            // ms of the previous one, with the counter at 2, opens the diagnostic
                            // screen.
                            val viewId = view?.findFocus()?.id
                            if (viewId == R.id.button_ok) {
                                handler.removeCallbacks(resetOkCountTask)
                                if (okButtonCount == 2) {
                                    dismiss()
                                    ApiUtils.launchActivity(this@SettingsDialogFragment, DiagnosticActivity::class.java)
                                } else {
                                    okButtonCount++
                                    handler.postDelayed(resetOkCountTask, 500)
                                }
                                return true
                            }
                        }
                        // Channel and digit keys are consumed on key down so they are not passed
                        // on while the dialog is shown.
                        KeyEvent.KEYCODE_CHANNEL_UP,
                        KeyEvent.KEYCODE_CHANNEL_DOWN,
                        in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9,
                        in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> {
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title  = JsonUtils.getStringInArguments(this, "title", "")
        desc = JsonUtils.getStringInArguments(this, "desc", "")

        val defaultOkText = getString(R.string.action_ok)
        okText = JsonUtils.getStringInArguments(this, "button_ok_text", defaultOkText)

        val defaultCancelText = getString(R.string.action_ignore)
        cancelText = JsonUtils.getStringInArguments(this, "button_cancel_text", defaultCancelText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the window's content is set, so it comes
        // before inflating.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The binding is kept after the view is destroyed, so a later onCreateView returns the
        // same root without binding the views again.
        if (binding == null) {
            binding = DataBindingUtil.inflate<DialogTwoButtonFullScreenBinding>(
                inflater,
                R.layout.dialog_two_button_full_screen, container, false
            )
            bindViews(binding!!)
        }
        isCancelable = false
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending counter resets so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (JsonUtils.getBooleanInArguments(this, "focus_cancel")) {
            binding?.cancelButton?.requestFocus()
        } else {
            binding?.okButton?.requestFocus()
        }
    }

    fun show(activity: BaseActivity) {
        try {
            show(activity.supportFragmentManager, SettingsDialogFragment::class.java.simpleName)
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }
    }
}
