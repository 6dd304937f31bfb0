/*
 * Provides a text field for the TV UI that can mask its content. In password format, setText keeps
 * the real text in backupText and displays one asterisk per character, while getText returns
 * backupText. The format and the focus lock come from XML attributes at construction. setValue and
 * getValue work on the hint, not on the text.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringDef
import androidx.core.content.ContextCompat
import pio.enf.navigatiON.R

open class CustomInputView : CustomTextView {
  @StringDef(TypeText, TypePassword)
  @Retention(AnnotationRetention.SOURCE)
  annotation class InputFormat

  companion object {
    const val TypeText = "text"
    const val TypePassword = "password"
  }

  var lockFocus = false
  var enableInputData = true
  @InputFormat
  var inputFormat: String = TypeText
  /**
   * Unmasked text used in password format; it stays empty until setText is called while that
   * format is set.
   */
  private var backupText = ""

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // Styled attributes and drawables are skipped in the layout editor preview.
    if (!this.isInEditMode) {
      initialize(attrs)

    }
  }

  @SuppressLint("PrivateResource")
  private fun initialize(attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomInputView)
    try {
      typedArray.getString(R.styleable.CustomInputView_inputFormat)?.let { this.inputFormat = it }
      this.lockFocus = typedArray.getBoolean(R.styleable.CustomInputView_lockFocus, false)
    } finally {
      typedArray.recycle()
    }

    setTextColor(ContextCompat.getColorStateList(context, R.color.textColor))
    setHintTextColor(ContextCompat.getColorStateList(context, R.color.hintColor))
    this.background = ContextCompat.getDrawable(context, R.drawable.input_background)

    // Clickable and focusable are derived only here, so changing lockFocus later does not update
    // them.
    this.isClickable = !lockFocus
    this.isFocusable = !lockFocus
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    var charSequence: CharSequence? = text
    // Example: setText("abc") stores "abc" in backupText and displays "***"; a null text is passed
    // through unmasked.
    if (inputFormat == TypePassword && text != null) {
      backupText = text.toString()
      charSequence = ""
      val length = text.length

      if (length > 0) {
        var i = 0

        do {
          charSequence = charSequence.toString() + "*"
          i += 1
        } while (i < length)
      }
    }
    super.setText(charSequence, type)
  }

  override fun getText(): CharSequence {
    if (inputFormat == TypePassword)
      return backupText
    else
      return super.getText()
  }

  fun setValue(text: String) {
    this.hint = text
  }

  fun getValue(): String {
    return this.hint.toString()
  }
}
