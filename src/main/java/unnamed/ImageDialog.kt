/*
 * Non-cancelable dialog that shows one image through Glide: the URL or path from the "source"
 * argument, or a bundled drawable when that argument is empty. The image view is resized to four
 * fifths of the screen width and height in every case except a non-empty source with the "lucky"
 * flag set, which keeps the layout's own size. A key listener installed in onActivityCreated
 * reports a confirm key to the target fragment as RESULT_OK and then dismisses. Channel and digit
 * keys are consumed without any effect.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import pio.enf.navigatiON.R

class ImageDialog : BaseDialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the dialog is null, no key handling is installed at all.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only key-down is acted on. Key-up and other actions return false, so the system
                // handles them as usual.
                return if (event?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER,
                        KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                            // The dialog must be shown with a target fragment. Its request code is
                            // echoed back with RESULT_OK and null data before the dialog closes.
                            targetFragment!!.onActivityResult(
                                targetRequestCode,
                                Activity.RESULT_OK,
                                null
                            )
                            dismiss()
                        }
                        // These ranges are the Android key codes for the top-row digits and the
                        // numpad digits.
                        KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN,
                        in 7..16, in 144..153 -> {
                            // channel and digit keys are swallowed
                        }
                        else -> return false
                    }
                    // Returning true consumes the event for both the confirm keys and the ignored
                    // keys. Unlisted keys have already returned false in the else branch.
                    true
                } else {
                    false
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogImageBinding.inflate(inflater, container, false)
        val source = getStringInArguments("source", "")
        val isLuckyWheel = getBooleanInArguments("lucky", false)
        if (TextUtils.isEmpty(source)) {
            val displayMetrics = DeviceUtils2.getDisplayMetrics(activity())
            val width = displayMetrics.widthPixels
            val heightPixels = displayMetrics.heightPixels
            // Multiplying before dividing keeps integer precision. For example, a 1920x1080 screen
            // gives a 1536x864 image.
            val w = (width * 4) / 5
            val h = (heightPixels * 4) / 5
            // This cast requires the image's parent to be a RelativeLayout.
            val param = binding.image.layoutParams as RelativeLayout.LayoutParams
            param.width = w
            param.height = h
            binding.image.layoutParams = param
            GlideApp.with(this)
                .load(R.drawable.mayman_1)
                .into(binding.image)
        } else {
            // An image flagged as lucky wheel keeps the size from the layout rather than the
            // screen-based size.
            if (!isLuckyWheel) {
                val displayMetrics = DeviceUtils2.getDisplayMetrics(activity())
                val width = displayMetrics.widthPixels
                val heightPixels = displayMetrics.heightPixels
                val w = (width * 4) / 5
                val h = (heightPixels * 4) / 5
                val param = binding.image.layoutParams as RelativeLayout.LayoutParams
                param.width = w
                param.height = h
                binding.image.layoutParams = param
            }
            GlideApp.with(this)
                .load(source)
                .into(binding.image)
        }
        // The back key and outside touches do not close the dialog. Only the confirm keys or code
        // calling dismiss do.
        isCancelable = false
        return binding.root
    }
}
