/*
 * Drives the kid-mode playback overlay, with its own live and VOD handling when the host is a
 * PlayerFragment and the base controller's behaviour for other hosts. setProgress picks
 * updateLiveProgress or updateVodProgress from the player type, and each one fills the seek bar,
 * time labels and title. updateLastTimeShift stores the latest time-shift offset in two fields.
 * updateLiveProgress reads that offset to place the bar, and showSeekThumbnails reads it to anchor
 * the live thumbnail strip; reset clears it. processKeyDown maps D-pad keys to opening or closing
 * the partitions, seek thumbnails and recommendations panels.
 */
package vn.brivinia.mytvb2c.player.kid

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import java.util.Formatter
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import pio.enf.navigatiON.R
import unnamed.ApiConfig
import unnamed.BasePlayerFragment
import unnamed.ContentPlayerFragment
import unnamed.ContentRowAdapter
import unnamed.DateFormatter
import unnamed.GlideApp
import unnamed.MoviePlaybackFragment
import unnamed.ChannelPlayerFragment2 as PlayerFragment
import unnamed.PlayerType
import unnamed.PosterLayout
import unnamed.ThumbnailAdapter
import unnamed.ThumbnailHelper
import unnamed.ThumbnailItem
import unnamed.VideoPlayer
import unnamed.currentPosition
import unnamed.duration
import unnamed.getPlayerType
import unnamed.isPlaying
import vn.brivinia.mytvb2c.player.PlayerRecyclerView
import vn.brivinia.mytvb2c.player.base.BaseKidPlayerController

class KidPlayerController(context: Context) : BaseKidPlayerController(context) {
    /**
     * The value -1 means no time shift has been recorded, so showSeekThumbnails anchors the live
     * strip on ApiConfig.currentTime instead.
     */
    private var lastTimeShiftMillis = -1L
    /**
     * Holds the time-shift offset in seconds, which updateLiveProgress adds to the window length.
     * It changes only when the host allows seeking or time shift.
     */
    private var lastTimeShiftSeconds = 0L

    /**
     * With a null player the fragment is finished and the return skips all setup, so mPlayer, the
     * formatter and the anchor view stay unset.
     */
    constructor(context: BasePlayerFragment, player: VideoPlayer?, anchorView: ViewGroup) : this(context.activity()) {
        if (player == null) {
            context.finish()
            return
        }
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mPlayer = player
        contextFragment = context
        setAnchorView(anchorView)
    }

    /**
     * Returns a seek bar value out of 1000 that starts at 1000, the right end. With time shift,
     * the bar shows where the offset falls in a window of mTstv minutes. For mTstv 60 and an
     * offset of -900 s, (3600 - 900) * 1000 / 3600 = 750. A positive offset is clamped to 1000.
     */
    private fun updateLiveProgress(): Long {
        var pos = 1000L
        if (contextFragment !is PlayerFragment) return 0
        // The right label shows the current clock time as milliseconds since midnight.
        val nowDate = DateFormatter.millisecSinceMidnight(ApiConfig.currentTime)
        val tvodV2 = contextFragment.canSeekOrTimeShift()
        if (tvodV2) {
            pos = ((contextFragment as PlayerFragment).mTstv * 60 + lastTimeShiftSeconds) * 1000 / ((contextFragment as PlayerFragment).mTstv * 60)
            pos = min(max(0, pos), 1000)
        }
        binding.seekBar.progress = pos.toInt()
        binding.textDuration.text = stringForTime(nowDate)
        if (contextFragment.canSeekOrTimeShift()) {
            // The left label shows the start of the time-shift window, mTstv minutes before now.
            val other = DateFormatter.millisecSinceMidnight(ApiConfig.currentTime - (contextFragment as PlayerFragment).mTstv * 60 * 1000)
            binding.textCurrentTime.text = stringForTime(other)
        } else {
            binding.textCurrentTime.visibility = View.INVISIBLE
        }
        // Live content shows no title, so any VOD title is cleared.
        binding.textTitle.text = ""
        return pos
    }

