/*
 * Wraps a vertical leanback grid that filters key events before normal handling. The lock flag
 * swallows every key, and an optional listener may consume key-downs. Remaining key-downs other
 * than Escape and Back are throttled by delayKeyPress. That delay starts at 150 ms and is read on
 * every dispatch.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.VerticalGridView

class CustomVerticalGridView : VerticalGridView {
  private var mListenerFocus: OnFocusDirectionListener? = null
  private var lastTimePressed: Long = 0
  private var lockKeyPress = false
  private var delayKeyPress: Long = 150

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  fun setOnFocusDirectionListener(listener: OnFocusDirectionListener?) {
    this.mListenerFocus = listener
  }

  @SuppressLint("NewApi")
  override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
    if (lockKeyPress) {
      return true
    }
    // Every key-down reaches the listener, with non-direction keys passed as -1; a true return
    // skips the throttle entirely.
    if (mListenerFocus != null && event != null && event.action == KeyEvent.ACTION_DOWN) {
      val direction: Int = when (event.keyCode) {
        KeyEvent.KEYCODE_DPAD_DOWN -> {
          FOCUS_DOWN
        }
        KeyEvent.KEYCODE_DPAD_UP -> {
          FOCUS_UP
        }
        KeyEvent.KEYCODE_DPAD_LEFT -> {
          FOCUS_LEFT
        }
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
          FOCUS_RIGHT
        }
        else -> -1
      }
      if (mListenerFocus!!.onDirection(this, direction)) {
        return true
      }
    }
    if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_ESCAPE && event.keyCode != KeyEvent.KEYCODE_BACK) {
      // Example with a delay of 150: a press at 2000 ms is accepted, one at 2149 is swallowed, and
      // one at 2150 is accepted, since only a gap strictly below the delay is dropped.
      if ((SystemClock.elapsedRealtime() - lastTimePressed) < delayKeyPress) {
        return true
      } else {
        lastTimePressed = SystemClock.elapsedRealtime()
      }
    }
    return super.dispatchKeyEvent(event)
  }

  fun setLockKeyPress(lock: Boolean = true) {
    this.lockKeyPress = lock
  }

  fun setDelayKeyPress(delayMS: Long = 250) {
    // Negative values fall back to 250, the same as the default argument, although the field
    // starts at 150.
    this.delayKeyPress = if (delayMS < 0) 250 else delayMS
  }

  fun interface OnFocusDirectionListener {
    fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean
  }
}
