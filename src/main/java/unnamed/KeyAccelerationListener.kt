package unnamed

import android.os.Message
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView

/**
 * Listener to capture long key press events and fire subsequent
 * DPAD focus change events to accelerate scrolling.
 */
class KeyAccelerationListener(private val gridView: VerticalGridView) : BaseGridView.OnKeyInterceptListener {
	private var focusDirection: Int = 0
	private var focusAccelerated: Boolean = false
	private var repeatInterval: Long = 0
	private val handler = AccelerationHandler(this)

	fun isFocusAccelerated(): Boolean = focusAccelerated

	/**
	 * Handler that generates the fake DPAD events to increase scrolling speed
	 */
	class AccelerationHandler(listener: KeyAccelerationListener) :
			WeakHandler<KeyAccelerationListener>(listener) {

		override fun handleMessage(msg: Message, referent: KeyAccelerationListener) {
			// Moves the focus according to the given focus direction
			when (msg.what) {
				1000 -> {
					val focusedView = referent.gridView.findFocus()
					if (focusedView != null) {
						// Focus stays put when no other view lies in that direction.
						val nextView = focusedView.focusSearch(referent.focusDirection)
						if (nextView != null && nextView != focusedView) {
							nextView.requestFocus(referent.focusDirection)
						}
					}
				}
			}
		}
	}
	override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
		// Every new key event cancels pending fake moves, so releasing or switching keys stops
		// acceleration at once.
		handler.removeMessages(1000)
		
		// Only handle DPAD up/down events
		if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_UP && event.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN) {
			return false
		}
		
		// Calculate the amount of time in milliseconds since the key was initially pressed.
		val durationOfKeyDown = event.getEventTime() - event.getDownTime()
		
		// Discard the event if the key has not been held for the first timeout yet or was canceled
		if (durationOfKeyDown < ACCELERATION_TIMEOUTS[0] || event.isCanceled) {
			focusAccelerated = false
			return false
		}
		
		// Determine the appropriate focus direction for the event
		focusDirection = if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
			View.FOCUS_UP
		} else {
			View.FOCUS_DOWN
		}
		
		// Determine how many focus change events to add
		var focusChangeCount = ACCELERATION_STEPS[0]
		var index = 1
		val stepCount = ACCELERATION_TIMEOUTS.size
		
		// Takes the last step whose timeout is passed. Held 3 s gives 1 extra move, and over 5 s
		// gives 4.
		while (index < stepCount && durationOfKeyDown > ACCELERATION_TIMEOUTS[index]) {
			focusChangeCount = ACCELERATION_STEPS[index++]
		}
		
		// Mark focus as accelerated while the key is held down
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// The average gap between repeats, e.g. 3000 ms over 60 repeats gives 50 ms.
			repeatInterval = durationOfKeyDown / event.getRepeatCount()
			focusAccelerated = true
		} else {
			focusAccelerated = false
		}
		
		// Add fake focus change events
		index = 0
		while (index < focusChangeCount) {
			// Spreads the moves inside one repeat gap. Four moves over 50 ms fire at 0, 10, 20 and
			// 30 ms.
			handler.sendEmptyMessageDelayed(1000, repeatInterval * index / (focusChangeCount + 1))
			index++
		}
		
		// Returns false so the grid still handles the real key itself.
		return false
	}
	
	companion object {
		
		
		// Amount of fake focus events to add after the specified time has passed
		private val ACCELERATION_STEPS = intArrayOf(1, 4)
		
		// Key hold durations (ms) at which each acceleration step applies
		private val ACCELERATION_TIMEOUTS = intArrayOf(2000, 5000)
	}
}
