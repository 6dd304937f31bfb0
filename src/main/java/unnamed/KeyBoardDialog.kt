/*
 * An on-screen keyboard shown as a full-screen dialog fragment, driven by touch, D-pad focus or
 * hardware keys. Builder collects the options, the companion's create copies them into the
 * fragment arguments, and onCreate reads them back; only the listener bypasses the arguments and
 * is set directly on the instance by build. onCreateView picks one of three layouts by type and
 * then wires that layout's buttons. onViewCreated seeds the default value, title and hint, and
 * installs a key listener that turns hardware key codes into clicks on the mapped buttons. The Go
 * button checks the text, hands it to the listener and dismisses, and onDestroy reports the hide.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import vn.privavel.b2c.androidtv.common.keyboard.ResultView
import pio.enf.navigatiON.R

/**
 * Every entry path ends in a ResultView call (updateValue, deleteLastCharacter, resetValue), and
 * the final value is read back from resultView.text when Go is pressed.
 */
class KeyBoardDialog : AppDialogFragment() {

    /**
     * Set only by Builder.build, never from the arguments, so an instance created any other way
     * has no listener and every callback is skipped through the safe call.
     */
    private var keyboardListener: KeyboardListener? = null
    /**
     * Selects both layout and wiring: "number", "phone" and "password_number" get the numeric pad,
     * "text_simple" gets the simple pad, and anything else, including the default "text", gets the
     * full keyboard.
     */
    private var type: String = "text"
    private var defVal: String = ""
    private var hint: String = ""

    /**
     * Shown as a short toast when Go is pressed while checkNotNull is set and the entered text is
     * empty.
     */
    private var msgError: String = ""

    private var title: String = ""
    private var checkNotNull = false
    /**
     * Current case of the letter labels; because letter buttons insert their own label text, this
     * flag decides the case of inserted letters.
     */
    private var isUpperCase = false

    /**
     * Digit buttons are assigned by either setup path, and registerKeyCodes reads them, so they
     * must be looked up before it runs.
     */
    private lateinit var btn0: AppCompatTextView
    private lateinit var btn1: AppCompatTextView
    private lateinit var btn2: AppCompatTextView
    private lateinit var btn3: AppCompatTextView
    private lateinit var btn4: AppCompatTextView
    private lateinit var btn5: AppCompatTextView
    private lateinit var btn6: AppCompatTextView
    private lateinit var btn7: AppCompatTextView
    private lateinit var btn8: AppCompatTextView
    private lateinit var btn9: AppCompatTextView
    /**
     * Letter buttons are assigned only by setupLetterButtons, so in the numeric layout they stay
     * uninitialized and must not be read there.
     */
    private lateinit var btnA: AppCompatTextView
    private lateinit var btnB: AppCompatTextView
    private lateinit var btnC: AppCompatTextView
    private lateinit var btnD: AppCompatTextView
    private lateinit var btnE: AppCompatTextView
    private lateinit var btnF: AppCompatTextView
    private lateinit var btnG: AppCompatTextView
    private lateinit var btnH: AppCompatTextView
    private lateinit var btnI: AppCompatTextView
    private lateinit var btnJ: AppCompatTextView
    private lateinit var btnK: AppCompatTextView
    private lateinit var btnL: AppCompatTextView
    private lateinit var btnM: AppCompatTextView
    private lateinit var btnN: AppCompatTextView
    private lateinit var btnO: AppCompatTextView
    private lateinit var btnP: AppCompatTextView
    private lateinit var btnQ: AppCompatTextView
    private lateinit var btnR: AppCompatTextView
    private lateinit var btnS: AppCompatTextView
    private lateinit var btnT: AppCompatTextView
    private lateinit var btnU: AppCompatTextView
    private lateinit var btnV: AppCompatTextView
    private lateinit var btnW: AppCompatTextView
    private lateinit var btnX: AppCompatTextView
    private lateinit var btnY: AppCompatTextView
    private lateinit var btnZ: AppCompatTextView
    /**
     * Assigned only by setupLetterButtons, which is why setUpperCase checks isInitialized before
     * touching it.
     */
    private lateinit var btnShift: AppCompatTextView
    private lateinit var btnSpace: AppCompatTextView
    private lateinit var btnDelete: AppCompatTextView
    private lateinit var btnGo: AppCompatTextView

