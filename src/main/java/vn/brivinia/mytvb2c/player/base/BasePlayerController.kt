/*
 * Builds a TV playback control overlay that adds itself as a full-size child of an anchor view
 * group, shows progress and times, and hosts panels for seek thumbnails, recommendations, episode
 * partitions and audio/subtitle tracks. Opening one panel first closes the others. When an
 * auto-hide timeout is known, closing a panel re-arms the delayed hide message, while panels that
 * need the user's attention cancel it. processKeyDown maps remote keys to the player and to these
 * panels, and pushes the timer back. setAnchorView must run first to inflate binding, and mPlayer,
 * contextFragment and the formatter fields must be set before show or setProgress.
 */
package vn.brivinia.mytvb2c.player.base

import android.app.Instrumentation
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Formatter

import kotlin.math.max

import pio.enf.navigatiON.R

import unnamed.AppLogger
import unnamed.BasePlayerFragment
import unnamed.ContentPlayerFragment
import unnamed.ExoImaPlayer
import unnamed.LikeRating
import unnamed.ItemMode
import unnamed.MoviePlayerFragment
import unnamed.PartitionAdapter
import unnamed.PlayerControllerBinding
import unnamed.ChannelPlayerFragment2 as PlayerFragment
import unnamed.PlayerHandler
import unnamed.PlayerSeekControl
import unnamed.PlayerType
import unnamed.PosterLayout
import unnamed.SeekThumbnailItem
import unnamed.SpeedSelectDialog
import unnamed.SubtitleTrackSelectionHelper
import unnamed.ThumbnailAdapter
import unnamed.ThumbnailHelper
import unnamed.TrackSelectionHelper
import unnamed.VideoPlayer
import unnamed.currentPosition
import unnamed.duration
import unnamed.getPlayerType
import unnamed.isPlaying
import unnamed.findIndex

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.player.PlayerRecyclerView

/**
 * Implements PlayerSeekControl, so seekTo, seekUp, seekDown and player form the contract seen by
 * other seek callers. Subclasses adjust behaviour through open hooks such as updateLastTimeShift,
 * setFavStatus, onRepeat, onShuffle, getPosterLayout and getSpeedSeekArr.
 */
public abstract class BasePlayerController(context: Context) : RelativeLayout(context), PlayerSeekControl {

    /**
     * Player the controller drives. Most calls tolerate null through safe calls, but
     * showTrackSelection, applySpeedSeek and updateSubtitleAudioButton use it with !!, and
     * updateView calls the last one, so it must be set before the controller is shown.
     */
    var mPlayer: VideoPlayer? = null

    // Message 1 is sent while the controller is shown, message 2 hides it.
    val mHandler: PlayerHandler<BasePlayerController> by lazy { PlayerHandler(this) }
    /**
     * Tag for AppLogger lines, resolved lazily from the runtime class, so logs name the concrete
     * subclass.
     */
    private val debugTag by lazy { javaClass.simpleName }

    /**
     * Assigned by createRootView, which setAnchorView calls; every method that touches views needs
     * that to have happened first.
     */
    lateinit var binding: PlayerControllerBinding
    /**
     * Host fragment that supplies capability checks such as canPause and canSeekOrTimeShift, plus
     * titles, details and actions; it must be assigned before show or any button click.
     */
    lateinit var contextFragment: BasePlayerFragment

    /**
     * Parent that show adds this view to and hide removes it from; while it is null, show returns
     * at once.
     */
    private var anchorView: ViewGroup? = null
    /**
     * True from the moment show attaches the view until hide detaches it; it stops the view from
     * being added twice.
     */
    private var controllerShowing = false
    /**
     * Set by showSeekThumbnails and cleared by hideSeekThumbnails. While it is true, rewind and
     * fast-forward keys step through the stills instead of opening them.
     */
    var mIsSeekThumbnailsShowing = false
    private var recommendationsShowing = false
    private var partitionsShowing = false
    private var trackSelectionShowing = false
    /**
     * Last positive timeout passed to show, and zero until one is given. A later show(0) leaves it
     * unchanged, so panels closed afterwards still re-arm the hide message with the earlier value.
     */
    private var hideTimeoutMs: Long = 0
    /**
     * Tells processKeyDown whether a delayed hide is pending and should be pushed back on each key
     * press.
     */
    var waitingHide = false
    /**
     * Read only by the repeat button's focus listener, to pick the selected or plain icon once
     * focus leaves.
     */
    var isRepeat = false

    /**
     * Both fields must be assigned from outside before stringForTime runs, since it uses them with
     * !!.
     */
    var mFormatBuilder: StringBuilder? = null
    var mFormatter: Formatter? = null

    /**
     * Open speed-picker dialog, if any; hide and showSpeedDialog dismiss it and drop the
     * reference.
     */
    protected var speedDialog: SpeedSelectDialog? = null

    /**
     * Label of the current seek speed, expected to be one applySpeedSeek accepts; it is shown on
     * the speed button and reused each time the stills open.
     */
    var currentSpeedTxt = "2x"
    /**
     * One-based number of the partition page on screen. Pages hold six items, so page 2 covers
     * list indices 6 to 11.
     */
    private var currentPartitionPage = 1

    /**
     * Whether a page exists before or after the current one; these flags gate the paging calls and
     * decide where reloadPartitions puts focus.
     */
    private var hasNextPartitionPage = false
    private var hasPrevPartitionPage = false

    private var partitionAdapter: PartitionAdapter? = null

    /**
     * Backing list shared with partitionAdapter, so paging mutates it in place and notifies the
     * adapter instead of replacing it.
     */
    private val partitionItems = arrayListOf<ContentPartitionModel>()

    /**
     * Seek and speed buttons are shown alternately. When the add-to-playlist button is visible,
     * its end is re-anchored to the start of whichever of the two is visible, with a 20sdp margin,
     * so it doesn't stay chained to a GONE view.
     */
    fun setVisibleBtnSeek(visible: Int) {
        binding.btnSeek.visibility = visible
        binding.btnSpeed.visibility = if (visible == VISIBLE) GONE else VISIBLE

        val constraintSet = ConstraintSet()

        if (binding.btnAddContentPlaylist.isVisible) {
            constraintSet.clone(binding.layoutControls)

            // btn add playlist
            constraintSet.connect(
                R.id.btn_add_content_playlist,
                ConstraintSet.END,
                if (visible == VISIBLE) R.id.btn_seek else R.id.btn_speed,
                ConstraintSet.START,
                resources.getDimension(R.dimen._20sdp).toInt()
            )

            constraintSet.applyTo(binding.layoutControls)
        }
    }