    /**
     * Returns the position as a share of the duration out of 1000. For a 120000 ms duration at
     * 30000 ms this gives 250.
     */
    private fun updateVodProgress(): Long {
        if (mPlayer == null) return 0L
        val duration = mPlayer?.duration ?: 0L
        val position = mPlayer?.currentPosition ?: 0L
        // A position at or past a known duration closes the fragment. A zero duration is left to
        // the zero-duration return below.
        if (duration > 0L && position >= duration) {
            contextFragment.finish()
        }
        // Without this return, the division below would be by zero.
        if (duration == 0L) return 0L

        val progress = min(max(0, position * 1000 / duration), 1000)
        binding.seekBar.progress = progress.toInt()
        binding.textDuration.text = stringForTime(duration)
        binding.textCurrentTime.text = stringForTime(position)
        binding.textTitle.text = contextFragment.contentTitle
        return progress
    }

    /**
     * For a live stream, the offset is passed as whole minutes, so -150000 ms gives 2, along with
     * the raw offset. VOD content seeks and resumes instead. A PlayerFragment host returns early,
     * so the base handler runs only for other hosts.
     */
    override fun onSeekThumbnailClicked(item: ThumbnailItem) {
        if (contextFragment is PlayerFragment) {
            if (mPlayer?.playerType === PlayerType.LIVE) {
                contextFragment.getTimeShiftV2((item.position.absoluteValue / 1000 / 60).toInt(), item.position)
            } else {
                mPlayer?.seek(item.position)
                mPlayer?.resume()
            }
            hide()
            return
        }
        super.onSeekThumbnailClicked(item)
    }

