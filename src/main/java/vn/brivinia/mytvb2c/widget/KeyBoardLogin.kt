/*
 * Shows an on-screen login keyboard whose layout is chosen once, at construction, from an integer
 * mode attribute, and reports input through two callbacks instead of holding any text itself. Taps
 * on keys and hardware key presses reach the same listeners: a string for a character, a
 * no-argument call for delete. The character key ids collected during inflation are the shared
 * state that the shift toggle later rewrites in upper or lower case. Input that arrives before a
 * listener is set is dropped, because the listener fields start as null.
 */
package vn.brivinia.mytvb2c.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pio.enf.navigatiON.R
import unnamed.KeyLetterMapping
import unnamed.NormalKeyboardBinding
import unnamed.NumberKeyboardBinding
import unnamed.PasswordKeyboardBinding
import unnamed.SimpleKeyboardBinding
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import java.util.Locale

class KeyBoardLogin : ConstraintLayout, View.OnClickListener {
    /**
     * Maps the integer written in the layout attribute to a keyboard layout; the match uses value,
     * not the ordinal.
     */
    enum class Mode(val value: Int) {
        NORMAL(1),
        PASSWORD(2),
        NUMBER(3),
        SIMPLE(4);

        companion object {
            /**
             * Linear search over the constants; an unmatched number such as 7 returns null, which
             * initialize turns into NORMAL.
             */
            fun find(number: Int): Mode? {
                for (item in values()) {
                    if (item.value == number) {
                        return item
                    }
                }
                return null
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other constructors delegate here, so the layout is inflated once however the view is
     * created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        this.initialize(attrs)
    }

    private var onCharacterUpdateListener: ((text: String) -> Unit)? = null
    private var onDeleteCharacterListener: (() -> Unit)? = null
    /**
     * Read only during initialize; changing it afterwards would not re-inflate the layout.
     */
    private var curMode: Mode = Mode.NORMAL
    /**
     * Current case state; switchShiftModel returns early when asked for the value already held, so
     * labels are rewritten only on a real change.
     */
    private var isShift: Boolean = false
    /**
     * Ids of the letter keys referenced by groupCharacter in the inflated layout; stays empty in
     * NUMBER mode, so shift has nothing to recase there.
     */
    private val characterButtonIds: MutableList<Int> = mutableListOf()

    /**
     * Condition use this view.
     *
     * @param attrs Attribute xml.
     */
    private fun initialize(attrs: AttributeSet?) {
        // Reads index 0 of the KeyBoardLogin styleable, defaulting to NORMAL; recycle sits in
        // finally so the typed array is released even if reading throws.
        this.context.obtainStyledAttributes(attrs, R.styleable.KeyBoardLogin).run {
            try {
                this.getInteger(0, Mode.NORMAL.value).apply {
                    this@KeyBoardLogin.curMode = Mode.find(this) ?: Mode.NORMAL
                }
            } finally {
                this.recycle()
            }
        }

        // Inflates the chosen layout with this view as parent; for example, attribute 3 selects
        // NUMBER and leaves characterButtonIds empty.
        when (this@KeyBoardLogin.curMode) {
            Mode.NORMAL -> {
                NormalKeyboardBinding.inflate(LayoutInflater.from(context), this).apply {
                    this@KeyBoardLogin.characterButtonIds.addAll(groupCharacter.referencedIds.toMutableList())
                }
            }
            Mode.PASSWORD -> {
                PasswordKeyboardBinding.inflate(LayoutInflater.from(context), this).apply {
                    this@KeyBoardLogin.characterButtonIds.addAll(groupCharacter.referencedIds.toMutableList())
                }
            }
            Mode.NUMBER -> {
                NumberKeyboardBinding.inflate(LayoutInflater.from(context), this)
            }
            Mode.SIMPLE -> {
                SimpleKeyboardBinding.inflate(LayoutInflater.from(context), this).apply {
                    this@KeyBoardLogin.characterButtonIds.addAll(groupCharacter.referencedIds.toMutableList())
                }
            }
        }

        // Must follow inflation, since it walks the children just added and looks up the delete
        // button.
        this.setupView()
    }

    /**
     * Setup view.
     */
    private fun setupView() {
        (0 until this.childCount).forEach {
            // Every direct child sends its clicks to onClick, which sorts them by id.
            this.getChildAt(it)?.setOnClickListener(this)
        }
        // The non-null assertion requires every layout to contain button_delete; returning true
        // marks a long press as handled, so releasing it does not also deliver a click.
        this.findViewById<CustomImageView>(R.id.button_delete)!!.setOnLongClickListener {
            // Consume long presses on the delete button.
            return@setOnLongClickListener true
        }
    }

    /**
     * Switch a mode shift.
     */
    private fun switchShiftModel(isShift: Boolean) {
        if (isShift == this.isShift) return
        this.isShift = isShift

        this.findViewById<CustomImageView?>(R.id.button_shift)?.let {
            it.setImageResource(
                if (this.isShift) {
                    R.drawable.ic_kb_uppercase_selector
                } else {
                    R.drawable.ic_kb_lowercase_selector
                }
            )
        }

        characterButtonIds.forEach {
            // This return leaves switchShiftModel itself, not just the current iteration, when an
            // id does not resolve to a CustomTextView.
            val buttonCharacter = this.findViewById<CustomTextView?>(it) ?: return
            // Case follows the default locale, so "a" becomes "A" when shift turns on and back to
            // "a" when it turns off.
            val text = buttonCharacter.text.toString().run {
                if (this@KeyBoardLogin.isShift) return@run this.uppercase(Locale.getDefault())
                return@run this.lowercase(Locale.getDefault())
            }
            buttonCharacter.text = text
        }
    }

    /**
     * Handles only key-down events; mapped letter keys and KEYCODE_DEL are consumed here, while
     * other keys and all key-up events go to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (KeyLetterMapping.letterMapping.containsKey(event.keyCode)) {
                val text = KeyLetterMapping.letterMapping.getOrElse(event.keyCode) { "" }
                this.onCharacterUpdateListener?.invoke(text)
                return true
            } else if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                this.onDeleteCharacterListener?.invoke()
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onClick(view: View?) {
        // A null view gives -1, which matches neither button id and falls through to the character
        // branch.
        when (view?.id ?: -1) {
            R.id.button_delete -> {
                this.onDeleteCharacterListener?.invoke()
            }
            R.id.button_shift -> {
                this.switchShiftModel(!this.isShift)
            }
            else -> {
                // Any other clicked child sends its label; a child that is not a CustomTextView
                // sends an empty string.
                val text = (view as? CustomTextView)?.text?.toString() ?: ""
                this.onCharacterUpdateListener?.invoke(text)
            }
        }
    }

    /**
     * Setter listener on character update.
     */
    fun setOnCharacterUpdate(listener: (text: String) -> Unit) {
        this.onCharacterUpdateListener = listener
    }

    /**
     * Setter listener on delete character.
     */
    fun setOnDeleteCharacterListener(listener: () -> Unit) {
        this.onDeleteCharacterListener = listener
    }
}
