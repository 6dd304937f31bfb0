/*
 * Drives a TV banner area that either rotates through a list of banners, some of them IMA ad items
 * played in the player, or shows one content item with a delayed trailer. State lives in mutable
 * fields shared by all methods: the banner list and index, the play mode, the lazily created
 * player, and the current item with its watched-second count. Work is sequenced on a main-looper
 * Handler, which runs banner rotation, the delayed trailer start and a once-a-second watch
 * counter, while a java.util.Timer refreshes the event label. Callers set data and callbacks,
 * choose a mode with initForBanner or initForTrailer, then call run or resume, and call pause when
 * leaving.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ImaAdsDataModel
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.BannerModel
import vn.brivinia.mytvb2c.model.AdInfo

class BannerPlayerView(
        private val context: ScreenContext,
        private val container: ConstraintLayout,
        private val posterView: CustomImageView,
        var playerView: StyledPlayerView,
        private val titleView: CustomTextView,
        private val descView: CustomTextView,
        private val dividerView: View?,
        private val groupEventView: LinearLayoutCompat,
        private val buttonPlay: LinearLayoutCompat,
        private val buttonNext: CustomImageView,
        private val buttonPrev: CustomImageView
) {

    /**
     * TRAILER keeps the player for one item; BANNER makes player errors and finished ads advance
     * to the next banner.
     */
    enum class PlayMode {
        TRAILER,
        BANNER
    }

    /**
     * Banners in display order; setData may shuffle it and puts an ad item at index 0 when ad info
     * is present.
     */
    private val banners = mutableListOf<BannerModel.Data>()
    private var currentItem: ContentModel.Data? = null
    private var mode = PlayMode.BANNER
    private var player: VideoPlayer? = null
    /**
     * Seconds the player was actually playing for currentItem, counted by progressRunnable and
     * reported through onLogDurationCallback before being zeroed.
     */
    private var playedSeconds = 0L
    /**
     * True only when playTrailer got neither start nor end as -1; it only picks the code shown in
     * the trailer error toast.
     */
    private var hasTimeRange: Boolean = false
    private var bannerIndex = 0
    /**
     * Delay between non-ad banners; setData raises any value of 3 or less to 5.
     */
    private var bannerIntervalSeconds = 0

    /**
     * Pending trailer start, kept so it can be removed from the handler before it fires.
     */
    private var trailerTask: TrailerTask? = null
    private var isPlayerPlaying: Boolean = false
    /**
     * Timer for the event label refresh; it is separate from the Handler runnables, so cancelTimer
     * leaves those alone.
     */
    private var progressTimer: Timer? = null

    private var onPlayCallback: ((BannerModel.Data, Int) -> Unit)? = null
    private var onLogDurationCallback: ((ContentModel.Data, Long) -> Unit)? = null
    private var adEventListener: ((AdEvent) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Auto-advance wraps past the last index, e.g. with 3 banners index 2 goes to 0, then redraws
     * via run, which posts this runnable again.
     */
    private val bannerRunnable = Runnable {
        if (bannerIndex == banners.size - 1)
            bannerIndex = 0
        else
            bannerIndex++
        run()
    }

    /**
     * Reposts itself every second and counts a second only while the player reports it is playing,
     * so paused or buffering time is not logged.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (player?.isPlaying == true)
                playedSeconds++
            handler.postDelayed(this, 1000)
        }
    }

    private val playerStateListener = object : VideoPlayer.PlayerStateListener {
        override fun onStateChanged(playerState: Int) {
            // ready: show the video instead of the poster
            if (playerState == 3) {
                isPlayerPlaying = true
                posterView.visibility = View.GONE
                playerView.visibility = View.VISIBLE
            }

            // ended: back to the poster and report the watched time
            if (playerState == 4) {
                isPlayerPlaying = false
                posterView.visibility = View.VISIBLE
                playerView.visibility = View.GONE

                // Logs once per item: currentItem is cleared so a later reset or item change does
                // not report the same seconds again.
                if (currentItem != null && playedSeconds > 0) {
                    handler.removeCallbacks(progressRunnable)

                    onLogDurationCallback?.invoke(currentItem!!, playedSeconds)
                    currentItem = null
                    playedSeconds = 0
                }
            }
        }
    }
    private val playerErrorListener = object : VideoPlayer.PlayerErrorListener {
        override fun onError(e: Exception?) {
            e?.printStackTrace()
            // In banner mode a failing banner is skipped: the container is shown again, the player
            // destroyed and the next banner drawn.
            if (mode == PlayMode.BANNER) {
                setContainerVisibility(View.VISIBLE)
                releasePlayer()
                nextBanner()
                return
            }

            // Trailer mode keeps the player and shows a toast combining the trailer error text
            // with a build tag, plus -49 when the trailer had a time range and -48 otherwise.
            val build = "3.72.0_451_2211131625".substringBeforeLast(".")
            val message = String.format(StringBuilder("%s(").also {
                if ("b2cott" == "b2catv") {
                    it.append("al").append(build)
                } else {
                    it.append("a").append(build)
                }
            }.append(",%s)").toString(), context.getString(R.string.error_player_trailer), if (hasTimeRange) "-49" else "-48")

            Toast.makeText(context.requireContext(), message, Toast.LENGTH_LONG).show()
            // Falls back to the poster so the area is not left blank after a failed trailer.
            isPlayerPlaying = false
            posterView.visibility = View.VISIBLE
            playerView.visibility = View.GONE
        }
    }

    private fun addPlayerListeners() {
        player?.addMediaPlayerStateChangeListener(playerStateListener)
        player?.addMediaPlayerErrorListener(playerErrorListener)
        // Ad STARTED hides the banner overlay so the ad shows alone; COMPLETED or SKIPPED shows it
        // again and, in banner mode, destroys the player and moves on. The outside listener sees
        // every event after this handling.
        player?.addAdEventListener { event ->
            if (event.type == AdEvent.AdEventType.COMPLETED || event.type == AdEvent.AdEventType.SKIPPED) {
                setContainerVisibility(View.VISIBLE)
                posterView.visibility = View.GONE
                if (mode == PlayMode.BANNER) {
                    releasePlayer()
                    nextBanner()
                }
            } else if (event.type == AdEvent.AdEventType.STARTED) {
                setContainerVisibility(View.GONE)
            }
            adEventListener?.invoke(event)
        }
        // An ad error is handled like a finished ad, so a banner rotation does not stall on a
        // broken ad.
        player?.addAdErrorEventListener {
            setContainerVisibility(View.VISIBLE)
            posterView.visibility = View.GONE
            if (mode == PlayMode.BANNER) {
                releasePlayer()
                nextBanner()
            }
        }
    }

    private fun createPlayer() {
        // Creates at most one player; the view is attached before initPlayer, and listeners are
        // added once per instance, since releasePlayer sets player back to null.
        if (player == null) {
            player = ExoImaPlayer(context.requireContext())
            (player as ExoImaPlayer).setStyledPlayerView(playerView)
            player?.initPlayer()
            addPlayerListeners()
        }

    }

    private fun releasePlayer() {
        // resetPlayer runs first so any watch time is logged and a pending trailer start is
        // cancelled before the player is destroyed.
        resetPlayer()
        removePlayerListeners()
        playerView.visibility = View.GONE
        posterView.visibility = View.VISIBLE
        player?.destroyPlayer()
        player = null
    }

    /**
     * Rebuilds the vertical chain without the event group, with the description directly above the
     * play button and margins of 12sdp and 8sdp. Cloning the container keeps every other
     * constraint.
     */
    private fun layoutWithoutEvent() {
        groupEventView.visibility = View.GONE

        val constraints = ConstraintSet()
        constraints.clone(container)
        constraints.connect(descView.id, ConstraintSet.BOTTOM, buttonPlay.id, ConstraintSet.TOP, context.resources.getDimension(R.dimen._12sdp).toInt())
        constraints.connect(buttonPlay.id, ConstraintSet.TOP, descView.id, ConstraintSet.BOTTOM, context.resources.getDimension(R.dimen._8sdp).toInt())
        constraints.setVerticalChainStyle(descView.id, ConstraintSet.CHAIN_PACKED)
        constraints.setVerticalChainStyle(buttonPlay.id, ConstraintSet.CHAIN_PACKED)
        constraints.applyTo(container)
    }

    fun initForBanner() {
        mode = PlayMode.BANNER
        // The guard keeps a click from indexing an empty or changed list; the callback gets the
        // banner and its position.
        buttonPlay.setOnClickListener {
            if (bannerIndex >= 0 && bannerIndex < banners.size) {
                val data: BannerModel.Data = banners[bannerIndex]
                onPlayCallback?.invoke(data, bannerIndex)
            }
        }
        buttonNext.setOnClickListener { nextBanner() }
        buttonPrev.setOnClickListener { previousBanner() }
    }

    /**
     * Only sets the mode and creates the player; playback starts with playTrailer.
     */
    fun initForTrailer() {
        mode = PlayMode.TRAILER
        createPlayer()
    }

    /**
     * Shows one content item: poster, title, description and, for typeId 31 with vodType 1, the
     * event group with a refreshing timer.
     */
    fun loadDetailFromItem(item: ContentModel.Data) {
        loadPoster(item.contentImageHor)
        titleView.text = item.contentTitle

        if (item.contentDesc.isNotEmpty()) {
            descView.visibility = View.VISIBLE
            // typeId 31 items leave room for the event group, so their description keeps 2 lines
            // instead of 3.
            descView.maxLines = if (item.typeId == "31") 2 else 3
            var desc = item.contentDesc
            desc = desc.replaceParagraphTags()
            descView.text = desc.toHtml().trim()
            dividerView?.visibility = View.VISIBLE
        } else {
            descView.visibility = View.INVISIBLE
            dividerView?.visibility = View.INVISIBLE
        }

        if (item.typeId == "31" && item.vodType == "1") {
            showEventGroup()
            updateEventState(item.startTime, item.endTime)
            scheduleEventRefresh(item.typeId, item.vodType, item.startTime, item.endTime)
        } else {
            cancelTimer()
            layoutWithoutEvent()
        }

        // Watch time of the previous item is reported before currentItem is replaced; the counter
        // then restarts at zero for the new item, and progressRunnable waits for the next
        // TrailerTask.
        if (currentItem != null && playedSeconds > 0) {
            onLogDurationCallback?.invoke(currentItem!!, playedSeconds)
        }
        handler.removeCallbacks(progressRunnable)
        currentItem = item
        playedSeconds = 0
    }

    /**
     * Stops everything tied to the screen: event timer, player, poster image and banner rotation;
     * resume rebuilds the player.
     */
    fun pause() {
        cancelTimer()
        releasePlayer()
        GlideApp.with(posterView).clear(posterView)
        posterView.setImageDrawable(null)
        handler.removeCallbacks(bannerRunnable)
    }

    /**
     * start and end are in seconds and are passed to TrailerTask as start and duration; -1 in
     * either marks no range. The 400 ms delay lets a quick item change cancel the start via
     * loadPoster or resetPlayer.
     */
    fun playTrailer(source: String, start: Long, end: Long, adTag: String) {
        resetPlayer()
        hasTimeRange = start != -1L && end != -1L
        trailerTask = TrailerTask(source, start, end, adTag)
        handler.postDelayed(trailerTask!!, 400)
    }

    /**
     * Cancels pending rotation and trailer start so they cannot act on the newly loaded item; the
     * Glide request has a 200 ms timeout and decodes ARGB_8888.
     */
    private fun loadPoster(url: String) {
        handler.removeCallbacks(bannerRunnable)
        trailerTask?.let {
            handler.removeCallbacks(it)
        }

        posterView.setImageBitmap(null)
        posterView.visibility = View.VISIBLE

        GlideApp.with(posterView)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .timeout(200))
            .into(posterView)
    }

    /**
     * Removes the pending auto-advance first so a manual step is not followed shortly by a second
     * step; returns early on an empty list.
     */
    private fun nextBanner() {
        handler.removeCallbacks(bannerRunnable)
        if (banners.isEmpty())
            return

        if (bannerIndex == banners.size - 1)
            bannerIndex = 0
        else
            bannerIndex++

        run()
    }

    fun resetPlayer() {
        // Same duration reporting as the ended state, so a reset never loses watched seconds.
        if (currentItem != null && playedSeconds > 0) {
            handler.removeCallbacks(progressRunnable)
            onLogDurationCallback?.invoke(currentItem!!, playedSeconds)
            currentItem = null
            playedSeconds = 0
        }

        player?.reset()
        trailerTask?.let {
            handler.removeCallbacks(it)
            trailerTask = null
        }
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Does nothing when the screen is not attached; in trailer mode only the player is recreated,
     * and playback waits for playTrailer.
     */
    fun resume() {
        if (!context.isAdded)
            return

        createPlayer()
        if (mode == PlayMode.BANNER) {
            run()
        }
    }

    /**
     * Requires bannerIndex to be within the list; setData resets it to 0 and the step methods wrap
     * it. The event timer and pending rotation are cleared so each banner starts fresh.
     */
    fun run() {
        if (banners.isNotEmpty() && context.isAdded) {
            cancelTimer()
            handler.removeCallbacks(bannerRunnable)
            val data: BannerModel.Data = banners[bannerIndex]
            // An ad item replaces the banner overlay with the ad clip; no rotation is posted, so
            // moving on depends on the ad or player error listeners.
            if (data.isAdsItem()) {
                setContainerVisibility(View.GONE)
                resetPlayer()
                createPlayer()

                player?.setImaAdsData(ImaAdsDataModel(data.adInfo!!.adInfo, false))
                player?.setMediaSource(data.adInfo!!.adClipTemp)
                player?.prepare()
            } else {
                titleView.text = data.title
                descView.maxLines = if (data.typeId == "31") 2 else 3
                var desc = data.desc ?: ""
                desc = desc.replaceParagraphTags()
                descView.text = desc.toHtml().trim()

                posterView.visibility = View.VISIBLE
                playerView.visibility = View.GONE
                GlideApp.with(context).load(data.imageBanner).diskCacheStrategy(DiskCacheStrategy.ALL).into(posterView)

                if (data.typeId == "31" && data.vodType == "1") {
                    showEventGroup()
                    updateEventState(data.startTime, data.endTime)
                    scheduleEventRefresh(data.typeId, data.vodType, data.startTime, data.endTime)
                } else {
                    layoutWithoutEvent()
                }

                // Schedules the next banner, e.g. an interval of 5 gives 5000 ms.
                handler.postDelayed(bannerRunnable, bannerIntervalSeconds * 1000L)
            }
        }
    }

    /**
     * Wraps backward: from index 0 it goes to the last banner.
     */
    private fun previousBanner() {
        handler.removeCallbacks(bannerRunnable)
        if (banners.isEmpty())
            return
        if (bannerIndex == 0)
            bannerIndex = banners.size - 1
        else
            bannerIndex--

        run()
    }

    fun setAdListener(func: (AdEvent) -> Unit) {
        this.adEventListener = func
    }

    /**
     * Replaces the list without starting playback, so call run or resume afterwards. The ad item
     * is inserted after shuffling so it always stays first.
     */
    fun setData(bannerModel: BannerModel, ad: AdInfo?) {
        banners.clear()
        bannerIndex = 0
        banners.addAll(bannerModel.data)

        if (bannerModel.typeChange == "shuffle") {
            banners.shuffle()
        }

        if (ad?.adInfo?.isNotEmpty() == true) {
            createPlayer()
            banners.add(0, BannerModel.Data.createAdsItem(ad))
        }

        // A timeChange of 3 becomes 5, while 4 stays 4.
        bannerIntervalSeconds = bannerModel.timeChange
        if (bannerIntervalSeconds <= 3)
            bannerIntervalSeconds = 5
    }

    fun setOnLogDurationCallback(func: (ContentModel.Data, Long) -> Unit) {
        this.onLogDurationCallback = func
    }

    fun setOnPlayCallback(func: (BannerModel.Data, Int) -> Unit) {
        this.onPlayCallback = func
    }

    /**
     * Cancels only the event refresh timer; handler runnables are removed elsewhere.
     */
    fun cancelTimer() {
        progressTimer?.let {
            it.cancel()
            progressTimer = null
        }
    }

    /**
     * durationSeconds is added to startSeconds to get the end, and both are converted to
     * microseconds, e.g. start 30 and duration 60 play from 30,000,000 to 90,000,000 µs.
     */
    inner class TrailerTask(val source: String, val startSeconds: Long, val durationSeconds: Long, val adTag: String) : Runnable {
        override fun run() {
            AppLogger.d(this::class.java.simpleName, "play source: $source")
            player?.setImaAdsData(ImaAdsDataModel(adTag, false))
            player?.setMediaSource(source, startPositionUs = startSeconds * 1000 * 1000, endPositionUs = (startSeconds + durationSeconds) * 1000 * 1000)
            player?.prepare()

            // The watch counter restarts with each trailer, with its first tick one second after
            // prepare.
            handler.removeCallbacks(progressRunnable)
            handler.postDelayed(progressRunnable, 1000)
        }
    }

    private fun removePlayerListeners() {
        player?.removeMediaPlayerErrorListener(null)
        player?.removeMediaPlayerStateChangeListener(null)
        player?.removeAdErrorEventListener(null)
        player?.removeAdEventListener(null)
    }

    /**
     * Turns paragraph tags into div tags before toHtml, e.g. <p class=x> becomes <div class=x>.
     */
    private fun String.replaceParagraphTags() = this.replace("<p", "<div")
            .replace("</p>", "</div>")

    fun isPlayingAds(): Boolean {
        return player?.isPlayingAd == true
    }

    fun setContainerVisibility(visibility: Int) {
        container.visibility = visibility
    }

    /**
     * Nothing changes when either time is empty. The status from getLiveStatus picks the layout
     * without the event group for 0, the broadcasting text for 1, a countdown for 2 and the
     * scheduled time and date for 3. startTime must hold a date and a time separated by a space,
     * or split()[1] throws.
     */
    private fun updateEventState(startTime: String, endTime: String) {
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            val state = BillNumberGenerator.getLiveStatus(startTime, endTime)
            when (state) {
                0 -> layoutWithoutEvent()
                1 -> {
                    showEventGroup()
                    groupEventView.findViewById<CustomTextView>(R.id.event_state_view).text = context.getString(R.string.text_broadcasting)
                }
                2 -> {
                    showEventGroup()
                    groupEventView.findViewById<CustomImageView>(R.id.event_icon).setImageResource(R.drawable.ic_ceeshow_schedule)
                    // The countdown is the gap between the current clock time and the time part of
                    // startTime, both read through TimeUtils.getTime and scaled by 1000 for
                    // formatTime.
                    val sdf = "HH:mm:ss".toDateTimeFormat()
                    val current = sdf.format(ApiConfig.getCurrentTime())
                    val end = startTime.split(" ")[1]
                    val duration: Long = TimeUtils.getTime(current) * 1000L
                    val endTime: Long = TimeUtils.getTime(end) * 1000L
                    groupEventView.findViewById<CustomTextView>(R.id.event_state_view).text = String.format(context.getString(R.string.text_ceeshow_remain_time), formatTime(endTime - duration))
                }
                3 -> {
                    val splitTime = startTime.split(" ")
                    val time = splitTime[1]
                    val date = splitTime[0]
                    // Reformats the date part from yyyy-MM-dd to dd/MM/yyyy for display.
                    val formatDate = "dd/MM/yyyy".toDateTimeFormat().format("yyyy-MM-dd".toDateTimeFormat().parse(date))
                    showEventGroup()
                    groupEventView.findViewById<CustomImageView>(R.id.event_icon).setImageResource(R.drawable.ic_ceeshow_schedule)
                    groupEventView.findViewById<CustomTextView>(R.id.event_state_view).text = String.format(context.getString(R.string.text_ceeshow_remain_date), time, formatDate)
                }
            }
        }
    }

    private fun showEventGroup() {
        groupEventView.visibility = View.VISIBLE

        val constraints = ConstraintSet()
        constraints.clone(container)
        constraints.connect(descView.id, ConstraintSet.BOTTOM, groupEventView.id, ConstraintSet.TOP, context.resources.getDimension(R.dimen._12sdp).toInt())
        constraints.connect(buttonPlay.id, ConstraintSet.TOP, groupEventView.id, ConstraintSet.BOTTOM, context.resources.getDimension(R.dimen._8sdp).toInt())
        constraints.setVerticalChainStyle(descView.id, ConstraintSet.CHAIN_PACKED)
        constraints.setVerticalChainStyle(buttonPlay.id, ConstraintSet.CHAIN_PACKED)
        constraints.setVerticalChainStyle(groupEventView.id, ConstraintSet.CHAIN_PACKED)
        constraints.applyTo(container)
    }

    /**
     * Hours are not wrapped: 3,725,000 ms gives 01:02:05 and 90,000,000 ms gives 25:00:00.
     */
    private fun formatTime(millis: Long): String {
        val builder = StringBuilder()
        var seconds = millis / 1000
        val minutes = seconds / 60 % 60
        val hours = seconds / 3600
        seconds %= 60
        builder.setLength(0)
        return Formatter(builder, Locale.getDefault()).format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    /**
     * Cancels any previous timer so only one refreshes the label; the new one fires at once and
     * then every 1000 ms on a timer thread, and hands the update to the UI thread. While the
     * screen is detached the ticks do nothing, but the timer keeps running until cancelTimer.
     */
    private fun scheduleEventRefresh(typeId: String, vodType: String, startTime: String, endTime: String) {
        cancelTimer()
        if (typeId == "31" && vodType == "1") {
            progressTimer = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        if (!context.isAdded)
                            return
                        context.activity().runOnUiThread { updateEventState(startTime, endTime) }
                    }
                }, 0, 1000)
            }
        }
    }
}
