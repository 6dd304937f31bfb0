/*
 * Builds a Button styled in code for the TV UI. The three-argument constructor reads an optional
 * background from the CustomButton styleable, then applies a fixed text colour, padding, minimum
 * width, bold typeface and focus settings. These settings are applied after the base Button is
 * built, so they replace any matching values given in XML.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import androidx.core.content.ContextCompat
import pio.enf.navigatiON.R

@SuppressLint("AppCompatCustomView")
class CustomButton : Button {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  @SuppressLint("PrivateResource")
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton)

    setTextColor(ContextCompat.getColorStateList(context, R.color.textColor))
    // Uses the background given in XML when one is set, and the default button drawable otherwise.
    background = typedArray.getDrawable(R.styleable.CustomButton_background)
      ?: ContextCompat.getDrawable(context, R.drawable.button_background)
    // The typed array is recycled right after its only read, so any further attribute read must
    // come before this line.
    typedArray.recycle()
    gravity = Gravity.CENTER
    setPadding(
      context.resources.getDimension(R.dimen.padding).toInt(),
      0,
      context.resources.getDimension(R.dimen.padding).toInt(),
      0
    )
    minWidth = context.resources.getDimension(R.dimen.minWidth).toInt()
    // Made focusable and clickable so the D-pad can select and press it.
    isFocusable = true
    isClickable = true
    setTypeface(null, Typeface.BOLD)
  }
}
