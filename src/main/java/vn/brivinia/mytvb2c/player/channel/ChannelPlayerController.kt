package vn.brivinia.mytvb2c.player.channel

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import unnamed.ApiConfig
import unnamed.ChannelManager
import unnamed.ChannelPlayerFragment2
import unnamed.DateFormatter
import unnamed.JsonObject
import unnamed.PlayerType
import unnamed.ThumbnailHelper
import unnamed.ThumbnailItem
import unnamed.VideoPlayer
import unnamed.currentPosition
import unnamed.duration
import vn.brivinia.mytvb2c.player.base.BasePlayerController

/**
 * The controller of the live channel player (ChannelPlayerFragment2): the time-shift window of a
 * live channel (the bar shows how far behind live it plays, the stills step back from now) or the
 * progress of a past programme (stills from its start), and the channel keys: digits and CH+/CH-
 * go to ChannelManager with the channel that plays.
 */
class ChannelPlayerController(context: Context) : BasePlayerController(context) {

    private lateinit var playerFragment: ChannelPlayerFragment2

    /** The position the last time-shift asked for (-1: none, the stills start at now). */
    private var lastTimeShift = -1L
    private var timeShiftSeconds = 0L

    /**
     * With no player the fragment is finished and nothing else is set up.
     */
    constructor(context: ChannelPlayerFragment2, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        if (player == null) {
            context.finish()
            return
        }
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        contextFragment = context
        playerFragment = context
        setAnchorView(anchorView)
    }

    private fun isLive() = mPlayer?.playerType == PlayerType.LIVE

    override fun onSeekThumbnailClicked(item: ThumbnailItem) {
        if (isLive()) {
            // Whole minutes behind live, e.g. -5400000 ms is 90 minutes.
            playerFragment.getTimeShiftV2((item.position.absoluteValue / 1000 / 60).toInt(), item.position)
            hide()
        } else {
            super.onSeekThumbnailClicked(item)
        }
    }

    override fun processKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        val result = super.processKeyDown(keyCode, keyEvent)
        when (keyCode) {
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
            KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3,
            KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7,
            KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9, KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                val json = JsonObject()
                json.addProperty("key_code", keyCode)
                json.addProperty("current_channel_id", playerFragment.contentId)
                ChannelManager.handleKeyPress(json)
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // The first left or right opens the controller with the stills.
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (!isShowing()) {
                    show()
                    return true
                }
            }
        }
        return result
    }

    override fun showSeekThumbnails() {
        if (mIsSeekThumbnailsShowing || !playerFragment.canSeekOrTimeShift()) return
        hideRecommendations()
        hidePartitions()
        hideTrackSelectionPanel()
        mHandler.removeMessages(2)
        waitingHide = false
        mIsSeekThumbnailsShowing = true
        binding.seekThumbnailsRecycler.visibility = View.VISIBLE
        setVisibleBtnSeek(GONE)
        val thumbnails = if (isLive()) {
            // Live stills run right to left, back from now (or from the last time-shift).
            binding.seekThumbnailsRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
            ThumbnailHelper.createLive(if (lastTimeShift == -1L) ApiConfig.currentTime else lastTimeShift, playerFragment.mTstv, 2, playerFragment.thumbnailUrl, 5)
        } else {
            // A past programme stays paused while its stills are browsed.
            pause()
            binding.seekThumbnailsRecycler.layoutDirection = View.LAYOUT_DIRECTION_LTR
            ThumbnailHelper.createTvod(mPlayer!!.currentPosition, mPlayer!!.duration, playerFragment.tvodStartTime, 2, playerFragment.thumbnailUrl, 5)
        }
        updateSeekThumbnails(thumbnails.data)
        mHandler.post {
            binding.seekThumbnailsRecycler.scrollToPosition(thumbnails.focusIndex)
            binding.seekThumbnailsRecycler.requestFocus()
        }
    }

    override fun setProgress(): Long {
        if (!isLive()) return super.setProgress()
        // The live edge is 1000; a time-shift of -900 s in a 60-minute window gives 750.
        var pos = 1000L
        if (playerFragment.canSeekOrTimeShift()) {
            val window = playerFragment.mTstv * 60L
            pos = min(max(0L, (window + timeShiftSeconds) * 1000 / window), 1000L)
            binding.textPosition.visibility = View.VISIBLE
            binding.textPosition.text = stringForTime(DateFormatter.millisecSinceMidnight(ApiConfig.currentTime - window * 1000))
        } else {
            binding.textPosition.visibility = View.INVISIBLE
        }
        binding.progressBar.progress = pos.toInt()
        binding.textDuration.text = stringForTime(DateFormatter.millisecSinceMidnight(ApiConfig.currentTime))
        binding.textContentTitle.text = playerFragment.contentTitle
        return pos
    }

    override fun updateView() {
        super.updateView()
        // The catch-up schedule is offered for a channel that has one.
        binding.btnSchedule.visibility = if (playerFragment.channelModel.hasSchedule > 0) VISIBLE else GONE
    }

    override fun reset() {
        super.reset()
        lastTimeShift = -1L
        timeShiftSeconds = 0L
    }

    override fun updateLastTimeShift(position: Long) {
        super.updateLastTimeShift(position)
        lastTimeShift = position
        if (playerFragment.canSeekOrTimeShift()) {
            timeShiftSeconds = lastTimeShift / 1000
        }
        hide()
    }
}