    /**
     * Seeks to the position of the clicked thumbnail and hides the controller.
     * @param item the clicked seek thumbnail.
     */
    open fun onSeekThumbnailClicked(item: SeekThumbnailItem) {
        mPlayer?.seek(item.position)
        hide()
    }

    /**
     * Computes progress in thousandths of the duration, matching the progressBar max of 1000 set
     * in initialize. For example, duration 120000 ms and position 30000 ms give 30000*1000/120000
     * = 250. It returns 0 with no player or a zero duration, and the labels are then left
     * untouched.
     */
    open fun setProgress(): Long {
        val player = mPlayer ?: return 0
        val duration = player.getDuration()
        val position = mPlayer?.getCurrentPosition() ?: 0L
        // Reaching or passing the end finishes the content through the fragment, but the method
        // still goes on to update the views.
        if (duration > 0L && position >= duration) contextFragment.finish()

        if (duration == 0L) {
            return 0
        }
        // Clamped to 0..1000, so a negative or overshooting position still keeps the bar in range.
        val pos = Math.min(Math.max(0L, position * 1000L / duration), 1000L)
        binding.progressBar.progress = pos.toInt()

        binding.textDuration.text = stringForTime(duration)
        binding.textPosition.text = stringForTime(position)
        binding.textContentTitle.text = contextFragment.contentTitle

        return pos
    }

    open fun updateLastTimeShift(position: Long) {}

    open fun setFavStatus(isFav: Boolean) {}

    /**
     * A LIVE stream gets a duration of -1 and a missing player gets 0, so any non-negative target
     * fails the check and false is returned without seeking. For VOD, the target must be strictly
     * before the end.
     */
    override fun seekTo(timeMs: Long): Boolean {
        val duration = when (mPlayer?.getPlayerType()) {
            PlayerType.LIVE -> -1L
            else -> mPlayer?.getDuration() ?: 0L
        }
        if (timeMs >= duration) {
            return false
        }
        mPlayer?.seek(timeMs)
        return true
    }

    /**
     * Same end check as seekTo, but relative. For example, position 50000 ms plus timeMs 10000
     * gives 60000; with duration 55000 that is past the end, so false is returned and nothing
     * moves.
     */
    override fun seekUp(timeMs: Long): Boolean {

        val duration = when (mPlayer?.getPlayerType()) {
            PlayerType.LIVE -> -1L
            else -> mPlayer?.getDuration() ?: 0L
        }
        val next = (mPlayer?.getCurrentPosition() ?: 0L) + timeMs
        if (next >= duration) {
            return false
        }
        mPlayer?.seek(next)
        return true
    }

    /**
     * Steps back and clamps at zero; for example, position 4000 with timeMs 10000 seeks to 0.
     * Unlike the forward calls, it always reports success.
     */
    override fun seekDown(timeMs: Long): Boolean {
        val before = (mPlayer?.getCurrentPosition() ?: 0L) - timeMs
        mPlayer?.seek(if (before >= 0L) before else 0L)
        return true
    }

    /**
     * Attaches the controller and sends message 1. A positive timeout schedules message 2 that
     * many milliseconds ahead, while 0 or less keeps the controller up until hide. With no anchor,
     * or when already showing, nothing happens, so a second call can't change the timeout.
     */
    open fun show(timeout: Long = 7000L) {
        if (anchorView == null) {
            return
        }
        if (controllerShowing) {
            return
        }
        AppLogger.d(debugTag, "Show controller with timeout $timeout")
        // Disabled here and re-enabled in hide, so these two calls must stay paired.
        contextFragment.activity().setEnableDelayPress(false)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        anchorView?.addView(this, params)

        controllerShowing = true

        mHandler.sendEmptyMessage(1)

        if (timeout > 0) {
            hideTimeoutMs = timeout
            val msg = mHandler.obtainMessage(2)
            // Removing any older message 2 before sending leaves a single pending hide, which
            // restarts the countdown. The same three steps recur wherever the timer is re-armed.
            mHandler.removeMessages(2)
            mHandler.sendMessageDelayed(msg, timeout)
            waitingHide = true
        } else {
            waitingHide = false
        }
        updateView()
        setProgress()
    }

    /**
     * Replaces all content with a freshly inflated layout, which reassigns binding. Call it before
     * show; calling it again discards the old views and their state.
     */
    fun setAnchorView(anchorView: ViewGroup) {
        this.anchorView = anchorView
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        removeAllViews()
        addView(createRootView(), params)
    }

