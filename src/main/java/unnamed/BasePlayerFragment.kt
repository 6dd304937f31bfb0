/*
 * Runs a video player screen. It inflates its layout once and builds the player into that layout's
 * player view, and the presenter and socket callbacks come back as the overrides below. playVideo
 * either calls prepare directly or first asks the activity to connect a player socket, and
 * onSocketConnectedForPlayer then calls prepare, which sets up ads or the overlay, the interactive
 * check and the CCU start notice. A one-second Timer counts watched seconds for duration logs and
 * shows or removes logos that have time windows. Pausing tears everything down in a fixed order,
 * and resuming rebuilds a destroyed player and asks for its link again.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Transition
import androidx.transition.TransitionSet
import androidx.transition.Fade
import unnamed.AnimationInterpolators.FAST_OUT_SLOW_IN
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import pio.enf.navigatiON.R
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.FingerPrintModel
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.data.models.LogoConfigLocalModel
import vn.brivinia.mytvb2c.data.models.LogoConfigModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AnswerVotingModel
import vn.brivinia.mytvb2c.model.ChannelModel
import vn.brivinia.mytvb2c.model.MovieDetailModel
import vn.brivinia.mytvb2c.model.PlayListModel
import vn.brivinia.mytvb2c.model.SuggestionModel
import vn.brivinia.mytvb2c.model.TvodModel
import vn.brivinia.mytvb2c.model.VotingModel
import vn.brivinia.mytvb2c.model.interf.CheckSocketModel
import unnamed.ExoImaPlayer as MyTVPlayer
import vn.brivinia.mytvb2c.player.base.BaseKidPlayerController
import vn.brivinia.mytvb2c.player.base.BasePlayerController
import vn.brivinia.mytvb2c.player.suggestion.SuggestionPlayer
import vn.brivinia.mytvb2c.player.voting.VotingPlayer
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import vn.brivinia.mytvb2c.views.home.MainActivity

/**
 * Open base for the player screens, and subclasses change its behaviour through the open hooks.
 * Each place that reaches a controller picks playerKidController when ProfileManager.isKid() is
 * true and playerController otherwise, so only one of the two is used per profile.
 */
