/*
 * Holds static Android helpers for converting dp to pixels, reading screen metrics, parsing
 * colon-separated time strings, probing HEVC decoders for 4K playback, detecting TV mode and
 * reading asset files as text. The helpers share no state, and those that need device facts take a
 * Context.
 */
package unnamed

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.media.MediaCodecList
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object DisplayUtils {
    /**
     * Multiplies dp by the screen density and rounds, so 10 dp at density 1.5 gives 15 px.
     * convertDpToPixel computes the same value.
     */
    fun IntToPx(dp: Int, context: Context): Int {
        val r = context.resources
        return Math.round(dp * r.displayMetrics.density)
    }

    fun convertDpToPixel(ctx: Context, dp: Int): Int {
        val resources: Resources = ctx.resources
        val metrics = resources.displayMetrics
        val px = dp * (metrics.density)
        return px.roundToInt()
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displaymetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        return displaymetrics
    }

    /**
     * "01:02:03" gives 3600 + 120 + 3 = 3723 seconds. An empty string or one without exactly three
     * parts returns 0, and a non-numeric part throws NumberFormatException.
     */
    fun getTime(source: String): Int {
        if (TextUtils.isEmpty(source)) return 0
        val list = source.split(":")
        if (list.isEmpty() || list.size != 3) return 0
        val hour = list[0].toInt()
        val minute = list[1].toInt()
        val sec = list[2].toInt()
        return 60 * 60 * hour + minute * 60 + sec
    }

    /**
     * True when an HEVC decoder reports 4K support at 25 or 50 frames per second.
     */
    val isSupport4K: Boolean
        get() = isSupport4K(25.0) || isSupport4K(50.0)

    /**
     * Runs only above API level 21. The answer comes from the first decoder that lists video/hevc
     * and has video capabilities, checked at 3840x2160 or 4096x2160. Without such a decoder, the
     * result is false.
     */
    fun isSupport4K(refeshrate: Double): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            for (mediacodecinfo in mediaCodecList.codecInfos) {
                if (mediacodecinfo.isEncoder) continue
                for (s in mediacodecinfo.supportedTypes) {
                    if (s == "video/hevc" && !TextUtils.isEmpty(s)) {
                        val capability = mediacodecinfo.getCapabilitiesForType("video/hevc")
                        val videoCapabilities = capability.videoCapabilities
                        if (videoCapabilities != null) {
                            return videoCapabilities.areSizeAndRateSupported(3840, 2160, refeshrate) || videoCapabilities.areSizeAndRateSupported(
                                4096,
                                2160, refeshrate
                            )
                        }
                    }
                }
            }
        }
        return false
    }

    fun isTvOrBox(context: Context): Boolean {
        // True only when the device is in television UI mode.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. A missing
     * file makes open throw IOException.
     */
    fun loadJson(ctx: Context, filename: String): String {
        val mngr = ctx.assets
        val `in` = mngr.open(filename)
        val size = `in`.available()
        val buffer = ByteArray(size)
        `in`.read(buffer)
        `in`.close()
        return String(buffer, charset("UTF-8"))
    }
}
