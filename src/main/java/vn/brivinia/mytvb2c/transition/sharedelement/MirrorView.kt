package vn.brivinia.mytvb2c.transition.sharedelement

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * Draws its substance view in its own place. Nothing is drawn while no substance is set.
 */
class MirrorView(context: Context) : View(context) {
    var substance: View? = null
        set(value) {
            field = value
            // Lets the framework skip onDraw while substance is null. Setting a view turns drawing
            // back on.
            setWillNotDraw(value == null)
        }

    override fun onDraw(canvas: Canvas) {
        substance?.draw(canvas)
    }
}
