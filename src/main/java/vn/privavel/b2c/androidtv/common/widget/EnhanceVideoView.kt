/*
 * VideoView that always measures to the full display size, whatever the parent allows.
 */
package vn.privavel.b2c.androidtv.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

open class EnhanceVideoView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : VideoView(context,
    attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val metrics = context.resources.displayMetrics
        // Setting the measured dimension directly satisfies onMeasure's contract without calling
        // super, and the video's aspect ratio is not taken into account.
        setMeasuredDimension(metrics.widthPixels, metrics.heightPixels)
    }

}
