/*
 * Implements an on-screen player controller as a RelativeLayout that attaches to an anchor
 * ViewGroup while shown and detaches when hidden. setAnchorView inflates the binding and wires
 * every button, and after that show, hide and processKeyDown drive it using the player in mPlayer
 * and the host fragment in contextFragment. The recommendations, seek-thumbnail, partition and
 * track-selection panels each set a showing flag, and opening one closes the others first.
 * Auto-hide uses mHandler: show queues message 1 and a delayed message 2, and closing a panel
 * re-queues message 2 after hideTimeout. Key presses restart that countdown while waitingHide is
 * set. Partition paging shows six items per page and keeps its page number and its prev/next flags
 * in fields.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Formatter
import kotlin.math.max
import kotlin.math.min
import pio.enf.navigatiON.BuildConfig
import pio.enf.navigatiON.R
import unnamed.AppLogger
import unnamed.BasePlayerFragment
import unnamed.ExoImaPlayer
import unnamed.ItemMode
import unnamed.LayoutPlayerKidControllerBinding
import unnamed.LikeRating
import unnamed.MoviePlayerFragment
import unnamed.PartitionAdapter
import unnamed.PlayerControlHandler
import unnamed.ChannelPlayerFragment2 as PlayerFragment
import unnamed.PlayerType
import unnamed.PosterLayout
import unnamed.SpeedSeekDialog
import unnamed.ThumbnailAdapter
import unnamed.ThumbnailHelper
import unnamed.ThumbnailItem
import unnamed.TrackSelectionHelper
import unnamed.TrackSelectionHelper2
import unnamed.VideoPlayer
import unnamed.currentPosition
import unnamed.duration
import unnamed.getPlayerType
import unnamed.isPlaying
import unnamed.findIndex
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.player.PlayerRecyclerView
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Abstract base for the controller; subclasses can override the open click, focus and panel
 * methods. The Context is the only constructor argument, and nothing is shown until setAnchorView
 * and show are called.
 */
