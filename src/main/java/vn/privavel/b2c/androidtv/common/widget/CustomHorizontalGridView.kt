/*
 * Wraps a horizontal leanback grid that filters key events before normal handling. The lock flag
 * swallows every key, and an optional listener may consume key-downs. Remaining key-downs are
 * throttled to one per delayKeyPress milliseconds. The listener, the lock and the delay are plain
 * fields set through their setters and read on every dispatch.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.HorizontalGridView

class CustomHorizontalGridView : HorizontalGridView {
  private var mListenerFocus: OnFocusDirectionListener? = null
  private var lastTimePressed: Long = 0
  private var lockKeyPress = false
  /**
   * Minimum gap in milliseconds between accepted key-downs; it starts at 150, while the setter's
   * default and negative fallback are 250.
   */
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

  fun removeOnFocusDirectionListener() {
    this.mListenerFocus = null
  }

  @SuppressLint("NewApi")
  override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
    if (lockKeyPress) {
      return true
    }
    // Only key-downs reach the listener, and any key other than the four D-pad directions is
    // passed as -1, so the listener must handle -1.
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
      // A true return consumes the event before the throttle check, so lastTimePressed is left
      // unchanged.
      if (mListenerFocus!!.onDirection(this, direction)) {
        return true
      }
    }
    if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_ESCAPE && event.keyCode != KeyEvent.KEYCODE_BACK) {
      // Example with a delay of 150: a press at 1000 ms is accepted, one at 1100 is swallowed (gap
      // 100), and one at 1160 is accepted; only accepted presses move lastTimePressed, and key-ups
      // are never throttled.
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
    // Negative values fall back to 250, and zero turns throttling off because the elapsed gap is
    // never below zero.
    this.delayKeyPress = if (delayMS < 0) 250 else delayMS
  }

  fun interface OnFocusDirectionListener {
    fun onDirection(view: CustomHorizontalGridView, direction: Int): Boolean
  }
}