    /**
     * Update again UI view.
     */
    open fun updateView() {
        updateViewMyList(
            contextFragment.isAddMyList
        )
        updateViewLikeContent(
            contextFragment.isLike
        )

        binding.btnAddContentPlaylist.visibility =
            if (contextFragment.hasAddContentPlayList()) VISIBLE else GONE
        binding.btnPlay.visibility = if (contextFragment.canPause()) VISIBLE else GONE
        binding.btnSeek.visibility = if (contextFragment.canSeekOrTimeShift()) VISIBLE else GONE
        binding.btnRecommendations.visibility =
            if (contextFragment.hasRecommendations()) VISIBLE else GONE
        binding.btnPartitions.visibility = if (!contextFragment.isSingleContent()) VISIBLE else GONE

        binding.btnRecommendationsPlayList.visibility =
            if (contextFragment.hasRecommendationsPlayList()) VISIBLE else GONE
        binding.btnRepeat.visibility = if (contextFragment.canRepeat()) VISIBLE else GONE
        binding.btnShuffle.visibility = if (contextFragment.canShuffle()) VISIBLE else GONE

        binding.btnRemoveAd.visibility =
            if (contextFragment.hasAds()) VISIBLE else GONE

        // favStatus is compared as a string, so only "1" counts as favourite.
        setFavStatus(contextFragment.favStatus == "1")
        binding.btnSpeed.text = currentSpeedTxt
        // Live streams take Long.MAX_VALUE, so the check below keeps the seek button. For VOD, a
        // duration under one second, such as 800 ms where 800/1000 is 0, hides it even when the
        // fragment allows seeking.
        val duration = when (mPlayer?.getPlayerType()) {
            PlayerType.LIVE -> Long.MAX_VALUE
            else -> mPlayer?.getDuration() ?: 0L
        }
        if (duration <= 0 || duration.div(1000) <= 0) {
            binding.btnSeek.visibility = GONE
        }

        // Focus goes to play when it is present, otherwise to seek; with neither visible, no focus
        // request is made.
        if (binding.btnPlay.isVisible) {
            binding.btnPlay.setImageResource(
                if (mPlayer?.isPlaying() == true) R.drawable.ic_pause else R.drawable.ic_play
            )
            binding.btnPlay.requestFocus()
        } else if (binding.btnSeek.isVisible) {
            binding.btnSeek.requestFocus()
        }

        updateSubtitleAudioButton()

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutControls)
        // With remove-ad visible and repeat gone, remove-ad's start is pinned to the dislike
        // button with a 20sdp gap, but only when shuffle or recommendations is visible. Otherwise
        // the cloned constraints are applied unchanged.
        if (binding.btnRemoveAd.isVisible && binding.btnRepeat.visibility == GONE) {
            if (binding.btnShuffle.visibility == VISIBLE) {
                // btn remove ads
                constraintSet.connect(
                    R.id.btn_remove_ad,
                    ConstraintSet.START,
                    R.id.btn_dislike,
                    ConstraintSet.END,
                    resources.getDimension(R.dimen._20sdp).toInt()
                )
            } else if (binding.btnRecommendations.visibility == VISIBLE) {
                // btn remove ads
                constraintSet.connect(
                    R.id.btn_remove_ad,
                    ConstraintSet.START,
                    R.id.btn_dislike,
                    ConstraintSet.END,
                    resources.getDimension(R.dimen._20sdp).toInt()
                )
            }
        }

