/*
 * Builds a cubic Bézier easing interpolator from two control points. It uses the platform
 * PathInterpolator on API 21 and later, and LegacyPathInterpolator on older versions.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {

    public static Interpolator create(float p1x, float p1y, float p2x, float p2y) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(p1x, p1y,p2x, p2y);
        }
        return new LegacyPathInterpolator(p1x, p1y, p2x, p2y);
    }
}
