/*
 * Remote-control and on-screen controller for a live channel, built on a base player controller:
 * it routes keys, shows a right-to-left strip of seek thumbnails over the time-shift window, and
 * draws a progress bar with clock labels. The secondary constructor wires in the player, the
 * formatter and the anchor view, or finishes the fragment when no player is given. initialize then
 * caches the fragment as playerFragment, which showSeekThumbnails and updateProgress read.
 * updateLastTimeShift sets lastTimeShift and timeShiftSeconds, the thumbnail and progress code
 * read them, and reset clears them.
 */
package vn.brivinia.mytvb2c.views.emc.player

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import unnamed.AppConfigStore
import unnamed.ChannelManager
import unnamed.ChannelPlayerFragment
import unnamed.DateFormatter
import unnamed.JsonObject
import unnamed.PlayerControllerBinding
import unnamed.ThumbnailHelper
import unnamed.ThumbnailItem
import unnamed.VideoPlayer
import vn.brivinia.mytvb2c.player.base.BasePlayerController

class EmcChannelPlayerController : BasePlayerController {

    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerFragment: ChannelPlayerFragment

    @JvmField
    var lastTimeShift = -1L

    @JvmField
    var timeShiftSeconds = 0L

    constructor(context: Context) : super(context)

    constructor(context: ChannelPlayerFragment, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        // With no player the fragment is finished and the formatter, player and anchor are left
        // unset.
        if (player == null) {
            context.finish()
        } else {
            mFormatBuilder = StringBuilder()
            mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
            mPlayer = player
            contextFragment = context
            setAnchorView(anchorView)
        }
    }

    override fun initialize(binding: PlayerControllerBinding) {
        super.initialize(binding)
        playerFragment = contextFragment as ChannelPlayerFragment
    }

    override fun onSeekThumbnailClicked(item: ThumbnailItem) {
        val fragment = contextFragment as ChannelPlayerFragment
        val time = item.position
        // The minute count is the absolute position truncated, so a position of -150000 ms gives
        // 2, and the raw position is passed alongside it.
        fragment.getTimeShiftV2((kotlin.math.abs(time) / 1000 / 60).toInt(), time)
        hide()
    }

    override fun processKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        // The base handler runs for every key, but its result is returned only where this method
        // does not consume the key itself.
        val result = super.processKeyDown(keyCode, keyEvent)
        when (keyCode) {
            // Digit and channel keys go to ChannelManager as JSON with the current channel id and
            // are always consumed.
            KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9, KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9 -> {
                val json = JsonObject()
                json.addProperty("key_code", keyCode)
                json.addProperty("current_channel_id", contextFragment.contentId)
                ChannelManager.handleKeyPress(json)
                return true
            }

            // While the controller is hidden, one press both shows it and opens the thumbnail
            // strip.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                    return true
                }
                return result
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (!isShowing()) {
                    show()
                    return true
                }
                return result
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (!isShowing()) {
                    show()
                    return true
                }
                // Down closes an open strip and moves focus to the menu image.
                if (isSeekThumbnailsShowing()) {
                    hideSeekThumbnails()
                    binding.imageMenu.requestFocus()
                    return true
                }
                return result
            }

            else -> return result
        }
    }

    private fun scrollSeekThumbnails(thumb: ThumbnailHelper.ThumbnailSet) {
        // Brings the thumbnail at focusIndex into view.
        binding.playerRecycler.scrollToPosition(thumb.focusIndex)
        binding.playerRecycler.requestFocus()
    }

    override fun showSeekThumbnails() {
        if (mIsSeekThumbnailsShowing) return
        else if (!contextFragment.canSeekOrTimeShift()) return
        else {
            hideRecommendations()
            mHandler.removeMessages(2)
            waitingHide = false
            mIsSeekThumbnailsShowing = true
            binding.playerRecycler.visibility = View.VISIBLE
            binding.playerRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
            val calc = ThumbnailHelper.createLive(if (lastTimeShift == -1L) AppConfigStore.currentTime else lastTimeShift, playerFragment.mTstv, 2, contextFragment.thumbnailUrl, 5)
            updateSeekThumbnails(calc.data)
            // Posted rather than called directly, so the scroll runs after the current message,
            // once the recycler holds the new data.
            mHandler.post { this.scrollSeekThumbnails(calc) }
        }
    }

    override fun reset() {
        super.reset()
        lastTimeShift = -1L
        timeShiftSeconds = 0L
    }

    override fun setProgress(): Long {
        val updateProgress = updateProgress()
        return updateProgress
    }

    private fun updateProgress(): Long {
        val prefs = AppConfigStore
        val currentTimeMs = DateFormatter.millisecSinceMidnight(prefs.currentTime)
        val duration = 1000L
        // Progress runs from 0 to 1000 and stays at 1000 when seeking is not allowed.
        var current = duration
        if (playerFragment.canSeekOrTimeShift()) {
            // With mTstv 120 the window is 7200 s, so timeShiftSeconds of -1800 gives
            // (-1800+7200)*1000/7200 = 750, then clamped to 0..1000.
            current = timeShiftSeconds
            current += (playerFragment.mTstv * 60).toLong()
            current *= 1000
            current /= (playerFragment.mTstv * 60).toLong()
            current = java.lang.Math.min(java.lang.Math.max(0L, current), duration)
        }
        binding.progressLoading.progress = current.toInt()
        binding.textInfo10.text = stringForTime(currentTimeMs)
        if (contextFragment.canSeekOrTimeShift()) {
            // The start label is the current time minus the mTstv-minute window, in milliseconds.
            val timeStartSeek = prefs.currentTime - (playerFragment.mTstv * 60 * 1000)
            binding.textInfo8.text = stringForTime(DateFormatter.millisecSinceMidnight(timeStartSeek))
        } else {
            // Nothing in this method makes the label visible again.
            binding.textInfo8.visibility = View.INVISIBLE
        }
        binding.textInfo9.text = ""
        return current
    }

    override fun updateLastTimeShift(time: Long) {
        super.updateLastTimeShift(time)
        lastTimeShift = time
        if (contextFragment.canSeekOrTimeShift()) {
            // Milliseconds become seconds by truncation; otherwise timeShiftSeconds keeps its
            // previous value.
            timeShiftSeconds = lastTimeShift / 1000
        }
        hide()
    }
}
