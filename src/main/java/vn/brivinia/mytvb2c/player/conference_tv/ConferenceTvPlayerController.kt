/*
 * Drives the player controls for conference TV in two modes, chosen by the player type. In live
 * mode the bar and thumbnails are measured from the fragment's startTime and a time-shift offset;
 * in other modes they follow position and duration. D-pad presses reveal the controls or seek
 * thumbnails, and channel and digit keys are consumed. Choosing a live thumbnail asks the fragment
 * for a time shift. updateLastTimeShift stores that shift in lastTimeShiftMillis and
 * liveOffsetSeconds, which later thumbnail lists and setProgress read, and reset clears them.
 * initialize must run before any live path reads playerFragment.
 */
package vn.brivinia.mytvb2c.player.conference_tv

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.ApiConfig
import unnamed.ConferenceTvFragment
import unnamed.DateFormatter
import unnamed.JsonUtils
import unnamed.PlayerControllerBinding
import unnamed.PlayerType
import unnamed.ThumbnailAdapter
import unnamed.ThumbnailHelper
import unnamed.ThumbnailItem
import unnamed.VideoPlayer
import unnamed.currentPosition
import unnamed.duration
import vn.brivinia.mytvb2c.player.PlayerRecyclerView
import vn.brivinia.mytvb2c.player.base.BasePlayerController

class ConferenceTvPlayerController(context: Context) : BasePlayerController(context) {

    /**
     * Assigned in initialize from contextFragment; reading it before then throws, since it is
     * lateinit.
     */
    private lateinit var playerFragment: ConferenceTvFragment
    /**
     * -1 means no time shift yet, so showSeekThumbnails anchors the live thumbnails on the current
     * time.
     */
    private var lastTimeShiftMillis = -1L
    /**
     * The shift in whole seconds, subtracted from the live span in setProgress.
     */
    private var liveOffsetSeconds = 0L

    override fun initialize(binding: PlayerControllerBinding) {
        super.initialize(binding)
        playerFragment = this.contextFragment as ConferenceTvFragment
    }

    /**
     * Channel keys return true at once without touching the controls. Down, with the controls and
     * thumbnails both showing, closes the thumbnails and moves focus to the menu icon.
     */
    override fun processKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        var result = super.processKeyDown(keyCode, keyEvent)
        when (keyCode) {
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> return true
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (!isShowing()) {
                    show()
                    result = true
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (!isShowing()) {
                    show()
                    result = true
                } else {
                    if (isSeekThumbnailsShowing()) {
                        hideSeekThumbnails()
                        binding.imageMenu.requestFocus()
                        result = true
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                    result = true
                }
            }
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
            KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9 -> {
                // Digit keys are consumed
                result = true
            }
        }
        return result
    }

