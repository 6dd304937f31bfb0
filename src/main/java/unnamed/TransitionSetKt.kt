/*
 * Lets `set += transition` add a transition to a TransitionSet.
 */
package unnamed

import androidx.transition.Transition
import androidx.transition.TransitionSet

public inline operator fun TransitionSet.plusAssign(transition: Transition) {
    addTransition(transition)
}
