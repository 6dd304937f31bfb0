/*
 * Reuses the slice from xFrom to xTo of another interpolator's curve, rescaled so that progress 0
 * gives 0 and progress 1 gives 1.
 */
package unnamed

import android.animation.TimeInterpolator

class RangeInterpolator(
    private val base: TimeInterpolator,
    private val xFrom: Float,
    private val xTo: Float
) :
    TimeInterpolator {

    private val yFrom: Float = base.getInterpolation(xFrom)
    private val xRatio: Float = (xTo - xFrom) / 1f
    private val yRatio: Float = (base.getInterpolation(xTo) - yFrom) / 1f

    override fun getInterpolation(progress: Float): Float {
        // Example with a linear base, xFrom 0.2 and xTo 0.6, at progress 0.5: base(0.4) is 0.4,
        // minus 0.2 gives 0.2, and 0.2 divided by 0.4 gives 0.5.
        return (base.getInterpolation(xFrom + (progress * xRatio)) - yFrom) / yRatio
    }
}
