/*
 * Rotates a list of trailers in a player view with their title, description and age rating, using
 * one Handler for every delayed step. setData filters and can shuffle the trailers, and run starts
 * the first after delayMs. Each trailer passes through showCurrentTrailer, then showTrailer, which
 * binds the text and waits delayMs, then playCurrentTrailer, which sets the source and prepares
 * it. The state listener moves to the next trailer when one ends, the error listener retries after
 * 6 seconds, and the buttons jump at once. currentIndex is the shared cursor, and
 * cancelPendingCallbacks drops queued steps before each jump.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.privavel.b2c.androidtv.common.model.ContentModel.Data
import vn.privavel.b2c.androidtv.common.model.TrailerModel
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class TrailerManager(
    context: Context,
    private val playView: View,
    private val player: VideoPlayer?,
    private val titleView: CustomTextView,
    private val descView: CustomTextView,
    private val lineDescView: View,
    private val movieAgeView: CustomTextView,
    private val buttonPlay: LinearLayoutCompat,
    private val buttonNext: CustomImageView,
    private val buttonPrev: CustomImageView
) {
    /**
     * page gates setData and resume: on PageTwo new data is ignored and onResumeOrStart does not
     * restart playback.
     */
    private var page = TrailerManager.Page.PageOne
    private val handler: Handler = Handler()
    private var isPlaying: Boolean = false

    /**
     * Queued by the error listener: it moves the cursor on, then shows that trailer after another
     * delayMs. With the default 400 ms, a failure leads to 6000 + 400 + 400 = 6800 ms before the
     * next trailer is prepared, since showTrailer adds its own delay.
     */
    private val advanceRunnable = Runnable {
        currentIndex = getNextIndex()
        handler.postDelayed({
            showCurrentTrailer()
        }, delayMs)
    }

    /**
     * Runs on the Timer's background thread, so only the volume change is posted to the main
     * dispatcher. The shared FloatRef starts at 0 and gains 0.1 per tick.
     */
    class VolumeTimerTask(
        private val volume: Ref.FloatRef,
        private val trailerManager: TrailerManager,
        private val player: VideoPlayer
    ) : TimerTask() {

        override fun run() {
            volume.element += 0.1f
            GlobalScope.launch(Dispatchers.Main) {
                player.setVolume(volume.element)
            }
            // Repeated 0.1f steps never land exactly on 1f
            if (volume.element >= 1f) {
                cancel()
            }
        }
    }

    /**
     * Wires the three buttons; with setup false, player initialization is left to a later
     * onResumeOrStart.
     */
    fun initialize(setup: Boolean) {
        buttonPlay.setOnClickListener(this::onPlayClick)
        buttonNext.setOnClickListener(this::onNextClick)
        buttonPrev.setOnClickListener(this::onPrevClick)

        if (setup) {
            setupPlayer()
        }
    }

    /**
     * Moves the cursor forward on pause, so the next resume plays a different trailer instead of
     * restarting the interrupted one.
     */
    fun onPauseOrStop() {
        cancelPendingCallbacks()
        releasePlayer()
        currentIndex = getNextIndex()
    }

    /**
     * The player is set up again on each resume after onPauseOrStop released it. Playback restarts
     * only on PageOne, 400 ms later and with a fresh fade-in.
     */
    fun onResumeOrStart() {
        setupPlayer()

        if (page == Page.PageOne) {
            handler.postDelayed({
                startVolumeTimer(player)
                showCurrentTrailer()
            }, 400)
        }
    }

    fun destroy() {
        cancelPendingCallbacks()
        releasePlayer()
    }

    /**
     * Does nothing without trailers. Only the first call with trailers schedules playback, because
     * isScheduled is set here and not cleared in this class.
     */
    fun run() {
        if (trailers.isEmpty()) return
        if (isScheduled) return

        isScheduled = true

        // Delay before start playing
        handler.postDelayed({
            startVolumeTimer(player)
            showCurrentTrailer()
        }, delayMs)
    }

    /**
     * Null, empty data or PageTwo leave the current list untouched. Otherwise trailers without a
     * path are dropped, the rest are shuffled when typeChange is "shuffle", and an index past the
     * end resets to 0: index 5 with 3 trailers becomes 0, while index 1 stays.
     */
    fun setData(tmp: TrailerModel?) {
        val model = tmp ?: return

        if (model.data.isNotEmpty() && page != TrailerManager.Page.PageTwo) {
            trailers.clear()
            model.data.forEach {
                if (!TextUtils.isEmpty(it.trailerPath)) {
                    trailers.add(it)
                }
            }

            if (model.typeChange == "shuffle") {
                Collections.shuffle(trailers)
            }

            if (currentIndex >= trailers.size) {
                currentIndex = 0
            }
        }
    }

    fun setFocusComponent(focus: Boolean) {
        buttonPlay.isFocusable = focus
        buttonPlay.isFocusableInTouchMode = focus

        buttonNext.isFocusable = focus
        buttonNext.isFocusableInTouchMode = focus

        buttonPrev.isFocusable = focus
        buttonPrev.isFocusableInTouchMode = focus
    }

    fun setOnPlayClickListener(callback: ((data: Data, index: Int) -> Unit)) {
        onPlayClickListener = callback
    }

    fun setVisibleComponent(visibility: Int) {
        lineDescView.visibility = visibility
        titleView.visibility = visibility
        descView.visibility = visibility
        buttonNext.visibility = visibility
        buttonPrev.visibility = visibility
        buttonPlay.visibility = visibility
    }

    private fun onPlayClick(view: View) {
        val trailer = getCurrentTrailer()
        trailer?.let {
            onPlayClickListener?.invoke(it, currentIndex)
        }
    }

    private fun onNextClick(view: View) {
        playNextTrailer()
    }

    private fun onPrevClick(view: View) {
        playPreviousTrailer()
    }

    /**
     * setVisibleComponent first makes every part visible, undoing earlier hides. An empty
     * description then hides both the text and its divider line, and the age badge shows only when
     * contentAge is non-empty.
     */
    fun bindTrailerInfo(trailer: Data) {
        setVisibleComponent(View.VISIBLE)

        titleView.text = trailer.contentTitle
        if (trailer.contentDesc.isNotEmpty()) {
            descView.text = trailer.contentDesc.toHtml()
        } else {
            descView.visibility = View.GONE
            lineDescView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(trailer.contentAge)) {
            movieAgeView.visibility = View.VISIBLE
            movieAgeView.text = trailer.contentAge
        } else {
            movieAgeView.visibility = View.GONE
        }
    }

    fun showTrailer(trailer: Data) {
        bindTrailerInfo(trailer)

        handler.postDelayed({
            playCurrentTrailer()
        }, delayMs)
    }

    /**
     * Returns early if the cursor is out of range or there is no player. Otherwise it shows the
     * video view and calls prepare, and the state listener reacts once the trailer is ready or
     * ends.
     */
    fun playCurrentTrailer() {
        if (!enabled) return
        val plr = player
        if (plr == null) return

        if (trailers.isNotEmpty() && currentIndex >= 0 && currentIndex < trailers.size) {
            val trailer = trailers[currentIndex]

            DebugLog2.debug(TAG, "Trailer path: ${trailer.trailerPath}")

            setVideoVisibility(View.VISIBLE)
            plr.setMediaSource(trailer.trailerPath)

            plr.prepare()
        }
    }

    /**
     * Wraps to the start: with 3 trailers, index 2 gives 0 and index 0 gives 1.
     */
    fun getNextIndex(): Int {
        return if (currentIndex == trailers.size - 1) 0 else currentIndex + 1
    }

    /**
     * Wraps to the end: with 3 trailers, index 0 gives 2 and index 2 gives 1.
     */
    fun getPreviousIndex(): Int {
        var index = currentIndex
        if (index == 0) {
            index = trailers.size
        }

        return index - 1
    }

    /**
     * Listeners and the fade timer are detached before the player is destroyed; setupPlayer adds
     * the listeners again.
     */
    fun releasePlayer() {
        if (!enabled) return
        removeListeners()
        cancelVolumeTimer()
        setVideoVisibility(View.GONE)
        player?.destroyPlayer()
    }

    fun getCurrentTrailer(): Data? {
        return if (currentIndex >= 0 && currentIndex < trailers.size) {
            trailers[currentIndex]
        } else {
            null
        }
    }

    // Fades the volume in from 0 in 0.1 steps every 2 seconds
    fun startVolumeTimer(player: VideoPlayer?) {
        if (player == null) return

        // Any running fade is stopped first, so only one task raises the volume.
        cancelVolumeTimer()

        // A new FloatRef holds 0f, so the player starts muted until the first tick 2000 ms later;
        // Timer(true) runs on a daemon thread.
        val volume = Ref.FloatRef()
        player.setVolume(volume.element)

        volumeTimer = Timer(true)
        volumeTimer?.schedule(VolumeTimerTask(volume, this, player), 2000, 2000)
    }

    fun cancelVolumeTimer() {
        volumeTimer?.cancel()
        volumeTimer?.purge()
        volumeTimer = null
    }

    /**
     * Null when no fade is running.
     */
    private var volumeTimer: Timer? = null
    private var isScheduled = false

    private var currentIndex = 0

    /**
     * Function callback when user click Play button
     */
    private var onPlayClickListener: ((data: Data, index: Int) -> Unit)? = null

    private val TAG = "TrailerManager"
    // Delay between trailer (in millis)
    var delayMs = 400L
    private var enabled = true

    private val trailers: MutableList<Data> = mutableListOf()

    fun removeListeners() {
        if (player != null) {
            player.removeMediaPlayerErrorListener(null)
        }

        if (player != null) {
            player.removeMediaPlayerStateChangeListener(null)
        }
    }

    fun addListeners() {
        val state = stateListener
        if (state != null && player != null) {
            player.addMediaPlayerStateChangeListener(state)
        }
        val error = errorListener
        if (error != null && player != null) {
            player.addMediaPlayerErrorListener(error)
        }
    }

    /**
     * When a trailer becomes ready, queued steps, including a pending error retry, are cleared.
     * When it ends, the cursor advances and the next trailer starts through the usual delayed show
     * path.
     */
    private var stateListener: VideoPlayer.PlayerStateListener? = object : VideoPlayer.PlayerStateListener {
        override fun onStateChanged(state: Int) {
            // ready
            if (state == 3) {
                isPlaying = true
                cancelPendingCallbacks()
            }

            // ended
            if (state == 4) {
                isPlaying = false
                cancelPendingCallbacks()
                currentIndex = getNextIndex()
                showCurrentTrailer()
            }
        }
    }

    @SuppressLint("ResourceType")
    fun setupPlayer() {
        player?.initPlayer()
        addListeners()
    }

    /**
     * Marks playback stopped and schedules advanceRunnable after 6000 ms; clearing first leaves
     * this retry as the only queued step.
     */
    private var errorListener: VideoPlayer.PlayerErrorListener? = object : VideoPlayer.PlayerErrorListener {
        override fun onError(e: Exception?) {
            e?.printStackTrace()

            cancelPendingCallbacks()

            isPlaying = false
            handler.postDelayed(advanceRunnable, 6000)
        }
    }

    fun showCurrentTrailer() {
        if (trailers.isNotEmpty() && currentIndex >= 0 && currentIndex < trailers.size) {
            val trailer = trailers[currentIndex]
            showTrailer(trailer)
        }
    }

    fun playNextTrailer() {
        cancelPendingCallbacks()
        currentIndex = getNextIndex()
        showCurrentTrailer()
    }

    fun playPreviousTrailer() {
        cancelPendingCallbacks()
        currentIndex = getPreviousIndex()
        showCurrentTrailer()
    }

    /**
     * Removes every callback and message on this handler, not one runnable: delayed shows, plays
     * and the error retry alike.
     */
    fun cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    fun setVideoVisibility(visibility: Int) {
        playView.visibility = visibility
    }

    enum class Page(i: Int) {
        PageOne(1), PageTwo(2);
    }
}
