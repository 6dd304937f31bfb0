/*
 * A view that draws a fixed bitmap tilted by a few degrees. The bitmap is a 200x200 red square
 * created at construction, and onDraw only rotates and draws it.
 */
package vn.brivinia.mytvb2c.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ImageRotate : View {
    var bitmap: Bitmap? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    fun initialize(context: Context) {
        // RGB_565 has no alpha channel, so the rectangle fill covers every pixel with opaque red.
        bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565)

        val paint = Paint()
        paint.color = Color.RED
        paint.isFilterBitmap = true
        paint.isAntiAlias = true
        paint.isDither = true

        val tmpCanvas = Canvas(bitmap!!)
        tmpCanvas.drawRect(0f, 0f, bitmap?.width?.toFloat() ?: 0f, bitmap?.height?.toFloat() ?: 0f, paint)
    }

    public override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        canvas.save()
        // Rotates by -3 degrees, counterclockwise, about the view's bottom-right corner, and
        // restore undoes the rotation after the bitmap is drawn at the top-left.
        canvas.rotate(-3f, width.toFloat(), height.toFloat())
        canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
        canvas.restore()
    }
}