    /**
     * The base handler always runs first. Its result is returned only when none of the branches
     * below consumes the key.
     */
    override fun processKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        val result = super.processKeyDown(keyCode, keyEvent)
        when (keyCode) {
            // Up opens the overlay straight into the partitions panel, but only when neither is
            // already showing.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (isShowing().not() && isPartitionShowing().not()) {
                    show()
                    showPartitions()
                    return true
                }
            }

            // Left or Right on a hidden overlay opens it straight into the seek thumbnail strip.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isShowing().not()) {
                    show()
                    showSeekThumbnails()
                    return true
                }
            }

            // The checks run in order. Down first opens recommendations, then closes an open
            // recommendations panel, then hides a bare overlay. Checking recommendations first
            // keeps the overlay from closing while that panel is open.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (isShowing().not() && isRecommendationShowing().not()) {
                    show()
                    showRecommendations()
                    return true
                }
                if (isRecommendationShowing()) {
                    hideRecommendations()
                    binding.buttonRecommendations.requestFocus()
                    return true
                }
                if (isShowing() && isPartitionShowing().not() && isSeekThumbnailsShowing().not() && isTrackSelectionShowing().not()) {
                    hide()
                    return true
                }

                // When focus is on a partition step button, Down closes the partitions panel and
                // moves focus back to its button.
                val focusedView = contextFragment.activity().currentFocus
                if (focusedView != null && (focusedView.id == R.id.button_next_partition || focusedView.id == R.id.button_prev_partition)) {
                    hidePartitions()
                    binding.buttonPartitions.requestFocus()
                    return true
                }
            }
        }
        return result
    }

    /**
     * Clearing both fields puts the live bar back at 1000, since (w + 0) * 1000 / w = 1000. The
     * next live strip then anchors on the current time.
     */
    override fun reset() {
        super.reset()
        lastTimeShiftMillis = -1
        lastTimeShiftSeconds = 0
    }

    /**
     * Hosts that are not a PlayerFragment keep the base progress logic.
     */
    override fun setProgress(): Long {
        val pos: Long = if (contextFragment is PlayerFragment) {
            val isLive = mPlayer?.playerType === PlayerType.LIVE
            if (isLive) updateLiveProgress() else updateVodProgress()
        } else {
            super.setProgress()
        }
        return pos
    }

    /**
     * Selecting a VOD thumbnail moves the seek bar to that item's share out of 1000 without
     * seeking. The live bar is left unchanged. The listener returns early if the adapter is not a
     * ThumbnailAdapter or the player is null.
     */
    override fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        super.setupSeekThumbnailsRecycler(recyclerView)
        recyclerView.setOnChildSelectedListener { parent, view, position, id ->
            val item = (recyclerView.adapter as? ThumbnailAdapter)?.getItem(position) ?: return@setOnChildSelectedListener
            val duration = (mPlayer?.duration ?: return@setOnChildSelectedListener)

            val isLive = mPlayer?.playerType === PlayerType.LIVE
            if (isLive.not()) {
                val positionSeekBar = (item.position * 1000 / duration)
                val target = min(max(0, positionSeekBar), 1000)
                binding.seekBar.progress = target.toInt()
            }
        }
    }

    /**
     * A new adapter is built on every call. A MoviePlaybackFragment host gets vertical posters in
     * a _130sdp row. A ContentPlayerFragment host gets the default row type at _116sdp, and its
     * click handler also receives the item's index and position. Other hosts get only the base
     * behaviour.
     */
    override fun showRecommendations(position: Long) {
        super.showRecommendations(position)
        if (contextFragment is MoviePlaybackFragment) {
            val recommendations = (contextFragment as MoviePlaybackFragment).recommendations
            binding.recyclerRecommendations.setAdapter(ContentRowAdapter(ctx = contextFragment.activity(), rowType = PosterLayout.VERTICAL.value, listener = { _, _, _, it ->
                (contextFragment as MoviePlaybackFragment).onRecommendationClicked(it)
            }, focusListener = {}
            ))
            (binding.recyclerRecommendations.getAdapter() as ContentRowAdapter).submitList(recommendations)
            binding.recyclerRecommendations.getLayoutParams().height = resources.getDimension(R.dimen._130sdp).toInt()
            binding.recyclerRecommendations.setSelectedPosition(0)
            binding.recyclerRecommendations.requestFocus()
        } else if (contextFragment is ContentPlayerFragment) {
            val recommendations = (contextFragment as ContentPlayerFragment).recommendations
            binding.recyclerRecommendations.setAdapter(ContentRowAdapter(ctx = contextFragment.activity(), listener = { _, index, pos, it ->
                (contextFragment as ContentPlayerFragment).onRecommendationClicked(it, false, false, pos, index)
            }, focusListener = {}
            ))
            (binding.recyclerRecommendations.getAdapter() as ContentRowAdapter).submitList(recommendations)
            binding.recyclerRecommendations.getLayoutParams().height = resources.getDimension(R.dimen._116sdp).toInt()
            binding.recyclerRecommendations.setSelectedPosition(0)
            binding.recyclerRecommendations.requestFocus()
        }
    }

    override fun showSeekThumbnails() {
        if (contextFragment is PlayerFragment) {
            // Runs only when the strip is hidden and the host allows seeking or time shift.
            // Otherwise the call does nothing.
            if (!mIsSeekThumbnailsShowing && contextFragment.canSeekOrTimeShift()) {
                hideRecommendations()
                // Any queued handler message with what = 2 is dropped and waitingHide is cleared
                // before the strip becomes visible.
                mHandler.removeMessages(2)
                waitingHide = false
                mIsSeekThumbnailsShowing = true
                binding.recyclerSeekThumbnails.setVisibility(View.VISIBLE)
                val isLive = (mPlayer?.playerType === PlayerType.LIVE)
                val thumbnailSet: ThumbnailHelper.ThumbnailSet

                if (isLive) {
                    // Live thumbnails are laid out right to left, anchored on the last time shift
                    // or on the current time.
                    binding.recyclerSeekThumbnails.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    val currentTime = if (lastTimeShiftMillis == -1L) ApiConfig.currentTime else lastTimeShiftMillis
                    thumbnailSet = ThumbnailHelper.createLive(currentTime, (contextFragment as PlayerFragment).mTstv, 2, contextFragment.thumbnailUrl, 5)
                } else {
                    // VOD playback is paused while the strip is open. The set is built around the
                    // current position, the duration and tvodStartTime.
                    pause()
                    binding.recyclerSeekThumbnails.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    thumbnailSet = ThumbnailHelper.createTvod(mPlayer!!.currentPosition, mPlayer!!.duration, (contextFragment as PlayerFragment).tvodStartTime, 2, contextFragment.thumbnailUrl, 5)
                }

                updateSeekThumbnails(thumbnailSet.data)
                // Posting defers the scroll to focusIndex and the focus request to a later handler
                // turn, after the new items are submitted.
                mHandler.post {
                    binding.recyclerSeekThumbnails.scrollToPosition(thumbnailSet.focusIndex)
                    binding.recyclerSeekThumbnails.requestFocus()
                }
            }
        } else {
            super.showSeekThumbnails()
        }
    }

    /**
     * The offset in milliseconds is always stored. The seconds value changes only when the host
     * allows time shift, so -300000 ms becomes -300 s. The overlay is then hidden.
     */
    override fun updateLastTimeShift(last: Long) {
        super.updateLastTimeShift(last)
        lastTimeShiftMillis = last
        if (contextFragment.canSeekOrTimeShift()) {
            lastTimeShiftSeconds = lastTimeShiftMillis / 1000
        }
        hide()
    }

    /**
     * For a MoviePlaybackFragment host, a null pair hides both movie panels. Otherwise each side
     * is shown, with its image and title loaded, only when that side is present.
     */
    override fun updateView() {
        super.updateView()
        if (contextFragment is MoviePlaybackFragment) {
            val prevAndNextMovie = (contextFragment as MoviePlaybackFragment).getPrevAndNextMovie()
            if (prevAndNextMovie == null) {
                binding.layoutNextMovie.setVisibility(View.GONE)
                binding.layoutPrevMovie.setVisibility(View.GONE)
                return
            }
            if (prevAndNextMovie.first == null) {
                binding.layoutPrevMovie.setVisibility(View.GONE)
                if (prevAndNextMovie.second == null) {
                    binding.layoutNextMovie.setVisibility(View.GONE)
                } else {
                    binding.layoutNextMovie.setVisibility(View.VISIBLE)
                    GlideApp.with(contextFragment).load(prevAndNextMovie.second!!.contentImage).into(binding.imageNextMovie)
                    binding.textNextMovie.text = prevAndNextMovie.second!!.contentTitle
                }
            } else {
                binding.layoutNextMovie.setVisibility(if (prevAndNextMovie.second == null) View.GONE else View.VISIBLE)
                binding.layoutPrevMovie.setVisibility(View.VISIBLE)
                GlideApp.with(contextFragment).load(prevAndNextMovie.first!!.contentImage).into(binding.imagePrevMovie)
                prevAndNextMovie.second?.let {
                    GlideApp.with(contextFragment).load(it.contentImage).into(binding.imageNextMovie)
                    binding.textNextMovie.text = it.contentTitle
                }
                binding.textPrevMovie.text = prevAndNextMovie.first!!.contentTitle
            }
        } else if (contextFragment is PlayerFragment) {
            // Live hosts lose the previous and next movie controls and show live info. INVISIBLE
            // keeps the VOD info's layout space.
            binding.buttonNextMovie.setVisibility(View.GONE)
            binding.textNextMovieLabel.setVisibility(View.GONE)
            binding.buttonPrevMovie.setVisibility(View.GONE)
            binding.textPrevMovieLabel.setVisibility(View.GONE)
            binding.layoutLiveInfo.setVisibility(View.VISIBLE)
            binding.viewVodInfo.setVisibility(View.INVISIBLE)
        }
    }
}
