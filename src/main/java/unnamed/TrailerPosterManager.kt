/*
 * Cycles a banner through a list of content items, binding each to title, description, age and
 * event views and showing it either as a still image for imageChangeTime seconds (trailerType 2)
 * or as a trailer played by the player. Every step is posted on one main-looper Handler: a move
 * sets currentIndex and calls schedulePlay, which posts showCurrentItem. For trailers, player
 * state 4 advances the rotation and errors retry after 6 s. The host calls setData, initialize and
 * run, then forwards lifecycle and page changes. Two java.util.Timers, for volume fade-in and
 * event refresh, run off the main thread.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ImaAdsDataModel
import vn.privavel.b2c.androidtv.common.model.TrailerModel
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.model.AdInfo

/**
 * descView, buttonPlay and groupEventView need ids inside container, because showEventLayout and
 * hideEventLayout rewire their constraints by id.
 */
class TrailerPosterManager(
    private val context: Context,
    private val container: ConstraintLayout,
    private val playView: View,
    private val player: VideoPlayer?,
    private val posterView: CustomImageView,
    private val groupTitle: LinearLayoutCompat,
    private val titleView: CustomTextView,
    private val descView: CustomTextView,
    private val lineDescView: View,
    private val groupEventView: LinearLayoutCompat,
    private val movieAgeView: CustomTextView,
    private val buttonPlay: LinearLayoutCompat,
    private val buttonNext: CustomImageView,
    private val buttonPrev: CustomImageView
) {
    private val tag = "TrailerPosterManager"
    /**
     * Posting here keeps every step on the UI thread; removeCallbacksAndMessages(null) on it drops
     * all of them at once, lambdas included.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds only items with a non-empty trailerPath, filled by setData; currentIndex indexes into
     * it and wraps at both ends.
     */
    private val dataList = mutableListOf<ContentModel.Data>()
    private var currentIndex = 0
    /**
     * Type of the item last bound. 2 means a still image whose trailerPath is the image URL; any
     * other value is a video trailer. Lifecycle calls branch on it, and it starts at 2 until run()
     * reads the first item.
     */
    private var trailerType = 2

    /**
     * Set by run() and never reset, so the rotation is started once per instance.
     */
    private var started = false
    /**
     * True from player state 3 until state 4, an error or a release; resume() uses it to choose
     * between resuming and restarting.
     */
    private var playing = false
    /**
     * Wait before the first trailer in run() and before each trailer is handed to the player after
     * its item is bound.
     */
    private var trailerDelay = 400L // ms
    /**
     * In seconds; overwritten by setData from timeImageChange and multiplied by 1000 where posted.
     */
    private var imageChangeTime = 10 // 10s
    private var eventTimer: Timer? = null
    private var volumeTimer: Timer? = null

    enum class Page(value: Int) { PageOne(1), PageTwo(2) }

    /**
     * Switching to PageTwo pauses playback; while PageTwo is current, setData ignores new data and
     * resume() returns at once.
     */
    var currentPage: Page = Page.PageOne
        set(value) {
            field = value
            if (value == Page.PageTwo) {
                pause()
            }
        }

    private var onPlayClickListener: ((ContentModel.Data, Int) -> Unit)? = null
    private var adListener: ((AdEvent) -> Unit)? = null

    /**
     * State 3 marks playback as started and hides the poster; state 4 moves to the next item and
     * schedules it, so trailers chain one after another with wrap-around.
     */
    private val playerStateListener = object : VideoPlayer.PlayerStateListener {
        override fun onStateChanged(state: Int) {
            if (state == 3) {
                playing = true
                // Drops anything still posted so a queued step cannot rebind the views under a
                // running trailer.
                cancelPendingCallbacks()
                posterView.visibility = View.GONE
            }
            if (state == 4) {
                playing = false
                cancelPendingCallbacks()
                currentIndex = getNextIndex()
                schedulePlay()
            }
        }
    }
    /**
     * Any error waits 6000 ms and then advances to the next item, so one failing trailer does not
     * stall the banner.
     */
    private val playerErrorListener = object : VideoPlayer.PlayerErrorListener {
        override fun onError(error: Exception?) {
            error?.printStackTrace()
            cancelPendingCallbacks()
            playing = false
            handler.postDelayed(restartRunnable, 6000)
        }
    }
    private val restartRunnable = Runnable {
        advanceToNextAndRestart()
    }

    private val playRunnable = Runnable {
        showCurrentItem()
    }

    fun setOnPlayClickListener(func: (ContentModel.Data, Int) -> Unit) {
        onPlayClickListener = func
    }

    fun setAdListener(func: (AdEvent) -> Unit) {
        adListener = func
    }

    /**
     * Rebuilds dataList from the model, dropping items with an empty trailerPath; a null model,
     * empty data or PageTwo leave the list as it was. With typeChange "shuffle" the order is
     * randomized here, once. With an ad given, only items of trailerType 1 or 3 receive its
     * adInfo, which playCurrent later passes to the player. currentIndex is not reset and playback
     * is not started.
     */
    fun setData(trailerModel: TrailerModel?, adTag: AdInfo?) {
        trailerModel?.takeIf { it.data.isNotEmpty() && currentPage != Page.PageTwo }?.run {
            timeChange
            imageChangeTime = timeImageChange
            dataList.clear()
            data.forEach {
                if (!TextUtils.isEmpty(it.trailerPath)) {
                    dataList.add(it)
                }
            }
            if (typeChange == "shuffle") {
                dataList.shuffle()
            }
            adTag?.let { ad ->
                dataList.filter { it.trailerType == 1 || it.trailerType == 3 }.forEach {
                    it.adTag = ad.adInfo
                }
            }
        }
    }

    /**
     * Turns focus for the three buttons on or off, touch mode included.
     */
    fun setFocusComponent(hasFocus: Boolean) {
        buttonPlay.isFocusable = hasFocus
        buttonPlay.isFocusableInTouchMode = hasFocus
        buttonNext.isFocusable = hasFocus
        buttonNext.isFocusableInTouchMode = hasFocus
        buttonPrev.isFocusable = hasFocus
        buttonPrev.isFocusableInTouchMode = hasFocus
    }

    /**
     * Toggles text and buttons together; onAdEvent hides them while an ad plays and shows them
     * after.
     */
    fun setVisibleComponent(visibility: Int) {
        lineDescView.visibility = visibility
        titleView.visibility = visibility
        descView.visibility = visibility
        buttonNext.visibility = visibility
        buttonPrev.visibility = visibility
        buttonPlay.visibility = visibility
        movieAgeView.visibility = visibility
    }

    /**
     * With playerNow false the player is not set up here; onResumeOrStart does that later for
     * trailer items.
     */
    fun initialize(playerNow: Boolean = true) {
        // click listener for button play
        buttonPlay.setOnClickListener { onPlayButtonClick(it) }

        // click listener for button next
        buttonNext.setOnClickListener { onNextClick(it) }

        // click listener for button prev
        buttonPrev.setOnClickListener { onPrevClick(it) }

        if (playerNow) {
            initializePlayer()
        }
    }

    /**
     * Cancels posted steps and the event timer, then releases the player, which also cancels the
     * volume timer.
     */
    fun destroy() {
        cancelPendingCallbacks()
        cancelEventTimer()
        releasePlayer()
    }

    /**
     * Image mode only clears the Glide load into posterView; trailer mode cancels posted steps,
     * tears down the player and advances currentIndex.
     */
    fun onPauseOrStop() {
        if (trailerType == 2) {
            GlideApp.with(posterView).clear(posterView)
        } else {
            cancelPendingCallbacks()
            releasePlayer()
            currentIndex = getNextIndex()
        }
    }

    /**
     * Image mode shows the next image after imageChangeTime seconds (10 gives 10000 ms). Trailer
     * mode re-creates the player and, on PageOne, restarts from the first item after 400 ms.
     */
    fun onResumeOrStart() {
        if (trailerType == 2) {
            val timeNext = (imageChangeTime).toLong() * 1000
            cancelPendingCallbacks()
            handler.postDelayed({ advanceToNextAndSchedule() }, timeNext)
        } else {
            initializePlayer()
            if (currentPage == Page.PageOne) {
                handler.postDelayed({ restartOnStart() }, 400)
            }
        }
    }

    /**
     * Hides poster and play overlay in both modes; for trailers it also cancels posted steps and
     * pauses the player.
     */
    fun pause() {
        setPosterVisibility(View.GONE)
        if (trailerType != 2) {
            cancelPendingCallbacks()
            if (trailerType != 2) {
                removePlayerListeners()
                player?.pause()
            }
        }
    }

    /**
     * A trailer that was playing gets listeners back and resumes with a fresh fade-in from
     * silence; otherwise the trailer rotation restarts from the first item after 1000 ms.
     */
    fun resume() {
        if (currentPage == Page.PageTwo) {
            return
        }
        if (playing) {
            setPosterVisibility(View.VISIBLE)
            if (trailerType != 2) {
                addPlayerListeners()
                // Hidden again right away, so only playView stays visible over the resumed video.
                posterView.visibility = View.GONE
                startVolumeFade(player)
                player?.resume()
            }
        } else {
            if (trailerType != 2) {
                handler.postDelayed({ restartOnResume() }, 1000)
            }
        }
    }

    /**
     * The first item's type picks the mode: a trailer starts after trailerDelay (400 ms) with a
     * fade-in, an image appears after schedulePlay's 200 ms. An empty list leaves started false,
     * so a call after setData can still start.
     */
    fun run() {
        if (dataList.isEmpty()) {
            return
        }
        if (started) {
            return
        }
        started = true
        val data = dataList[0]
        trailerType = data.trailerType
        if (data.trailerType != 2) {
            handler.postDelayed({ startAndSchedule() }, trailerDelay)
        } else {
            schedulePlay()
        }
    }

    /**
     * Null when currentIndex is outside dataList, for example after setData shrank the list.
     */
    fun getCurrentData(): ContentModel.Data? {
        if (currentIndex in dataList.indices) {
            return dataList[currentIndex]
        }
        return null
    }

    /**
     * Wraps to 0 after the last item: with 3 items, index 2 gives 0 and index 1 gives 2. An empty
     * list gives 0.
     */
    private fun getNextIndex(): Int {
        return if (currentIndex >= dataList.size - 1) 0 else currentIndex + 1
    }

    /**
     * Wraps from 0 to the last index: with 3 items, 0 gives 2. An empty list gives -1, which
     * schedulePlay rejects.
     */
    private fun getPreviousIndex(): Int {
        var index = if (currentIndex == 0) dataList.size else currentIndex
        index--
        return index
    }

    @SuppressLint("ResourceType")
    private fun initializePlayer() {
        player?.initPlayer()
        addPlayerListeners()
    }

    /**
     * The state and error listeners are the same objects on each call; the ad listener is a new
     * lambda each time, routed to onAdEvent.
     */
    private fun addPlayerListeners() {
        player?.addMediaPlayerStateChangeListener(playerStateListener)
        player?.addMediaPlayerErrorListener(playerErrorListener)
        player?.addAdEventListener { onAdEvent(it) }
    }

    private fun removePlayerListeners() {
        player?.removeMediaPlayerErrorListener(null)
        player?.removeMediaPlayerStateChangeListener(null)
        player?.removeAdEventListener(null)
    }

    /**
     * Clearing playing first makes a later resume() take the restart path.
     */
    private fun releasePlayer() {
        playing = false
        removePlayerListeners()
        cancelVolumeTimer()
        setPosterVisibility(View.GONE)
        player?.destroyPlayer()
    }

    private fun cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun cancelVolumeTimer() {
        volumeTimer?.cancel()
        volumeTimer?.purge()
        volumeTimer = null
    }

    private fun cancelEventTimer() {
        eventTimer?.cancel()
        eventTimer = null
    }

    // Raises the player volume by 0.1 on each tick until it reaches full volume
    private inner class VolumeTimerTask(
        private val volume: Ref.FloatRef,
        private val player: VideoPlayer?
    ) : TimerTask() {
        /**
         * Runs on the Timer thread: the shared FloatRef is raised there and only setVolume is sent
         * to the main thread. Starting from 0 it takes about ten ticks to reach full volume and
         * cancel itself.
         */
        override fun run() {
            volume.element = volume.element + 0.1f
            GlobalScope.launch(Dispatchers.Main) {
                player?.setVolume(volume.element)
            }
            if (volume.element >= 1f) {
                cancel()
            }
        }
    }

    /**
     * Volume drops to 0 at once, then rises by 0.1 every 2000 ms after a first 2000 ms wait, so
     * full volume comes after about 20 s. Timer(true) is a daemon thread.
     */
    private fun startVolumeFade(player: VideoPlayer?) {
        if (player == null) {
            return
        }
        cancelVolumeTimer()
        val volume = Ref.FloatRef().apply { element = 0f }
        player.setVolume(volume.element)
        volumeTimer = Timer(true)
        volumeTimer?.schedule(VolumeTimerTask(volume, player), 2000, 2000)
    }

    /**
     * playView and posterView always share this visibility.
     */
    private fun setPosterVisibility(visibility: Int) {
        playView.visibility = visibility
        posterView.visibility = visibility
    }

    /**
     * Swaps paragraph tags for div tags before HTML conversion, so "<p>Hi</p>" becomes
     * "<div>Hi</div>"; matching is case-sensitive.
     */
    private fun normalizeHtml(html: String): String {
        var result = html
        if (html.contains("<p")) {
            result = html.replace("<p", "<div", false)
        }
        if (result.contains("</p>")) {
            result = result.replace("</p>", "</div>", false)
        }
        return result
    }

    /**
     * Fills every view for one item and starts its image load and event display; video is started
     * later by playCurrent.
     */
    private fun bindContent(data: ContentModel.Data) {
        trailerType = data.trailerType
        setVisibleComponent(View.VISIBLE)

        // Clears the previous picture so it does not linger while Glide loads the new one.
        posterView.setImageBitmap(null)

        // set data to header
        titleView.text = data.contentTitle

        // set data for desc
        if (data.contentDesc.isNotEmpty()) {
            val desc = data.contentDesc
            val html = normalizeHtml(desc)
            val newDesc = html.toHtml()
            descView.text = newDesc
        } else {
            // These stay hidden until setVisibleComponent(VISIBLE) at the start of the next bind.
            descView.visibility = View.GONE
            lineDescView.visibility = View.GONE
        }

        // groupTitle's layout width is the title's pixel budget; an age label takes the _24sdp
        // dimension out of it.
        val maxWidth = groupTitle.layoutParams.width
        if (!data.contentAge.isNullOrEmpty()) {
            val duration = context.resources.getDimension(R.dimen._24sdp).toInt()
            titleView.maxWidth = maxWidth - duration
            movieAgeView.visibility = View.VISIBLE
            movieAgeView.text = data.contentAge
        } else {
            movieAgeView.visibility = View.GONE
            titleView.maxWidth = maxWidth
        }

        // check url image
        val url = if (data.trailerType == 2) data.trailerPath else data.contentImageHor
        if (url.isNotEmpty()) {
            posterView.visibility = View.VISIBLE
            // Caches both source and decoded images on disk and decodes at full ARGB_8888 quality;
            // timeout(100) is in milliseconds.
            GlideApp.with(posterView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .timeout(100)
                )
                .into(posterView)
        } else {
            posterView.visibility = View.GONE
        }

        // set data for event ceeshow
        val items = data.typeId
        val vodType = data.vodType
        // Only items with typeId "31" and vodType "1" get the event row and its once-per-second
        // refresh; all others cancel the timer and restore the description-to-button layout.
        if (items == "31" && vodType == "1") {
            showEventLayout()
            updateEventState(data)
            startEventTimer(data)
        } else {
            cancelEventTimer()
            hideEventLayout()
        }
    }

    /**
     * Posts showCurrentItem after 200 ms; an empty list or an out-of-range currentIndex posts
     * nothing, so the rotation stops there.
     */
    private fun schedulePlay() {
        if (dataList.isEmpty()) {
            return
        }
        if (currentIndex !in dataList.indices) {
            return
        }
        handler.postDelayed(playRunnable, 200)
    }

    /**
     * Uses getLiveStatus's result: 0 hides the row, 1 shows the broadcasting label, 2 a countdown,
     * 3 the start time and date; any other value changes nothing. Items missing either time are
     * skipped.
     */
    private fun updateEventState(data: ContentModel.Data) {
        if (data.startTime.isEmpty() || data.endTime.isEmpty()) {
            return
        }

        when (BillNumberGenerator.getLiveStatus(data.startTime, data.endTime)) {
            0 -> {
                hideEventLayout()
            }

            1 -> {
                showEventLayout()
                groupEventView.findViewById<CustomTextView>(R.id.event_state_view)!!
                    .text = context.getString(R.string.text_broadcasting)
            }

            2 -> {
                showEventLayout()
                groupEventView.findViewById<CustomImageView>(R.id.event_icon)!!
                    .setImageResource(R.drawable.ic_ceeshow_schedule)

                val currentTime = ApiConfig.currentTime
                val serverDate = "HH:mm:ss".toDateTimeFormat().format(currentTime)
                // startTime is split on a space as date then time; split[1] is the time part.
                val split = data.startTime.split(" ")
                // Both getTime results are scaled by 1000 and the difference goes to
                // formatDuration as milliseconds.
                val remainTime =
                    DisplayUtils.getTime(split[1]) * 1000L - DisplayUtils.getTime(serverDate) * 1000L

                val time = formatDuration(remainTime)
                groupEventView.findViewById<CustomTextView>(R.id.event_state_view)!!.text =
                    String.format(context.getString(R.string.text_ceeshow_remain_time), time)
            }

            3 -> {
                val split = data.startTime.split(" ")
                val time = split[1]
                val date = split[0]

                // Reorders the date part from year-month-day to day/month/year for display.
                val stringDate = "dd/MM/yyyy".toDateTimeFormat()
                    .format("yyyy-MM-dd".toDateTimeFormat().parse(date))
                groupEventView.visibility = View.VISIBLE
                groupEventView.findViewById<CustomImageView>(R.id.event_icon)!!
                    .setImageResource(R.drawable.ic_ceeshow_schedule)
                groupEventView.findViewById<CustomTextView>(R.id.event_state_view)!!.text =
                    String.format(
                        context.getString(R.string.text_ceeshow_remain_date),
                        time,
                        stringDate
                    )
            }
        }
    }

    /**
     * Rewires the vertical chain to description, event row, play button with 12sdp and 8sdp gaps;
     * cloning first keeps every other constraint in container as it was.
     */
    private fun showEventLayout() {
        groupEventView.visibility = View.VISIBLE
        val constraintSet = ConstraintSet().apply {
            clone(container)
            connect(
                descView.id, ConstraintSet.BOTTOM,
                groupEventView.id, ConstraintSet.TOP,
                context.resources.getDimension(R.dimen._12sdp).toInt()
            )
            connect(
                buttonPlay.id, ConstraintSet.TOP,
                groupEventView.id, ConstraintSet.BOTTOM,
                context.resources.getDimension(R.dimen._8sdp).toInt()
            )
            setVerticalChainStyle(descView.id, ConstraintSet.CHAIN_PACKED)
            setVerticalChainStyle(buttonPlay.id, ConstraintSet.CHAIN_PACKED)
            setVerticalChainStyle(groupEventView.id, ConstraintSet.CHAIN_PACKED)
        }
        constraintSet.applyTo(container)
    }

    /**
     * Restores the description-to-play-button chain with the same gaps once the event row is gone.
     */
    private fun hideEventLayout() {
        groupEventView.visibility = View.GONE
        val constraintSet = ConstraintSet().apply {
            clone(container)
            connect(
                descView.id, ConstraintSet.BOTTOM,
                buttonPlay.id, ConstraintSet.TOP,
                context.resources.getDimension(R.dimen._12sdp).toInt()
            )
            connect(
                buttonPlay.id, ConstraintSet.TOP,
                descView.id, ConstraintSet.BOTTOM,
                context.resources.getDimension(R.dimen._8sdp).toInt()
            )
            setVerticalChainStyle(descView.id, ConstraintSet.CHAIN_PACKED)
            setVerticalChainStyle(buttonPlay.id, ConstraintSet.CHAIN_PACKED)
        }
        constraintSet.applyTo(container)
    }

    /**
     * Cancelling first keeps a single refresh running. Ticks start at 0 ms on a background thread
     * and post updateEventState to the UI thread, so context must be an Activity or the cast fails
     * there.
     */
    private fun startEventTimer(data: ContentModel.Data) {
        cancelEventTimer()

        val items = data.typeId
        val vodType = data.vodType
        if (items != "31" || vodType != "1") {
            return
        }

        eventTimer = Timer()
        eventTimer?.schedule(object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    updateEventState(data)
                }
            }
        }, 0, 1000)
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds: 90000 gives 00:01:30,
     * 3725000 gives 01:02:05. Hours are not capped at 24.
     */
    private fun formatDuration(mills: Long): String {
        return StringBuilder().run {

            var seconds = mills / 1000
            val minute = seconds / 60 % 60
            val hour = seconds / 3600
            seconds %= 60

            setLength(0)
            Formatter(this, Locale.getDefault()).format(
                "%02d:%02d:%02d",
                hour,
                minute,
                seconds
            ).toString()
        }
    }

    /**
     * STARTED hides the banner text and buttons, COMPLETED or SKIPPED shows them; every event,
     * these included, is then forwarded to adListener.
     */
    private fun onAdEvent(it: AdEvent) {
        if (it.type == AdEvent.AdEventType.COMPLETED || it.type == AdEvent.AdEventType.SKIPPED) {
            setVisibleComponent(View.VISIBLE)
        } else {
            if (it.type == AdEvent.AdEventType.STARTED) {
                setVisibleComponent(View.GONE)
            }
        }
        adListener?.invoke(it)
    }

    /**
     * Passes the current item and its index to the host; an out-of-range index does nothing.
     */
    private fun onPlayButtonClick(view: View) {
        val data = getCurrentData()
        if (data != null) {
            onPlayClickListener?.invoke(data, currentIndex)
        }
    }

    private fun onNextClick(view: View) {
        next()
    }

    private fun onPrevClick(view: View) {
        previous()
    }

    /**
     * Cancelling first stops a pending image timer or 6 s error retry from skipping one more item
     * after the manual move.
     */
    private fun next() {
        cancelPendingCallbacks()
        currentIndex = getNextIndex()
        schedulePlay()
    }

    private fun previous() {
        cancelPendingCallbacks()
        currentIndex = getPreviousIndex()
        schedulePlay()
    }

    /**
     * Posted by onResumeOrStart in image mode; it does the same as the error retry and the image
     * timer below.
     */
    private fun advanceToNextAndSchedule() {
        currentIndex = getNextIndex()
        schedulePlay()
    }

    private fun advanceToNextAndRestart() {
        currentIndex = getNextIndex()
        schedulePlay()
    }

    private fun advanceAfterImage() {
        currentIndex = getNextIndex()
        schedulePlay()
    }

    /**
     * Resets to the first item, so the index advanced in onPauseOrStop does not carry over.
     */
    private fun restartOnStart() {
        currentIndex = 0
        startVolumeFade(player)
        schedulePlay()
    }

    private fun restartOnResume() {
        currentIndex = 0
        startVolumeFade(player)
        schedulePlay()
    }

    /**
     * First trailer start from run(), keeping currentIndex at 0.
     */
    private fun startAndSchedule() {
        startVolumeFade(player)
        schedulePlay()
    }

    private fun playAfterDelay() {
        playCurrent()
    }

    /**
     * Keeps the bound poster on screen for trailerDelay (400 ms) before the video is prepared.
     */
    private fun scheduleTrailerPlay() {
        handler.postDelayed({ playAfterDelay() }, trailerDelay)
    }

    /**
     * Shared step of every rotation path: binds the current item, then posts the next image after
     * imageChangeTime seconds or hands the trailer to the player. For trailers the next move comes
     * from state 4 or the error retry, not from a timer.
     */
    private fun showCurrentItem() {
        val data = getCurrentData() ?: return
        bindContent(data)
        if (data.trailerType == 2) {
            val timeNext = (imageChangeTime).toLong() * 1000
            handler.postDelayed({ advanceAfterImage() }, timeNext)
        } else {
            scheduleTrailerPlay()
        }
    }

    /**
     * Gives the player the item's ad tag and trailer URL and prepares it; poster and overlay stay
     * visible until state 3 hides the poster.
     */
    private fun playCurrent() {
        val p = player ?: return
        if (dataList.isEmpty()) {
            return
        }
        if (currentIndex !in dataList.indices) {
            return
        }
        val data = dataList[currentIndex]
        setPosterVisibility(View.VISIBLE)
        p.setImaAdsData(ImaAdsDataModel(data.adTag, false))
        p.setMediaSource(data.trailerPath)
        p.prepare()
    }

}
