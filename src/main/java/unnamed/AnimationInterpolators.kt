package unnamed

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The interpolators the app's transitions share.
 */
object AnimationInterpolators {
    /** Starts fast and eases into the end (material's standard curve). */
    val FAST_OUT_SLOW_IN: TimeInterpolator = FastOutSlowInInterpolator()
}