    override fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        super.setupSeekThumbnailsRecycler(recyclerView)
        recyclerView.setOnChildSelectedListener { parent, child, position, id ->
            val adapter = recyclerView.adapter as? ThumbnailAdapter ?: return@setOnChildSelectedListener
            val item = adapter.getItem(position) ?: return@setOnChildSelectedListener
            // Live thumbnails leave the bar alone; for other content the position maps to 0..1000
            // as in setProgress.
            if (mPlayer?.playerType != PlayerType.LIVE) {
                val duration = mPlayer?.duration ?: return@setOnChildSelectedListener
                val progress = item.position * 1000L / duration
                val progressFinal = min(max(0, progress), 1000)
                binding.progressLoading.progress = progressFinal.toInt()
            }
        }
    }

    /**
     * Does nothing if the thumbnails already show or the fragment can neither seek nor time-shift.
     * Otherwise it removes pending messages with what 2 and clears waitingHide before showing the
     * list.
     */
    override fun showSeekThumbnails() {
        if (mIsSeekThumbnailsShowing) {
            return
        }
        if (contextFragment.canSeekOrTimeShift()) {

            hideRecommendations()
            mHandler.removeMessages(2)
            waitingHide = false
            mIsSeekThumbnailsShowing = true
            binding.playerRecycler.visibility = View.VISIBLE

            // Live lists run right to left, built from the minutes since startTime and anchored at
            // the last shift or at now. Other content pauses first and builds a left-to-right list
            // around the current position.
            val calc = if (mPlayer?.playerType == PlayerType.LIVE) {
                binding.playerRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
                // Example: a start 90 minutes before ApiConfig.currentTime gives a totalMinute of
                // 90.
                val totalMinute = (ApiConfig.currentTime - JsonUtils.toDateTimeFormat("yyyy-MM-dd HH:mm:ss").parse(playerFragment.startTime).time) / 1000 / 60
                ThumbnailHelper.createLive(
                    if (lastTimeShiftMillis == -1L) ApiConfig.currentTime else lastTimeShiftMillis,
                    totalMinute.toInt(),
                    2,
                    contextFragment.thumbnailUrl,
                    5
                )
            } else {
                pause()
                binding.playerRecycler.layoutDirection = View.LAYOUT_DIRECTION_LTR
                ThumbnailHelper.createTvod(
                    mPlayer!!.currentPosition,
                    mPlayer!!.duration,
                    ApiConfig.currentTime,
                    2,
                    contextFragment.thumbnailUrl,
                    5
                )
            }
            updateSeekThumbnails(calc.data)

            // Posted to mHandler, so the scroll and focus run on a later pass, after
            // updateSeekThumbnails has returned.
            mHandler.post {
                binding.playerRecycler.scrollToPosition(calc.focusIndex)
                binding.playerRecycler.requestFocus()
            }
        }
    }

    /**
     * Clearing the shift makes the next live thumbnail list anchor on the current time again.
     */
    override fun reset() {
        super.reset()
        this.lastTimeShiftMillis = -1
        this.liveOffsetSeconds = -1
    }

    /**
     * Keeps the shift in milliseconds and in whole seconds, then hides the controls. For example,
     * -600000 ms gives a liveOffsetSeconds of -600.
     */
    override fun updateLastTimeShift(timeShiftMillis: Long) {
        super.updateLastTimeShift(timeShiftMillis)
        this.lastTimeShiftMillis = timeShiftMillis
        this.liveOffsetSeconds = lastTimeShiftMillis / 1000
        hide()
    }

    /**
     * The down arrow shows only for live content, and only when the fragment enables roll-up. The
     * forward button shows only for content that is not live.
     */
    override fun updateView() {
        super.updateView()
        binding.imageDown.visibility = if (mPlayer?.playerType == PlayerType.LIVE) {
            if ((contextFragment as? ConferenceTvFragment)?.enableRollup() == true) View.VISIBLE else View.GONE
        } else View.GONE
        binding.imageForward.visibility = if (mPlayer?.playerType == PlayerType.LIVE) View.GONE else View.VISIBLE
    }

    /**
     * Returns the 0..1000 value it put on the bar, or 0 when it set nothing.
     */
    override fun setProgress(): Long {
        if (mPlayer?.playerType == PlayerType.LIVE) {
            val formatter = JsonUtils.toDateTimeFormat("yyyy-MM-dd HH:mm:ss")
            val startTime = formatter.parse(playerFragment.startTime)
            // Minutes from now to startTime, negative once the start has passed. epgMillis below
            // is that span in seconds, so a shift back (a negative offset) shortens the bar.
            val startDuration = (startTime.time - ApiConfig.currentTime) / 1000 / 60//phut
            val currentTimeInMilli = DateFormatter.millisecSinceMidnight(ApiConfig.currentTime)
            val epgMillis = startDuration * 60
            // Live
            val progress = if (epgMillis == 0L) 1000L else ((epgMillis - liveOffsetSeconds) * 1000) / epgMillis
            val progressFinal = min(max(0, progress), 1000)
            binding.progressLoading.progress = progressFinal.toInt()
            // textInfo10 shows the current time of day and textInfo8 the start time of day, both
            // formatted by stringForTime.
            binding.textInfo10.text = stringForTime(currentTimeInMilli)
            binding.textInfo8.text = stringForTime(DateFormatter.millisecSinceMidnight(JsonUtils.toDateTimeFormat("yyyy-MM-dd HH:mm:ss").parse(playerFragment.startTime).time))
            return progressFinal
        } else {
            // vod
            if (mPlayer == null) {
                return 0
            }
            val duration = mPlayer?.duration ?: 0L
            val position = mPlayer?.currentPosition ?: 0L
            // Reaching the end of a known duration finishes the fragment. The bar is
            // still updated below.
            if (duration > 0L && position >= duration) {
                contextFragment.finish()
            }
            if (duration == 0L) {
                return 0
            }
            // Example: a position of 45000 in a 180000 ms duration gives 250.
            val progress = position * 1000 / duration
            val progressFinal = min(max(0, progress), 1000)
            binding.progressLoading.progress = progressFinal.toInt()
            binding.textInfo10.text = stringForTime(duration)
            binding.textInfo8.text = stringForTime(position)
            binding.textInfo9.text = contextFragment.contentTitle
            return progressFinal
        }
    }

    /**
     * For live content, it passes the absolute offset in whole minutes together with the raw
     * offset; for example, -900000 ms becomes 15. Other content seeks and resumes, since
     * showSeekThumbnails paused it.
     */
    override fun onSeekThumbnailClicked(item: ThumbnailItem) {
        if (mPlayer?.playerType == PlayerType.LIVE) {
            (contextFragment as ConferenceTvFragment).getTimeShiftV2((abs(item.position) / 1000 / 60).toInt(), item.position)
        } else {
            mPlayer?.seek(item.position)
            mPlayer?.resume()
        }
        hide()
    }

    /**
     * Unlike CommonVideoPlayController, this constructor stores a null player as it is rather than
     * finishing the fragment.
     */
    constructor(context: ConferenceTvFragment, st: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = st
        this.contextFragment = context
        setAnchorView(anchorView)
    }
}