        constraintSet.applyTo(binding.layoutControls)
    }

    /**
     * Maps a LikeRating value to the like/dislike icon pair, with at most one active; any other
     * value leaves both icons as they were.
     */
    fun updateViewLikeContent(item: Int) {
        if (item == LikeRating.NONE.value) {
            binding.btnLike.setImageResource(R.drawable.ic_player_like)
            binding.btnDislike.setImageResource(R.drawable.ic_player_dislike)
        } else if (item == LikeRating.DISLIKE.value) {
            binding.btnLike.setImageResource(R.drawable.ic_player_like)
            binding.btnDislike.setImageResource(R.drawable.ic_dislike_active)
        } else if (item == LikeRating.LIKE.value) {
            binding.btnLike.setImageResource(R.drawable.ic_like_active)
            binding.btnDislike.setImageResource(R.drawable.ic_player_dislike)
        }
    }

    /**
     * ItemMode.ADD shows the remove icon and NONE shows the add icon; other values change nothing.
     */
    fun updateViewMyList(item: Int) {
        if (item == ItemMode.NONE.value) {
            binding.btnMyList.setImageResource(R.drawable.ic_player_add_to_list)
        } else if (item == ItemMode.ADD.value) {
            binding.btnMyList.setImageResource(R.drawable.ic_remove_my_list)
        }
    }

    /**
     * Formats milliseconds as clock time, dropping the fraction of a second. For example, 3725000
     * ms is 3725 s, giving hours 1, minutes 2, seconds 5 and the text "1:02:05". 125000 ms gives
     * "00:02:05", because under an hour the hour field is a fixed "00".
     */
    fun stringForTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        mFormatBuilder!!.setLength(0)
        return if (hours > 0) mFormatter!!.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ).toString() else mFormatter!!.format(
            "00:%02d:%02d",
            minutes,
            seconds
        ).toString()
    }

    /**
     * Only the progress bar goes back to zero; the time labels keep their last text until
     * setProgress runs again.
     */
    open fun reset() {
        binding.progressBar.progress = 0
    }

    fun resetCurrentSpeed() {
        currentSpeedTxt = "2x"
    }

    /**
     * Installs a new adapter on every call, so scroll position restarts. A click on a still seeks
     * and hides through onSeekThumbnailClicked.
     */
    fun updateSeekThumbnails(
        data: List<SeekThumbnailItem>,
        requestFocusFirstItem: Boolean = false
    ) {
        binding.seekThumbnailsRecycler.adapter = ThumbnailAdapter(
            context, binding.seekThumbnailsRecycler, data
        ) {
            onSeekThumbnailClicked(it)
        }
    }

    open fun isRecommendationShowing(): Boolean {
        return recommendationsShowing
    }

    open fun isSeekThumbnailsShowing(): Boolean {
        return mIsSeekThumbnailsShowing
    }

    open fun isPartitionShowing(): Boolean {
        return partitionsShowing
    }

    open fun isShowing() = controllerShowing

    open fun isTrackSelectionShowing(): Boolean {
        return trackSelectionShowing
    }

    /**
     * Closes every panel and the speed dialog before detaching. The panel closers can re-arm
     * message 2, so the message removal below must come after them, or a stale hide would remain
     * queued. When the controller isn't showing, only the panels and the dialog are touched.
     */
    open fun hide() {
        AppLogger.d(debugTag, "Hide controller after timeout $hideTimeoutMs")

        hideRecommendations()
        hideSeekThumbnails()
        hidePartitions()
        hideTrackSelectionPanel()
        speedDialog?.apply {
            if (isShow) dismiss()
            speedDialog = null
        }

        anchorView?.apply {
            if (controllerShowing) {
                val view = this@BasePlayerController
                removeView(view)
                mHandler.removeMessages(1)
                mHandler.removeMessages(2)
                waitingHide = false
                controllerShowing = false
                contextFragment.activity().setEnableDelayPress(true)
            }
        }
    }

    /**
     * Does nothing when the list is closed. Otherwise it hides the list, deactivates its button
     * and, if a timeout is known, restarts the countdown that showRecommendations may have
     * cancelled.
     */
    open fun hideRecommendations() {
        if (!recommendationsShowing) return
        recommendationsShowing = false

        binding.recommendationsRecycler.visibility = GONE

        binding.btnRecommendations.isActivated = false
        if (hideTimeoutMs != 0L) {
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)
            mHandler.sendMessageDelayed(msg, hideTimeoutMs)
            waitingHide = true
        }
    }

    /**
     * Undoes showSeekThumbnails: it restores the seek button (which hides speed), resumes the
     * playback paused on open, refreshes progress, resends message 1 and re-arms the hide timer.
     */
    open fun hideSeekThumbnails() {
        if (!mIsSeekThumbnailsShowing) {
            return
        }
        binding.seekThumbnailsRecycler.visibility = GONE
        setVisibleBtnSeek(VISIBLE)
        mIsSeekThumbnailsShowing = false
        resume()
        setProgress()

        mHandler.sendEmptyMessage(1)
        if (hideTimeoutMs > 0) {
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)
            mHandler.sendMessageDelayed(msg, hideTimeoutMs)
            waitingHide = true
        }
    }

    /**
     * Brings back the content title that showPartitions hid, and restarts the countdown like the
     * other panel closers.
     */
    open fun hidePartitions() {
        if (!partitionsShowing) return
        partitionsShowing = false

        binding.btnPartitions.isActivated = false
        binding.textContentTitle.visibility = VISIBLE

        binding.layoutPartitions.visibility = GONE

        if (hideTimeoutMs != 0L) {
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)
            mHandler.sendMessageDelayed(msg, hideTimeoutMs)
            waitingHide = true
        }
    }

    /**
     * Opens the audio/subtitle lists after closing the other panels, and cancels auto-hide so the
     * panel stays until closed. A kind of track counts only when the player reports an index above
     * -1 and the fragment allows selecting it.
     */
    fun showTrackSelection() {
        if (trackSelectionShowing) return
        hideSeekThumbnails()
        hideRecommendations()
        hidePartitions()

        waitingHide = false
        mHandler.removeMessages(2)
        trackSelectionShowing = true

        binding.layoutTrackSelection.visibility = VISIBLE

        binding.textAudioTitle.visibility = VISIBLE
        binding.textSubtitleTitle.visibility = VISIBLE

        binding.viewDivider.visibility = VISIBLE

        binding.recyclerSubtitle.visibility = VISIBLE
        binding.recyclerAudio.visibility = VISIBLE

        val hasSubtitleTracks = mPlayer!!.hasSubtitlesTrack() > -1 && contextFragment.hasSubtitleSelection()
        val hasAudioTracks = mPlayer!!.hasAudiosTrack() > -1 && contextFragment.hasAudioSelection()
        if (hasSubtitleTracks && hasAudioTracks) {
            showSubtitleTrackList()
            showAudioTrackList()

            // Posted so it runs after layout, when both lists have measured heights; the divider
            // then takes the taller height.
            binding.viewDivider.post {
                val maxHeight =
                    max(binding.recyclerSubtitle.measuredHeight, binding.recyclerAudio.measuredHeight)
                binding.viewDivider.layoutParams.height = maxHeight
                binding.viewDivider.requestLayout()
            }
        } else {
            // With at most one kind available, the divider goes, and the title and list of each
            // missing kind are hidden. With neither kind, the panel opens with nothing in it.
            binding.viewDivider.visibility = GONE
            if (hasSubtitleTracks) {
                showSubtitleTrackList()

                binding.textAudioTitle.visibility = GONE
                binding.recyclerAudio.visibility = GONE
            } else if (hasAudioTracks) {
                showAudioTrackList()

                binding.recyclerSubtitle.visibility = GONE
                binding.textSubtitleTitle.visibility = GONE
            } else {
                binding.textAudioTitle.visibility = GONE
                binding.recyclerAudio.visibility = GONE

                binding.recyclerSubtitle.visibility = GONE
                binding.textSubtitleTitle.visibility = GONE
            }
        }

    }

    /**
     * Inflates without a parent so setAnchorView can add the root with its own layout params;
     * initialize wires the new binding before it is returned.
     */
    fun createRootView(): View {
        binding = PlayerControllerBinding.inflate(LayoutInflater.from(context), null, false)
        initialize(binding)
        return binding.root
    }

    open fun initialize(binding: PlayerControllerBinding) {
        // Set to 1000 steps so setProgress can write its thousandths value directly.
        binding.progressBar.max = 1000
        setupSeekThumbnailsRecycler(binding.seekThumbnailsRecycler)
        setupRecommendationsRecycler(binding.recommendationsRecycler)
        setOnClickListener(binding)
    }

    /**
     * Returns true when the key is consumed. Any pending auto-hide is pushed back by the full
     * timeout on every key, so the controller stays up while the user keeps pressing.
     */
    open fun processKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (hideTimeoutMs > 0) {
            if (waitingHide) {
                AppLogger.d(debugTag, "cancel timer & re-schedule")
                val msg = mHandler.obtainMessage(2)
                mHandler.removeMessages(2)
                mHandler.sendMessageDelayed(msg, hideTimeoutMs)
            }
        }
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE,
                -> {
                // Play/pause keys are ignored for the b2catv build
                if ("b2cott" != "b2catv")
                    togglePlayPause()
                // Returns false even after toggling, leaving the play/pause key unconsumed.
                return false
            }

            KeyEvent.KEYCODE_MEDIA_STOP -> {
                contextFragment.finish()
                return true
            }

            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                // Back closes the innermost layer first, in the order recommendations, thumbnails,
                // partitions, track panel, then the controller itself, returning focus to the
                // button that opened the panel. It returns false only when nothing is open.
                if (isRecommendationShowing()) {
                    hideRecommendations()
                    binding.btnRecommendations.requestFocus()
                    return true
                } else if (isSeekThumbnailsShowing()) {
                    hideSeekThumbnails()
                    binding.btnSeek.requestFocus()
                    return true
                } else if (isPartitionShowing()) {
                    hidePartitions()
                    binding.btnPartitions.requestFocus()
                    return true
                } else if (isTrackSelectionShowing()) {
                    hideTrackSelectionPanel()
                    binding.btnTrackSelection.requestFocus()
                    return true
                } else if (isShowing()) {
                    hide()
                    return true
                }

                return false
            }

            // The first press shows the controller with the default timeout and opens the stills.
            // Once the stills are open, each press moves one step by simulating a D-pad key on a
            // new thread.
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                } else if (!isSeekThumbnailsShowing()) {
                    showSeekThumbnails()
                } else {
                    SeekBackwardTask().start()
                }
                return true
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                } else if (!isSeekThumbnailsShowing()) {
                    showSeekThumbnails()
                } else {
                    SeekForwardTask().start()
                }
                return true
            }

            // Select only opens the controller; when it is already showing, false is returned so
            // the focused button handles the key.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (!isShowing()) {
                    show()
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Adds a 9sdp gap to the right of every thumbnail.
     */
    open fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right = resources.getDimension(R.dimen._9sdp).toInt()
            }
        })
    }

    /**
     * The right gap is 12sdp for vertical posters and 16sdp otherwise, as chosen by
     * getPosterLayout. Pressing down out of the row closes recommendations and focuses the play
     * button.
     */
    open fun setupRecommendationsRecycler(recyclerView: CustomHorizontalGridView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right = if (getPosterLayout() == PosterLayout.VERTICAL.value)
                    resources.getDimension(R.dimen._12sdp).toInt()
                else
                    resources.getDimension(R.dimen._16sdp).toInt()
            }
        })

        recyclerView.setOnFocusDirectionListener(object :
            CustomHorizontalGridView.OnFocusDirectionListener {
            override fun onDirection(
                view: CustomHorizontalGridView,
                direction: Int
            ): Boolean {
                if (direction == View.FOCUS_DOWN) {
                    hideRecommendations()
                    binding.btnPlay.requestFocus()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Default poster layout; subclasses override it to change the recommendation item spacing.
     */
    open fun getPosterLayout(): Int = PosterLayout.VERTICAL.value

    /**
     * Closes the other panels first; if the controller is hidden, it is shown with the same
     * timeout. With timeout 0, the click default, the pending hide is cancelled, so the list stays
     * until back, down or hide closes it.
     */
    open fun showRecommendations(timeout: Long = 0) {
        if (recommendationsShowing) return
        if (!contextFragment.hasRecommendations()) return

        hideSeekThumbnails()
        hidePartitions()
        hideTrackSelectionPanel()

        if (!controllerShowing) {
            show(timeout)
        }

        binding.recommendationsRecycler.visibility = VISIBLE

        recommendationsShowing = true

        binding.btnRecommendations.isActivated = true

        if (timeout > 0) {
            waitingHide = true
        } else {
            waitingHide = false
            mHandler.removeMessages(2)
        }
    }

    /**
     * Same flow as showRecommendations, using the same recycler and flag, but gated by
     * hasRecommendationsPlayList and leaving the recommendations button inactive;
     * hideRecommendations also closes it.
     */
    open fun showRecommendationsPlayList(timeout: Long = 0) {
        if (recommendationsShowing) return
        if (!contextFragment.hasRecommendationsPlayList()) return

        hideSeekThumbnails()
        hidePartitions()
        hideTrackSelectionPanel()

        if (!controllerShowing) {
            show(timeout)
        }

        binding.recommendationsRecycler.visibility = VISIBLE

        recommendationsShowing = true

        if (timeout > 0) {
            waitingHide = true
        } else {
            waitingHide = false
            mHandler.removeMessages(2)
        }
    }

    open fun onRepeat() {

    }

    open fun onShuffle() {

    }

    /**
     * Refuses when the stills are already open or the fragment can't seek. Otherwise it pauses
     * playback, cancels auto-hide, swaps the seek button for the speed button and builds stills at
     * the current speed; hideSeekThumbnails reverses each step.
     */
    open fun showSeekThumbnails() {
        if (mIsSeekThumbnailsShowing || !contextFragment.canSeekOrTimeShift()) return

        hideRecommendations()
        hidePartitions()
        hideTrackSelectionPanel()

        mHandler.removeMessages(2)
        waitingHide = false

        pause()

        mIsSeekThumbnailsShowing = true

        binding.seekThumbnailsRecycler.visibility = VISIBLE

        setVisibleBtnSeek(GONE)

        applySpeedSeek(currentSpeedTxt)
    }

    /**
     * Exposes mPlayer to PlayerSeekControl users.
     */
    override val player: VideoPlayer?
        get() = mPlayer

    /**
     * Same pattern as the other panel closers; it does nothing when the panel is closed.
     */
    fun hideTrackSelectionPanel() {
        if (!trackSelectionShowing) return
        trackSelectionShowing = false

        binding.btnTrackSelection.isActivated = false
        binding.layoutTrackSelection.visibility = GONE

        if (hideTimeoutMs != 0L) {
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)
            mHandler.sendMessageDelayed(msg, hideTimeoutMs)
            waitingHide = true
        }
    }

    /**
     * Acts only on a playing player, so the play icon follows the real player state.
     */
    fun pause() {
        if (mPlayer?.isPlaying() == true) {
            mPlayer?.pause()
            binding.btnPlay.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Resumes only when a player exists and reports that it isn't playing.
     */
    fun resume() {
        if (mPlayer != null && mPlayer?.isPlaying() == false) {
            mPlayer?.resume()
            binding.btnPlay.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * Wires each button to a controller method or a fragment action; initialize calls it once per
     * inflated binding.
     */
    private fun setOnClickListener(b: PlayerControllerBinding) {
        b.apply {
            btnPlay.setOnClickListener {
                togglePlayPause()
            }
            btnRecommendations.setOnClickListener {
                showRecommendations()
            }
            btnSchedule.setOnClickListener {
                contextFragment.showSchedule()
            }
            btnRecommendationsPlayList.setOnClickListener {
                showRecommendationsPlayList()
            }
            btnRepeat.setOnClickListener {
                onRepeat()
            }
            btnShuffle.setOnClickListener {
                onShuffle()
            }
            btnSeek.setOnClickListener {
                showSeekThumbnails()
            }
            btnNextContent.setOnClickListener {
                contextFragment.nextContent()
            }
            btnPrevContent.setOnClickListener {
                contextFragment.prevContent()
            }
            btnPartitions.setOnClickListener {
                showPartitions()
            }

            buttonNextPartition.setOnClickListener {
                // With focusGrid false, focus stays on the paging buttons instead of jumping into
                // the grid.
                nextPagePartition(focusGrid = false)
            }

            buttonPrevPartition.setOnClickListener {
                prevPagePartition(focusGrid = false)
            }

            btnAddContentPlaylist.setOnClickListener {
                addContentPlayList()
            }

            btnRemoveAd.setOnClickListener {
                contextFragment.removeAd()
            }
            btnAddContentPlaylist.setOnClickListener {
                addContentPlayList()
            }
            btnAttendance.setOnClickListener {
                contextFragment.attendance()
            }

            // The focused repeat button shows the plain icon; on leaving, the icon reflects
            // isRepeat.
            btnRepeat.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    btnRepeat.setImageResource(R.drawable.ic_playlist_repeat)
                } else {
                    btnRepeat.setImageResource(if (isRepeat) R.drawable.ic_playlist_repeat_selected else R.drawable.ic_playlist_repeat)
                }
            }

            btnLike.setOnClickListener {
                // A channel fragment passes its channel's hbo value as the second argument; every
                // other fragment passes "0".
                if (contextFragment is PlayerFragment) {
                    contextFragment.likeContent(
                        LikeRating.LIKE.value.toString(),
                        (contextFragment as PlayerFragment).channelModel.hbo.toString()
                    )
                } else {
                    (contextFragment).likeContent(LikeRating.LIKE.value.toString(), "0")
                }
            }

            btnDislike.setOnClickListener {
                if (contextFragment is PlayerFragment) {
                    contextFragment.likeContent(
                        LikeRating.DISLIKE.value.toString(),
                        (contextFragment as PlayerFragment).channelModel.hbo.toString()
                    )
                } else {
                    (contextFragment).likeContent(LikeRating.DISLIKE.value.toString(), "0")
                }
            }

            // Channel fragments send "1" with the hbo value; other fragments send "0" and "0".
            btnMyList.setOnClickListener {
                if (contextFragment is PlayerFragment) {
                    contextFragment.addMyList(
                        "1",
                        (contextFragment as PlayerFragment).channelModel.hbo.toString()
                    )
                } else {
                    (contextFragment).addMyList("0", "0")
                }
            }

            btnSpeed.setOnClickListener {
                showSpeedDialog()
            }

            btnTrackSelection.setOnClickListener {
                showTrackSelection()
            }
        }
    }

    /**
     * Comma-separated labels offered by the speed dialog; a label that applySpeedSeek doesn't map
     * has no effect when picked.
     */
    open fun getSpeedSeekArr(): String = "2x,4x,8x,16x"

    /**
     * Returns early for single content. It also returns early for a movie fragment that can't show
     * partitions yet, after asking that fragment to fetch them. Later steps cast contextFragment
     * to MoviePlayerFragment, so that type is a precondition. Opening the panel cancels auto-hide.
     */
    open fun showPartitions() {
        if (partitionsShowing) return
        if (contextFragment.isSingleContent()) return
        if ((contextFragment as? MoviePlayerFragment)?.checkCanShowPartitions() == false) {
            (contextFragment as? MoviePlayerFragment)?.getPartitionsFromApi()
            return
        }

        hideSeekThumbnails()
        hideRecommendations()
        hideTrackSelectionPanel()

        binding.textContentTitle.visibility = GONE

        binding.layoutPartitions.visibility = VISIBLE

        partitionsShowing = true
        waitingHide = false
        mHandler.removeMessages(2)

        binding.textPartitionTitle.text = contextFragment.contentTitle
        binding.textYear.text = contextFragment.movieDetail?.detail?.year
        // A missing category or episode list hides the label together with its value.
        if (contextFragment.movieDetail?.detail?.movieCateName.isNullOrEmpty()) {
            binding.textCategoryLabel.visibility = GONE
            binding.textCategory.visibility = GONE
        } else {
            binding.textCategory.text = contextFragment.movieDetail?.detail?.movieCateName
        }
        if (contextFragment.movieDetail?.partitionModelList.isNullOrEmpty()) {
            binding.textEpisodeLabel.visibility = GONE
            binding.textEpisodeCount.visibility = GONE
        } else {
            binding.textEpisodeCount.text =
                "${contextFragment.movieDetail?.partitionModelList?.size} Tập"
        }

        val partitions = (contextFragment as MoviePlayerFragment).partitions

        // Right and left page through the partitions; down from the last item leaves the grid
        // through focusPartitionsOrHide.
        binding.gridPartitions.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(
                view: CustomVerticalGridView,
                direction: Int
            ): Boolean {
                if (direction == View.FOCUS_RIGHT) {

                    nextPagePartition()

                    return true
                } else if (direction == View.FOCUS_LEFT) {

                    prevPagePartition()

                    return true
                } else if (direction == View.FOCUS_DOWN) {
                    if (view.selectedPosition == view.adapter!!.itemCount - 1) {
                        focusPartitionsOrHide()
                        return true
                    }
                }
                return false
            }
        })

        // Finds the page holding the current partition; its flags drive the paging buttons and its
        // items refill the shared list.
        val pageResult = computePartitionPage(
            partitions,
            (contextFragment as MoviePlayerFragment).currentPartition
        )
        hasPrevPartitionPage = pageResult.third.first
        hasNextPartitionPage = pageResult.third.second
        currentPartitionPage = pageResult.second
        partitionItems.clear()
        partitionItems.addAll(pageResult.first)

        // With a single page, both buttons are hidden; otherwise each is enabled or dimmed.
        if (!hasNextPartitionPage && !hasPrevPartitionPage) {
            binding.buttonNextPartition.visibility = GONE
            binding.buttonPrevPartition.visibility = GONE
        } else {
            setButtonNextFocusableAndClickable(hasNextPartitionPage)
            setButtonPrevFocusableAndClickable(hasPrevPartitionPage)
        }

        val checkMovie = contextFragment is ContentPlayerFragment
        partitionAdapter = PartitionAdapter(
            contextFragment.activity(),
            partitionItems, checkMovie
        ) { newPartition ->
            (contextFragment as MoviePlayerFragment).onPartitionClicked(newPartition.seriesPartition)
        }
        // Focus starts on the current partition, or on the first item when none matches.
        var focusIndex = partitionItems.findIndex { it.isCurrentPartition }
        if (focusIndex == -1) focusIndex = 0
        binding.btnPartitions.isActivated = true
        partitionAdapter?.setSelectedPosition(focusIndex)
        binding.gridPartitions.adapter = partitionAdapter
        // Posted so the selection applies after the grid has taken the new adapter.
        binding.gridPartitions.post {
            binding.gridPartitions.selectedPosition = focusIndex
            binding.gridPartitions.requestFocus()
        }
    }

    /**
     * Marks the current partition and returns the page of six partitions that contains it,
     * the page number and whether a previous and a next page exist.
     */
    private fun computePartitionPage(
        list: ArrayList<ContentPartitionModel>,
        currentPartition: String?
    ): Triple<List<ContentPartitionModel>, Int, Pair<Boolean, Boolean>> {
        val result = ArrayList<ContentPartitionModel>()
        var currentIndex = 0
        // Flags every item. If several share currentPartition, the last index wins; with no match,
        // the index stays 0, which means the first page.
        list.forEachIndexed { index, model ->
            if (model.seriesPartition == currentPartition) {
                model.isCurrentPartition = true
                currentIndex = index
            } else {
                model.isCurrentPartition = false
            }
        }
        // Example with 14 items: current index 3 gives the first six, page 1, and (false, true).
        // Index 8 gives page 8/6 = 1, so items 6..11, page 2, with previous and next both true
        // since 14 > 12. Index 13 gives items 12..13, page 3, and no next page.
        if (currentIndex < 6 && list.size > 6) {
            result.addAll(list.subList(0, 6))
            return Triple(result, 1, Pair(false, true))
        }
        if (currentIndex >= 6) {
            val page = currentIndex / 6
            val fromIndex = page * 6
            val nextPage = page + 1
            val toIndex = nextPage * 6
            val hasNext = list.size > toIndex
            val hasPrev = page > 0
            // Also stores the page directly, although showPartitions assigns the returned value
            // again.
            currentPartitionPage = nextPage
            result.addAll(list.subList(fromIndex, if (toIndex >= list.size) list.size else toIndex))
            return Triple(result, nextPage, Pair(hasPrev, hasNext))
        }
        // With six or fewer items, the whole list is one page with no paging.
        return Triple(list, 1, Pair(false, false))
    }

    /**
     * Moves one page forward. Example with 14 partitions on page 2: the page becomes 3, and 14 >
     * 18 is false, so next is disabled. Previous is always enabled after moving forward.
     */
    fun nextPagePartition(focusGrid: Boolean = true) {
        if (!hasNextPartitionPage) return

        currentPartitionPage += 1

        if ((contextFragment as MoviePlayerFragment).partitions.size > (currentPartitionPage * 6)) {
            hasNextPartitionPage = true
        } else {
            hasNextPartitionPage = false
            setButtonNextFocusableAndClickable(false)
        }
        hasPrevPartitionPage = true
        setButtonPrevFocusableAndClickable(true)
        reloadPartitions(focusGrid, true)
    }

    /**
     * Going back always leaves a later page, so next is re-enabled; previous is disabled on
     * reaching page 1.
     */
    fun prevPagePartition(focusGrid: Boolean = true) {
        if (!hasPrevPartitionPage) return

        currentPartitionPage -= 1
        if (currentPartitionPage == 1) {
            hasPrevPartitionPage = false
            setButtonPrevFocusableAndClickable(false)
        } else {
            hasPrevPartitionPage = true
        }

        hasNextPartitionPage = true
        setButtonNextFocusableAndClickable(true)

        reloadPartitions(focusGrid, false)
    }

    /**
     * Clears the list and notifies first, then refills it in a post, so the grid sees an empty
     * list before the new page. Example with 14 items on page 3: toIndex is min(14, 18) = 14, and
     * the subList covers 12 to 14.
     */
    fun reloadPartitions(focusGrid: Boolean, fromNext: Boolean) {
        val partitions = (contextFragment as MoviePlayerFragment).partitions
        val toIndex = if (partitions.size < currentPartitionPage * 6)
            (partitions.size) else (currentPartitionPage * 6)
        partitionItems.clear()
        partitionAdapter?.notifyDataSetChanged()
        binding.gridPartitions.post {
            partitionItems.addAll(
                partitions.subList(
                    (currentPartitionPage - 1) * 6,
                    toIndex
                )
            )
            partitionAdapter?.notifyDataSetChanged()
            if (focusGrid) {
                binding.gridPartitions.selectedPosition = 0
                binding.gridPartitions.requestFocus()
            } else {
                // Focus lands on the button for the direction just used, or on the other button if
                // that one is now disabled.
                if (fromNext) {
                    if (hasNextPartitionPage) {
                        binding.buttonNextPartition.requestFocus()
                    } else if (hasPrevPartitionPage) {
                        binding.buttonPrevPartition.requestFocus()
                    }
                } else {
                    if (hasPrevPartitionPage) {
                        binding.buttonPrevPartition.requestFocus()
                    } else if (hasNextPartitionPage) {
                        binding.buttonNextPartition.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Leaving the grid downward prefers the next button, then the previous button. When neither is
     * visible and focusable, the panel closes and focus goes to play.
     */
    fun focusPartitionsOrHide() {
        if (binding.buttonNextPartition.visibility == VISIBLE && binding.buttonNextPartition.isFocusable) {
            binding.buttonNextPartition.requestFocus()
        } else if (binding.buttonPrevPartition.visibility == VISIBLE && binding.buttonPrevPartition.isFocusable) {
            binding.buttonPrevPartition.requestFocus()
        } else {
            hidePartitions()
            binding.btnPlay.requestFocus()
        }
    }

    /**
     * A disabled button is dimmed to half opacity and can't take focus. The previous button's
     * right-focus target then points to itself, so D-pad right can't land on a disabled next
     * button.
     */
    private fun setButtonNextFocusableAndClickable(enable: Boolean) {
        binding.buttonNextPartition.apply {
            isFocusable = enable
            isClickable = enable
            isFocusableInTouchMode = enable
            alpha = if (enable) 1F else 0.5F
        }
        if (!enable) {
            binding.buttonPrevPartition.nextFocusRightId = R.id.button_prev_partition
        } else {
            binding.buttonPrevPartition.nextFocusRightId = R.id.button_next_partition
        }
    }

    /**
     * Mirror of the next-button helper: when previous is disabled, the next button's left-focus
     * target points to itself.
     */
    private fun setButtonPrevFocusableAndClickable(enable: Boolean) {
        binding.buttonPrevPartition.apply {
            isFocusable = enable
            isClickable = enable
            isFocusableInTouchMode = enable
            alpha = if (enable) 1F else 0.5F
        }
        if (!enable) {
            binding.buttonNextPartition.nextFocusLeftId = R.id.button_next_partition
        } else {
            binding.buttonNextPartition.nextFocusLeftId = R.id.button_prev_partition
        }
    }

    /**
     * Maps the label to a factor; any other label returns before any state changes. It builds
     * stills with ThumbnailHelper.createVod from the current position, duration, factor and
     * thumbnail URL, then focuses the index the result marks. mPlayer must be non-null here.
     */
    open fun applySpeedSeek(speed: String) {
        val speedValue = when (speed) {
            "2x" -> 2
            "4x" -> 4
            "8x" -> 8
            "16x" -> 16
            else -> 0
        }
        if (speedValue == 0) return

        currentSpeedTxt = speed
        binding.btnSpeed.text = currentSpeedTxt

        val current = mPlayer!!.getCurrentPosition()
        val duration = mPlayer!!.getDuration()
        val thumbnailsData =
            ThumbnailHelper.createVod(current, duration, speedValue, contextFragment.thumbnailUrl, 5)
        updateSeekThumbnails(thumbnailsData.data)

        // Posted so scrolling runs after the new adapter from updateSeekThumbnails is attached.
        mHandler.post {
            binding.seekThumbnailsRecycler.scrollToPosition(thumbnailsData.focusIndex)
            binding.seekThumbnailsRecycler.requestFocus()
        }
    }

    /**
     * Does nothing when the fragment forbids pausing. Pausing shows the controller with no
     * timeout, or cancels the pending hide, so it stays up while paused. Resuming resends message
     * 1, refreshes progress, and re-arms the hide only when the controller is showing and a
     * timeout is known.
     */
    fun togglePlayPause() {
        if (!contextFragment.canPause()) return
        if (mPlayer?.isPlaying() == true) {
            mPlayer?.pause()
            binding.btnPlay.setImageResource(R.drawable.ic_play)

            if (!isShowing()) {
                show(0L)
            } else {
                mHandler.removeMessages(2)
                waitingHide = false
            }
        } else {

            mPlayer?.resume()
            binding.btnPlay.setImageResource(R.drawable.ic_pause)
            mHandler.sendEmptyMessage(1)
            setProgress()

            if (isShowing() && hideTimeoutMs > 0) {
                val msg = mHandler.obtainMessage(2)
                mHandler.removeMessages(2)
                mHandler.sendMessageDelayed(msg, hideTimeoutMs)
                waitingHide = true
            }
        }
    }

    /**
     * Requests the playlist only while isShowPlayList is false, so repeat clicks don't request it
     * again until the fragment clears the flag.
     */
    open fun addContentPlayList() {
        if (!contextFragment.isShowPlayList) {
            contextFragment.isShowPlayList = true
            contextFragment.getPlayList()
        }
    }

    /**
     * Always opens a new dialog with the current label preselected. The callback drops the
     * reference before applying the choice, so hide won't try to dismiss a dialog that has already
     * finished.
     */
    fun showSpeedDialog() {
        speedDialog?.apply {
            if (isShow) dismiss()
            speedDialog = null
        }
        speedDialog = SpeedSelectDialog.newInstance(getSpeedSeekArr(), currentSpeedTxt)
        speedDialog?.callback = { value ->
            speedDialog = null
            applySpeedSeek(value)
        }
        speedDialog?.show(contextFragment.activity())
    }

    // Moves through the seek stills as the remote's left / right key does; the synchronous send
    // cannot run on the main thread, so each press gets its own thread.
    private class SeekBackwardTask : Thread() {
        override fun run() {
            Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT)
        }
    }

    /**
     * Forward twin of SeekBackwardTask, sending D-pad right to move to a later still.
     */
    private class SeekForwardTask : Thread() {
        override fun run() {
            Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT)
        }
    }

    /**
     * mPlayer must be an ExoImaPlayer with a non-null exoPlayer; choosing a track hides the whole
     * controller.
     */
    fun showAudioTrackList() {
        TrackSelectionHelper.handle(
            contextFragment.requireContext(),
            (mPlayer as ExoImaPlayer).exoPlayer!!,
            binding.recyclerAudio
        ) {
            hide()
        }
    }

    /**
     * Same contract as showAudioTrackList, applied to subtitle tracks.
     */
    fun showSubtitleTrackList() {

        SubtitleTrackSelectionHelper.handle(
            contextFragment.requireContext(),
            (mPlayer as ExoImaPlayer).exoPlayer!!,
            binding.recyclerSubtitle
        ) {
            hide()
        }
    }

    /**
     * Shows the track button when at least one kind of track is selectable, using the same tests
     * as showTrackSelection.
     */
    fun updateSubtitleAudioButton() {
        val hasSubtitleTracks = mPlayer!!.hasSubtitlesTrack() > -1 && contextFragment.hasSubtitleSelection()
        val hasAudioTracks = mPlayer!!.hasAudiosTrack() > -1 && contextFragment.hasAudioSelection()
        if (!hasSubtitleTracks && !hasAudioTracks) {
            binding.btnTrackSelection.visibility = GONE
        } else {
            binding.btnTrackSelection.visibility = VISIBLE
        }
    }

}