@Suppress("ViewConstructor")
abstract class BaseKidPlayerController(context: Context) :
    RelativeLayout(context) {

    /**
     * Player the controller commands. Most calls use safe calls, but applySpeedSeek, updateView
     * (through updateTrackSelectionVisibility) and showTrackSelection use !! and throw while this
     * is null.
     */
    var mPlayer: VideoPlayer? = null

    /**
     * Buffer cleared by stringForTime before each format; it starts null and must be assigned
     * before setProgress formats any time.
     */
    var mFormatBuilder: StringBuilder? = null

    /**
     * Formatter used by stringForTime; it starts null, and stringForTime throws until it is
     * assigned.
     */
    var mFormatter: Formatter? = null

    /**
     * True from the moment show adds this view to the anchor until hide removes it; show and hide
     * both test it so neither acts twice.
     */
    protected var controllerShowing = false

    /**
     * Public so callers can read or set it; showSeekThumbnails and hideSeekThumbnails use it to
     * return early when there is nothing to change.
     */
    var mIsSeekThumbnailsShowing = false

    /**
     * Set only by showPartitions and cleared by hidePartitions; the other show* methods call
     * hidePartitions, which relies on this flag.
     */
    protected var partitionsShowing = false

    /**
     * Guards showTrackSelection and hideTrackSelection against running twice.
     */
    protected var trackSelectionShowing = false

    /**
     * Parent the controller attaches itself to; show returns without doing anything while it is
     * null.
     */
    private var anchorView: ViewGroup? = null

    /**
     * Delay for message 2, stored only when show receives a positive timeout. show(0) leaves the
     * earlier value in place, so the hide* methods and processKeyDown still use the last positive
     * timeout.
     */
    protected var hideTimeout: Long = 0

    /**
     * Taken lazily from the runtime class, so log lines carry the subclass name rather than this
     * base name.
     */
    private val debugTag: String by lazy {
        javaClass.simpleName
    }

    /**
     * Host fragment queried for capabilities and sent user actions; almost every method reads it,
     * so it must be assigned before show or any click.
     */
    lateinit var contextFragment: BasePlayerFragment

    /**
     * Assigned in createRootView, which setAnchorView calls; touching it earlier throws.
     */
    lateinit var binding: LayoutPlayerKidControllerBinding

    /**
     * Open accessor so subclasses can supply the player another way; the code in this class reads
     * mPlayer directly.
     */
    open fun getPlayer(): VideoPlayer? = mPlayer

    /**
     * Make sure [setAnchorView] is called before calling any other methods.
     */
    fun setAnchorView(anchorView: ViewGroup) {
        // Only stored here; the controller itself is added to this parent later, by show.
        this.anchorView = anchorView

        val frameParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Clears any earlier layout so a repeated call replaces the inflated tree instead of
        // stacking a second copy; the new binding also gets fresh listeners.
        removeAllViews()

        /* Inflate the layout to a view. */
        val v = createRootView()

        /* Add the view to the parent. */
        addView(v, frameParams)
    }

    /**
     * Reset the progress bar.
     */
    open fun reset() {
        // Resets only the loading bar; labels and icons keep their values until the next
        // setProgress or updateView.
        binding.progressLoading.progress = 0
    }

    /**
     * Switches the seek-thumbnail speed and rebuilds the thumbnail strip around the current
     * position. The item text must exactly match one of the four entries that getSpeedSeekArr
     * offers.
     */
    open fun applySpeedSeek(item: String){
        val speed = when(item){
            "2x" -> 2
            "4x" -> 4
            "8x" -> 8
            "16x" -> 16
            else -> 0
        }
        // Any other text, for example "3x", maps to 0, so the call returns before touching the
        // label or the thumbnails.
        if(speed == 0) return
        // Stored so updateView and the next speed dialog show and preselect the same speed.
        this.currentSpeedTxt = item
        binding.tvTitle.text = this.currentSpeedTxt
        // Thumbnails are built from the live position and duration at this speed; mPlayer!! throws
        // if no player is set.
        val arr =
            ThumbnailHelper.createVod(mPlayer!!.getCurrentPosition(), mPlayer!!.getDuration(), speed,
                contextFragment.thumbnailUrl, 5)
        updateSeekThumbnails(arr.data)
        // Posted so the scroll and focus run after the new adapter from updateSeekThumbnails has
        // been laid out; otherwise focusIndex could point past the items the RecyclerView knows
        // about.
        mHandler.post {
            // Scroll to the thumbnail of the current position.
            binding.seekThumbnailsRecycler.scrollToPosition(arr.focusIndex)
            binding.seekThumbnailsRecycler.requestFocus()
        }
    }

    /**
     * Inflate the controller layout, initialize it and then return the created view.
     */
    private fun createRootView(): View {
        // Uses the view's own Context, so the inflated views use this controller's Context and
        // theme.
        val inflater = LayoutInflater.from(context)

        // Inflated with no parent and attachToRoot false; setAnchorView adds the root itself with
        // MATCH_PARENT params.
        binding = LayoutPlayerKidControllerBinding.inflate(inflater, null, false)

        // Runs before the root is returned, so every listener and decoration is in place before
        // the view is added.
        initialize()

        return binding.root
    }

    /**
     * Current seek speed label, starting at "2x"; updateView copies it into tvTitle and
     * showSpeedSelector passes it as the preselected item.
     */
    var currentSpeedTxt = "2x"

    // The player handler to handle the UI timeout and progress.
    val mHandler: PlayerControlHandler<BaseKidPlayerController> by lazy {
        // Created lazily with this controller, so the first show, key press or panel close builds
        // it; all timer messages (1 and 2) go through this one handler.
        PlayerControlHandler(this)
    }

    open fun initialize() {
        // Fixes the bar's scale at 1000 steps, which is the per-mille value setProgress computes.
        binding.progressLoading.max = 1000

        setupSeekThumbnailsRecycler(binding.seekThumbnailsRecycler)
        setupRecommendationsRecycler(binding.recommendationsRecycler)

        // play/pause button
        binding.ivThumb.setOnClickListener {
            togglePlayPause()
        }
        // The label is chosen at focus time from the play state, so it can go stale until focus
        // changes or togglePlayPause rewrites it.
        binding.ivThumb.setOnFocusChangeListener{ view, b ->
            binding.tvInfo4.text = if(mPlayer?.isPlaying() == true)"Tạm dừng" else "Phát"
            // INVISIBLE rather than GONE keeps the layout's space, so neighbouring views do not
            // shift as focus moves.
            binding.layoutSleep.visibility = if(b) View.VISIBLE else View.INVISIBLE
        }

        // like button
        binding.ivIcon3.setOnClickListener {
            this.onLikeClick(it)
        }
        // focus like button
        binding.ivIcon3.setOnFocusChangeListener{ view, b ->
            this.updateFavFocusVisibility(view,b)
        }
        // ivPlayPause opens the recommendations list via onRecommendationsPlayListClick, which
        // calls showRecommendations.
        binding.ivPlayPause.setOnClickListener {
            this.onRecommendationsPlayListClick(it)
        }
        binding.ivPlayPause.setOnFocusChangeListener{ view, b ->
            this.updateRecommendButtonFocusVisibility(view,b)
        }

        // add to / remove from my list
        binding.ivBack.setOnClickListener {
            this.onMyListClick(it)
        }
        // focus my list button
        binding.ivBack.setOnFocusChangeListener{ view, b ->
            this.updateMyListFocusVisibility(view,b)
        }
        //  no interesting button
        binding.ivIcon2.setOnClickListener {
            this.onDislikeClick(it)
        }

        // focus no interesting btn
        binding.ivIcon2.setOnFocusChangeListener{ view, b ->
            this.updateAudioFocusVisibility(view,b)
        }

        // schedule button
        binding.ivSettings.setOnClickListener {
            this.onScheduleClick(it)
        }

        // focus schedule button
        binding.ivSettings.setOnFocusChangeListener{ view, b ->
            this.updateSeekButtonFocusVisibility(view,b)
        }

        // ivRewind opens the recommendations play list via onRecommendationsClick, which calls
        // showRecommendationsPlayList.
        binding.ivRewind.setOnClickListener {
            this.onRecommendationsClick(it)
        }
        binding.ivSubtitle.setOnClickListener {
            this.onRepeatClick(it)
        }
        binding.ivSubtitle.setOnFocusChangeListener{ view, b ->
            this.updateRepeatFocusIcon(view,b)
        }
        // ivLock forwards to onShuffle, which is empty here, so only a subclass gives it
        // behaviour.
        binding.ivLock.setOnClickListener {
            this.onShuffleClick(it)
        }

        // seek thumbnails button
        binding.btnSeek.setOnClickListener {
            this.onSeekThumbnailsClick(it)
        }

        // focus seek thumbnails button
        binding.btnSeek.setOnFocusChangeListener{ view, b ->
            this.updateSeekThumbnailsFocusVisibility(view,b)
        }

        // next episode btn
        binding.ivCover.setOnClickListener{
            this.onNextContentClick(it)
        }
        binding.ivBadge.setOnClickListener{
            this.onPrevContentClick(it)
        }
        binding.ivPoster.setOnClickListener{
            this.onPartitionsClick(it)
        }
        binding.ivPoster.setOnFocusChangeListener{ view, b ->
            this.updatePartitionsFocusVisibility(view,b)
        }
        // layoutProgress advances one partition page: onPrevPartitionPageClick calls
        // nextPagePartition(false), which leaves focus on the paging buttons.
        binding.layoutProgress.setOnClickListener {
            this.onPrevPartitionPageClick(it)
        }
        // layoutControls goes back one partition page: onNextPartitionPageClick calls
        // prevPagePartition(false).
        binding.layoutControls.setOnClickListener {
            this.onNextPartitionPageClick(it)
        }

        // add content to play list
        binding.btnAddContentPlaylist.setOnClickListener {
            this.onAddPlaylistClick(it)
        }
        binding.btnRemoveAd.setOnClickListener{
            this.onRemoveAdClick(it)
        }
        binding.ivIcon1.setOnClickListener{
            this.onAttendanceClick(it)
        }

        // tvTitle shows currentSpeedTxt and opens the speed dialog when clicked.
        binding.tvTitle.setOnClickListener {
            onSpeedClick(it)
        }
        binding.tvTitle.setOnFocusChangeListener{ view, b ->
            this.updateSpeedFocusVisibility(view,b)
        }
        // ivNext opens the subtitle/audio panel; updateTrackSelectionVisibility hides it when
        // neither track kind is available.
        binding.ivNext.setOnClickListener {
            onTrackSelectionClick(it)
        }
    }

    /**
     * Called when the user presses down on the last partition item. Focus goes to the first
     * visible, focusable paging button, and only when neither qualifies are partitions closed and
     * focus sent to play/pause.
     */
    fun focusDefaultControl(){
        if(binding.layoutProgress.visibility == View.VISIBLE && binding.layoutProgress.isFocusable){
            binding.layoutProgress.requestFocus()
        } else if (binding.layoutControls.visibility == View.VISIBLE && binding.layoutControls.isFocusable){
            binding.layoutControls.requestFocus()
        }else{
            hidePartitions()
            binding.ivThumb.requestFocus()
        }
    }


    // Update seek thumbnail
    fun updateSeekThumbnails(items: List<ThumbnailItem>, isVod: Boolean = false) {
        // Builds a new ThumbnailAdapter on every call instead of updating the old one; a click on
        // an item reaches onSeekThumbnailClicked.
        val context = getContext()
        binding.seekThumbnailsRecycler.setAdapter(
            ThumbnailAdapter(context, binding.seekThumbnailsRecycler, items) {
                this.onSeekThumbnailClicked(it)
            }
        )
    }
    /**
     * Swaps the seek button and the speed label: when one is VISIBLE the other is GONE, so the two
     * never show together.
     */
    fun setVisibleBtnSeek(visibility:Int){
        binding.btnSeek.visibility = visibility
        binding.tvTitle.visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
        val set = ConstraintSet()
        // Constraints change only while the add-to-playlist button is visible; updateView sets it
        // GONE, so this runs only after other code shows it.
        if(binding.btnAddContentPlaylist.visibility == View.VISIBLE){
            set.clone(binding.layoutMain)
            // Attach the end of the add-to-playlist button to the start of the visible button.
            if(visibility == View.VISIBLE){
                // 7 and 6 are ConstraintSet.END and START, so the button's end is tied to the seek
                // button's start with a _20sdp margin.
                set.connect(
                    R.id.btn_add_content_playlist, 7,
                    R.id.btn_seek, 6, resources.getDimension(R.dimen._20sdp).toInt())
            } else{
                // With the seek button gone, the same end edge is tied to btn_speed instead, so
                // the button keeps a visible neighbour.
                set.connect(
                    R.id.btn_add_content_playlist, 7,
                    R.id.btn_speed, 6, resources.getDimension(R.dimen._20sdp).toInt())
            }
            set.applyTo(binding.layoutMain)
        }

    }


    // Format milliseconds to [h:mm:ss] or [00:mm:ss]
    fun stringForTime(secs: Long): String {
        // The argument is milliseconds despite its name. For example, 3725000 gives hours 1,
        // minutes 2, seconds 5 and returns "1:02:05", while 125000 gives hours 0 and returns
        // "00:02:05".
        val seconds = secs / 1000 % 60
        val minutes = secs / 1000 / 60 % 60
        val hours = secs / 1000 / 3600

        // Empties the buffer so the returned text holds only this value when mFormatter writes
        // into mFormatBuilder; both !! calls throw if the fields were never assigned.
        mFormatBuilder!!.setLength(0)
        return if (hours > 0) {
            mFormatter!!.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter!!.format("00:%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * The fragment flag makes this a one-time request: after the first call sets isShowPlayList,
     * further clicks do nothing.
     */
    open fun addContentPlayList(){
        if(!contextFragment.isShowPlayList){
            contextFragment.isShowPlayList = true
            contextFragment.getPlayList()
        }
    }

    /**
     * Set the FAV button image.
     */
    open fun setFavStatus(fav: Boolean) {
        binding.ivIcon3.setImageDrawable(
            ContextCompat.getDrawable(
                contextFragment.activity(),
                R.drawable.ic_player_like
            )
        )
    }

    /**
     * Pause the playback and update the UI.
     */
    fun pause() {
        // Acts only when the player reports playing, so a null player or an already paused one
        // leaves the icon untouched.
        if (mPlayer?.isPlaying() == true) {
            mPlayer?.pause()
            binding.ivThumb.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Resume the playback and update the UI.
     */
    fun resume() {
        // The comparison with false skips the call when mPlayer is null, because a null result is
        // not equal to false.
        if (mPlayer?.isPlaying() == false) {
            mPlayer?.resume()
            binding.ivThumb.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * Show the controller on screen and set a timeout to hide it. If [timeout] is 0 then this view
     * will never be auto-hide.
     */
    open fun show(timeout: Long = 7000L) {
        // Without an anchor there is nowhere to attach, so show is a no-op until setAnchorView has
        // run.
        if (anchorView == null) {
            return
        }
        // A second show while already visible returns here without restarting the timeout or
        // refreshing the views.
        if (!controllerShowing) {
            AppLogger.d(debugTag, "Show controller with timeout $timeout")

            // Turns off the activity's delay-press behaviour while the controller is on screen;
            // hide turns it back on.
            contextFragment.activity().setEnableDelayPress(false)

            val frameParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

            /* Add the view to the anchor view. */
            anchorView?.addView(this, frameParams)
            // Set before the handler messages are queued and before updateView runs, so code
            // reached from them sees the controller as showing.
            controllerShowing = true

            /* Schedule the monitor task. */
            mHandler.sendEmptyMessage(1)

            // A positive timeout is stored in hideTimeout and queued as message 2, while zero or a
            // negative value leaves the controller up with waitingHide false.
            if (timeout > 0L) {
                hideTimeout = timeout

                // obtainMessage does not enqueue anything, so the removeMessages that follows
                // drops only an older pending message 2 before the new one is sent.
                val msg = mHandler.obtainMessage(2)
                mHandler.removeMessages(2)

                mHandler.sendMessageDelayed(msg, timeout)
                waitingHide = true
            } else {
                waitingHide = false
            }

            // updateView runs before setProgress, so button visibility and focus are settled
            // before the time labels are filled.
            updateView()
            setProgress()
        }
    }

    /**
     * Rebuilds button visibility from the fragment's capabilities on each show, then picks the
     * focused button and adjusts the constraints.
     */
    open fun updateView(){
        // The add-to-playlist button is hidden every time the view refreshes.
        binding.btnAddContentPlaylist.visibility = View.GONE
        binding.ivThumb.visibility =
            if (contextFragment.canPause()) VISIBLE else GONE

        // The SEEK button should be GONE if unable to seek or time shift.
        binding.btnSeek.visibility = if (contextFragment.canSeekOrTimeShift()) {
            VISIBLE
        } else {
            GONE
        }

        // update item in my list
        this.updateViewMyList(contextFragment.isAddMyList)

        // update item like content
        this.updateViewLikeContent(contextFragment.isLike)

        // With no recommendations, both the button and its focus label layoutTimer are removed.
        if(contextFragment.hasRecommendations()){
            binding.ivPlayPause.visibility = View.VISIBLE
        } else{
            binding.layoutTimer.visibility = View.GONE
            binding.ivPlayPause.visibility = View.GONE
        }

        // Single content has no partitions, so the partition button and its focus label
        // layoutRatio are hidden.
        if (contextFragment.isSingleContent()) {
            binding.layoutRatio.visibility = View.GONE
            binding.ivPoster.visibility = View.GONE
        } else {
            binding.ivPoster.visibility = View.VISIBLE
        }

        binding.ivIcon3.visibility = if(contextFragment.canAddToFavList()) View.VISIBLE else View.GONE
        binding.ivRewind.visibility = if(contextFragment.hasRecommendationsPlayList()) View.VISIBLE else View.GONE
        binding.ivSubtitle.visibility = if(contextFragment.canRepeat()) View.VISIBLE else View.GONE
        binding.ivLock.visibility = if(contextFragment.canShuffle()) View.VISIBLE else View.GONE
        binding.btnRemoveAd.visibility = if(contextFragment.hasAds()) View.VISIBLE else View.GONE
        binding.tvTitle.text = currentSpeedTxt

        // Live streams get Long.MAX_VALUE so the duration check below never hides the seek button
        // for them.
        val duration = if (mPlayer?.getPlayerType() == PlayerType.LIVE) {
            Long.MAX_VALUE // forever
        } else {
            mPlayer?.getDuration() ?: 0L
        }

        // A duration under one second also hides seek: 999 ms gives 999 / 1000 = 0. An unknown
        // duration of 0 hides it as well.
        if (duration <= 0L || (duration / 1000L) <= 0L) {
            binding.btnSeek.visibility = View.GONE
        }

        // Set the focus for the correct button according to the current state
        if (binding.ivThumb.visibility == VISIBLE) {
            val isPlaying: Boolean = mPlayer?.isPlaying() == true
            binding.ivThumb.setImageResource(
                if (isPlaying) {
                    R.drawable.ic_pause
                } else {
                    R.drawable.ic_play
                }
            )

            binding.ivThumb.requestFocus()
        } else if (binding.ivIcon3.visibility == VISIBLE) {
            binding.ivIcon3.requestFocus()
        } else if (binding.btnSeek.visibility == VISIBLE) {
            binding.btnSeek.requestFocus()
        }
        // Reads mPlayer!!, so updateView throws when no player is set.
        updateTrackSelectionVisibility()

        // Cloned on every refresh; when the condition below is false, the applied set is an
        // unchanged copy of the current layout.
        val set = ConstraintSet()
        set.clone(binding.layoutMain)
        // Attach the start of the remove-ad button to the end of the dislike button.
        if(binding.btnRemoveAd.visibility == VISIBLE && binding.ivSubtitle.visibility == GONE){
            if(binding.ivLock.visibility == VISIBLE){
                set.connect(
                    R.id.btn_remove_ad, 6,
                    R.id.btn_dislike, 7, resources.getDimension(R.dimen._10sdp).toInt())
            } else if (binding.ivPlayPause.visibility == VISIBLE) {
                set.connect(
                    R.id.btn_remove_ad, 6,
                    R.id.btn_dislike, 7, resources.getDimension(R.dimen._10sdp).toInt())
            }
        }
        set.applyTo(binding.layoutMain)
    }

    /**
     * Maps the fragment's like value to icons and labels, so that at most one of like and dislike
     * appears active; a value matching no LikeRating case leaves everything unchanged.
     */
    fun updateViewLikeContent(value:Int) = when(value){
            LikeRating.NONE.value -> {
                binding.ivIcon3.setImageResource(R.drawable.ic_player_like)
                binding.ivIcon2.setImageResource(R.drawable.ic_player_dislike)
                binding.tvInfo3.text = "Thích"
                binding.tvInfo2.text = "Không thích"
            }
            LikeRating.DISLIKE.value -> {
                binding.ivIcon3.setImageResource(R.drawable.ic_player_like)
                binding.ivIcon2.setImageResource(R.drawable.ic_dislike_active)
                binding.tvInfo3.text = "Thích"
                binding.tvInfo2.text = "Bỏ không thích"
            }
            LikeRating.LIKE.value -> {
                binding.ivIcon3.setImageResource(R.drawable.ic_like_active)
                binding.ivIcon2.setImageResource(R.drawable.ic_player_dislike)
                binding.tvInfo3.text = "Bỏ thích"
                binding.tvInfo2.text = "Không thích"
            }
        else -> {

        }
    }
    /**
     * Maps the my-list state to the icon and label of ivBack; any value other than NONE or ADD
     * changes nothing.
     */
    fun updateViewMyList(value:Int) = when(value){
        ItemMode.NONE.value -> {
            binding.ivBack.setImageResource(R.drawable.ic_player_add_to_list)
            binding.tvInfo1.text = "Thêm vào danh sách của tôi"
        }
        ItemMode.ADD.value -> {
            binding.ivBack.setImageResource(R.drawable.ic_remove_my_list)
            binding.tvInfo1.text = "Xóa khỏi danh sách của tôi"
        }
        else -> {

        }
    }

    /**
     * Hide the controller from screen.
     */
    open fun hide() {
        // Logs the stored timeout even when hide was called directly rather than by the timer.
        AppLogger.d(debugTag, "Hide controller after timeout $hideTimeout")

        /* Hide the sub controllers if needed */
        hideRecommendations()
        // Closing an open seek-thumbnail panel here also resumes playback and queues message 1,
        // before the controller itself is removed below.
        hideSeekThumbnails()
        hidePartitions()
        hideTrackSelection()

        // The sub-panels close even when the controller is not attached; only the detach and timer
        // reset need it to be showing.
        if (anchorView != null && controllerShowing) {
            /* Remove the view from the parent */
            anchorView?.removeView(this)
            // Message 2 queued by the hide* calls above is dropped too, so a later show(0) stays up.
            mHandler.removeMessages(1)
            mHandler.removeMessages(2)
            waitingHide = false
            controllerShowing = false

           // Restores the activity's delay-press behaviour that show disabled.
           contextFragment.activity().setEnableDelayPress(true)
        }
    }

    /**
     * Shared by both recommendation entry points, so the general list and the play list can never
     * be open together.
     */
    private var recommendationsShowing = false

    /**
     * Check if the recommendations list is showing on screen.
     *
     * @return `true` if the recommendations list is showing.
     */
    open fun isRecommendationShowing() = recommendationsShowing

    /**
     * Proccess the click event on the PLAY/PAUSE button.
     */
    private fun togglePlayPause() {

        // Content that cannot pause ignores the toggle entirely, including the icon and the label.
        if (contextFragment.canPause() == false) {
            return
        }

        // Pausing keeps the controller on screen: show(0) opens it with no timer, or an already
        // visible controller just has its pending message 2 cancelled.
        if (mPlayer?.isPlaying() == true) {
            mPlayer?.pause()
            binding.ivThumb.setImageResource(R.drawable.ic_play)

            // Show the controller forever.
            if (!isShowing()) {
                show(0)
            } else {
                mHandler.removeMessages(2)
                waitingHide = false
            }

            binding.tvInfo4.text = "Phát"
        } else {
            // Resuming restarts message 1 and refreshes the bar right away, instead of waiting for
            // the next handler tick.
            mPlayer?.resume()
            binding.ivThumb.setImageResource(R.drawable.ic_pause)
            mHandler.sendEmptyMessage(1)
            setProgress()


            // Set the controller timeout if any.
            if (isShowing() && hideTimeout > 0L) {
                val msg = mHandler.obtainMessage(2)
                mHandler.removeMessages(2)

                mHandler.sendMessageDelayed(msg, hideTimeout)
                waitingHide = true
            }
            binding.tvInfo4.text = "Tạm dừng"
        }
    }

    /**
     * Check if the controller is/was in the process of hiding (in [hideTimeout]).
     */
    var waitingHide = false

    /**
     * Check if this view is showing or not.
     */
    open fun isShowing() = controllerShowing

    /**
     * Check if the seek thumbnails list is showing on screen.
     *
     * @return `true` if the seek thumbnails list is showing.
     */
    open fun isSeekThumbnailsShowing() = mIsSeekThumbnailsShowing

    /**
     * Set the progress bar for playing back.
     */
    open fun setProgress(): Long {
        // Returns 0 with no UI change when there is no player.
        val player = mPlayer ?: return 0L // abort

        // The duration of the playback.
        val duration = player.getDuration()

        // The current position in the playback.
        val position = player.getCurrentPosition()
        // An unknown duration of 0 never reaches finish(). Execution still continues after
        // finish() is called.
        if (duration > 0L && position >= duration) {
            // The fragment's finish is called once the position reaches the known duration; the
            // labels below are still updated in the same call.
            contextFragment.finish()
        }
        // Returning here avoids a division by zero in the ratio below.
        if (duration == 0L) {
            // Return if the duration is unknown.
            return 0L
        }

        // Convert to a ratio in the span of 1000.
        var frac = 1000L * position / duration

        // Ensure this value is in the range of [0, 1000].
        frac = max(0L, min(frac, 1000L))
        // Example: position 150000 and duration 600000 give 1000 * 150000 / 600000 = 250. The
        // clamp keeps a negative position at 0 and an overshoot at 1000.
        binding.progressLoading.progress = frac.toInt()
        // The labels show the total time, the elapsed time and the content title, all formatted by
        // stringForTime.
        binding.tvHint3.text = stringForTime(duration)
        binding.tvHint1.text = stringForTime(position)
        binding.tvHint2.text = contextFragment.contentTitle

        // The returned per-mille value is the same one written to the bar.
        return frac
    }

    /**
     * Set the playback last time shift. Implementation needed if want to support time shift.
     */
    open fun updateLastTimeShift(time: Long) {}

    /**
     * Check if the playback is currently repeat playback.
     *
     * @return `true` if the playback is repeat playback.
     */
    var isRepeat = false


    /**
     * Hooks for the repeat and shuffle buttons; the base versions do nothing.
     */
    open fun onRepeat(){ }
    open fun onShuffle(){ }

    /**
     * Holds the dialog only while it is open; the callback clears it so the next showSpeedSelector
     * starts fresh.
     */
    private var speedSeekDialog: SpeedSeekDialog? = null

    /**
     * Any earlier dialog is dismissed and dropped first, so at most one speed dialog exists at a
     * time.
     */
    fun showSpeedSelector() {
        speedSeekDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
            speedSeekDialog = null
        }

        // Receives the comma-separated speed list and the current speed as its selection.
        val dialog = SpeedSeekDialog
            .newInstance(getSpeedSeekArr(), currentSpeedTxt)
        speedSeekDialog = dialog

        // A pick clears the reference, then applySpeedSeek updates the label and the thumbnails;
        // an unknown string is ignored there.
        dialog.setCallback {
            speedSeekDialog = null
            applySpeedSeek(it)
        }
        speedSeekDialog?.show(contextFragment.activity())
    }

    /**
     * Read by the recommendations item decoration to choose its spacing; subclasses override it to
     * get the other margin.
     */
    open fun getPosterLayout(): Int = PosterLayout.VERTICAL.value

    /**
     * The arrays is list of seek speed.
     */
    open fun getSpeedSeekArr():String = "2x,4x,8x,16x"

    /**
     * Toggle recommendations list on screen. Recommendations are contents that have
     * similar genre or are related to the current content (movie, program).
     *
     * @param timeout to control when the recommendations list should be hidden.
     */
    open fun showRecommendations(timeout: Long = 0) {
        // Does nothing if a recommendations list is already open or the fragment has none.
        if (recommendationsShowing) {
            return
        }
        if (contextFragment.hasRecommendations() == false) {
            return
        }

        // Hide the other sub controllers if needed.
        hideSeekThumbnails()
        hidePartitions()
        hideTrackSelection()

        // When the controller is hidden it opens with the same timeout, so a positive value
        // schedules message 2 through show.
        if (controllerShowing == false) {
            // Show the controller UI with timeout supplied if needed.
            show(timeout)
        }
        binding.recommendationsRecycler.visibility = VISIBLE
        recommendationsShowing = true

        // An already visible controller keeps whatever message 2 is queued when timeout > 0; a
        // timeout of 0 cancels it so the list stays up.
        if (timeout > 0L) {
            waitingHide = true
        } else {
            waitingHide = false
            mHandler.removeMessages(2)
        }
    }
    /**
     * Same steps as showRecommendations, but gated on the play-list check. Both use one recycler
     * and one flag, so neither opens while the other is showing.
     */
    open fun showRecommendationsPlayList(timeout: Long = 0) {
        if (recommendationsShowing) {
            return
        }
        if (contextFragment.hasRecommendationsPlayList() == false) {
            return
        }

        // Hide the other sub controllers if needed.
        hideSeekThumbnails()
        hidePartitions()
        hideTrackSelection()

        if (controllerShowing == false) {
            // Show the controller UI with timeout supplied if needed.
            show(timeout)
        }
        binding.recommendationsRecycler.visibility = VISIBLE
        recommendationsShowing = true

        if (timeout > 0L) {
            waitingHide = true
        } else {
            waitingHide = false
            mHandler.removeMessages(2)
        }
    }

    /**
     * Hide the recommendations list from screen.
     */
    open fun hideRecommendations() {
        // Returns early if no list is open, so calling this from hide or from other panels is
        // harmless.
        if (!recommendationsShowing) {
            return
        }
        recommendationsShowing = false
        binding.recommendationsRecycler.visibility = GONE

        // Closing the list restarts the auto-hide countdown from the full hideTimeout when a
        // timeout was ever stored.
        if (hideTimeout != 0L) {
            // Schedule a hide event to hide the controller later.
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)

            mHandler.sendMessageDelayed(msg, hideTimeout)
            waitingHide = true
        }
    }

    /**
     * Check if the controller is currently showing the partitions list.
     *
     * @return `true` if the controller is showing the partitions list.
     */
    open fun isPartitionShowing() = partitionsShowing

    /**
     * Show seek thumbnails UI on screen. The seek thumbnails is [binding.seekThumbnailsRecycler].
     */
    open fun showSeekThumbnails() {
        // Returns early if already open, so repeated rewind or fast-forward presses do not rebuild
        // the strip.
        if (mIsSeekThumbnailsShowing) {
            // Already showing the seek thumbnails UI.
            return
        }

        // Check if the content can seek or time shift.
        if (contextFragment.canSeekOrTimeShift() == false) {
            // Content that cannot seek or time-shift never shows the strip.
            return
        }

        // Hide the other sub controllers if needed.
        hideRecommendations()
        hidePartitions()
        hideTrackSelection()

        // The controller stays on screen while the user browses thumbnails.
        mHandler.removeMessages(2)
        waitingHide = false

        // Pause the content.
        pause()

        // Show/hide the controls to suite the UI.
        mIsSeekThumbnailsShowing = true
        binding.seekThumbnailsRecycler.visibility = VISIBLE

        // Swaps the seek button out for the speed label; applySpeedSeek then builds the strip at
        // the current speed.
        setVisibleBtnSeek(GONE)
        applySpeedSeek(currentSpeedTxt)
    }

    /**
     * Hide the seek thumbnails list from screen.
     */
    open fun hideSeekThumbnails() {
        // Returns early when the strip is not showing, so resume below never runs for a panel that
        // was not open.
        if (mIsSeekThumbnailsShowing == false) {
            return
        }

        // Update UI.

        /** Hide the seek thumbnails list and show the SEEK button.  */
        binding.seekThumbnailsRecycler.visibility = GONE
        // Restores the seek button and hides the speed label; the flag is cleared right after.
        setVisibleBtnSeek(VISIBLE)
        mIsSeekThumbnailsShowing = false

        // Resume the playback.
        resume()

        // Update the progress bar.
        setProgress()
        mHandler.sendEmptyMessage(1)

        // Unlike the other hide* methods, this checks hideTimeout > 0 rather than != 0, so a
        // negative value never schedules the timer here.
        if (hideTimeout > 0L) {
            // Schedule a hide event to hide the controller later.
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)

            mHandler.sendMessageDelayed(msg, hideTimeout)
            waitingHide = true
        }
    }

    // The partitions of the current page.
    val partitionList = ArrayList<ContentPartitionModel>()
    /**
     * One-based page number; items of page p are the indices (p - 1) * 6 up to p * 6.
     */
    private var partitionPage = 1

    /**
     * Set together in showPartitions and updated by the paging methods; they decide whether a page
     * step is allowed.
     */
    private var nextPartitionEnabled = false
    private var prevPartitionEnabled = false

    /**
     * Jumps to the chosen thumbnail and closes the controller; because hide closes the strip
     * first, playback resumes from the new position.
     */
    open fun onSeekThumbnailClicked(thumbnailItem: ThumbnailItem) {
        mPlayer?.seek(thumbnailItem.position)

        hide()
    }
    /**
     * Created in showPartitions; the paging methods refresh it through notifyDataSetChanged.
     */
    private var partitionAdapter:PartitionAdapter? = null

    /**
     * Enables or dims layoutProgress, the next-page control, to half opacity. Right focus from
     * layoutControls then goes to button_prev_partition when next is disabled, or to
     * button_next_partition when it is enabled.
     */
    private fun setButtonNextFocusableAndClickable(enabled: Boolean) {
        binding.layoutProgress.isFocusable = enabled
        binding.layoutProgress.isClickable = enabled
        binding.layoutProgress.isFocusableInTouchMode = enabled
        binding.layoutProgress.alpha = if (enabled) 1.0f else 0.5f
        if (!enabled) {
            binding.layoutControls.nextFocusRightId = R.id.button_prev_partition
        } else {
            binding.layoutControls.nextFocusRightId = R.id.button_next_partition
        }
    }

    /**
     * Mirror of the next control for layoutControls: left focus from layoutProgress points to
     * button_next_partition when back is disabled and to button_prev_partition when it is enabled.
     */
    private fun setButtonPrevFocusableAndClickable(enabled: Boolean) {
        binding.layoutControls.isFocusable = enabled
        binding.layoutControls.isClickable = enabled
        binding.layoutControls.isFocusableInTouchMode = enabled
        binding.layoutControls.alpha = if (enabled) 1.0f else 0.5f
        if (!enabled) {
            binding.layoutProgress.nextFocusLeftId = R.id.button_next_partition
        } else {
            binding.layoutProgress.nextFocusLeftId = R.id.button_prev_partition
        }
    }

    /**
     * Moves forward one page. For example, with 14 partitions, going from page 1 to 2 keeps next
     * enabled (14 > 12), while going to page 3 disables it (14 > 18 is false).
     */
    fun nextPagePartition(isMove:Boolean = true){
        if(!nextPartitionEnabled) return
        partitionPage++

        if((contextFragment as MoviePlayerFragment).partitions.size > partitionPage * 6){
            nextPartitionEnabled = true
        }else {
            nextPartitionEnabled = false
            setButtonNextFocusableAndClickable(false)
        }
        // Any forward step leaves a page behind, so back is always enabled here.
        prevPartitionEnabled = true
        setButtonPrevFocusableAndClickable(true)

        refreshPartitionPage(isMove,true)
    }

    /**
     * Moves back one page; reaching page 1 disables back, and next is always enabled again.
     */
    fun prevPagePartition(isMove:Boolean = true){
        if(!prevPartitionEnabled) return
        partitionPage--

        if(partitionPage == 1){
            prevPartitionEnabled = false
            setButtonPrevFocusableAndClickable(false)
        }else{
            prevPartitionEnabled = true
        }
        nextPartitionEnabled = true
        setButtonNextFocusableAndClickable(true)

        refreshPartitionPage(isMove,false)
    }

    private fun refreshPartitionPage(
        isMove: Boolean,
        isNext:Boolean
    ) {
        // end is min(size, 6 * page); with 14 items on page 3 that is 14, so the page covers
        // indices 12 and 13.
        val array = (contextFragment as MoviePlayerFragment).partitions
        val end = if(array.size < 6 * partitionPage) array.size else 6 * partitionPage
        // The list is emptied and the adapter notified before the refill is posted, so the grid
        // sees the empty state first.
        partitionList.clear()
        partitionAdapter?.notifyDataSetChanged()

        // The refill and focus move run in a post on the grid, after the cleared list's change
        // notification.
        binding.gridVertical.post {
            applyPartitionUpdate(array, end, isMove, isNext)
        }
    }

    private fun focusPartitionItem(indexFocus: Int) {
        // Selects the item first and then requests focus, so the grid takes focus on that item.
        binding.gridVertical.selectedPosition = indexFocus
        binding.gridVertical.requestFocus()
    }

    /**
     * Marks which partition is current and returns the page to display, its number and the
     * (hasPrev, hasNext) flags. Six items make a page.
     */
    private fun buildPartitionPage(
        partitions: ArrayList<ContentPartitionModel>,
        currentPartitionId: String
    ): Triple<List<ContentPartitionModel>, Int, Pair<Boolean, Boolean>> {
        val outList = ArrayList<ContentPartitionModel>()
        // Mark the current partition and remember its index.
        var selectedIndex = 0
        // Every model's flag is rewritten; with no match, selectedIndex stays 0 and page 1 is
        // used.
        partitions.forEachIndexed { index, model ->
            if (model.seriesPartition == currentPartitionId) {
                model.isCurrentPartition = true
                selectedIndex = index
            } else {
                model.isCurrentPartition = false
            }
        }

        return when {
            // A current item on page 1 of a longer list shows the first six items with only next
            // enabled.
            selectedIndex < 6 && partitions.size > 6 -> {
                outList.addAll(partitions.subList(0, 6))
                Triple(outList, 1, Pair(false, true))
            }

            // Example with 20 partitions and current index 14: pageIndex 2, start 12,
            // nextPageStart 18, end 18, hasNext true and hasPrev true, page 3. Index 19 gives page
            // 4 (18 to 20) with hasNext false.
            selectedIndex >= 6 -> {
                val pageIndex = selectedIndex / 6
                val start = pageIndex * 6
                val nextPageStart = (pageIndex + 1) * 6
                val end = if (nextPageStart >= partitions.size) partitions.size else nextPageStart

                val hasNext = nextPageStart < partitions.size
                val hasPrev = pageIndex > 0

                partitionPage = pageIndex + 1
                outList.addAll(partitions.subList(start, end))

                Triple(outList, partitionPage, Pair(hasPrev, hasNext))
            }

            else -> {
                // Six or fewer partitions fit on one page, so the whole list is returned with
                // paging off.
                Triple(partitions, 1, Pair(false, false))
            }
        }
    }

    private fun applyPartitionUpdate(
        partitions: ArrayList<ContentPartitionModel>,
        end: Int,
        isMove: Boolean,
        isNext: Boolean
    ) {
        // Takes the current page's range from the full list; end comes from refreshPartitionPage.
        partitionList.addAll(partitions.subList((partitionPage - 1) * 6, end))
        partitionAdapter?.notifyDataSetChanged()

        when {
            // A page step from the grid (isMove) moves focus to the new page's first item.
            isMove -> {
                binding.gridVertical.selectedPosition = 0
                binding.gridVertical.requestFocus()
            }

            // A click step keeps focus on the paging controls and falls back to the other control
            // when the one just used became disabled.
            isNext -> {
                if (nextPartitionEnabled) {
                    binding.layoutProgress.requestFocus()
                } else if (prevPartitionEnabled) {
                    binding.layoutControls.requestFocus()
                }
            }

            else -> {
                if (prevPartitionEnabled) {
                    binding.layoutControls.requestFocus()
                } else if (nextPartitionEnabled) {
                    binding.layoutProgress.requestFocus()
                }
            }
        }
    }

    /**
     * Returns early when partitions are not open, so callers may call it unconditionally.
     */
    open fun hidePartitions() {
        if (partitionsShowing == false) {
            return
        }
        partitionsShowing = false
        // Shows the title label that showPartitions hid and removes the overlay.
        binding.tvHint2.visibility = VISIBLE
        binding.layoutOverlay.visibility = GONE

        // As with the other panels, closing restarts the auto-hide countdown when a timeout was
        // ever stored.
        if (hideTimeout != 0L) {
            // Schedule a hide event to hide the controller later.
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)

            mHandler.sendMessageDelayed(msg, hideTimeout)
            waitingHide = true
        }
    }

    /**
     * Opens the partition overlay with the page that holds the current partition, focused on that
     * item.
     */
    open fun showPartitions() {
        if (partitionsShowing) {
            return
        }
        if (contextFragment.isSingleContent()) {
            return
        }
        // With a MoviePlayerFragment that reports it cannot show partitions, an API fetch starts
        // and nothing opens on this call. For any other fragment the safe call yields null, which
        // is not false, so execution goes on to the hard casts below.
        if ((contextFragment as? MoviePlayerFragment)?.checkCanShowPartitions() == false){
            (contextFragment as? MoviePlayerFragment)?.getPartitionsFromApi()
            return
        }
        // Hide the other sub controllers if needed.
        hideSeekThumbnails()
        hideRecommendations()
        hideTrackSelection()


        binding.tvHint2.visibility = GONE
        binding.layoutOverlay.visibility = VISIBLE
        partitionsShowing = true

        // The overlay stays up without an auto-hide timer until hidePartitions reschedules one.
        waitingHide = false
        mHandler.removeMessages(2)

        binding.tvTime.text = contextFragment.contentTitle

        val year = contextFragment.movieDetail?.detail?.year
        binding.tvLabel7.text = year
        val category = contextFragment.movieDetail?.detail?.movieCateName
        // An empty or null category hides both the value and its caption.
        if(!category.isNullOrEmpty()) {
            binding.tvLabel6.text = category
        } else {
            binding.tvLabel3.visibility = View.GONE
            binding.tvLabel6.visibility = View.GONE
        }
        val episodesCount = contextFragment.movieDetail?.partitionModelList
        // The episode label is the size of movieDetail's partition list followed by a fixed
        // suffix, and both labels are hidden when that list is null or empty.
        if(!episodesCount.isNullOrEmpty()) {
            binding.tvLabel5.text = "${contextFragment.movieDetail?.partitionModelList?.size} Tập"
        } else {
            binding.tvLabel4.visibility = View.GONE
            binding.tvLabel5.visibility = View.GONE
        }
        // Hard cast; from here on, showPartitions needs contextFragment to be a
        // MoviePlayerFragment and throws otherwise.
        val partitions = (contextFragment as MoviePlayerFragment).partitions
        // Left and right directions reported by the grid turn pages and are consumed, and the
        // default isMove then focuses the first item of the new page.
        binding.gridVertical.setOnFocusDirectionListener { gridView ,direction ->
            when(direction){
                FOCUS_RIGHT -> {
                    nextPagePartition()
                    true
                }
                FOCUS_LEFT ->{
                    prevPagePartition()
                    true
                }
                FOCUS_DOWN ->{
                    // Down is consumed only on the last item, moving focus to the paging controls
                    // or back to play/pause; elsewhere the grid handles it.
                    if(gridView.selectedPosition == (gridView.adapter!!.itemCount - 1)){
                        focusDefaultControl()
                        true
                    }else false
                }
                else -> false
            }
        }
        // The returned page overrides whatever page an earlier session left in partitionPage.
        val (displayList, page, nextPages) = buildPartitionPage(
            partitions = partitions,
            currentPartitionId = (contextFragment as MoviePlayerFragment).currentPartition
        )
        prevPartitionEnabled = nextPages.first
        nextPartitionEnabled = nextPages.second
        partitionPage = page
        partitionList.clear()
        partitionList.addAll(displayList)

        // The paging controls appear only when at least one direction is possible; each is then
        // enabled or dimmed on its own.
        if(nextPartitionEnabled || prevPartitionEnabled){
            binding.layoutProgress.visibility = View.VISIBLE
            binding.layoutControls.visibility = View.VISIBLE
            setButtonNextFocusableAndClickable(nextPartitionEnabled)
            setButtonPrevFocusableAndClickable(prevPartitionEnabled)
        }else{
            binding.layoutProgress.visibility = View.GONE
            binding.layoutControls.visibility = View.GONE
        }

        // A new adapter over partitionList each time; a click passes the item's seriesPartition to
        // the fragment.
        partitionAdapter =  PartitionAdapter(
            contextFragment.activity(),
            partitionList,
            true
        ) { partitionModel ->
            (contextFragment as MoviePlayerFragment).onPartitionClicked(partitionModel.seriesPartition)
        }
        // Falls back to the first item when the current partition is not on this page.
        val indexFocus = partitionList.findIndex { it.isCurrentPartition }
            .takeIf { it != -1 } ?: 0
        partitionAdapter?.setSelectedPosition(indexFocus)
        binding.gridVertical.setAdapter(partitionAdapter)
        // Posted so the selection is applied after the grid has taken the new adapter.
        binding.gridVertical.post {
            focusPartitionItem(indexFocus)
        }
    }

    /**
     * Reports the flag that showTrackSelection sets and hideTrackSelection clears.
     */
    open fun isTrackSelectionShowing() = trackSelectionShowing

    private fun updateTrackSelectionVisibility() {
        // A return value above -1 counts as a subtitle track; the fragment must also allow
        // subtitle selection.
        val hasSubtitleTrack = mPlayer!!.hasSubtitlesTrack() > -1 && contextFragment.hasSubtitleSelection()
        val hasAudioTrack = mPlayer!!.hasAudiosTrack() > -1 && contextFragment.hasAudioSelection()

        // ivNext shows if either subtitles or audio can be chosen.
        binding.ivNext.visibility = if (hasSubtitleTrack || hasAudioTrack) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Opens the track panel with a layout that depends on which track kinds are available. The
     * other panels are closed first and the auto-hide timer is cancelled.
     */
    fun showTrackSelection() {
        if (trackSelectionShowing) {
            return
        }

        // Hide the other sub controllers if needed.
        hideSeekThumbnails()
        hideRecommendations()
        hidePartitions()

        waitingHide = false
        mHandler.removeMessages(2)

        trackSelectionShowing = true
        binding.layoutTrackSelection.visibility = View.VISIBLE
        binding.tvDuration.visibility = View.VISIBLE
        binding.tvCurrent.visibility = View.VISIBLE
        binding.viewDivider.visibility = View.VISIBLE
        binding.recyclerSubtitle.visibility = View.VISIBLE
        binding.recyclerAudio.visibility = View.VISIBLE

        val hasSubtitleTrack = mPlayer!!.hasSubtitlesTrack() > -1 && contextFragment.hasSubtitleSelection()
        val hasAudioTrack = mPlayer!!.hasAudiosTrack() > -1 && contextFragment.hasAudioSelection()

        // With both kinds, both lists and the divider show; the divider height is synced after
        // layout.
        if (hasSubtitleTrack && hasAudioTrack) {
            showSubtitleTrackSelector()
            showAudioTrackSelector()
            binding.viewDivider.post {
                syncTrackSelectorHeight()
            }
        } else {
            // With one kind, the divider goes; each list hides together with its header, tvCurrent
            // with subtitles and tvDuration with audio.
            binding.viewDivider.visibility = View.GONE

            if (hasSubtitleTrack) {
                showSubtitleTrackSelector()
                binding.tvDuration.visibility = View.GONE
                binding.recyclerAudio.visibility = View.GONE
            } else if (hasAudioTrack) {
                showAudioTrackSelector()
                binding.recyclerSubtitle.visibility = View.GONE
                binding.tvCurrent.visibility = View.GONE
            } else {
                binding.tvDuration.visibility = View.GONE
                binding.recyclerAudio.visibility = View.GONE
                binding.recyclerSubtitle.visibility = View.GONE
                binding.tvCurrent.visibility = View.GONE
            }
        }
    }

    // Make the divider as tall as the taller of the two track lists.
    private fun syncTrackSelectorHeight() {
        // Measured heights are only meaningful after a layout pass, which is why
        // showTrackSelection posts this call.
        val height = max(binding.recyclerSubtitle.measuredHeight, binding.recyclerAudio.measuredHeight)
        binding.viewDivider.layoutParams.height = height
        binding.viewDivider.requestLayout()
    }

    fun hideTrackSelection() {
        if (!trackSelectionShowing) {
            return
        }

        // Hiding the container is enough; the inner visibilities are set again on the next
        // showTrackSelection.
        trackSelectionShowing = false
        binding.layoutTrackSelection.visibility = View.GONE

        // Closing the panel restarts the auto-hide countdown when a timeout was ever stored.
        if (hideTimeout != 0L) {
            // Schedule a hide event to hide the controller later.
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)

            mHandler.sendMessageDelayed(msg, hideTimeout)
            waitingHide = true
        }
    }

    protected fun showSubtitleTrackSelector() {
        val context = contextFragment.requireContext()
        // Requires mPlayer to be an ExoImaPlayer with a non-null exoPlayer; otherwise the cast or
        // the !! throws.
        val exoPlayer = (mPlayer as ExoImaPlayer).exoPlayer!!

        // Picking a subtitle closes the whole controller through hide.
        TrackSelectionHelper2.handle(
            context,
            exoPlayer,
            binding.recyclerSubtitle,
        ) {
            /* On selected */
            hide()
        }
    }

    protected fun showAudioTrackSelector() {
        val context = contextFragment.requireContext()
        // Same requirement as the subtitle selector: an ExoImaPlayer with a live exoPlayer.
        val exoPlayer = (mPlayer as ExoImaPlayer).exoPlayer!!

        // Picking an audio track also closes the whole controller.
        TrackSelectionHelper.handle(
            context,
            exoPlayer,
            binding.recyclerAudio,
        ) {
            /* On selected */
            hide()
        }
    }

    /**
     * Returns true only when the key was handled here; false lets the caller pass the key on.
     */
    open fun processKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Any key restarts the countdown while a hide is pending, so an active user keeps the
        // controller up.
        if (hideTimeout > 0L && waitingHide) {
            AppLogger.d(debugTag, "cancel timer & re-schedule")

            /* Reset the timeout, re-schedule a hide event after hideTimeout ms. */
            val msg = mHandler.obtainMessage(2)
            mHandler.removeMessages(2)

            mHandler.sendMessageDelayed(msg, hideTimeout)
        }

        when (keyCode) {
            // Back closes the innermost open panel and focuses the button that opened it, in this
            // order: recommendations, thumbnails, partitions, tracks, then the controller itself.
            KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                return if (isRecommendationShowing() == true) {
                    hideRecommendations()
                    binding.ivPlayPause.requestFocus()
                    true
                } else if (isSeekThumbnailsShowing() == true) {
                    hideSeekThumbnails()
                    binding.btnSeek.requestFocus()
                    true
                } else if (isPartitionShowing() == true) {
                    hidePartitions()
                    binding.ivPoster.requestFocus()
                    true
                } else if (isTrackSelectionShowing() == true) {
                    hideTrackSelection()
                    binding.ivNext.requestFocus()
                    true
                } else if (isShowing() == true) {
                    hide()
                    true
                } else {
                    false
                }
            }

            // Center or enter only opens a hidden controller; when it is shown, false lets the
            // focused button take the click.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                return if (!isShowing()) {
                    show()
                    true
                } else {
                    false
                }
            }

            KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                // For the flavor checked here, media play/pause keys are ignored. Otherwise they
                // toggle, but false is still returned, so the key is not reported as consumed.
                if(BuildConfig.FLAVOR == "b2catv"){
                    return false
                } else{
                    togglePlayPause()
                }

                return false
            }

            // Stop ends playback through the fragment and is always consumed.
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                contextFragment.finish()
                return true
            }

            // The first rewind opens the controller and the strip; once the strip is open, each
            // press injects a left D-pad key to step through thumbnails.
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                } else if (!isSeekThumbnailsShowing()) {
                    showSeekThumbnails()
                } else {
                    KeyLeftSender().start()
                }

                return true
            }

            // Fast-forward mirrors rewind, injecting a right D-pad key once the strip is open.
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                if (!isShowing()) {
                    show()
                    showSeekThumbnails()
                } else if (!isSeekThumbnailsShowing()) {
                    showSeekThumbnails()
                } else {
                    KeyRightSender().start()
                }

                return true
            }
        }

        return false
    }

    // click listener
    // like button
    open fun onLikeClick(view: View?) {
       // Sends the LIKE value as text; the fragment handles the request and any change to like
       // state.
       contextFragment.likeContent(LikeRating.LIKE.value.toString(), "0")
    }
    /**
     * layoutSpeed is visible only while the like button has focus.
     */
    open fun updateFavFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutSpeed.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // my list
    open fun onMyListClick(view: View?) {
        // The first argument is "1" when the host is a ChannelPlayerFragment2 (imported as
        // PlayerFragment) and "0" for any other fragment.
        if(contextFragment is PlayerFragment){
            contextFragment.addMyList("1", "0")
        } else{
            contextFragment.addMyList("0", "0")
        }
    }
    open fun updateMyListFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutChannel.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // dislike
    open fun onDislikeClick(view: View?) {
        contextFragment.likeContent(LikeRating.DISLIKE.value.toString(), "0")
    }
    /**
     * layoutQuality is visible only while the dislike button ivIcon2 has focus.
     */
    open fun updateAudioFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutQuality.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // schedule
    open fun onScheduleClick(view: View?) {
        contextFragment.showSchedule()
    }
    /**
     * layoutKid is visible only while ivSettings, the schedule button, has focus.
     */
    open fun updateSeekButtonFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutKid.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }


    // recommendations button
    open fun onRecommendationsPlayListClick(view: View?) {
        showRecommendations()
    }

    // recommendations play list button
    open fun onRecommendationsClick(view: View?) {
        showRecommendationsPlayList()
    }

    /**
     * layoutTimer is visible only while the recommendations button has focus; updateView also
     * hides it when there are no recommendations.
     */
    open fun updateRecommendButtonFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutTimer.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // repeat button
    open fun onRepeatClick(view: View?) {
        onRepeat()
    }
    /**
     * With focus, the plain repeat icon always shows; without focus, the selected icon shows only
     * when isRepeat is true.
     */
    open fun updateRepeatFocusIcon(view: View?, focused: Boolean) {
        if (focused) {
            binding.ivSubtitle.setImageResource(R.drawable.ic_playlist_repeat)
        }else{
            if(isRepeat)
                binding.ivSubtitle.setImageResource(R.drawable.ic_playlist_repeat_selected)
            else
                binding.ivSubtitle.setImageResource(R.drawable.ic_playlist_repeat)
        }
    }

    // shuffle button
    open fun onShuffleClick(view: View?) {
        onShuffle()
    }

    // next episode button
    open fun onNextContentClick(view: View?) {
        contextFragment.nextContent()
    }

    // seek thumbnails button
    open fun onSeekThumbnailsClick(view: View?) {
        showSeekThumbnails()
    }
    /**
     * layoutRecommend is visible only while the seek button has focus.
     */
    open fun updateSeekThumbnailsFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutRecommend.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }
    // previous episode button
    open fun onPrevContentClick(view: View?) {
        contextFragment.prevContent()
    }

    // partition button
    open fun onPartitionsClick(view: View?) {
        showPartitions()
    }
    /**
     * layoutRatio is visible only while the partition button has focus.
     */
    open fun updatePartitionsFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutRatio.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // previous-partition button
    open fun onNextPartitionPageClick(view: View?) {
        // Bound to layoutControls; it steps back one page and keeps focus on the paging controls
        // (isMove false).
        prevPagePartition(false)
    }
    // next-partition button
    open fun onPrevPartitionPageClick(view: View?) {
        // Bound to layoutProgress; it steps forward one page and keeps focus on the paging
        // controls.
        nextPagePartition(false)
    }

    // add content to play list
    open fun onAddPlaylistClick(view: View?) {
        addContentPlayList()
    }

    // remove ad button
    open fun onRemoveAdClick(view: View?) {
        contextFragment.removeAd()
    }

    // attendance button
    open fun onAttendanceClick(view: View?) {
        contextFragment.attendance()
    }

    // speed button
    open fun onSpeedClick(view: View?) {
        showSpeedSelector()
    }
    open fun updateSpeedFocusVisibility(view: View?, focused: Boolean) {
        binding.layoutMenu.visibility = when (focused) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // track selection button
    open fun onTrackSelectionClick(view: View?) {
        showTrackSelection()
    }

    // Sends a DPAD left key press to move through the seek thumbnails.
    private class KeyLeftSender : Thread() {
        /**
         * Runs on its own thread so the synchronous key send does not block the UI thread that
         * must process the event.
         */
        override fun run() {
            Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT)
        }
    }

    // Sends a DPAD right key press to move through the seek thumbnails.
    private class KeyRightSender : Thread() {
        /**
         * Same as the left sender, but it injects a right D-pad key press.
         */
        override fun run() {
            Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT)
        }
    }

    /**
     * Adds right-side spacing to recommendation items and makes down-navigation close the list.
     */
    open fun setupRecommendationsRecycler(recyclerView: CustomHorizontalGridView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The margin depends on getPosterLayout: _12sdp for VERTICAL and _16sdp for any
                // other value.
                val margin = if(getPosterLayout() == PosterLayout.VERTICAL.value) resources.getDimension(R.dimen._12sdp).toInt() else resources.getDimension(R.dimen._16sdp).toInt()
                outRect.right = margin
            }
        })
        // Down closes the list and returns focus to play/pause; other directions fall through to
        // the grid.
        recyclerView.setOnFocusDirectionListener{ v, direction ->
            when(direction){
                View.FOCUS_DOWN -> {
                    hideRecommendations()
                    binding.ivThumb.requestFocus()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Adds a fixed _9sdp right margin between seek thumbnails.
     */
    open fun setupSeekThumbnailsRecycler(recyclerView: PlayerRecyclerView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val margin = resources.getDimension(R.dimen._9sdp).toInt()
                outRect.right = margin
            }
        })
    }

}
