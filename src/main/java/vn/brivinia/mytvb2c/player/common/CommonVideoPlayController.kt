/*
 * Extends the base player controller with D-pad handling and seek-thumbnail progress. A D-pad
 * press while the controls are hidden reveals them; left and right also open the seek thumbnails.
 * Selecting a thumbnail moves the progress bar to that thumbnail's position. The secondary
 * constructor binds the fragment, its player and the anchor view, and finishes the fragment when
 * no player is given.
 */
package vn.brivinia.mytvb2c.player.common

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.CommonPlayerFragment
import unnamed.ThumbnailAdapter
import unnamed.VideoPlayer
import unnamed.duration
import vn.brivinia.mytvb2c.player.PlayerRecyclerView
import vn.brivinia.mytvb2c.player.base.BasePlayerController

class CommonVideoPlayController(context: Context) : BasePlayerController(context) {

    /**
     * The base handler always runs first. While the controls are hidden, the press only reveals
     * them and is consumed; otherwise the base result is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result = super.onKeyDown(keyCode, event)
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                if (!isShowing()) {
                    show()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                    return true
                }
            }
        }
        return result
    }

    override fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        super.setupSeekThumbnailsRecycler(recyclerView)
        // Progress uses a 0..1000 scale. For example, a thumbnail at 30000 ms of a 120000 ms video
        // gives 30000*1000/120000 = 250, then clamped to 0..1000. A missing adapter, item or
        // player leaves the bar unchanged.
        recyclerView.setOnChildSelectedListener { parent, child, position, id ->
            val adapter = recyclerView.adapter as? ThumbnailAdapter ?: return@setOnChildSelectedListener
            val item = adapter.getItem(position) ?: return@setOnChildSelectedListener
            val duration = this.mPlayer?.duration ?: return@setOnChildSelectedListener
            val progress = item.position * 1000L / duration
            val progressFinal = min(max(0, progress), 1000)
            binding.progressLoading.progress = progressFinal.toInt()
        }
    }

    /**
     * With a null player the fragment is finished, and the method returns before any field is set.
     */
    constructor(context: CommonPlayerFragment, st: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        if (st == null) {
            context.finish()
            return
        }
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = st
        this.contextFragment = context
        setAnchorView(anchorView)
    }
}
