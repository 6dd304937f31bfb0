/*
 * Plays a movie, or one partition of a series, inside a player fragment. It wires the player's
 * error and state listeners, remote-control keys, the resume point, end-of-video recommendations
 * and a token-based license session run through the presenter. onCreate reads the launch arguments
 * from newInstance into the model and content fields. createPlayer adds the listeners, prepare
 * loads the stream, and handleStartPlayer either plays directly or first asks the presenter for a
 * token when the model's DRM provider is "3". Presenter results come back through the two
 * callbacks near the end, which chain first ping, periodic ping, refresh and end. Switching items
 * goes through updateContentUrl, which logs the outgoing item before it replaces the shared
 * fields.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.gson.JsonObject

import java.util.ArrayList

import pio.enf.navigatiON.R

import retrofit2.HttpException

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.LogoConfigModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.player.hbo.HBOMoviePlayerController

class HboMoviePlayerFragment : BasePlayerFragment() {
    /**
     * Resume position in seconds: seekToBreakPoint compares it with the duration divided by 1000
     * and multiplies it by 1000 for the seek. It is set from the content model in onCreate and
     * cleared to 0 once used.
     */
    protected var breakPoint: Int = 0

    /**
     * True for a single movie, false for one partition of a series. It picks the end margin for
     * resuming (60 or 30 seconds), the recommendation window in onTimerTick and whether the title
     * gets a partition suffix.
     */
    protected var isSingle: Boolean = false
    /**
     * Gate for starting the periodic ping on the first READY state; updateContentUrl sets it back
     * to true for each new item.
     */
    private var isFirstPlayback: Boolean = true

    /**
     * updateContentUrl marks the current id and partition as playing here; the first
     * recommendation is added on load and on each switch.
     */
    private val playlist = PlayingContentList()
    /**
     * Ordered recommendations; index 0 is what STATE_ENDED plays and what is queued in the
     * playlist.
     */
    val recommendations = ArrayList<ContentModel.Data>()

    private var partition: String = ""
    protected var productPluginId: String = ""
    private var providerId: String = ""
    /**
     * Logo overlay settings passed to setupLogoConfig in prepare.
     */
    private val logoConfigs = mutableListOf<LogoConfigModel>()
    
    /**
     * Makes the resume seek happen at most once for this fragment instance.
     */
    private var hasSeekedToBreakPoint: Boolean = false
    /**
     * Keeps onTimerTick from showing the recommendation panel more than once per item;
     * updateContentUrl clears it.
     */
    private var hasShownRecommendations: Boolean = false

    protected var contentName: String = ""

    override val moreParamLogDuration: RequestParam
        get() {
            // Built fresh on every read from the current fields, so a read made before the fields
            // are swapped, as in updateContentUrl, describes the outgoing item.
            val params = RequestParam()
            params.put("partition", partition)
            params.put("provider_id", providerId)
            params.put("product_plugin_id", productPluginId)
            params.put("recommendation", recommendation)
            params.put("content_name", contentName)
            return params
        }


    /**
     * Created on first access and then reused by every presenter DRM call below.
     */
    private val helperLazy: Lazy<DrmTodayApi> = lazy { PingConfig() }
    private val helper: DrmTodayApi
        get() = helperLazy.value

    /**
     * One fixed instance, so the same reference can be both scheduled and removed with
     * removePostDelayed when the ping loop has to stop.
     */
    private val pingSecondRunnable = Runnable { sendPingSecond() }

    /**
     * Sends the periodic ping; its success callback schedules this runnable again, forming a loop
     * that runs until the runnable is removed.
     */
    private fun sendPingSecond() {
        presenter.drmTodayActionContent(ActionType.PING_SECOND, dataUrlModel!!.drmModel!!, helper)
    }

    /**
     * Each of these four wrappers only calls playVideo; the start, token, refresh and update paths
     * post them with a 150 ms delay.
     */
    private fun playVideoAfterStart() {
        playVideo()
    }

    private fun playVideoAfterToken() {
        playVideo()
    }

    private fun playVideoAfterRefresh() {
        playVideo()
    }

    private fun playVideoAfterUpdate() {
        playVideo()
    }

    override fun hasRecommendations(): Boolean {
        return !recommendations.isEmpty()
    }

    override fun prevContent() {
    }

    override fun nextContent() {
    }

    // Seeks to the saved break point once, unless it is too close to the end of the video
    fun seekToBreakPoint() {
        // Nothing happens until the margin check passes, and breakPoint then stays non-zero, so a
        // later READY tries again. Example: a single movie with a 5,400 s duration and a 5,350 s
        // breakPoint gives 5,400 − 5,350 = 50, which is not above 60, so no seek.
        if (!hasSeekedToBreakPoint && breakPoint > 0) {
            // Player duration is in milliseconds; dividing by 1000 puts it in the same unit as
            // breakPoint.
            val duration = mPlayer!!.duration / 1000
            val endingTime = if (isSingle) 60 else 30

            if (duration - breakPoint > endingTime) {
                hasSeekedToBreakPoint = true
                mPlayer!!.seek(breakPoint * 1000L)
                breakPoint = 0
            }
        }
    }

    override fun createPlayer() {
        super.createPlayer()

        mPlayer!!.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            override fun onError(exception: Exception?) {
                // The player gets up to three retries, each 500 ms after the error. Counts 0, 1
                // and 2 retry, and count 3 reports the error, so the fourth error in a row without
                // reaching READY stops playback.
                if (mErrorCount < 3) {
                    mErrorCount++
                    postDelayed({ retryPlayback() }, 500)
                } else {
                    removeAllCallbacks()
                    sendLogErrorPlayerAndShowMessage(exception)
                }
            }

            private fun retryPlayback() {
                mPlayer?.retry()
            }
        })

        mPlayer!!.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            override fun onStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // Reaching READY counts as recovery, so the retry budget starts over for
                        // the next failure.
                        mErrorCount = 0

                        // The ping loop starts only on the first READY of each item. onPause
                        // clears the flag and updateContentUrl sets it for the next item, so later
                        // READY states never start a second loop.
                        if (isFirstPlayback) {
                            isFirstPlayback = false
                            // Only provider "3" items run the periodic ping; other items play
                            // without it.
                            if (dataUrlModel!!.drmModel?.drmProvider == "3") {
                                presenter.drmTodayActionContent(ActionType.PING_SECOND, dataUrlModel!!.drmModel!!, helper)
                            }
                        }

                        // Called on every READY, but seekToBreakPoint acts at most once.
                        seekToBreakPoint()
                    }
                    Player.STATE_ENDED -> {
                        // Play the first recommendation, or close the player when there is none
                        if (!recommendations.isEmpty()) {
                            onRecommendationClicked(recommendations[0], 0, 0)
                        } else {
                            finish()
                        }
                    }
                }
            }
        })

        // The controller is attached to the activity's root content view, not to a view of this
        // fragment.
        val layout = activity().findViewById<View>(android.R.id.content) as ViewGroup
        playerController = HBOMoviePlayerController(this, mPlayer!!, layout)
    }

    override fun handleStartPlayer() {
        // For provider "3", playback waits for a token: the first ping's success callback stores
        // it and then posts playVideo. Other items start after 150 ms.
        if (dataUrlModel!!.drmModel?.drmProvider == "3") {
            presenter.drmTodayActionContent(ActionType.PING_FIRST, dataUrlModel!!.drmModel!!, helper)

        } else {
            postDelayed({ playVideoAfterStart() }, 150)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments or a content model, the fragment closes at once, and the return keeps
        // the rest of onCreate from dereferencing the missing model.
        if (arguments == null) {
            finish()
            return
        }

        dataUrlModel = getParcelableByKey(ARG_CONTENT_URL_MODEL) as ContentUrlModel?
        if (dataUrlModel == null) {
            finish()
            return
        }

        // Defaults apply when a key is missing: id and type "0", partition "1", recommendation
        // "0", single movie.
        contentId = getStringInArguments(ARG_CONTENT_ID, "0")
        contentTypeId = getStringInArguments(ARG_TYPE_ID, "0")
        partition = getStringInArguments(ARG_PARTITION, "1")
        recommendation = getStringInArguments(ARG_RECOMMENDATION, "0")
        isSingle = getBooleanInArguments(ARG_IS_SINGLE, true)
        contentName = getStringInArguments(ARG_CONTENT_NAME, "")
        // For a series, the partition label and number are appended: the name "A", partition "2"
        // and not single give "A - " plus the label plus " 2".
        contentTitle = getStringInArguments(ARG_CONTENT_NAME, "") +
                if (!isSingle) " - ${getString(R.string.movie_detail_partition)} $partition" else ""
        breakPoint = dataUrlModel!!.breakPoint
        thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
        // The playable link is built from the model's URL and its encrypt field, and prepare hands
        // this link to the player.
        contentLink = UrlDecryptor.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        cdnUrl = dataUrlModel!!.linkToCdn ?: ""
        productPluginId = dataUrlModel!!.productPluginId ?: ""
        providerId = dataUrlModel!!.providerId ?: ""
        favStatus = dataUrlModel!!.favourite ?: "0"
        isAddMyList = dataUrlModel?.isMyList ?: 0
        isLike = dataUrlModel?.isLike ?: -1

        // Existing logo settings are replaced only when the model carries a non-empty list.
        if (dataUrlModel!!.logoConfigs?.isNotEmpty() == true) {
            logoConfigs.clear()
            val newLogoConfigs = dataUrlModel!!.logoConfigs!!
            logoConfigs.addAll(newLogoConfigs)
        }

        recommendations.clear()
        recommendations.addAll(getParcelableArrayListByKey(ARG_RECOMMENDATIONS))
        // Only the first recommendation is queued in the playlist.
        if (recommendations.isNotEmpty()) {
            playlist.add(recommendations[0])
        }
    }


    override fun prepare() {
        super.prepare()
        setupLogoConfig(logoConfigs, contentTypeId)

        // The content link and the model's DRM settings are handed to the player together before
        // prepare loads them.
        mPlayer?.setMediaSource(contentLink, dataUrlModel!!.drmModel)

        mPlayer!!.prepare()
        // The debug overlay shows the shortened link, license and device info, the CCU check, the
        // interactive flag and the ad URL; onDestroyView removes it.
        activity().showDebugView(true, 
            "link: ${AppUtils.buildShortUrl(contentLink)}",
            "dmr info: ${dataUrlModel!!.drmModel?.printLicenseAndDeviceId()}",
            "check ccu: ${dataUrlModel!!.checkCCU == 1}",
            "enable interactive: ${dataUrlModel!!.isCallCheckInteractive}",
            "ad url: ${dataUrlModel!!.adInfo?.adInfo}")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back and escape always pass through. Every other key is swallowed, returning true, until
        // the player is ready and while an ad plays.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            if (!isPlayerReady()) return true
            if (mPlayer?.isPlayingAd == true) return true
        }

        // Channel and digit keys are consumed with no action, so they never reach processKeyDown
        // or the base handler.
        return when (keyCode) {
            KeyEvent.KEYCODE_CHANNEL_UP,
            KeyEvent.KEYCODE_CHANNEL_DOWN -> true
            
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9,
            KeyEvent.KEYCODE_NUMPAD_0,
            KeyEvent.KEYCODE_NUMPAD_1,
            KeyEvent.KEYCODE_NUMPAD_2,
            KeyEvent.KEYCODE_NUMPAD_3,
            KeyEvent.KEYCODE_NUMPAD_4,
            KeyEvent.KEYCODE_NUMPAD_5,
            KeyEvent.KEYCODE_NUMPAD_6,
            KeyEvent.KEYCODE_NUMPAD_7,
            KeyEvent.KEYCODE_NUMPAD_8,
            KeyEvent.KEYCODE_NUMPAD_9 -> {
                true
            }
            
            else -> {
                // Other keys go to processKeyDown first and fall back to the base handler only
                // when it did not handle them.
                val handled = processKeyDown(keyCode, event!!)
                handled || super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Makes a READY after resume skip starting the ping loop again.
        isFirstPlayback = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity().hideDebugView()
    }
    
    override fun sendBreakPoint(position: Long) {
        // Positions of zero or less and positions during an ad are not reported. The position is
        // in seconds, since updateContentUrl passes milliseconds divided by 1000.
        if (position > 0 && !mPlayer!!.isPlayingAd && canSendBreakPoint()) {
            val params = RequestParam.build()
            params.put("movie_id", contentId)
            params.put("partition", partition)
            params.put("type_id", contentTypeId)
            params.put("break_point", position.toString())
            presenter.sendBreakPoint(params, MovieRepository())
        }
    }

    override fun sendEndDrmToday(addLogDuration: Boolean) {
        // This runs only for provider "3" with a token already stored. The ping loop is cancelled
        // first, so no ping fires after the end request.
        if (dataUrlModel!!.drmModel?.drmProvider == "3" && !TextUtils.isEmpty(dataUrlModel!!.drmModel?.drmTodayToken)) {
            removePostDelayed(pingSecondRunnable)
            presenter.drmTodayActionContent(ActionType.END, dataUrlModel!!.drmModel!!, helper)
        }
    }

    fun onRecommendationClicked(contentModel: ContentModel.Data, position: Int, countDownTime: Int) {
        // The partition is forwarded only when the recommendation has the same content id as the
        // playing item; for other content an empty partition is sent.
        val recommendedPartition = if (contentModel.contentId == contentId) contentModel.partition else ""
        // Loads the stream URL for the chosen item and tags the request with a
        // "recommendation_player" refer screen, its countdown time and list position.
        ContentUrlLoader.getHBOMovieUrl(
            activity(),
            contentModel.contentId,
            contentModel.contentTitle,
            contentModel.typeId,
            recommendedPartition,
            contentModel.contentImage,
            contentModel.contentSingle == 1,
            contentModel.recommendation,
            true,
            screenRefer = ScreenReferModel("recommendation_player", countDownTime, position),
        )
        // A detail fragment found under its class simple name is told the new id; the as? cast
        // turns a missing or different fragment into no update.
        val fragment = activity().getFragmentByTag<ScreenContext>(HBOMovieDetailFragment::class.java.simpleName)
        val detailFragment = fragment as? HBOMovieDetailFragment
        detailFragment?.updateContentId(contentModel.contentId, contentModel.typeId, contentModel.recommendation)
    }

    override fun onDrmTodayActionContent(
        action: ActionType,
        data: JsonObject?,
        nextAction: ActionType?,
        playedContent: ContentModel.Data?,
        newContentUrl: ContentUrlModel?,
        isContentEnd: Boolean,
    ) {
        // The callbacks chain as follows. PING_FIRST stores a token and starts playback, and
        // PING_SECOND schedules the next ping. REFRESH stores a new token and resumes the step
        // named by nextAction, and END switches to the next item.
        when (action) {
            ActionType.PING_FIRST -> {
                if (data != null) {
                    // Reads the response's "token" field as a string and stores it on the current
                    // DRM model for the later ping, refresh and end calls.
                    val drmTodayToken = data.get("token").asString
                    dataUrlModel!!.drmModel!!.drmTodayToken = drmTodayToken
                    postDelayed({ playVideoAfterToken() }, 150)
                }
            }

            ActionType.PING_SECOND -> {
                // pingTimeOut is in seconds: a value of 60 schedules the next ping after 60,000
                // ms.
                postDelayed(pingSecondRunnable, dataUrlModel!!.drmModel!!.pingTimeOut.toLong() * 1000)
            }

            ActionType.REFRESH -> {
                if (data != null) {
                    val drmTodayToken = data.get("token").asString
                    dataUrlModel!!.drmModel!!.drmTodayToken = drmTodayToken
                    // nextAction says what the refresh was for. END finishes the session,
                    // PING_FIRST continues a start that was waiting for a token, and any other
                    // value restarts the periodic ping.
                    if (nextAction == ActionType.END) {
                        sendEndDrmToday()
                    } else if (nextAction == ActionType.PING_FIRST) {
                        postDelayed({ playVideoAfterToken() }, 150)
                    } else {
                        presenter.drmTodayActionContent(ActionType.PING_SECOND, dataUrlModel!!.drmModel!!, helper)
                    }
                }
            }

            ActionType.END -> {
                // The switch happens only when the END request carried the next item and its URL
                // model and the item is not marked as ended; otherwise the result is ignored.
                if (playedContent != null && newContentUrl != null && !isContentEnd) {
                    // Mirrors the field updates of updateContentUrl's direct path. Names, id,
                    // partition and the single flag come from the played item, and the URL fields
                    // come from the new model.
                    dataUrlModel = newContentUrl
                    val link = UrlDecryptor.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
                    contentName = playedContent.contentTitle
                    contentTitle = playedContent.contentTitle
                    contentTitle = playedContent.contentTitle +
                            if (playedContent.contentSingle != 1) " - ${getString(R.string.movie_detail_partition)} ${playedContent.partition}" else ""
                    contentLink = link
                    thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
                    contentId = playedContent.contentId
                    contentTypeId = playedContent.typeId
                    cdnUrl = dataUrlModel!!.linkToCdn ?: ""
                    favStatus = newContentUrl.favourite ?: "0"
                    providerId = newContentUrl.providerId ?: ""
                    isSingle = playedContent.contentSingle == 1
                    partition = playedContent.partition
                    isAddMyList = dataUrlModel?.isMyList ?: 0
                    isLike = dataUrlModel?.isLike ?: -1

                    // The new item's own DRM provider decides whether a token is fetched before it
                    // plays.
                    if (dataUrlModel!!.drmModel != null && dataUrlModel!!.drmModel!!.drmProvider == "3") {
                        presenter.drmTodayActionContent(ActionType.PING_FIRST, dataUrlModel!!.drmModel!!, helper)
                    } else {
                        postDelayed({ playVideoAfterRefresh() }, 150)
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun onDrmTodayError(action: ActionType, throwable: Throwable) {
        // HTTP errors are routed by the failed action and the status code; codes not tested below
        // are ignored.
        if (throwable is HttpException) {
            val code = throwable.code()

            if (action == ActionType.PING_FIRST || action == ActionType.PING_SECOND) {
                if (code == ServerResponseCode.TOKEN_EXPIRE.code) {
                    // An expired token during the first ping sends a refresh carrying PING_FIRST,
                    // so playback starts once the new token arrives. During the periodic ping it
                    // carries null, which restarts the ping loop after the refresh.
                    presenter.drmTodayActionContent(ActionType.REFRESH, dataUrlModel!!.drmModel!!, helper, if (action == ActionType.PING_FIRST) ActionType.PING_FIRST else null)
                } else if (code == ServerResponseCode.MAX_CCU.code || code == ServerResponseCode.BAD_REQUEST.code || code == ServerResponseCode.NOT_AUTHEN.code) {
                    // A concurrency limit, a bad request or an auth failure stops the player and
                    // closes with the model's message.
                    destroyPlayer()
                    showMessageAndFinish(dataUrlModel!!.drmModel!!.drmTodayMessage)
                }
            } else if (action == ActionType.REFRESH) {
                if (code == ServerResponseCode.TOKEN_EXPIRE.code) {
                    // A refresh that itself reports an expired token is retried with no next
                    // action, so its success leads back to the periodic ping.
                    presenter.drmTodayActionContent(ActionType.REFRESH, dataUrlModel!!.drmModel!!, helper)
                } else if (code == ServerResponseCode.MAX_CCU.code || code == ServerResponseCode.BAD_REQUEST.code || code == ServerResponseCode.NOT_AUTHEN.code) {
                    destroyPlayer()
                    showMessageAndFinish(dataUrlModel!!.drmModel!!.drmTodayMessage)
                }
            } else if (action == ActionType.END && code == ServerResponseCode.TOKEN_EXPIRE.code) {
                presenter.drmTodayActionContent(ActionType.REFRESH, dataUrlModel!!.drmModel!!, helper)
            }
        } else if (throwable is ExoPlaybackException) {
            val exoPlaybackException = throwable as ExoPlaybackException?
            val cause = exoPlaybackException!!.cause
            // Playback errors add a numeric code to the message. The code is "928" for a
            // license-session cause, "929" for an HTTP data-source cause while the network is
            // down, and "-30" otherwise.
            var message = "-30"

            if (cause is DrmSession.DrmSessionException) {
                message = "928"
            } else if (cause is HttpDataSource.HttpDataSourceException) {
                message = if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
                    "929"
                } else {
                    "-30"
                }
            }
            showErrorPlayerWithQRCode(throwable, getString(R.string.error_during_playback) + " ($message)")
        } else {
            // Any other error type gets the same "-30" suffix.
            showErrorPlayerWithQRCode(throwable, getString(R.string.error_during_playback) + " (" + "-30" + ")")
        }
    }

    override fun hasAddContentPlayList(): Boolean {
        return false
    }

    fun updateContentUrl(
        newContentId: String,
        newContentName: String,
        newTypeId: String,
        newPartition: String,
        isSingle: Boolean,
        newIsRecommendationFlag: String,
        newContentUrlModel: ContentUrlModel,
        newRecommendations: ArrayList<ContentModel.Data>,
        newPartitions: ArrayList<ContentPartitionModel>,
        isFirstPlay: Boolean = false,
        screenRefer: ScreenReferModel?,
    ) {
        // Per-item state is reset first: recommendations may show again, and the next READY starts
        // the ping loop. Overlays, the voting and suggestion views and the controller are cleared.
        hasShownRecommendations = false
        isFirstPlayback = true
        resetPlayerReadyFlag()
        releaseOverlays()

        if (votingView != null) {
            votingView?.hide()
            votingView = null
        }

        if (suggestionView != null) {
            suggestionView?.hide()
            suggestionView = null
        }

        playerController?.reset()
        playerController?.hide()

        // The break point and the watch-duration log are sent before any field is replaced, so
        // they carry the outgoing item's id, partition and type.
        sendBreakPoint((mPlayer?.currentPosition ?: 0L) / 1000)
        val videoLength = totalDurationForLog
        sendLogDuration(videoLength, contentTypeId, contentId, contentName, moreParamLogDuration)

        // For provider "3", the old session is ended first: the ping loop is cancelled and the new
        // item travels with the END request. The END callback applies the item, and the return
        // skips the direct update below.
        if (dataUrlModel!!.drmModel != null && dataUrlModel!!.drmModel!!.drmProvider == "3") {
            removePostDelayed(pingSecondRunnable)
            val data = ContentModel.Data(newContentId, newContentName, newTypeId, newPartition, contentSingle = if(isSingle) 1 else 0, recommendation = newIsRecommendationFlag)
            data.typeProcess = ContentType2.HBO.value
            presenter.drmTodayActionContent(ActionType.END, dataUrlModel!!.drmModel!!, helper, null, data, newContentUrlModel, false)
            return
        }

        // In this path the new model and fields are applied here, in the same way as in onCreate.
        dataUrlModel = newContentUrlModel
        val link = UrlDecryptor.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        contentName = newContentName
        contentTitle = newContentName +
                if (!isSingle) " - ${getString(R.string.movie_detail_partition)} $newPartition" else ""
        contentLink = link
        thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
        contentId = newContentId
        contentTypeId = newTypeId
        cdnUrl = dataUrlModel!!.linkToCdn ?: ""
        favStatus = newContentUrlModel.favourite ?: "0"
        providerId = newContentUrlModel.providerId ?: ""
        this.isSingle = isSingle
        partition = newPartition
        isAddMyList = dataUrlModel?.isMyList ?: 0
        isLike = dataUrlModel?.isLike ?: -1
        recommendation = newIsRecommendationFlag

        recommendations.clear()
        recommendations.addAll(newRecommendations)

        // The playlist marks the new id and partition as playing before its first recommendation
        // is queued.
        playlist.setPlaying(contentId, newPartition)

        if (recommendations.isNotEmpty()) {
            playlist.add(recommendations[0])
        }

        // The list is cleared even when the new model has no logos, so old logos never carry over.
        logoConfigs.clear()
        if (newContentUrlModel.logoConfigs != null) {
            val newLogoConfigs = newContentUrlModel.logoConfigs!!
            logoConfigs.addAll(newLogoConfigs)
        }

        // Playback starts 150 ms later with the new link.
        postDelayed({ playVideoAfterUpdate() }, 150)
    }



    fun getPrevAndNextMovie(): Pair<ContentModel.Data, ContentModel.Data>? {
        return null
    }

    override fun onTimerTick() {
        super.onTimerTick()

        // A paused or stopped player skips the check. A null player passes this test but then has
        // a duration of 0 and fails the range check.
        if (mPlayer?.isPlaying == false) return

        if (hasShownRecommendations) return

        val duration = mPlayer?.duration ?: 0L
        val currentPosition = mPlayer?.currentPosition ?: 0L

        // Example: a duration of 6,000,000 ms and a position of 5,940,500 ms give 59,500 / 1000 =
        // 59 s left, inside 59..61 for a single movie.
        if (duration > 0 && currentPosition > 0 && currentPosition < duration) {
            val timeLeft = (duration - currentPosition) / 1000

            // The three-second windows let a tick that lands a second early or late still trigger,
            // and the flag then stops repeats. Single movies show the panel with 30_000 at about
            // 60 s left, series parts with 15_000 at about 30 s left.
            if (isSingle && timeLeft in 59L..61L) {

                playerController?.showRecommendations(30_000)
                hasShownRecommendations = true

            } else if (!isSingle && timeLeft in 29L..31L) {
                playerController?.showRecommendations(15_000)

                hasShownRecommendations = true
            }
        }
    }

    companion object {
        /**
         * Bundle keys written by newInstance and read back in onCreate with its own defaults.
         */
        private const val ARG_CONTENT_ID = "content_id"
        private const val ARG_CONTENT_NAME = "content_name"
        private const val ARG_TYPE_ID = "type_id"
        private const val ARG_PARTITION = "partition"
        private const val ARG_POSTER = "poster"
        private const val ARG_IS_SINGLE = "is_single"
        private const val ARG_RECOMMENDATION = "is_recommendation"
        private const val ARG_CONTENT_URL_MODEL = "content_url_model"
        private const val ARG_RECOMMENDATIONS = "recommendations"
        private const val ARG_PARTITIONS = "partitions"
        private const val ARG_REFER_SCREEN = "data_screen_refer"

        fun newInstance(
            movieId: String,
            movieName: String,
            typeId: String,
            partition: String,
            poster: String,
            isSingle: Boolean,
            recommendation: String,
            contentUrlModel: ContentUrlModel,
            recommendations: ArrayList<ContentModel.Data>,
            partitions: ArrayList<ContentPartitionModel>,
            screenModel: ScreenReferModel?,
        ): HboMoviePlayerFragment {
            val fragment = HboMoviePlayerFragment()
            // content_name is read twice in onCreate, once for contentName and once as the base of
            // contentTitle.
            val args = Bundle().apply {
                putString(ARG_CONTENT_ID, movieId)
                putString(ARG_CONTENT_NAME, movieName)
                putString(ARG_TYPE_ID, typeId)
                putString(ARG_PARTITION, partition)
                putString(ARG_POSTER, poster)
                putBoolean(ARG_IS_SINGLE, isSingle)
                putString(ARG_RECOMMENDATION, recommendation)
                putParcelable(ARG_CONTENT_URL_MODEL, contentUrlModel)
                putParcelableArrayList(ARG_RECOMMENDATIONS, recommendations)
                putParcelableArrayList(ARG_PARTITIONS, partitions)
                putParcelable(ARG_REFER_SCREEN, screenModel)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
