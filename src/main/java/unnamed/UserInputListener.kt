/*
 * Callback contract for raw key events, which return a Boolean, and for touch gestures with their
 * scrolling state.
 */
package unnamed

import android.view.KeyEvent
import android.view.MotionEvent

interface UserInputListener {
    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean
    fun onUserGesture(isScrolling: Boolean, event: MotionEvent)
}
