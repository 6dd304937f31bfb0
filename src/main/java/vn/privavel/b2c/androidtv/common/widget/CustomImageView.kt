/*
 * Plain ImageView subclass with no added behaviour; its constructors chain to the three-argument
 * form so it can be inflated from XML or created in code.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class CustomImageView : ImageView {
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
  }
}
