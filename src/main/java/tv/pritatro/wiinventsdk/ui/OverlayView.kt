/*
 * Wraps a WebView child and decides, touch by touch, whether the touch lands on a drawn part of
 * the page or on a transparent area. Touches on non-transparent pixels go to the children as
 * usual. Touches on transparent pixels, or any touch while gestures are disabled, are refused so
 * views beneath can get them. Every touch is also reported to the listener with a flag saying
 * whether it was accepted. Key events are offered to the listener before the default handling.
 */
package tv.pritatro.wiinventsdk.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import unnamed.UserInputListener

class OverlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val TAG: String = "OverlayView"
    var listener: UserInputListener? = null
    /**
     * Set by onViewAdded whenever a WebView child is added, so the latest one wins; while null,
     * isOpaqueAt returns false and every touch is refused.
     */
    var webView: WebView? = null
    private var userGestureEnabled = true

    /**
     * Reads one pixel of the WebView's drawing cache at the view-relative point, truncating the
     * coordinates, so (10.7, 3.2) samples pixel (10, 3). Points with x or y at or below zero,
     * points outside the bitmap, and a missing cache all return false.
     */
    fun isOpaqueAt(x: Float, y: Float): Boolean {
        if (x > 0 && y > 0) {
            // The cache is switched on only for this sample and switched off again on each exit
            // path, so it is not kept between calls.
            webView?.isDrawingCacheEnabled = true
            val bitmap: Bitmap? = webView?.drawingCache
            if (bitmap != null && x < bitmap.width && y < bitmap.height) {
                val pixel = bitmap.getPixel(x.toInt(), y.toInt())
                webView?.isDrawingCacheEnabled = false
                return pixel != Color.TRANSPARENT
            }
            webView?.isDrawingCacheEnabled = false
        }
        return false
    }

    init {
        userGestureEnabled = true
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is WebView) {
            webView = child
        }
    }

    fun addListener(listener: UserInputListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * While disabled, dispatchTouchEvent refuses every touch without sampling pixels.
     */
    fun setUserGestureEnabled(enabled: Boolean) {
        userGestureEnabled = enabled
    }


    /**
     * Each MotionEvent (down, move, up) is tested on its own. Returning false claims no part of
     * the event, so it can reach the views behind this overlay.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (userGestureEnabled && isOpaqueAt(
                ev.x,
                ev.y
            )
        ) {
            listener?.onUserGesture(true, ev)
            super.dispatchTouchEvent(ev)
        } else {
            listener?.onUserGesture(false, ev)
            false
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The listener gets the key event first; without a listener it goes to default handling
        val handled = listener?.dispatchKeyEvent(event) ?: false
        Log.d(TAG, "OverlayView dispatchKeyEvent keyCode: ${event.keyCode} (intercepted: $handled)")
        return if (handled) {
            true // Event was handled, don't propagate
        } else {
            super.dispatchKeyEvent(event) // Let default handling continue
        }
    }
}