    private lateinit var titleView: AppCompatTextView
    private lateinit var resultView: ResultView

    /**
     * Filled by setupLetterButtons with A to Z in order and used by setUpperCase to relabel them;
     * it stays empty for the numeric pad, so the relabel loop then does nothing.
     */
    private val letterButtons: MutableList<AppCompatTextView> = mutableListOf()

    /**
     * Maps a KeyEvent key code to the on-screen button it stands for; both the top-row and the
     * numpad code of each digit point to the same button, so either key clicks it.
     */
    private val keyButtons: MutableMap<Int, AppCompatTextView> = mutableMapOf()

    companion object Factory {
        // Copies every Builder option except the listener into a Bundle so onCreate can read them
        // back; the key names here must match the ones read in onCreate.
        private fun create(builder: Builder): KeyBoardDialog {
            val fragment = KeyBoardDialog()
            val args = Bundle()
            args.putString("type", builder.getType())
            args.putString("def_val", builder.getDefVal())
            args.putString("hint", builder.getHint())
            args.putString("msg_error", builder.getMsgError())
            args.putString("title", builder.getTitle())
            args.putBoolean("check_not_null", builder.getCheckNotNull())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fluent setters return the same builder for chaining; its defaults match the fragment's own
     * field defaults and the fallbacks used in onCreate.
     */
    class Builder {
        private var keyboardListener: KeyboardListener? = null
        private var type: String = "text"
        private var defVal: String = ""
        private var hint: String = ""
        private var msgError: String = ""
        private var title: String = ""
        private var checkNotNull = false

        fun setKeyBoardCallback(callback: KeyboardListener?): Builder {
            this.keyboardListener = callback
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun setDefVal(defVal: String): Builder {
            this.defVal = defVal
            return this
        }

        fun setCheckNotNull(checkNotNull: Boolean): Builder {
            this.checkNotNull = checkNotNull
            return this
        }

        fun setMessageError(msgError: String): Builder {
            this.msgError = msgError
            return this
        }

        fun getCallback(): KeyboardListener? {
            return keyboardListener
        }

        fun getCheckNotNull(): Boolean {
            return checkNotNull
        }

        fun getDefVal(): String {
            return defVal
        }

        fun getHint(): String {
            return hint
        }

        fun getMsgError(): String {
            return msgError
        }

        fun getTitle(): String {
            return title
        }

        fun getType(): String {
            return type
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * The listener is attached after create because it does not go through the arguments
         * Bundle.
         */
        fun build(): KeyBoardDialog {
            val dialog = create(this)
            dialog.keyboardListener = getCallback()
            return dialog
        }
    }


    /**
     * Rewrites each letter label in the requested case using the default locale; for example, with
     * isUpperCase true a label "a" becomes "A", and the next click on that button inserts "A".
     */
    private fun setUpperCase(isUpperCase: Boolean) {
        this.isUpperCase = isUpperCase

        for (button in letterButtons) {
            val char = button.text.toString()
            // Empty labels are skipped, so a button without text is left unchanged.
            if (TextUtils.isEmpty(char)) continue
            button.text = if (this.isUpperCase) char.uppercase(Locale.getDefault()) else char.lowercase(Locale.getDefault())
        }

        // The numeric layout never assigns btnShift, so the method returns here after the letter
        // loop.
        if (!::btnShift.isInitialized) return
        val shiftChar = btnShift.text
        if (TextUtils.isEmpty(shiftChar)) return
        // The shift key's own label is recased too, so it shows the current mode.
        btnShift.text =
            if (this.isUpperCase) shiftChar.toString().uppercase(Locale.getDefault()) else shiftChar.toString().lowercase(Locale.getDefault())
    }


    /**
     * Uses the same type grouping as the layout choice in onCreateView; the two must stay in sync,
     * because each setup path looks up ids that only its layout provides.
     */
    private fun setupButtons(view: View) {
        when (type) {
            "text_simple" -> {
                setupLetterButtons(view)
            }
            "number",
            "phone",
            "password_number" -> {
                setupNumericButtons(view)
            }
            else -> {
                setupFullKeyboard(view)
            }
        }
    }

    /**
     * The full keyboard is the simple letter and digit set plus twelve symbol keys, which are not
     * registered in keyButtons and so can only be reached on screen.
     */
    private fun setupFullKeyboard(view: View) {
        setupLetterButtons(view)

        // Each lookup is forced with !!, so a layout lacking one of these ids fails right here
        // with a NullPointerException.
        val btnDot: AppCompatTextView = view.findViewById(R.id.btnDot)!!
        val btnHyphen: AppCompatTextView = view.findViewById(R.id.btnHyphen)!!
        val btnUnderScore: AppCompatTextView = view.findViewById(R.id.btnUnderScore)!!
        val btnExclamationMark: AppCompatTextView = view.findViewById(R.id.btnExclamationMark)!!
        val btnAtSign: AppCompatTextView = view.findViewById(R.id.btnAtSign)!!
        val btnHash: AppCompatTextView = view.findViewById(R.id.btnHash)!!
        val btnDollar: AppCompatTextView = view.findViewById(R.id.btnDollar)!!
        val btnPercent: AppCompatTextView = view.findViewById(R.id.btnPercent)!!
        val btnCaret: AppCompatTextView = view.findViewById(R.id.btnCaret)!!
        val btnAmpersand: AppCompatTextView = view.findViewById(R.id.btnAmpersand)!!
        val btnAsterisk: AppCompatTextView = view.findViewById(R.id.btnAsterisk)!!
        val btnPlus: AppCompatTextView = view.findViewById(R.id.btnPlus)!!

        val btns: Array<AppCompatTextView> = arrayOf(
            btnDot,
            btnHyphen,
            btnUnderScore,
            btnExclamationMark,
            btnAtSign,
            btnHash,
            btnDollar,
            btnPercent,
            btnCaret,
            btnAmpersand,
            btnAsterisk,
            btnPlus
        )

        // Each symbol key inserts its current label text, so the layout text decides what is
        // typed.
        for (button in btns) {
            button.setOnClickListener(View.OnClickListener {
                resultView.updateValue(button.text.toString())
            })
        }
    }

    /**
     * Shared by the simple and full keyboards: it wires letters, digits, shift, space, delete and
     * Go, registers hardware keys, and then sets lowercase and initial focus.
     */
    private fun setupLetterButtons(view: View) {
        btnA = view.findViewById(R.id.btnA)!!
        btnB = view.findViewById(R.id.btnB)!!
        btnC = view.findViewById(R.id.btnC)!!
        btnD = view.findViewById(R.id.btnD)!!
        btnE = view.findViewById(R.id.btnE)!!
        btnF = view.findViewById(R.id.btnF)!!
        btnG = view.findViewById(R.id.btnG)!!
        btnH = view.findViewById(R.id.btnH)!!
        btnI = view.findViewById(R.id.btnI)!!
        btnJ = view.findViewById(R.id.btnJ)!!
        btnK = view.findViewById(R.id.btnK)!!
        btnL = view.findViewById(R.id.btnL)!!
        btnM = view.findViewById(R.id.btnM)!!
        btnN = view.findViewById(R.id.btnN)!!
        btnO = view.findViewById(R.id.btnO)!!
        btnP = view.findViewById(R.id.btnP)!!
        btnQ = view.findViewById(R.id.btnQ)!!
        btnR = view.findViewById(R.id.btnR)!!
        btnS = view.findViewById(R.id.btnS)!!
        btnT = view.findViewById(R.id.btnT)!!
        btnU = view.findViewById(R.id.btnU)!!
        btnV = view.findViewById(R.id.btnV)!!
        btnW = view.findViewById(R.id.btnW)!!
        btnX = view.findViewById(R.id.btnX)!!
        btnY = view.findViewById(R.id.btnY)!!
        btnZ = view.findViewById(R.id.btnZ)!!

        letterButtons.add(btnA)
        letterButtons.add(btnB)
        letterButtons.add(btnC)
        letterButtons.add(btnD)
        letterButtons.add(btnE)
        letterButtons.add(btnF)
        letterButtons.add(btnG)
        letterButtons.add(btnH)
        letterButtons.add(btnI)
        letterButtons.add(btnJ)
        letterButtons.add(btnK)
        letterButtons.add(btnL)
        letterButtons.add(btnM)
        letterButtons.add(btnN)
        letterButtons.add(btnO)
        letterButtons.add(btnP)
        letterButtons.add(btnQ)
        letterButtons.add(btnR)
        letterButtons.add(btnS)
        letterButtons.add(btnT)
        letterButtons.add(btnU)
        letterButtons.add(btnV)
        letterButtons.add(btnW)
        letterButtons.add(btnX)
        letterButtons.add(btnY)
        letterButtons.add(btnZ)

        btn0 = view.findViewById(R.id.btn0)!!
        btn1 = view.findViewById(R.id.btn1)!!
        btn2 = view.findViewById(R.id.btn2)!!
        btn3 = view.findViewById(R.id.btn3)!!
        btn4 = view.findViewById(R.id.btn4)!!
        btn5 = view.findViewById(R.id.btn5)!!
        btn6 = view.findViewById(R.id.btn6)!!
        btn7 = view.findViewById(R.id.btn7)!!
        btn8 = view.findViewById(R.id.btn8)!!
        btn9 = view.findViewById(R.id.btn9)!!

        val btns: Array<AppCompatTextView> = arrayOf(
            btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9
        )

        btnShift = view.findViewById(R.id.button_shift)!!
        btnSpace = view.findViewById(R.id.button_space)!!
        btnDelete = view.findViewById(R.id.button_delete)!!
        btnGo = view.findViewById(R.id.button_continue)!!

        // Must come after every lookup above, because registerKeyCodes stores the digit, letter
        // and space buttons it reads.
        registerKeyCodes()

        for (button in btns) {
            button.setOnClickListener(View.OnClickListener {
                resultView.updateValue(button.text.toString())
            })
        }

        // The label is read at click time, so an inserted letter follows whatever case
        // setUpperCase last applied.
        for (button in letterButtons) {
            button.setOnClickListener(View.OnClickListener {
                resultView.updateValue(button.text.toString())
            })
        }

        btnSpace.setOnClickListener(View.OnClickListener {
            resultView.updateValue(" ")
        })

        btnDelete.setOnClickListener(View.OnClickListener {
            resultView.deleteLastCharacter()
        })

        // Long press clears the whole value; returning true consumes the event so the short click
        // handler does not also delete a character.
        btnDelete.setOnLongClickListener {
            resultView.resetValue()
            true
        }

        // Go reads the current text; if a value is required and it is empty, a toast is shown and
        // the labeled return skips dismiss, so the dialog stays open; otherwise the text goes to
        // the listener and the dialog closes.
        btnGo.setOnClickListener(View.OnClickListener {
            val value = resultView.text.toString()
            if (checkNotNull && TextUtils.isEmpty(value)) {
                Toast.makeText(requireContext(), msgError, Toast.LENGTH_SHORT).show()
                return@OnClickListener
            } else {
                keyboardListener?.onKeyBoardUpdate(value)
            }
            dismiss()
        })

        btnShift.setOnClickListener(View.OnClickListener {
            setUpperCase(!isUpperCase)
        })

        // Starts in lowercase so the flag and the labels agree whatever case the layout text uses.
        setUpperCase(false)
        // Gives D-pad navigation a starting point on the first letter.
        btnA.requestFocus()
    }

    /**
     * The numeric pad has no letters or shift, so only digits, space, delete and Go are wired
     * here, with the same Go rule as the letter pad.
     */
    private fun setupNumericButtons(view: View) {
        btn0 = view.findViewById(R.id.btn0)!!
        btn1 = view.findViewById(R.id.btn1)!!
        btn2 = view.findViewById(R.id.btn2)!!
        btn3 = view.findViewById(R.id.btn3)!!
        btn4 = view.findViewById(R.id.btn4)!!
        btn5 = view.findViewById(R.id.btn5)!!
        btn6 = view.findViewById(R.id.btn6)!!
        btn7 = view.findViewById(R.id.btn7)!!
        btn8 = view.findViewById(R.id.btn8)!!
        btn9 = view.findViewById(R.id.btn9)!!

        val btns: Array<AppCompatTextView> = arrayOf(
            btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9
        )

        btnSpace = view.findViewById(R.id.button_space)!!
        btnDelete = view.findViewById(R.id.button_delete)!!
        btnGo = view.findViewById(R.id.button_continue)!!

        for (button in btns) {
            button.setOnClickListener(View.OnClickListener {
                resultView.updateValue(button.text.toString())
            })
        }

        btnSpace.setOnClickListener(View.OnClickListener {
            resultView.updateValue(" ")
        })

        btnDelete.setOnClickListener(View.OnClickListener {
            resultView.deleteLastCharacter()
        })

        btnDelete.setOnLongClickListener {
            resultView.resetValue()
            true
        }

        btnGo.setOnClickListener(View.OnClickListener {
            val value = resultView.text.toString()
            if (checkNotNull && TextUtils.isEmpty(value)) {
                Toast.makeText(requireContext(), msgError, Toast.LENGTH_SHORT).show()
                return@OnClickListener
            } else {
                keyboardListener?.onKeyBoardUpdate(value)
            }
            dismiss()
        })

        // numericOnly keeps registerKeyCodes from reading the letter fields, which are never
        // assigned on this path and would throw.
        registerKeyCodes(numericOnly = true)

        // D-pad focus starts on the zero key.
        btn0.requestFocus()
    }

    /**
     * Restores the Builder's options from the arguments, falling back to the same defaults the
     * Builder uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = getStringInArguments("type", "text")
        msgError = getStringInArguments("msg_error", "")
        defVal = getStringInArguments("def_val", "")
        hint = getStringInArguments("hint", "")
        title = getStringInArguments("title", "")
        checkNotNull = getBooleanInArguments("check_not_null", false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog, so the dialog is built with it.
        setStyle(STYLE_NORMAL, R.style.keyboardDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Asks the dialog window for no title bar before the inflated view becomes its content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val layoutId: Int
        when (type) {
            "number",
            "phone",
            "password_number" -> {
                layoutId = R.layout.dialog_keyboard_number
            }
            "text_simple" -> {
                layoutId = R.layout.dialog_keyboard_simple
            }
            else -> {
                layoutId = R.layout.dialog_keyboard_full
            }
        }
        // The view is inflated without being attached to the container, as the fragment attaches
        // it itself.
        val view = inflater.inflate(layoutId, container, false)
        // Every layout must provide kb_title and kb_result_view, since all three paths look them
        // up here.
        titleView = view.findViewById(R.id.kb_title)!!
        resultView = view.findViewById(R.id.kb_result_view)!!
        // Lets a value longer than the view scroll inside it.
        resultView.movementMethod = ScrollingMovementMethod()

        // Buttons are wired before the view is returned, so keyButtons and btnDelete are ready
        // when onViewCreated installs the key listener.
        setupButtons(view)
        return view
    }

    override fun onDestroy() {
        // Reports the hide on destroy whether the dialog closed through Go, the back key or any
        // other route.
        keyboardListener?.onKeyBoardHide()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog exists by onStart, so its window is stretched to fill the screen here.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // This sets the gravity of the hosting activity's window, not of the dialog window.
        activity!!.window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints a translucent dark backdrop behind the keyboard across the full-screen window.
        view.setBackgroundColor(Color.parseColor("#40000000"))

        // The default value goes through the same updateValue call the keys use.
        resultView.updateValue(defVal)

        // The title view is made visible only when a title is given, and only then is its text
        // set.
        if (!TextUtils.isEmpty(title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = title.toHtml()
        }
        if (!TextUtils.isEmpty(hint)) {
            resultView.hint = hint
        }

        // D-pad and enter keys return false so the framework keeps moving focus and clicking the
        // focused button; every other key is handled below.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
            ) return@OnKeyListener false

            // On key down: shift flips the case, DEL focuses and clicks the on-screen delete so it
            // behaves like a touch, channel up and down are swallowed, and any code found in
            // keyButtons clicks its button.
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                    setUpperCase(!isUpperCase)
                    return@OnKeyListener true
                }
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    btnDelete.requestFocus()
                    btnDelete.performClick()
                    return@OnKeyListener true
                }
                if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                    return@OnKeyListener true
                }
                // Letter codes are absent from the map on the numeric pad, so they fall through
                // and return false there.
                if (keyButtons.containsKey(keyCode)) {
                    keyButtons[keyCode]?.performClick()
                    return@OnKeyListener true
                }
            } else if (event?.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                    setUpperCase(!isUpperCase)
                    return@OnKeyListener true
                }
            }
            // Unhandled keys return false and pass on to the default handling.
            false
        })

        // Sent last, once the value, title, hint and key handling are in place.
        keyboardListener?.onKeyBoardShow()
    }

    /**
     * Digits and numpad digits are always mapped; letters and space are added only when
     * numericOnly is false, so on the numeric pad the space key has no hardware mapping.
     */
    private fun registerKeyCodes(numericOnly: Boolean = false) {
        keyButtons[KeyEvent.KEYCODE_0] = btn0
        keyButtons[KeyEvent.KEYCODE_NUMPAD_0] = btn0

        keyButtons[KeyEvent.KEYCODE_1] = btn1
        keyButtons[KeyEvent.KEYCODE_NUMPAD_1] = btn1

        keyButtons[KeyEvent.KEYCODE_2] = btn2
        keyButtons[KeyEvent.KEYCODE_NUMPAD_2] = btn2

        keyButtons[KeyEvent.KEYCODE_3] = btn3
        keyButtons[KeyEvent.KEYCODE_NUMPAD_3] = btn3

        keyButtons[KeyEvent.KEYCODE_4] = btn4
        keyButtons[KeyEvent.KEYCODE_NUMPAD_4] = btn4

        keyButtons[KeyEvent.KEYCODE_5] = btn5
        keyButtons[KeyEvent.KEYCODE_NUMPAD_5] = btn5

        keyButtons[KeyEvent.KEYCODE_6] = btn6
        keyButtons[KeyEvent.KEYCODE_NUMPAD_6] = btn6

        keyButtons[KeyEvent.KEYCODE_7] = btn7
        keyButtons[KeyEvent.KEYCODE_NUMPAD_7] = btn7

        keyButtons[KeyEvent.KEYCODE_8] = btn8
        keyButtons[KeyEvent.KEYCODE_NUMPAD_8] = btn8

        keyButtons[KeyEvent.KEYCODE_9] = btn9
        keyButtons[KeyEvent.KEYCODE_NUMPAD_9] = btn9

        if (numericOnly) return

        keyButtons[KeyEvent.KEYCODE_A] = btnA
        keyButtons[KeyEvent.KEYCODE_B] = btnB
        keyButtons[KeyEvent.KEYCODE_C] = btnC
        keyButtons[KeyEvent.KEYCODE_D] = btnD
        keyButtons[KeyEvent.KEYCODE_E] = btnE
        keyButtons[KeyEvent.KEYCODE_F] = btnF
        keyButtons[KeyEvent.KEYCODE_G] = btnG
        keyButtons[KeyEvent.KEYCODE_H] = btnH
        keyButtons[KeyEvent.KEYCODE_I] = btnI
        keyButtons[KeyEvent.KEYCODE_J] = btnJ
        keyButtons[KeyEvent.KEYCODE_K] = btnK
        keyButtons[KeyEvent.KEYCODE_L] = btnL
        keyButtons[KeyEvent.KEYCODE_M] = btnM
        keyButtons[KeyEvent.KEYCODE_N] = btnN
        keyButtons[KeyEvent.KEYCODE_O] = btnO
        keyButtons[KeyEvent.KEYCODE_P] = btnP
        keyButtons[KeyEvent.KEYCODE_Q] = btnQ
        keyButtons[KeyEvent.KEYCODE_R] = btnR
        keyButtons[KeyEvent.KEYCODE_S] = btnS
        keyButtons[KeyEvent.KEYCODE_T] = btnT
        keyButtons[KeyEvent.KEYCODE_U] = btnU
        keyButtons[KeyEvent.KEYCODE_V] = btnV
        keyButtons[KeyEvent.KEYCODE_W] = btnW
        keyButtons[KeyEvent.KEYCODE_X] = btnX
        keyButtons[KeyEvent.KEYCODE_Y] = btnY
        keyButtons[KeyEvent.KEYCODE_Z] = btnZ

        keyButtons[KeyEvent.KEYCODE_SPACE] = btnSpace
    }

    /**
     * @param activity from where to get FragmentManager
     */
    fun show(activity: FragmentActivity) {
        // Shows through the activity's support FragmentManager under the tag "keyboard".
        this.show(activity.supportFragmentManager, "keyboard")
    }


}
