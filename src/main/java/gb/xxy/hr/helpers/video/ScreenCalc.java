/*
 * Fits a fixed-size projected video frame into the physical screen. SetScreenCalc stores the
 * screen size and ratio in static fields, and the other methods combine them with a frame size
 * chosen by a resolution code: 0 gives 800x480, 1 gives 1280x720, anything else 1920x1080. When
 * the screen is relatively wider than the frame, the height is scaled and a height margin
 * computed; otherwise the width is. String overloads parse the code. Every result depends on
 * SetScreenCalc having run first, as the fields start at zero.
 */
package gb.xxy.hr.helpers.video;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import gb.xxy.hr.helpers.Log;

public class ScreenCalc {

    private static float screenRatio;
    private static int screenWidth;
    private static int screenHeight;
    Context context;


    public static void SetScreenCalc(int width, int height) {
        // Example: 1024x600 gives a ratio of about 1.7067; the float cast avoids integer division,
        // which would give 1.
        screenRatio = width / ((float) height);
        Log.d("CarScreen", "Screen ratio: " + screenRatio + "width: " + width + "height: " + height);
        screenWidth = width;
        screenHeight = height;
    }

    public static float scaleX(String res) {

        return scaleX(safeParseInt(res));
    }

    /**
     * Returns 1 when the screen is wider than the frame; otherwise frame ratio over screen ratio,
     * e.g. an 800x600 screen and code 1 give 1.7778 / 1.3333 = 1.3333.
     */
    public static float scaleX(int resolution) {
        // compute android auto ratio
        float aaRatio = ((float) getAAScreenWidthFor(resolution)) / getAAScreenHeightFor(resolution);
        // now check if we have to scale X or Y
        if (screenRatio > aaRatio) {
            return 1;
        }
        return getAAScreenWidthFor(resolution) / (float) getAAScreenHeightFor(resolution) / screenRatio;
    }

    public static float scaleY(String res) {
        return scaleY(safeParseInt(res));
    }

    /**
     * Mirror of scaleX: a 1024x600 screen and code 0 give 480 / 800 × 1.7067, about 1.024, and
     * narrower screens get 1.
     */
    public static float scaleY(int resolution) {
        // compute android auto ratio
        float aaRatio = ((float) getAAScreenWidthFor(resolution)) / getAAScreenHeightFor(resolution);
        // now check if we have to scale X or Y
        if (screenRatio > aaRatio) {
            return ((float) getAAScreenHeightFor(resolution)) / getAAScreenWidthFor(resolution) * screenRatio;
        }
        return 1;
    }

    public static Integer getScreenWidth() {
        return screenWidth;
    }

    public static Integer getScreenHeight() {
        return screenHeight;
    }

    public static int getHeightMargin(String res) {
        return getHeightMargin(safeParseInt(res));
    }

    public static int getWidthMargin(String res) {
        return getWidthMargin(safeParseInt(res));
    }

    /**
     * Frame rows left over when the frame's width is fitted to the screen ratio: 1024x600 and code
     * 0 give 480 − round(800 / 1.7067) = 480 − 469 = 11.
     */
    public static Integer getHeightMargin(int resolution) {
        // compute android auto ratio
        float aaRatio = ((float) getAAScreenWidthFor(resolution)) / getAAScreenHeightFor(resolution);
        // now check if we have to scale X or Y
        if (screenRatio > aaRatio) {
            return getAAScreenHeightFor(resolution) - Math.round(getAAScreenWidthFor(resolution) / screenRatio);
        }
        return 0;
    }

    /**
     * The <= makes this the exact complement of getHeightMargin, so at most one margin is nonzero;
     * 800x600 and code 1 give round(1280 − 720 × 1.3333) = 320.
     */
    public static Integer getWidthMargin(int resolution) {
        // compute android auto ratio
        float aaRatio = ((float) getAAScreenWidthFor(resolution)) / getAAScreenHeightFor(resolution);
        // now check if we have to scale X or Y
        if (screenRatio <= aaRatio) {
            return Math.round(getAAScreenWidthFor(resolution) - (float) getAAScreenHeightFor(resolution) * screenRatio);
        }
        return 0;
    }

    public static float horizontalFix(String res) {
        return horizontalFix(safeParseInt(res));
    }

    public static float horizontalFix(int resolution) {
        // Frame pixels per screen pixel across: 1024x600 and code 0 give (800 − 0) / 1024 =
        // 0.78125.
        float horizontal = (float) (getAAScreenWidthFor(resolution) - getWidthMargin(resolution)) / screenWidth;
        Log.d("CarScreen", "Horizontal correction: " + 0 + ", width " + getAAScreenWidthFor(resolution) + ", marg: " + getWidthMargin(resolution) + ", width: " + screenWidth);
        return horizontal;
    }

    public static float verticalFix(String res) {
        return verticalFix(safeParseInt(res));
    }

    public static float verticalFix(int resolution) {
        // For 1024x600 and code 0 this is (480 − 11) / 600, about 0.7817.
        float vertical = (float) (getAAScreenHeightFor(resolution) - getHeightMargin(resolution)) / screenHeight;
        Log.d("CarScreen", "Vertical correction: " + vertical + ", hegith " + getAAScreenHeightFor(resolution) + ", marg: " + getHeightMargin(resolution) + ", height: " + screenHeight);
        return vertical;
    }

    public static int getAAScreenWidthFor(String res) {
        return getAAScreenWidthFor(safeParseInt(res));
    }

    public static int getAAScreenHeightFor(String res) {
        return getAAScreenHeightFor(safeParseInt(res));
    }

    public static Integer getAAScreenWidthFor(int resolution) {
        switch (resolution) {
            case 0:
                return 800;
            case 1:
                return 1280;
            default:
                return 1920;
        }
    }

    public static Integer getAAScreenHeightFor(int resolution) {
        switch (resolution) {
            case 0:
                return 480;
            case 1:
                return 720;
            default:
                return 1080;
        }
    }


    /**
     * Any parse failure, such as null or non-numeric text, gives code 0, the 800x480 frame.
     */
    private static int safeParseInt(String res) {
        try {
            return Integer.parseInt(res);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * On API 17+, the real display height minus the usable height from getMetrics, or 0 when the
     * real height is not larger.
     */
    private int getNavigationBarHeight(Display display) {
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getMetrics(realDisplayMetrics);
            int screenHeight = realDisplayMetrics.heightPixels;
            display.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            return realHeight > screenHeight ? realHeight - screenHeight : 0;

        }
        return 0;
    }

}
