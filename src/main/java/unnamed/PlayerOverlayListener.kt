/*
 * Shows or hides an overlay layout as the video player reports state changes.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout

class PlayerOverlayListener(
    private val layout: FrameLayout
) : VideoPlayer.PlayerStateListener {

    override fun onStateChanged(state: Int) {
        // State 3 hides the layout and state 2 shows it; any other state leaves its visibility as
        // it is.
        when (state) {
            3 -> {
                layout.visibility = View.GONE
            }

            2 -> {
                layout.visibility = View.VISIBLE
            }
        }
    }

}
