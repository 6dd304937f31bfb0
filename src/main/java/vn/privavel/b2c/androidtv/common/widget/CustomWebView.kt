/*
 * WebView given a transparent background so the parent shows behind page content, and made
 * focusable so D-pad navigation can reach it.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    setBackgroundColor(Color.TRANSPARENT)
    this.isFocusable = true
  }
}
