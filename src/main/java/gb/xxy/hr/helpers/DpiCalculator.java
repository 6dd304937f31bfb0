package gb.xxy.hr.helpers;

import android.app.Activity;
import android.util.DisplayMetrics;

import gb.xxy.hr.helpers.video.ScreenCalc;

/**
 * The density the phone should draw at for a projection resolution ("hires" 0, 1 or 2), so that
 * its picture, scaled to this screen, keeps the screen's own density.
 */
public class DpiCalculator {
    public static String calcDPI(Activity activity, int hires) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (screenHeight <= 0) return String.valueOf(metrics.densityDpi);
        return String.valueOf(Math.round(metrics.densityDpi * ScreenCalc.getAAScreenHeightFor(hires) / (float) screenHeight));
    }
}