open class BasePlayerFragment : BaseMvpFragment<PresenterContract>(), ApiCallback,
    SocketResponseListener {

    /**
     * While votingView or suggestionView is non-null, processKeyDown passes no keys to the
     * controller and onGetVotingResponseFromSocket opens no new voting view.
     */
    var votingView: VotingPlayer? = null
    var isShowPlayList = false
    /**
     * Set in onAttach. createLogoView reads it, so logos can only be built after the fragment is
     * attached.
     */
    private lateinit var display: DisplayMetrics
    /**
     * Assigned only by onCheckVotingSocket. Its isCheckInteractive flag gates stopInteractive and
     * incoming voting responses.
     */
    var checkSocketModel: CheckSocketModel? = null
        private set
    /**
     * Holds an ItemMode value. addMyList asks the server for the opposite state, and onAddMyList
     * flips this field only after the server reports success.
     */
    var isAddMyList = 0
    var contentModel: ContentModel.Data? = null
    /**
     * Counts token refreshes made after ping status 1. When it reaches 3, the next status 1 closes
     * playback instead of refreshing again. onRefreshToken and resetRefreshTokenCounter set it
     * back to 0.
     */
    private var refreshTokenCounter = 0
    var dataUrlModel: ContentUrlModel? = null
    /**
     * The supplier is built on the first getPlayerSession call and then reused for every playlist
     * request.
     */
    private val lazyDependency: Lazy<PlayListRepository> = lazy { InstanceSupplier() }

    init {
        MovieRepository2()
    }


    /**
     * A single slot for the blocking socket or CCU error dialog. Each error path dismisses a
     * dialog that is still showing before it puts a new one here.
     */
    var dialogSocketError: MessageDialog? = null

    /**
     * Kept as one Runnable instance so that removeCallbacks can cancel it. onPingCCUResponse posts
     * it after status 0, and running it sends the next playing notice, so pings repeat for as long
     * as the server answers 0.
     */
    val updateExpireCCUAction = Runnable { runUpdateExpireCCU() }
    var isRepeat = false
    override var playerController: BasePlayerController? = null
    var playerKidController: BaseKidPlayerController? = null
    private var overlays: OverlayManager? = null
    /**
     * True only while the last state reported by the player was STATE_READY. playerStateListener
     * updates it after prepare has attached that listener.
     */
    private var playerReady = false

    fun isPlayerReady() = playerReady

    var mRootView: View? = null
        private set
    /**
     * Set once in createPlayer. destroyPlayer keeps this reference, and onResumeOrStart checks its
     * isDestroyed flag to decide whether to call initPlayer again.
     */
    var mPlayer: VideoPlayer? = null
        private set
    private var timer: Timer? = null
    /**
     * Stored by getTimeShiftV2, handed to the controller in onChannelTimeShift, then cleared to 0.
     */
    private var lastTimeShift = 0L

    /**
     * Time of the previous ACTION_UP in milliseconds. A tap or upward swipe that comes within 1000
     * ms of it sends no key.
     */
    private var lastTouchTime = 0L
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Distance in pixels that a touch must move along its main axis before it counts as a swipe
     * rather than a tap.
     */
    private val touchSlop = 100

    /**
     * The last list received in onGetPlayList. addContentToPlayListIfAbsent searches it for
     * duplicates.
     */
    private var playLists: MutableList<PlayListModel> = mutableListOf()
    var suggestionView: SuggestionPlayer? = null
    /**
     * Reset to 0 in onResumeOrStart.
     */
    var mErrorCount = 0
    /**
     * Seconds of actual playback, counted by onTimerTick only while the player is playing.
     * sendLogDuration and sendLogErrorPlayerAndShowMessage set it back to 0 after reporting.
     */
    var totalDurationForLog = 0L
        private set
    var movieDetail: MovieDetailModel? = null

    var contentLink = ""
    var contentTypeId = ""
    var contentMovie = ""
    var contentTitle = ""
    var contentId = ""
    var cdnUrl = ""
    var thumbnailUrl: String = ""

    var favStatus = "0"
    var recommendation = "0"
    /**
     * Holds a LikeRating value, changed through the three-way toggle in onLikeContent.
     */
    var isLike = LikeRating.NONE.value
    private var moduleServiceId = ""

    fun setModuleServiceId(moduleServiceId: String) {
        this.moduleServiceId = moduleServiceId
    }


    open fun isSingleContent() = true
    /**
     * The getter always returns the PLAYER name, and the setter ignores any value assigned to it.
     */
    override var screenName: String
        get() = ScreenName.PLAYER.value
        set(_) {}
    /**
     * These logging properties read the current content fields each time, so they follow changes
     * to contentId, contentTypeId and moduleServiceId.
     */
    override val screenTypeId: String
        get() = contentTypeId
    override val contentIdLogBehaviour: String
        get() = contentId
    override val moduleId: String
        get() = moduleServiceId

    override fun enableLogBehaviour(): Boolean {
        return true
    }

    // Swipes and taps on the root view are turned into remote-control key events
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // The axis is chosen by the larger movement. Right, left and down swipes are only logged,
        // an upward swipe sends DPAD_UP, and a short movement is a tap that sends ENTER. For
        // example, down at (500,300) and up at (520,150) gives dx 20 and dy 150, so the vertical
        // branch runs, and because 300-100 > 150 it is an upward swipe.
        mRootView!!.setOnTouchListener { vv: View, ev: MotionEvent ->
            when (ev.action) {
                // Returning true for DOWN is what makes Android deliver the matching UP event to
                // this listener.
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.x
                    touchDownY = ev.y
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val currentX: Float = ev.x
                    val currentY: Float = ev.y
                    val currentTime: Long = System.currentTimeMillis()

                    // Equal movements on both axes fall into the vertical branch.
                    if (abs(touchDownX - currentX) > abs(touchDownY - currentY)) {
                        if (touchDownX < currentX - touchSlop) {
                            AppLogger.d("right")
                        } else if (touchDownX - touchSlop > currentX) {
                            AppLogger.d("left")
                        } else {
                            // The first tap ever, or a tap more than one second after the previous
                            // touch, is the only kind that sends a key.
                            if (lastTouchTime == 0L || currentTime - lastTouchTime > 1000L) {
                                onKeyDown(
                                    KeyEvent.KEYCODE_ENTER,
                                    KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)
                                )
                            }
                        }
                    } else {

                        if (touchDownY < currentY - touchSlop) {
                            AppLogger.d("down")
                        } else if (touchDownY - touchSlop > currentY) {
                            if (lastTouchTime == 0L || currentTime - lastTouchTime > 1000L) {
                                onKeyDown(
                                    KeyEvent.KEYCODE_DPAD_UP,
                                    KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)
                                )
                            }
                        } else {
                            if (lastTouchTime == 0L || currentTime - lastTouchTime > 1000L) {
                                onKeyDown(
                                    KeyEvent.KEYCODE_ENTER,
                                    KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
                                )
                            }
                        }
                    }
                    // This is updated after every UP, including ignored taps and swipes that are
                    // only logged, so any gesture restarts the one-second window.
                    lastTouchTime = currentTime
                    true
                }

                else -> true
            }
        }
    }


    fun resetTotalDuration() {
        totalDurationForLog = 0L
    }

    /**
     * Cancels any earlier timer so that only one is ticking. The first tick runs at once and then
     * every 1000 ms. TimerTask runs on a background thread, so each tick is moved to the UI thread
     * before onTimerTick touches views or the player.
     */
    fun startTimer() {
        cancelTimer()
        val timer = Timer()
        this.timer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity().runOnUiThread {
                    onTimerTick()
                }
            }
        }, 0, 1000)
    }

    open fun canAddToFavList(): Boolean = true
    open fun canSeekOrTimeShift(): Boolean = true
    /**
     * When a name is entered, the keyboard callback passes it to addPlayList, and a null value
     * becomes an empty string.
     */
    fun showAddPlayListKeyboard() {
        val builder = KeyBoardDialog.Builder()
        builder.setType("text_simple")
        builder.setTitle(getString(R.string.add_play_list))
        builder.setKeyBoardCallback(object : KeyboardCallback {
            override fun onKeyBoardShow() {

            }

            override fun onKeyBoardHide() {

            }

            override fun onKeyBoardUpdate(value: String?) {
                addPlayList(value ?: "")
            }
        })
        activity().showKeyBoard(builder)
    }

    private val logoViews = ArrayList<LogoConfigLocalModel>()

    /**
     * Positions are percentages of the screen, and the logo is centred on that point. For example,
     * on 1920x1080 with x=90, y=10 and ratio=10, the centre is (1728,108), the width 192 and the
     * height 108, giving margins left 1632 and top 54. The computed height is used only for
     * centring, since the view's height is WRAP_CONTENT with adjustViewBounds.
     */
    private fun createLogoView(logoConfigModel: LogoConfigModel): ImageView {
        val x = display.widthPixels * logoConfigModel.x / 100
        val y = display.heightPixels * logoConfigModel.y / 100
        val width = display.widthPixels * logoConfigModel.ratio / 100
        val height = display.heightPixels * logoConfigModel.ratio / 100

        val params = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = x - width / 2
        params.topMargin = y - height / 2
        val imageView = ImageView(activity())
        imageView.adjustViewBounds = true
        imageView.id = View.generateViewId()
        loadImage(logoConfigModel.logo, contentTypeId, imageView)
        imageView.layoutParams = params
        addViewToRoot(imageView, params)
        return imageView
    }


    /**
     * Clears the current logos first. A logo that has started and ends more than 5 s from now is
     * shown at once, and one that starts later is kept without a view until onTimerTick creates
     * it. Any other logo is dropped.
     */
    fun setupLogoConfig(logos: List<LogoConfigModel>?, contentTypeId: String) {
        clearLogoViews()
        if (logos.isNullOrEmpty()) {
            return
        }
        logos.forEach {
            // The clock is in milliseconds and the logo times are compared in seconds. With start
            // 100 and end 200, a logo is shown at 150. At 196 it is dropped, because 196+5 is not
            // below 200.
            val currentTime = ApiConfig.getCurrentTime() / 1000
            if (currentTime >= it.startTime && currentTime + 5 < it.endTime) {
                val imageView = createLogoView(it)
                val localLogo = LogoConfigLocalModel()
                localLogo.setLogoConfigModel(it)
                localLogo.setImageView(imageView)
                logoViews.add(localLogo)
            } else if (currentTime < it.startTime) {
                val localLogo = LogoConfigLocalModel()
                localLogo.setLogoConfigModel(it)
                logoViews.add(localLogo)
            }
        }
    }


    /**
     * Tracks readiness for isPlayerReady. prepare adds it to the player.
     */
    private val playerStateListener = object : VideoPlayer.PlayerStateListener {
        override fun onStateChanged(playerState: Int) {
            playerReady = playerState == Player.STATE_READY
        }
    }

    /**
     * True when the current URL model has a non-empty subtitle list, and false when the model is
     * null.
     */
    open fun hasSubtitleSelection() = !dataUrlModel?.subtitles.isNullOrEmpty()

    open fun hasAudioSelection() = true


    fun resetPlayerReadyFlag() {
        playerReady = false
    }

    fun resetRefreshTokenCounter() {
        refreshTokenCounter = 0
    }

    /**
     * Ends the CCU session and destroys the player before logging, so no further player events
     * arrive. A DRM session cause gives code 928, an HTTP data source cause while no network is
     * available gives 929, and everything else gives -30. The code is added to the message in the
     * QR dialog, and closing that dialog finishes the screen.
     */
    fun sendLogErrorPlayerAndShowMessage(e: Exception?) {
        stopUpdateExpireCCU()
        destroyPlayer()


        val requestParam = RequestParam.build()
        requestParam.put("play_url", contentLink)
        requestParam.put("duration", totalDurationForLog.toString())
        requestParam.put("content_id", contentId)
        requestParam.put("type_id", contentTypeId)
        requestParam.put("error_play", e?.message ?: "")
        requestParam.put("description", e?.javaClass?.simpleName ?: "")
        requestParam.put("cdn_url", cdnUrl)
        requestParam.put("is_drm", if (dataUrlModel?.drmModel != null) "1" else "0")
        LogBehaviourRepository.sendLogErrorPlayer(requestParam)
        resetTotalDuration()

        val errorCodeDrm = "928"
        val errorCodeNetwork = "929"
        val errorCodeDefault = "-30"
        var errorCode = errorCodeDefault
        if (e is ExoPlaybackException) {
            val cause: Throwable? = e.cause
            if (cause is DrmSession.DrmSessionException) {
                errorCode = errorCodeDrm
            } else if (cause is HttpDataSource.HttpDataSourceException) {
                if (!NetworkUtils.isNetworkAvailable(App.instance)) {
                    errorCode = errorCodeNetwork
                }
            }
        }
        showErrorPlayerWithQRCode(e, "${getString(R.string.error_during_playback)} ($errorCode)")
    }

    /**
     * All overlay views, such as logos, go into the temp_view FrameLayout. mRootView must already
     * be inflated.
     */
    fun <T : View> addViewToRoot(v: T, layoutParams: FrameLayout.LayoutParams) {
        val tmpView = mRootView!!.findViewById<FrameLayout>(R.id.temp_view)
        tmpView.addView(v, layoutParams)
    }

    fun removePostDelayed(r: Runnable) {
        mHandler.removeCallbacks(r)
    }

    /**
     * Logos still waiting to start have no image view, and removeFromRootView returns early for
     * those null views.
     */
    private fun clearLogoViews() {
        logoViews.forEach {
            removeFromRootView(it.getImageView())
        }
        logoViews.clear()
    }

    fun removeAllCallbacks() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends the stop request only when the last check said interactive content is active, and
     * includes the interactive data as JSON.
     */
    open fun stopInteractive() {
        if (checkSocketModel?.isCheckInteractive == true) {
            activity().startSocketWithActionV2(
                SocketRequestAction.STOP_INTERACTIVE,
                Bundle().apply {
                    putString("data_interactive", Gson().toJson(checkSocketModel?.interactive))
                }
            )
        }
    }

    private fun runUpdateExpireCCU() {
        notifyPlayerPlaying()
    }

    /**
     * Removes any pending ping every time, even when CCU does not apply. The stop notice is sent
     * only when checkCCU is 1 and objCCU exists, which is the same guard used by the start and
     * playing notices.
     */
    fun stopUpdateExpireCCU() {
        mHandler.removeCallbacks(updateExpireCCUAction)
        if (dataUrlModel?.checkCCU != 1 || dataUrlModel?.objCCU == null) return
        activity().startSocketWithActionV2(
            SocketRequestAction.NOTIFY_PLAYER_STOP,
            Bundle().apply {
                putString("product_id", dataUrlModel?.productId?.toString() ?: "")
                // product_type falls back to 1 when the model has none.
                putInt("product_type", dataUrlModel?.productType ?: 1)
                putString("data_ccu", Gson().toJson(dataUrlModel?.objCCU ?: ""))
            }
        )
    }

    /**
     * Sent once per prepare. Unlike the stop and playing notices, it also carries
     * product_plugin_id.
     */
    private fun notifyPlayerStart() {
        if (dataUrlModel?.checkCCU != 1 || dataUrlModel?.objCCU == null) return
        activity().startSocketWithActionV2(
            SocketRequestAction.NOTIFY_PLAYER_START,
            Bundle().apply {
                putString("data_ccu", Gson().toJson(dataUrlModel?.objCCU ?: ""))
                putString("product_id", dataUrlModel?.productId?.toString() ?: "")
                putString("product_plugin_id", dataUrlModel?.productPluginId ?: "")
                putInt("product_type", dataUrlModel?.productType ?: 1)
            }
        )
    }

    /**
     * Reached from updateExpireCCUAction and straight after a token refresh. It keeps the CCU
     * session alive with the current objCCU, token included.
     */
    private fun notifyPlayerPlaying() {
        if (dataUrlModel?.checkCCU != 1 || dataUrlModel?.objCCU == null) return
        activity().startSocketWithActionV2(
            SocketRequestAction.NOTIFY_PLAYER_PLAYING,
            Bundle().apply {
                putString("product_id", dataUrlModel?.productId?.toString() ?: "")
                putInt("product_type", dataUrlModel?.productType ?: 1)
                putString("data_ccu", Gson().toJson(dataUrlModel?.objCCU ?: ""))
            }
        )
    }

    /**
     * cancel stops future ticks, and purge drops cancelled tasks from the timer's queue before the
     * reference is cleared.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    /**
     * Sends NONE when the content is currently ADD, and ADD for any other value. The UI only
     * changes when onAddMyList confirms the request.
     */
    fun addMyList(isChannel: String, isHBO: String) {
        val listState = if (isAddMyList == ItemMode.ADD.value) ItemMode.NONE else ItemMode.ADD
        presenter.addMyList(contentTypeId, contentId, isChannel, isHBO, listState, moduleId)
    }


    private fun getPlayerSession() = lazyDependency.value

    /**
     * Pauses playback while the playlist dialog is open. The dialog's onDestroy callback resumes
     * it, but only when isShowPlayList is set.
     */
    fun getPlayList() {
        mPlayer?.pause()
        presenter.getPlayList(1, contentTypeId, getPlayerSession())
    }

    private fun startInteractive(checkSocketModel: CheckSocketModel) {
        activity().startSocketWithActionV2(SocketRequestAction.START_INTERACTIVE, Bundle().apply {
            putString("data_interactive", Gson().toJson(checkSocketModel.interactive))
        })
    }

    /**
     * Hides and drops both interactive views and forgets the last socket check, which also stops
     * stopInteractive from sending anything.
     */
    fun clearInteractive() {
        votingView?.hide()
        votingView = null
        if (checkSocketModel != null) {
            checkSocketModel = null
        }
        suggestionView?.hide()
        suggestionView = null
    }


    fun likeContent(action: String, isHBO: String) {
        presenter.likeContent(contentId, contentTypeId, action, isHBO)
    }

    @SuppressLint("ResourceType")
    open fun createPlayer() {
        // The view is found by id and cast to StyledPlayerView. The error listener only pushes a
        // debug JSON record with the content id, link, serialized URL model and message, while
        // user-facing errors go through sendLogErrorPlayerAndShowMessage. initPlayer runs last,
        // after both listeners are attached.
        val playerView = mRootView!!.findViewById<View>(R.id.player_view) as StyledPlayerView
        val progressBar = mRootView!!.findViewById<FrameLayout>(R.id.progress_bar)
        mPlayer = MyTVPlayer(activity())
        (mPlayer as MyTVPlayer).setStyledPlayerView(playerView)
        mPlayer?.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            override fun onError(e: Exception?) {
                val data = JsonObject()
                data.addProperty("tag", DebugLog.LogType.ERROR_PLAYER.name)

                val dataContent = JsonObject()
                dataContent.addProperty("content_id", contentId)
                dataContent.addProperty("link_play", contentLink)
                dataContent.addProperty("url_model", Gson().toJson(dataUrlModel))
                dataContent.addProperty("message_error", e?.message ?: "")

                data.add("data", dataContent)
                DebugLog.push(data)
            }
        })
        mPlayer?.addMediaPlayerStateChangeListener(PlayerOverlayListener(progressBar))
        mPlayer?.initPlayer()
    }

    /**
     * Only the player's internal state is destroyed. mPlayer stays assigned, so resume can
     * reinitialise the same instance.
     */
    open fun destroyPlayer() {
        mPlayer?.destroyPlayer()
    }

    open fun closePlayer() {
        finish()
    }

    /**
     * Does nothing without adInfo. Otherwise it shows the ad message in a two-button dialog, where
     * the right button opens the support service and the left button does nothing.
     */
    open fun removeAd() {
        if (dataUrlModel?.adInfo != null) {
            val adMessage: String? = dataUrlModel!!.adInfo!!.adMessage
            val agreeString = getString(R.string.action_agree)
            val cancelString = getString(R.string.action_cancel)
            val dialog = SettingsDialogFragment.newInstance(adMessage ?: "", agreeString, cancelString)
            dialog.setCallback(object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {

                }

                override fun onRightButton() {
                    val moduleModel = HomepageServiceModel.createSimple(MenuType.Support.value, "17")
                    ServiceLauncher.startService(activity() as MainActivity, moduleModel)
                }
            })
            dialog.show(activity())
        }
    }


    /**
     * Asks the presenter for the interactive state only when the URL model requests it. The result
     * arrives in onCheckVotingSocket.
     */
    private fun checkInteractive() {
        if (dataUrlModel?.isCallCheckInteractive == true) {
            presenter.checkVotingSocket(contentId)
        }
    }

    /**
     * Also resumes playback, because the playlist flows that end in a toast begin with getPlayList
     * pausing the player.
     */
    fun showToast(str: String) {
        mPlayer?.resume()
        val toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 100)
        toast.show()
    }

    fun addContentToPlayList(playListId: String) {
        presenter.addContentPlayList(playListId, contentTypeId, contentId, getPlayerSession())
    }

    /**
     * Playlist ids are compared as strings. An id that is not in playLists is ignored without any
     * message, and content already in the list shows a toast instead of a request.
     */
    private fun addContentToPlayListIfAbsent(playListId: String) {
        val playList = playLists.firstOrNull { it.id.toString().contentEquals(playListId) } ?: return
        val content = playList.contents.firstOrNull { it.contentId == contentId }
        if (content == null) {
            addContentToPlayList(playListId)
        } else {
            showToast(getString(R.string.add_play_list_exist))
        }
    }

    fun addPlayList(nameList: String) {
        presenter.addPlayList(nameList, contentTypeId, getPlayerSession())
    }

    /**
     * Runs after the optional socket connection. adsPartner 2 requests an overlay using the
     * partner's channel and account ids, any other partner value passes the ad tag to the player,
     * and with no adInfo neither happens. It then marks that CCU must be ended and sends the start
     * notice.
     */
    open fun prepare() {
        checkInteractive()
        mPlayer?.addMediaPlayerStateChangeListener(playerStateListener)
        dataUrlModel?.adInfo?.let {
            if (it.adsPartner == 2) {
                requestPritatroOverlay(
                    (it.pritatroInfo?.channelId).toString(),
                    (it.pritatroInfo?.accountId).toString(),
                    it.pritatroInfo?.token ?: ""
                )
            } else {
                mPlayer?.setAdTag(dataUrlModel?.adInfo?.adInfo ?: "")
            }
        }
        SurveyPreferences.setRequireEndCCU(true)
        notifyPlayerStart()
    }

    /**
     * The suggestion view is built over the activity's content view and shares the current player.
     */
    fun createSuggestion(data: SuggestionModel) {
        suggestionView = SuggestionPlayer(this, mPlayer, activity().findViewById(android.R.id.content), data)
        suggestionView?.show()
    }

    /**
     * Clears only the reference, so key handling and new voting responses resume.
     */
    fun hideVotingView() {
        votingView = null
    }

    fun hideSuggestionView() {
        suggestionView = null
    }

    private fun showVotingView(body: VotingModel) {
        val containerView = activity().findViewById<ViewGroup>(android.R.id.content)
        votingView = VotingPlayer(this, mPlayer, containerView, body)
        votingView?.show()
    }

    open fun nextContent() {}

    open fun prevContent() {}

    open fun showSchedule() {}

    /**
     * Subclasses do the request, and this base only remembers the offset for onChannelTimeShift.
     */
    open fun getTimeShiftV2(id: Int, timeShift: Long) {
        lastTimeShift = timeShift
    }


    /**
     * Wraps the single answer's JSON in brackets, so the request carries a one-element array.
     */
    fun submitVoting(answerVotingModel: AnswerVotingModel, voteId: String, name: String?, vpoint: String) {
        presenter.submitVoting("[${Gson().toJson(answerVotingModel)}]", voteId, name ?: "", vpoint)
    }

    /**
     * Used in onCreate with 300 ms for enter and 250 ms for return. All four transitions run
     * together with one interpolator.
     */
    fun createTransition(duration: Long): Transition = TransitionSet().apply {
        setOrdering(TransitionSet.ORDERING_TOGETHER)
        setDuration(duration)
        setInterpolator(FAST_OUT_SLOW_IN)
        this += Fade()
        this += ChangeImageTransform()
        this += ChangeBounds()
        this += ChangeTransform()
    }

    /**
     * Finishes when there is no URL model or link. A fingerprint, an active CCU check or a blocked
     * channel all route through the player socket, and prepare then runs from
     * onSocketConnectedForPlayer. Otherwise prepare runs immediately.
     */
    open fun playVideo() {
        if (dataUrlModel == null || contentLink.isEmpty()) {
            finish()
            return
        }
        val dataUrl = dataUrlModel ?: return
        if (dataUrl.fingerPrint != null) {
            activity().startSocketWithActionV2(SocketRequestAction.CONNECT_SOCKET_FOR_PLAYER)
        } else if (dataUrl.checkCCU == 1 && dataUrl.objCCU != null) {
            activity().startSocketWithActionV2(SocketRequestAction.CONNECT_SOCKET_FOR_PLAYER)
        } else if (dataUrl.channelBlock?.isBlock == 1) {
            activity().startSocketWithActionV2(SocketRequestAction.CONNECT_SOCKET_FOR_PLAYER)
        } else {
            prepare()
        }
    }

    open fun onFingerPrint(model: FingerPrintModel?) {}

    open fun canShuffle(): Boolean = false
    /**
     * Releases the overlay manager and drops it, so the next request builds a fresh one.
     */
    fun releaseOverlays() {
        if (overlays != null) {
            overlays?.release()
            overlays = null
        }
    }


    /**
     * The dialog's single button leads to login when the socket result was 869 and closes the
     * player for any other result, matching the button title chosen in requireClosePlayer.
     */
    private class LogoutOrCloseCallback(private val result: Int, private val baseFrg: BasePlayerFragment) :
        MessageDialog.MessageDialogCallback {
        override fun onCallback() {
            when (result) {
                869 -> {
                    baseFrg.activity().clearDataAndGotoLogin()
                }
                else -> {
                    baseFrg.closePlayer()
                }

            }
        }
    }

    open fun sendBreakPoint(durationEnd: Long) {

    }

    open fun sendEndDrmToday(resetOld: Boolean = true) {

    }

    open fun doEndCCU() {
        presenter.doEndCCU()
    }


    open fun handleStartPlayer() {

    }

    /**
     * Nothing is sent when the subclass forbids it, while an ad is playing, for the user whose
     * name matches username_1, for content id "0", when ApiConfig disables it, or when the total
     * is 0. mPlayer must be non-null. The counter is reset only after a send.
     */
    fun sendLogDuration(
        totalDuration: Long,
        typeId: String,
        contentId: String,
        contentName: String,
        moreLogParam: RequestParam?
    ) {
        if (canSendLogDuration()) {
            if (!mPlayer!!.isPlayingAd) {
                val userInfo = SurveyPreferences.userInfo
                if (userInfo != null && userInfo.containsKey("username")) {
                    val username = userInfo["username"] ?: ""
                    if (username == getString(R.string.username_1)) return
                }
                if (contentId != "0" && ApiConfig.enableWriteLogDuration != 0 && totalDuration != 0L) {
                    val params = LogDurationManager.createLogDurationParams(
                        totalDuration,
                        contentId,
                        typeId,
                        contentName,
                        moreLogParam,
                        screenRefer
                    )
                    LogBehaviourRepository.sendLogDuration(params)
                    resetTotalDuration()
                }
            }
        }
    }

    open fun canSendLogDuration(): Boolean = true

    open fun canSendBreakPoint(): Boolean = true

    open fun getLink(isNext: Boolean) {
    }

    /**
     * Log fields go to the QR dialog as one JSON string, with the exception's class name added
     * when one is given. Closing the dialog finishes the screen.
     */
    fun showErrorPlayerWithQRCode(e: Throwable?, message: String) {
        val logParams = buildLogParams()
        logParams.addProperty("message", e?.message ?: "")
        if (e != null) {
            logParams.addProperty("clz_ex_name", e.javaClass.canonicalName)
        }
        val stringLogParams = Gson().toJson(logParams) as String

        val dialog: ErrorQrDialog = ErrorQrDialog.newInstance(message, false, stringLogParams)
        dialog.setCallback { finish() }
        dialog.show(this)
    }

    /**
     * Short keys hold the content, type, member, build, device model and a timestamp formatted
     * from ApiConfig's current time in milliseconds.
     */
    private fun buildLogParams(): JsonObject {
        val logParams = JsonObject()
        logParams.addProperty("co", contentId)
        logParams.addProperty("ty", contentTypeId)
        logParams.addProperty("me", ApiConfig.response?.memberId ?: "")
        logParams.addProperty("ve", "3.72.0_451_2211131625")
        logParams.addProperty("dm", BillNumberGenerator.deviceModel)
        logParams.addProperty("ti", "dd-MM-yyyy HH:mm:ss".toDateTimeFormat().format(Date(ApiConfig.getCurrentTime())))
        return logParams
    }

    open fun hasRecommendations() = false
    /**
     * True only when adInfo exists, its tag is non-empty and the profile is not a kid profile.
     */
    open fun hasAds(): Boolean {
        val ads = dataUrlModel?.adInfo?.adInfo
        return (dataUrlModel?.adInfo == null || TextUtils.isEmpty(ads) || ProfileManager.isKid()).not()
    }

    open fun hasAddContentPlayList() = false

    open fun hasRecommendationsPlayList() = false
    open fun attendance() {

    }

    /**
     * A delay of zero or less drops the Runnable instead of running it at once.
     */
    fun postDelayed(r: Runnable, delayMillis: Long) {
        if (delayMillis <= 0) return
        mHandler.postDelayed(r, delayMillis)
    }

    /**
     * Stops playback first, then parses the socket JSON for result, which defaults to -1, and
     * message. Result 869 gets a login button and any other result gets OK. LogoutOrCloseCallback
     * acts on the same result.
     */
    open fun requireClosePlayer(data: String) {
        removeAllCallbacks()
        destroyPlayer()
        dialogSocketError?.apply {
            if (this.dialog?.isShowing == true) {
                dismiss()
                dialogSocketError = null
            }
        }
        val jsonObject = Gson().fromJson(data, JsonObject::class.java)
        val result = getInt(jsonObject, "result", -1)
        val message = getString(jsonObject, "message")
        val titleButton = if (result == 869) getString(R.string.btn_login) else getString(R.string.action_ok)
        dialogSocketError = MessageDialog.newInstance(message, titleButton)
        dialogSocketError!!.setCallback(LogoutOrCloseCallback(result, this))
        dialogSocketError!!.show(activity())
    }

    /**
     * Applies only when checkCCU is 1. A forced CCU with objCCU stops playback behind a dialog
     * that closes the player. Otherwise only the ping loop is cancelled, a toast is shown and
     * playback continues.
     */
    open fun onCheckCCUSocketError(message: String) {
        if (dataUrlModel?.checkCCU == 1) {
            if (dataUrlModel?.isCCUForce == 1 && dataUrlModel?.objCCU != null) {
                removeAllCallbacks()
                destroyPlayer()
                if (dialogSocketError?.let { true } == true && (dialogSocketError?.dialog?.isShowing == true)) {
                    dialogSocketError?.dismiss()
                    dialogSocketError = null
                }
                dialogSocketError = MessageDialog.newInstance(message)
                dialogSocketError!!.setCallback(object : MessageDialog.MessageDialogCallback {
                    override fun onCallback() {
                        closePlayer()
                    }
                })
                dialogSocketError!!.show(activity())
            } else {
                mHandler.removeCallbacks(updateExpireCCUAction)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts the one-second timer again. A player destroyed by onPauseOrStop is reinitialised and
     * getLink(true) fetches its stream again, while a live player is left to handleStartPlayer.
     */
    override fun onResumeOrStart() {
        super.onResumeOrStart()
        activity().hideLogo()
        (activity() as? MainActivity)?.setVisibleMaskBottom(View.GONE)
        startTimer()
        mErrorCount = 0
        if (mPlayer?.isDestroyed == true) {
            mPlayer?.initPlayer()
            getLink(true)
        } else {
            handleStartPlayer()
        }

    }

    /**
     * The breakpoint (position in milliseconds divided by 1000) and the duration log are sent
     * before the player is destroyed, while its position and ad state can still be read. Inside
     * the apply block, destroyPlayer resolves to the player's own method, not to this fragment's
     * open override. CCU stop is sent before the end call.
     */
    override fun onPauseOrStop() {
        super.onPauseOrStop()
        activity().showLogo()
        (activity() as? MainActivity)?.setVisibleMaskBottom(View.VISIBLE)
        cancelTimer()
        removeAllCallbacks()
        sendBreakPoint(mPlayer?.currentPosition?.div(1000) ?: 0)
        mPlayer?.apply {
            sendLogDuration(
                totalDurationForLog,
                contentTypeId,
                contentId,
                contentTitle,
                moreParamLogDuration
            )
            destroyPlayer()
        }
        resetPlayerController()
        stopInteractive()
        stopUpdateExpireCCU()
        sendEndDrmToday(true)
        doEndCCU()
    }

    /**
     * Only the controller for the current profile type is reset and hidden, and the reference is
     * kept.
     */
    fun resetPlayerController() {
        if (ProfileManager.isKid()) {
            playerKidController?.apply {
                reset()
                hide()
            }
        } else {
            playerController?.apply {
                reset()
                hide()
            }
        }
    }

    /**
     * Screen metrics are read here so they are ready before any logo is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        display = DeviceUtils2.getDisplayMetrics(context)
    }

    /**
     * Sets up the shared-element transitions and the presenter, then closes the activity's loading
     * view and notification overlays that would cover the player.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = createTransition(300)
        sharedElementReturnTransition = createTransition(250)
        ContentPresenter(this, LogBehaviourApi(), compositeDisposable)
        activity().dismissLoadingView()
        (activity() as? MainActivity)?.setVisibleScrollTextView(View.GONE)
        LinkHandler.dismissAllNotification()
        LinkHandler.dismissToastNotification()
    }

    open fun onSocketConnectedForPlayer() {
        prepare()
    }

    /**
     * The root is inflated only once per fragment. onDestroyView does not clear mRootView, so a
     * view recreated from the back stack reuses the same player instead of running setupView
     * again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mRootView == null) {
            mRootView = inflater.inflate(layout, container, false)
            setupView()
        }
        return mRootView
    }

    /**
     * The enter transition waits at most 500 ms. The names tag each part as a shared element, and
     * marking the container as a transition group animates it as one unit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition(500L, TimeUnit.MILLISECONDS)
        val container = mRootView!!.findViewById<FrameLayout>(R.id.container)
        val playerView = mRootView!!.findViewById<StyledPlayerView>(R.id.player_view)
        val progressBar = mRootView!!.findViewById<FrameLayout>(R.id.progress_bar)
        val tempView = mRootView!!.findViewById<FrameLayout>(R.id.temp_view)
        val previewGuide = mRootView!!.findViewById<View>(R.id.preview_guide)
        ViewCompat.setTransitionName(container, "container")
        ViewCompat.setTransitionName(playerView, "player")
        ViewCompat.setTransitionName(progressBar, "progess")
        ViewCompat.setTransitionName(tempView, "temp")
        ViewCompat.setTransitionName(previewGuide, "preview")
        ViewGroupCompat.setTransitionGroup(container, true)
    }

    /**
     * Releases the interactive views, the error dialog, pending handler work, the overlay and the
     * logos. The player itself is destroyed elsewhere, in onPauseOrStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (ProfileManager.isKid()) {
            playerKidController?.hide()
            playerKidController = null
        } else {
            playerController?.hide()
            playerController = null
        }
        votingView?.hide()
        votingView = null
        suggestionView?.hide()
        suggestionView = null
        dialogSocketError?.dismiss()
        dialogSocketError = null
        removeAllCallbacks()
        releaseOverlays()
        clearLogoViews()
    }

    /**
     * Always unregisters the player events. The socket is disconnected, and the activity told it
     * reconnected, only when no pairing is active.
     */
    override fun onDestroy() {
        activity().startSocketWithActionV2(SocketRequestAction.UNREGISTER_EVENT_PLAYER)
        if (!PairingManager.isPaired()) {
            activity().startSocketWithActionV2(SocketRequestAction.DISCONNECT_SOCKET)
            activity().onSocketReconnectSuccess()
        }
        super.onDestroy()
    }

    override fun shouldSaveInStack() = false

    /**
     * Called once from onCreateView. The touch listener is set up before the player is created.
     */
    open fun setupView() {
        setupTouchListener()
        createPlayer()
    }

    override fun onCommonError(message: String) {
        Toast.makeText(activity(), message, Toast.LENGTH_LONG).show()
    }

    open val layout: Int
        get() = R.layout.fragment_base_player

    /**
     * LoadingType.None suppresses the activity's loading view, here and in dismissLoading.
     */
    override fun showLoading(loadingType: LoadingType) {
        if (loadingType != LoadingType.None) {
            activity().showLoadingView()
        }
    }

    override fun dismissLoading(loadingType: LoadingType) {
        if (loadingType != LoadingType.None) {
            activity().dismissLoadingView()
        }
    }

    /**
     * The overlay uses "100" as channel id for live players and "101" otherwise, with account id
     * "50".
     */
    override fun onGetTokenPritatro(token: String) {
        requestPritatroOverlay((if (mPlayer?.playerType == PlayerType.LIVE) "100" else "101"), "50", token)
    }

    /**
     * Flips between NONE and ADD and leaves any other value as it is, then updates the controller
     * for the current profile.
     */
    override fun onAddMyList() {
        isAddMyList = if (isAddMyList == ItemMode.NONE.value) {
            ItemMode.ADD.value
        } else if (isAddMyList == ItemMode.ADD.value) {
            ItemMode.NONE.value
        } else
            isAddMyList

        if (ProfileManager.isKid()) {
            playerKidController?.updateViewMyList(isAddMyList)
        } else {
            playerController?.updateViewMyList(isAddMyList)
        }
    }

    /**
     * Acts as a three-way toggle. NONE plus like gives LIKE, LIKE plus like gives NONE, and LIKE
     * plus dislike gives DISLIKE. The action string is compared with the rating's value as text,
     * and an unknown current value stays unchanged.
     */
    override fun onLikeContent(action: String) {
        val oldLike = isLike
        isLike = if (oldLike == LikeRating.NONE.value) {
            if (action == LikeRating.LIKE.value.toString()) {
                LikeRating.LIKE.value
            } else {
                LikeRating.DISLIKE.value
            }
        } else if (oldLike == LikeRating.DISLIKE.value) {
            if (action == LikeRating.DISLIKE.value.toString()) {
                LikeRating.NONE.value
            } else {
                LikeRating.LIKE.value
            }
        } else if (oldLike == LikeRating.LIKE.value) {
            if (action == LikeRating.LIKE.value.toString()) {
                LikeRating.NONE.value
            } else {
                LikeRating.DISLIKE.value
            }
        } else oldLike
        if (ProfileManager.isKid()) {
            playerKidController?.updateViewLikeContent(isLike)
        } else {
            playerController?.updateViewLikeContent(isLike)
        }
    }

    /**
     * Completed votes are stored as comma-delimited ids. Looking for ",id," keeps id 12 from
     * matching a stored 123. The view opens only while interactive is on, no other interactive
     * view is open and no dialog is showing.
     */
    override fun onGetVotingResponseFromSocket(interactiveId: String, data: VotingModel) {
        if (checkSocketModel?.isCheckInteractive == true && votingView == null && suggestionView == null &&
            !SurveyPreferences.getVotingDoneId().contains(",$interactiveId,") && !ApiConfig.isDialogShowing
        ) {
            showVotingView(data)
        }
    }
    /**
     * The check is always stored. A pending overlay token takes precedence over interactive, and
     * interactive starts only when its content id equals the current contentId.
     */
    override fun onCheckVotingSocket(messageType: Int, message: String, data: CheckSocketModel) {
        checkSocketModel = data
        if (data.isCheckPritatro) {
            presenter.getTokenPritatro()
        } else if (data.isCheckInteractive) {
            data.interactive.let {
                if (contentId == data.interactive?.content_id) {
                    startInteractive(data)
                }
            }
        }
    }
    override fun onCheckGiftCode(status: Int, message: String, data: JsonObject?) {

    }
    override fun onGetGiftCode(status: Int, message: String, data: JsonObject?) {

    }
    override fun onDrmTodayAction(
        action: DrmTodayAction,
        response: JsonObject?,
        nextAction: DrmTodayAction?,
        channel: ChannelModel?,
        urlModel: ContentUrlModel?,
        retry: Boolean
    ) {
    }
    override fun onDrmTodayActionContent(
        action: DrmTodayAction,
        response: JsonObject?,
        nextAction: DrmTodayAction?,
        content: ContentModel.Data?,
        urlModel: ContentUrlModel?,
        retry: Boolean
    ) {
    }
    override fun onDrmTodayError(action: DrmTodayAction, throwable: Throwable) {
    }
    override fun onChannelCateList(data: List<CateModel.Data>) {
    }
    override fun onChannelFavList(data: List<ContentModel.Data>) {
    }
    /**
     * Hands the offset saved by getTimeShiftV2 to the active controller, then clears it so it is
     * used only once.
     */
    override fun onChannelTimeShift(data: ContentUrlModel) {
        if (ProfileManager.isKid()) {
            playerKidController?.updateLastTimeShift(lastTimeShift)
        } else {
            playerController?.updateLastTimeShift(lastTimeShift)
        }
        lastTimeShift = 0L
    }

    override fun onChannelTvod(res: TvodModel?) {
    }

    override fun onGetSuggestionResponseFormSocket(interactiveId: String, data: SuggestionModel) {

    }

    /**
     * Stores the list so later adds can check for duplicates, then opens the dialog. Adding an
     * existing list or creating a new one goes through its callback.
     */
    override fun onGetPlayList(status: Int, message: String, data: ArrayList<PlayListModel>) {
        playLists = data
        val playListDialog = PlayListDialogFragment.newInstance(data)
        playListDialog.setCallback(object : PlayListDialogFragment.Callback {
            override fun onDestroy() {
                if (isShowPlayList) {
                    isShowPlayList = false
                    mPlayer?.resume()
                }
            }

            override fun onAddContentPlayList(playListId: String) {
                addContentToPlayListIfAbsent(playListId)
            }

            override fun onAddPlayList() {
                showAddPlayListKeyboard()
            }
        })
        playListDialog.show(requireFragmentManager(), PlayListDialogFragment::class.java.simpleName)
    }

    /**
     * Status 0 schedules the next ping after the socketConfig interval in seconds, for example
     * "30" gives 30000 ms. Status 1 requests a token refresh three times (counter 0 to 3), and the
     * fourth status 1 closes playback behind a dialog. Any other status closes playback at once.
     */
    override fun onPingCCUResponse(status: Int, message: String) {
        if (status == 0) {
            mHandler.postDelayed(
                updateExpireCCUAction,
                getString(ApiConfig.socketConfig!!, "time_update_expire_content").toLong() * 1000
            )
        } else {
            mHandler.removeCallbacks(updateExpireCCUAction)
            if (status == 1) {
                if (refreshTokenCounter == 3) {
                    dialogSocketError?.apply {
                        if (this.dialog?.isShowing == true) {
                            dismiss()
                            dialogSocketError = null
                        }
                    }
                    removeAllCallbacks()
                    destroyPlayer()
                    dialogSocketError = MessageDialog.newInstance(message)
                    dialogSocketError!!.setCallback(object : MessageDialog.MessageDialogCallback {
                        override fun onCallback() {
                            closePlayer()
                        }
                    })
                    dialogSocketError!!.show(activity())
                } else {
                    refreshTokenCounter++
                    if (dataUrlModel?.checkCCU == 1 && dataUrlModel?.objCCU != null && dataUrlModel?.drmModel != null) {
                        // A refresh is only possible with an active CCU and a DRM model, because
                        // the refresh token comes from drmModel.
                        presenter.refreshToken(ApiConfig.remoteUrl, dataUrlModel!!.drmModel!!.refreshToken)
                    }
                }
            } else {
                removeAllCallbacks()
                destroyPlayer()
                dialogSocketError?.apply {
                    if (this.dialog?.isShowing == true) {
                        dismiss()
                        dialogSocketError = null
                    }
                }
                dialogSocketError = MessageDialog.newInstance(message)
                dialogSocketError!!.setCallback(object : MessageDialog.MessageDialogCallback {
                    override fun onCallback() {
                        this@BasePlayerFragment.dialogSocketError = null
                        closePlayer()
                    }
                })
                dialogSocketError!!.show(activity())
            }
        }
    }

    /**
     * Stores the new token inside objCCU, so the immediate ping and all later pings carry it, and
     * resets the refresh counter.
     */
    override fun onRefreshToken(newToken: String) {
        refreshTokenCounter = 0
        mHandler.removeCallbacks(updateExpireCCUAction)
        dataUrlModel!!.objCCU?.put("token", newToken)
        notifyPlayerPlaying()
    }

    override fun onAddContentPlayList(status: Int, message: String) {
        showToast(getString(R.string.add_content_play_list_success))
    }

    override fun onAddPlayList(status: Int, message: String) {
        showToast(getString(R.string.add_play_list_success))
    }

    /**
     * On success the vote id is saved, so the same voting is not offered again, and the points are
     * submitted with type "3". On failure the left button closes the voting and the right button
     * re-enables Next and drops the last answer so it can be retried.
     */
    override fun onSubmitVoting(status: Int, message: String, voteId: String, name: String, vpoint: String) {
        when {
            isResponseCodeSuccess(status) -> {
                SurveyPreferences.saveVotingDoneId(voteId)
                votingView?.showVotingSuccess(message)
                presenter.submitVPoint(name, vpoint, "3", voteId)
            }
            else -> {
                val dialog = SettingsDialogFragment.newInstance(
                    message,
                    getString(R.string.action_retry),
                    getString(R.string.action_close)
                )
                dialog.setCallback(object : SettingsDialogFragment.Callback {
                    override fun onLeftButton() {
                        votingView?.hide()
                        votingView = null
                    }

                    override fun onRightButton() {
                        dialog.dismiss()
                        votingView?.enableButtonNext(true)
                        votingView?.removeAnswerLast()
                    }
                })
                dialog.show(activity().supportFragmentManager, SettingsDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun onRollupConference(status: Int, message: String, data: JsonObject?) {
    }

    /**
     * Each tick while playing adds one second and saves the running duration. The iterator allows
     * removal during the loop: a shown logo is removed once its endTime has passed, and a pending
     * one gets its view once its startTime is reached.
     */
    open fun onTimerTick() {
        if (mPlayer?.isPlaying == true) {
            totalDurationForLog++
            logPlayDuration()
        }
        if (logoViews.isNotEmpty()) {
            val iter = logoViews.iterator()
            while (iter.hasNext()) {
                val localLogoConfig = iter.next()
                val currentTime = ApiConfig.getCurrentTime() / 1000
                if (localLogoConfig.getImageView() != null) {
                    if (currentTime > localLogoConfig.getLogoConfigModel()!!.endTime) {
                        removeFromRootView(localLogoConfig.getImageView())
                        iter.remove()
                    }
                } else {
                    if (currentTime >= localLogoConfig.getLogoConfigModel()!!.startTime) {
                        localLogoConfig.setImageView(createLogoView(localLogoConfig.getLogoConfigModel()!!))
                    }
                }
            }
        }
    }

    /**
     * Saves a snapshot of the running total every tick through LogDurationManager.saveData,
     * separate from the send in sendLogDuration.
     */
    private fun logPlayDuration() {
        val moreParam = moreParamLogDuration
        LogDurationManager
            .saveData(
                LogDurationManager
                    .createLogDurationParams(
                        totalDurationForLog,
                        contentId,
                        contentTypeId,
                        contentTitle,
                        moreParam,
                        screenRefer
                    )
            )
    }

    open val moreParamLogDuration: RequestParam?
        get() = null

    /**
     * A null view is ignored, which lets callers pass the image view of a logo that has not been
     * shown yet.
     */
    fun <T : View?> removeFromRootView(v: T?) {
        if (v == null) return
        val tmpView = mRootView!!.findViewById<FrameLayout>(R.id.temp_view)
        tmpView.removeView(v)
    }

    /**
     * Keys are passed on only when no voting or suggestion view is open, and then to the
     * controller for the current profile. A missing controller counts as not handled.
     */
    fun processKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (votingView == null && suggestionView == null) {
            if (ProfileManager.isKid()) {
                playerKidController?.processKeyDown(keyCode, event) == true
            } else {
                playerController?.processKeyDown(keyCode, event) == true
            }
        } else {
            false
        }
    }

    open fun canPause() = true

    open fun canRepeat() = false

    /**
     * Shows the overlay only in STATE_READY and hides it in every other state.
     */
    private val overlayStateListener = object : VideoPlayer.PlayerStateListener {
        override fun onStateChanged(playerState: Int) {
            Log.d(TAG, "====onPlayerStateChanged $playerState")
            overlays?.setVisible(playerState == Player.STATE_READY)
        }
    }
    /**
     * The player instance that overlayStateListener was last added to, so that repeated overlay
     * requests do not add it twice.
     */
    private var overlayStateListenerPlayer: VideoPlayer? = null

    /**
     * The overlay is shown only while the player is in STATE_READY. The state listener is added
     * once per player instance.
     */
    private fun requestPritatroOverlay(channelId: String, accountId: String, token: String) {
        // Any previous overlay is released first, so only one exists at a time. The content type
        // follows the player type, ad events go to the behaviour tracker with their campaign id,
        // and the overlay reads the playback position from mPlayer.
        val data = OverlayData.Builder()
            .accountId(accountId)
            .channelId(channelId)
            .streamId(contentId)
            .thirdPartyToken(token)
            .env(OverlayData.Environment.PRODUCTION)
            .deviceType(OverlayData.DeviceType.TV)
            .contentType(
                if (mPlayer?.playerType == PlayerType.LIVE)
                    OverlayData.ContentType.LIVESTREAM
                else
                    OverlayData.ContentType.VOD

            )
            .build()

        releaseOverlays()
        // The fragment's context must be a BaseActivity, and the overlay is drawn into the
        // wisdk_overlay_view id.
        overlays = OverlayManager(context as BaseActivity, R.id.wisdk_overlay_view, data)
        overlays?.addOverlayListener(NoOpAdListener())
        overlays?.addAdEventListener(object : AdsEventListener {
            override fun onAdsEvent(event: AdEvent2) {
                LogBehaviourTracker.push(
                    LogBehaviourHelper.BehaviourData(
                        screenName,
                        "",
                        totalTimeOnScreen,
                        "yyyyMMdd HH:mm:ss".toDateTimeFormat().format(Date(timeViewCreated)),
                        screenTypeId,
                        screenCateId,
                        screenRefer,
                        "log_wii_ads",
                        event.eventType.toString(),
                        pritatroCampaignId = event.campaignId
                    )
                )
            }
        })
        overlays?.addPlayerListener(object : PlayerListener {
            override fun getCurrentPosition(): Long? {
                return mPlayer?.currentPosition
            }
        })
        if (overlayStateListenerPlayer !== mPlayer) {
            mPlayer?.addMediaPlayerStateChangeListener(overlayStateListener)
            overlayStateListenerPlayer = mPlayer
        }
    }

    companion object {
        val TAG: String = this::class.java.simpleName ?: ""
    }
}
