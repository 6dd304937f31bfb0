/*
 * Plays child transitions one after another and splits one overall duration and one interpolator
 * among them by weight. weights runs parallel to the child list, so each addTransition appends a
 * weight and recomputes every child's duration and interpolator. setDuration and setInterpolator
 * recompute in the same way. Ordering is fixed to sequential.
 */
package unnamed

import android.animation.TimeInterpolator
import androidx.transition.Transition
import androidx.transition.TransitionSet

class SequentialTransitionSet: TransitionSet() {

    /**
     * -1 means no overall duration, and the children are then set to -1 as well.
     */
    private var duration = -1L
    private var interpolator: TimeInterpolator? = null
    private val weights = mutableListOf<Float>()

    init {
        ordering = ORDERING_SEQUENTIAL
    }

    fun addTransition(transition: Transition, weight: Float): TransitionSet {
        super.addTransition(transition)
        // Every added child passes through here, including those from the one-argument overload
        // with weight 1. This keeps weights[i] aligned with getTransitionAt(i).
        weights += weight
        updateDurations()
        updateInterpolators()
        return this
    }

    // Splits the total duration among the transitions in proportion to their weights
    private fun updateDurations() {
        if (duration < 0L) {
            for (i in 0 until transitionCount) {
                (getTransitionAt(i) ?: throw IndexOutOfBoundsException()).duration = -1
            }
        } else {
            // With duration 900 and weights 1 and 2, the children get 300 and 600. toLong
            // truncates, so 1000 split over three equal weights gives 333 each and 999 in total.
            val weightSum = weights.sum()
            for (i in 0 until transitionCount) {
                (getTransitionAt(i) ?: throw IndexOutOfBoundsException()).duration = (duration * weights[i] / weightSum)
                    .toLong()
            }
        }
    }

    // Gives each transition its weighted slice of the shared interpolator's range
    private fun updateInterpolators() {
        if (interpolator == null) {
            for (i in 0 until transitionCount) {
                (getTransitionAt(i) ?: throw IndexOutOfBoundsException()).interpolator = null
            }
        } else {
            val weightSum = weights.sum()
            var lastStart = 0f
            for (i in 0 until transitionCount) {
                // With weights 1 and 3, the children get ranges 0 to 0.25 and 0.25 to 1 of the
                // shared interpolator. Each range starts where the previous one ended.
                val newInterpolator = RangeInterpolator(
                    interpolator!!,
                    lastStart,
                    lastStart + weights[i] / weightSum
                )
                lastStart += weights[i] / weightSum
                (getTransitionAt(i) ?: throw IndexOutOfBoundsException()).interpolator = newInterpolator
            }
        }
    }

    override fun getDuration() = duration
    override fun setDuration(duration: Long): TransitionSet {
        this.duration = duration
        updateDurations()
        return this
    }

    override fun getInterpolator() = interpolator
    override fun setInterpolator(interpolator: TimeInterpolator?): TransitionSet {
        this.interpolator = interpolator
        updateInterpolators()
        return this
    }

    override fun addTransition(transition: Transition) = addTransition(transition, 1f)
    override fun setOrdering(ordering: Int): TransitionSet {
        // Anything but sequential ordering is rejected, because the weighted durations and ranges
        // assume the children run one after another.
        if (ordering != ORDERING_SEQUENTIAL) {
            throw IllegalArgumentException("" +
                "SequentialTransitionSet only supports ORDERING_SEQUENTIAL")
        }
        return super.setOrdering(ordering)
    }


}
