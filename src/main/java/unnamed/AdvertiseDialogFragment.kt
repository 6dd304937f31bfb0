/*
 * Shows a full-screen dialog that the user cannot dismiss by tapping outside it or pressing Back,
 * built from an AdvertiseModel read from the fragment arguments under "model". The dialog has an
 * HTML message and at most one styled button. onCreate must store the model before onCreateView
 * binds it, because bindAdvertise reads the lateinit item. A click on the button dismisses the
 * dialog and passes that button to buttonListener, while releasing Back or Escape passes null. A
 * key listener swallows digit and channel keys and counts D-pad up/down presses to open
 * HiddenFeatureActivity, and on devices that are not a TV or box a long click opens it too.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity

class AdvertiseDialogFragment : FullScreenDialogFragment() {

    /**
     * Set only in onCreate; if the "model" argument is absent it stays unset, and reading it in
     * bindAdvertise throws UninitializedPropertyAccessException.
     */
    private lateinit var item: AdvertiseModel
    /**
     * Kept across view recreation, so the layout is inflated and bound only once for each fragment
     * instance.
     */
    private var binding: DialogSingleButtonBinding? = null

    /**
     * Number of up presses collected so far, from 0 to 2; downKeyCount counts the down presses
     * that follow them.
     */
    private var upKeyCount = 0
    private var downKeyCount = 0

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment, so the
     * reset runnables run on that thread.
     */
    private val handler = Handler()
    private val upKeyRunnable = Runnable { resetUpCount() }
    private val downKeyRunnable = Runnable { resetDownCount() }

    /**
     * Receives the shown button when it is clicked, or null when Back or Escape is released.
     */
    var buttonListener: ((AdvertiseModel.Button?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = getParcelableByKey<AdvertiseModel>("model") ?: return
        item = model
        if (item.buttons.isEmpty()) return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_single_button_full_screen, container, false)
            bindAdvertise(binding!!)
        }

        // Because the dialog is not cancelable, Back does not close it; the key listener below
        // reacts to Back instead.
        isCancelable = false
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return when {
                    // Both Back branches return false, so default handling continues, and the
                    // listener is called only on key-up, which gives one call per press.
                    event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ESCAPE -> {
                        if (event.action == KeyEvent.ACTION_UP) {
                            buttonListener?.invoke(null)
                            return false
                        }
                        return false
                    }
                    // Key-up events for other keys, and a null event, fall through here as not
                    // consumed.
                    event?.action != KeyEvent.ACTION_DOWN -> false
                    else -> when (keyCode) {
                        // Digit and channel keys are consumed with no action.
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
                        KeyEvent.KEYCODE_CHANNEL_DOWN,
                        KeyEvent.KEYCODE_CHANNEL_UP -> true
                        // Counts up, up, then down, down presses (each reset after 500 ms);
                        // the next up/down press then opens the hidden features
                        KeyEvent.KEYCODE_DPAD_UP,
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // Worked trace: UP, UP sets upKeyCount to 2; DOWN, DOWN sets
                            // downKeyCount to 2; the next UP or DOWN launches the activity. An UP
                            // while down presses are being collected sets downKeyCount back to 0
                            // but keeps upKeyCount at 2.
                            if (upKeyCount == 2) {
                                // Removing the up timer here means that once upKeyCount reaches 2
                                // it no longer expires after 500 ms.
                                handler.removeCallbacks(upKeyRunnable)
                                if (downKeyCount == 2) {
                                    this@AdvertiseDialogFragment.launchActivity(HiddenFeatureActivity::class.java)
                                } else {
                                    handler.removeCallbacks(downKeyRunnable)
                                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                        downKeyCount++
                                        handler.postDelayed(downKeyRunnable, 500)
                                    } else {
                                        downKeyCount = 0
                                    }
                                }
                            } else {
                                // First phase: a down press before two up presses clears the up
                                // count.
                                handler.removeCallbacks(upKeyRunnable)
                                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                    upKeyCount++
                                    handler.postDelayed(upKeyRunnable, 500)
                                } else {
                                    upKeyCount = 0
                                }
                            }
                            // Returning true for D-pad up and down consumes them, so they never
                            // move focus inside the dialog.
                            true
                        }
                        else -> false
                    }
                }
            }
        })
    }

    private fun resetUpCount() {
        upKeyCount = 0
    }

    private fun resetDownCount() {
        downKeyCount = 0
    }

    private fun bindAdvertise(binding: DialogSingleButtonBinding) {
        // The image is always hidden, and the message is always set, even when there is no button.
        binding.imageView.visibility = View.GONE
        // Only the first button is shown. With an empty buttons list the button is hidden.
        val button = item.buttons.firstOrNull()
        binding.messageText.text = item.content.toHtml()
        if (button == null) {
            binding.buttonOk.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            return
        }
        binding.buttonOk.text = button.title
        // The tag carries the button so that onButtonClick can read it back from the view.
        binding.buttonOk.tag = button
        // The background and text colours are replaced only when the model supplies them;
        // otherwise the layout's defaults remain.
        button.backgroundColor?.let {
            binding.buttonOk.background = buildBackground(it)
        }
        button.textColorSelector?.let {
            binding.buttonOk.setTextColor(buildTextColors(it))
        }

        binding.buttonOk.setOnClickListener { onButtonClick(binding, it) }

        val context = requireContext()
        // Long click is offered only on devices that are not a TV or box.
        if (!DeviceUtils.isTvOrBox(context)) {
            binding.buttonOk.setOnLongClickListener { onButtonLongClick(it) }
        }
        binding.titleText.visibility = View.GONE
    }

    /**
     * ColorStateList picks the first state set that matches, so focused or pressed gives
     * colorFocus and the empty set, which matches anything, gives colorDef. Color.parseColor
     * throws IllegalArgumentException on a colour string it cannot parse.
     */
    private fun buildTextColors(colorSelector: AdvertiseModel.Button.ColorSelector): ColorStateList {
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_pressed
            ),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.parseColor(colorSelector.colorFocus),
            Color.parseColor(colorSelector.colorFocus),
            Color.parseColor(colorSelector.colorDef)
        )

        return ColorStateList(states, colors)
    }

    /**
     * Uses the same state order as buildTextColors: focused and pressed share one rounded
     * rectangle in colorFocus, and all other states use colorDef. Both rectangles get the corner
     * radius from _2sdp.
     */
    private fun buildBackground(colorSelector: AdvertiseModel.Button.ColorSelector): StateListDrawable {
        val shapeDrawableFocus = GradientDrawable()
        shapeDrawableFocus.shape = GradientDrawable.RECTANGLE
        shapeDrawableFocus.cornerRadius = requireActivity().resources.getDimension(R.dimen._2sdp)
        shapeDrawableFocus.setColor(Color.parseColor(colorSelector.colorFocus))

        val shapeDrawableDef = GradientDrawable()
        shapeDrawableDef.shape = GradientDrawable.RECTANGLE
        shapeDrawableDef.cornerRadius = requireActivity().resources.getDimension(R.dimen._2sdp)
        shapeDrawableDef.setColor(Color.parseColor(colorSelector.colorDef))

        val vectorDrawableCreator = StateListDrawable()
        vectorDrawableCreator.addState(intArrayOf(android.R.attr.state_focused), shapeDrawableFocus)
        vectorDrawableCreator.addState(intArrayOf(android.R.attr.state_pressed), shapeDrawableFocus)
        vectorDrawableCreator.addState(intArrayOf(), shapeDrawableDef)

        return vectorDrawableCreator
    }

    /**
     * Dismisses before calling the listener, so the listener runs with the dialog already closing.
     */
    private fun onButtonClick(binding: DialogSingleButtonBinding, v: View) {
        dismiss()
        val button = binding.buttonOk.tag as AdvertiseModel.Button
        buttonListener?.invoke(button)
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private fun onButtonLongClick(v: View): Boolean {
        dismiss()
        launchActivity(HiddenFeatureActivity::class.java)
        return true
    }
}
