package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.gson.Gson
import unnamed.TypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import pio.enf.navigatiON.R

import retrofit2.HttpException

import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.ChannelBlockModel
import vn.brivinia.mytvb2c.data.models.ChannelBlockScheduleModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.FingerPrintModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ChannelDetailModel
import vn.brivinia.mytvb2c.model.ChannelModel
import vn.brivinia.mytvb2c.model.ScheduleV2Model
import vn.brivinia.mytvb2c.model.SuggestionModel
import vn.brivinia.mytvb2c.model.TvodModel
import vn.brivinia.mytvb2c.player.channel.ChannelPlayerController
import vn.brivinia.mytvb2c.player.kid.KidPlayerController
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import com.google.gson.JsonObject
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

class ChannelPlayerFragment2 : BasePlayerFragment() {

    companion object Factory {
        /**
         * Packs the arguments into the Bundle that onCreate and initTvodState read back. type_id
         * and content_title are stored only when non-empty, so the empty checks in onCreate fall
         * back to values taken from channelModel. ceeshow_id is always stored, even when empty.
         */
        fun newInstance(
            startType: String = "live",
            channelModel: ChannelModel,
            channelUrlModel: ContentUrlModel,
            saveLastChannel: Boolean = true,
            tvodModel: TvodModel? = null, typeId: String = "", contentTitle: String = "",
            ceeshowId: String = "", screenReferModel: ScreenReferModel? = null
        ): ChannelPlayerFragment2 {
            val fragment = ChannelPlayerFragment2()
            val bundle = Bundle()
            bundle.putString("start_type", startType)
            bundle.putParcelable("channel_model", channelModel)
            bundle.putParcelable("channel_url_model", channelUrlModel)
            screenReferModel?.let { bundle.putParcelable("data_screen_refer", it) }
            tvodModel?.let { bundle.putParcelable("tvod_model", it) }
            bundle.putBoolean("save_last_channel", saveLastChannel)
            if (typeId.isNotEmpty()) bundle.putString("type_id", typeId)
            if (contentTitle.isNotEmpty()) bundle.putString("content_title", contentTitle)
            bundle.putString("ceeshow_id", ceeshowId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created once and passed to every drmTodayAction call, so the ping, refresh and end requests
     * all share one instance.
     */
    private val pingConfig by lazy { PingConfig() }

    lateinit var channelModel: ChannelModel

    override val layout: Int
        get() = R.layout.fragment_channel_player

    /**
     * Built fresh each time a duration log reads it. For a TVOD player with a current schedule
     * item it adds the item title and a start time made of date, timeText and ":00", so a timeText
     * of "20:30" is sent as "20:30:00".
     */
    override val moreParamLogDuration: RequestParam
        get() {
            val requestParam = RequestParam()
            var isContainDrm = true
            if (mPlayer?.playerType == PlayerType.TVOD) {
                if (currentSchedule != null) {
                    requestParam.put("sub_content_name", currentSchedule!!.title)
                    requestParam.put(
                        "sub_content_starttime",
                        String.format("%s %s:00", currentSchedule!!.date, currentSchedule!!.timeText)
                    )
                }
            }
            if (contentTypeId == "31") {
                requestParam.put("ceeshow_content_id", getStringInArguments("ceeshow_id"))
            }
            if (dataUrlModel?.drmModel == null) {
                isContainDrm = false
            }
            requestParam.put("drm", if (isContainDrm) "1" else "0")

            // A productPluginId that is null or empty is sent as "0".
            var productPluginId = "0"
            if (channelModel.productPluginId != null && channelModel.productPluginId != "") {
                productPluginId = channelModel.productPluginId!!
            }
            requestParam.put("product_plugin_id", productPluginId)

            return requestParam
        }

    /**
     * Copies the inherited refer data but always uses the current contentId, so after a channel
     * switch the log points at the new channel. With no inherited data it uses empty strings and
     * zeros.
     */
    override val screenRefer: ScreenReferModel
        get() = super.screenRefer?.let {
            ScreenReferModel(it.refer, it.row, it.col, it.ruleId, it.oldScreen, contentId)
        } ?: ScreenReferModel("", 0, 0, "", "", contentId)

    val mfCode: String
        get() = this.channelModel.mfCode

    /**
     * Sent as the "hd" parameter of the time-shift request in getTimeShiftV2.
     */
    fun isChannelHD(): String {
        return channelModel.hd.toString()
    }

    /**
     * Start of the schedule item now playing, in epoch milliseconds. It is set in initTvodState,
     * in the schedule click listener and at STATE_ENDED, and is 0 when no start is known.
     */
    var tvodStartTime: Long = 0

    /**
     * Parsed from channelModel.tstv each time a channel is loaded. A value above 0 is what lets
     * canPause and canSeekOrTimeShift allow pausing and time shift on a live stream without DRM.
     */
    var mTstv = 0
        private set

    /**
     * "live" starts a LIVE player in handleStartPlayer; any other value starts a TVOD player.
     */
    private var startType = "live"
    private var currentSchedule: ScheduleV2Model.Data? = null
    private var fingerPrintView: LinearLayoutCompat? = null
    /**
     * Seconds to wait after a finger print is hidden before asking for the next one. It is 0 after
     * resetFingerPrintState, and 0 makes scheduleFingerPrintHide post nothing.
     */
    private var fingerPrintTimeout: Long = 0
    private var saveLastChannel = true
    /**
     * Holds the one pending break timer, so that a newer break schedule replaces the older timer.
     */
    private var blockChannelRunnable: ShowErrorRunnable? = null

    private lateinit var channelListHelper: ChannelListHelper
    private lateinit var tvodHelper: TvodHelper
    /**
     * Stays true until the first STATE_READY after a start, a resume or a channel switch. That
     * READY starts the PING_SECOND loop once and clears the flag, so later READY states after
     * buffering do not start a second loop.
     */
    private var stateCheckDrmToday = true

    /**
     * Shared callback for the category, favourite, schedule and time-shift requests. Their results
     * arrive in the matching on... overrides below.
     */
    private val presenterCallback = ResponseCallbackImpl()

    // Asks the socket for the next finger print
    private val fingerPrintCall = Runnable {
        // Sends the product id, the product type (1 when there is no stream data) and the stored
        // finger print object as JSON. The reply is handled in onGetFingerPrintResponse.
        activity().startSocketWithActionV2(SocketRequestAction.GET_FINGER_PRINT, Bundle().apply {
            putString("product_id", dataUrlModel?.productId?.toString() ?: "")
            putInt("product_type", dataUrlModel?.productType ?: 1)
            putString("data_finger_print", Gson().toJson(dataUrlModel?.objFingerPrint ?: ""))
        })
    }

    // Removes the shown finger print and schedules the next request
    private val customFingerPrint = Runnable {
        removeFingerPrintView()
        scheduleFingerPrintHide(fingerPrintTimeout)
    }

    /**
     * Posted by initTvodState after delayCall seconds, and only when the stream asks for a gift
     * code check.
     */
    private val checkGiftCode = Runnable {
        if (dataUrlModel?.giftCodeCheck != null) {
            presenter.checkGiftCode(dataUrlModel!!.giftCodeCheck!!.apiUrl, dataUrlModel!!.giftCodeCheck!!.paramsApi)
        }
    }

    /**
     * The PING_SECOND branch of onDrmTodayAction posts this again after every ping, so it keeps
     * repeating until sendEndDrmToday or updateChannel removes it. It dereferences drmModel with
     * !!, so it must only be posted while the stream has one.
     */
    private val pingSecond = Runnable {
        presenter.drmTodayAction(DrmAction.PING_SECOND, dataUrlModel!!.drmModel!!, pingConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // channel_model must be present in the arguments; a missing one throws here.
        channelModel = (getParcelableByKey("channel_model") as ChannelModel?)!!
        channelModel.is4K
        var typeId = getStringInArguments("type_id")
        // Without an explicit type_id, the id comes from the channel flags: vtvCab 1 gives "23",
        // otherwise kplus 1 gives "24", and anything else gives "1". onDrmTodayAction and
        // updateChannel apply the same mapping when they switch channels.
        if (typeId.isEmpty()) {
            typeId = if (channelModel.vtvCab.toInt() == 1) "23" else if (channelModel.kplus.toInt() == 1) "24" else "1"
        }
        contentTypeId = typeId
        // tstv is trimmed before parsing; a string that is not an integer throws
        // NumberFormatException.
        mTstv = channelModel.tstv.trim().toInt()
        // Content of type "31" is identified by the ceeshow_id argument; every other type uses
        // channelId.
        contentId = if (contentTypeId == "31") getStringInArguments("ceeshow_id") else channelModel.channelId
        val title = getStringInArguments("content_title")
        contentTitle = if (title.isEmpty()) channelModel.channelName else title
        // Without a url model the method returns here, and the fields below, including startType
        // and saveLastChannel, keep their defaults.
        val channelUrlModel = getParcelableByKey("channel_url_model") as ContentUrlModel? ?: return
        dataUrlModel = channelUrlModel
        // The playable link is built by UrlBuilder from the raw url and its encrypt flag. Each
        // later switch rebuilds it the same way.
        contentLink = UrlBuilder.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        cdnUrl = dataUrlModel!!.linkToCdn ?: ""
        thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
        favStatus = channelModel.favorite.toString()
        isAddMyList = dataUrlModel?.isMyList ?: 0
        startType = getStringInArguments("start_type", "live")
        saveLastChannel = getBooleanInArguments("save_last_channel")
    }

    override fun onDrmTodayAction(
        action: DrmAction,
        response: JsonObject?,
        nextAction: DrmAction?,
        nextChannelModel: ChannelModel?,
        nextUrlModel: ContentUrlModel?,
        useOldUrl: Boolean
    ) {
        // This is the DRM ping cycle. PING_FIRST stores the token and only then starts playback,
        // 150 ms later. PING_SECOND re-posts pingSecond after pingTimeOut seconds, so a
        // pingTimeOut of 30 pings every 30000 ms. REFRESH stores a fresh token, then either ends
        // the session, starts playback or resumes pinging.
        if (action == DrmAction.PING_FIRST && response != null) {
            val drmToken = response.get("token").asString
            dataUrlModel!!.drmModel!!.drmTodayToken = drmToken
            postDelayed(
                {
                    playVideo()
                },
                150L
            )
        } else if (action == DrmAction.PING_SECOND) {
            postDelayed(
                pingSecond,
                dataUrlModel!!.drmModel!!.pingTimeOut * 1000L
            )
        } else if (action == DrmAction.REFRESH && response != null) {
            val drmToken2 = response.get("token").asString
            dataUrlModel!!.drmModel!!.drmTodayToken = drmToken2
            if (nextAction === DrmAction.END) {
                sendEndDrmToday()
            } else if (nextAction === DrmAction.PING_FIRST) {
                postDelayed(
                    {
                        playVideo()
                    },
                    150L
                )
            } else {
                presenter.drmTodayAction(
                    DrmAction.PING_SECOND,
                    dataUrlModel!!.drmModel!!,
                    pingConfig
                )
            }
        } else {
            // Only an END that carries both next models, with useOldUrl false, switches channels
            // here. updateChannel sends such an END when the old stream uses DRM provider "3".
            // Every other action that reaches this branch stops here.
            if (action != DrmAction.END || nextChannelModel == null || nextUrlModel == null || useOldUrl) {
                return
            }
            dataUrlModel = nextUrlModel
            channelModel = nextChannelModel
            // The controller is reset before the fields below are replaced with the new channel's
            // values.
            resetPlayerController()
            contentLink = UrlBuilder.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
            contentTitle = channelModel.channelName
            thumbnailUrl = nextUrlModel.thumbUrl ?: ""
            contentId = channelModel.channelId
            contentTypeId = if (channelModel.vtvCab.toInt() == 1) "23" else if (channelModel.kplus.toInt() == 1) "24" else "1"
            cdnUrl = dataUrlModel!!.linkToCdn ?: ""
            favStatus = channelModel.favorite.toString()
            nextChannelModel.is4K
            currentSchedule = null
            mTstv = channelModel.tstv.toInt()
            // The new stream gets its own PING_FIRST when its provider is "3", and it plays only
            // after the token arrives. Any other stream plays after 150 ms.
            if (dataUrlModel!!.drmModel != null && dataUrlModel!!.drmModel!!.drmProvider == "3") {
                presenter.drmTodayAction(
                    DrmAction.PING_FIRST,
                    dataUrlModel!!.drmModel!!,
                    pingConfig
                )
            } else {
                postDelayed(
                    {
                        playVideo()
                    },
                    150L
                )
            }
        }
    }

    override fun onDrmTodayError(action: DrmAction, throwable: Throwable) {
        // HTTP errors from DRM calls are handled by action and status code and never reach the
        // player error screen. TOKEN_EXPIRE asks for a REFRESH. After a failed PING_FIRST, the
        // REFRESH carries PING_FIRST as its next action, so onDrmTodayAction starts playback once
        // the new token arrives; after a failed PING_SECOND, the REFRESH has no next action and
        // its reply resumes pinging.
        if (throwable is HttpException) {
            val errorCode = throwable.code()
            if (action == DrmAction.PING_FIRST || action == DrmAction.PING_SECOND) {
                if (errorCode == DrmErrorCode.TOKEN_EXPIRE.code) {
                    presenter.drmTodayAction(
                        DrmAction.REFRESH,
                        dataUrlModel!!.drmModel!!,
                        pingConfig,
                        if (action == DrmAction.PING_FIRST) DrmAction.PING_FIRST else null
                    )
                } else if (errorCode == DrmErrorCode.MAX_CCU.code || errorCode == DrmErrorCode.BAD_REQUEST.code || errorCode == DrmErrorCode.NOT_AUTHEN.code) {
                    removeAllCallbacks()
                    destroyPlayer()
                    showMessageAndFinish(dataUrlModel!!.drmModel!!.drmTodayMessage)
                }
            } else if (action == DrmAction.REFRESH) {
                // When a REFRESH itself expires, it is retried with no next action, so its reply
                // leads to PING_SECOND rather than to playVideo.
                if (errorCode == DrmErrorCode.TOKEN_EXPIRE.code) {
                    presenter.drmTodayAction(
                        DrmAction.REFRESH,
                        dataUrlModel!!.drmModel!!,
                        pingConfig
                    )
                } else if (errorCode == DrmErrorCode.MAX_CCU.code || errorCode == DrmErrorCode.BAD_REQUEST.code || errorCode == DrmErrorCode.NOT_AUTHEN.code) {
                    removeAllCallbacks()
                    destroyPlayer()
                    val drmModel = dataUrlModel!!.drmModel!!
                    showMessageAndFinish(drmModel.drmTodayMessage)
                }
            } else if (action == DrmAction.END && errorCode == DrmErrorCode.TOKEN_EXPIRE.code) {
                presenter.drmTodayAction(
                    DrmAction.REFRESH,
                    dataUrlModel!!.drmModel!!,
                    pingConfig
                )
            }
            return
        }

        // Other errors put a code into the message: "928" when an ExoPlaybackException wraps a
        // DrmSessionException, "929" when it wraps an HttpDataSourceException while no network is
        // available, and "-30" in every other case.
        var errorCode2 = "-30"
        if (throwable is ExoPlaybackException) {
            val exoError = throwable.cause
            errorCode2 = if (exoError is DrmSession.DrmSessionException) {
                "928"
            } else if (exoError is HttpDataSource.HttpDataSourceException && !NetworkUtils.isNetworkAvailable(
                    App.instance
                )
            ) {
                "929"
            } else {
                "-30"
            }
        }
        showErrorPlayerWithQRCode(throwable, getString(R.string.error_during_playback) + " (" + errorCode2 + ")")
    }

    fun onGetFingerPrintResponse(data: String) {
        val gson = Gson()
        // A reply that cannot be parsed is ignored and leaves the running cycle untouched.
        val jsonObject = data.toJsonObj()
        if (jsonObject == null) return
        val result = jsonObject.getInt("result", -1)
        // Every parsed reply first clears the view and the pending finger print callbacks. A
        // non-zero result (-1 when the field is absent) therefore goes to onGetFingerPrintError
        // with nothing left scheduled, and a zero result without data.fingerprint also ends the
        // cycle.
        resetFingerPrintState()
        if (result != 0) {
            val message = jsonObject.getString("message")
            onGetFingerPrintError(message)
            return
        }
        val jsonElement = jsonObject.getJsonElement("data")
        val fingerPrint = if (jsonElement != null) jsonElement.asJsonObject else null
        val json = if (fingerPrint != null) fingerPrint.getJsonElement("fingerprint") else null
        if (json != null) {
            val fingPrintModel = gson.fromJson(json, FingerPrintModel::class.java)
            onFingerPrint(fingPrintModel)
        }
    }

    @SuppressLint("ResourceType")
    override fun onFingerPrint(fingerPrintRes: FingerPrintModel?) {
        // Called from prepare with the stream's own finger print and from socket replies. Each
        // call removes the previous view before anything else.
        if (fingerPrintRes == null) return
        removeFingerPrintView()
        // An isShow other than "1" shows nothing but still asks again after timeOut seconds. A
        // timeOut of 0 ends the cycle.
        if (fingerPrintRes.isShow != "1") {
            scheduleFingerPrintHide(fingerPrintRes.timeOut.toLong())
            return
        }
        try {
            val widthScreen = DisplayUtils.getDisplayMetrics(activity()).widthPixels
            // topNormal is used as the top margin in pixels.
            val top = fingerPrintRes.topNormal.toInt()

            fingerPrintView = LinearLayoutCompat(activity())
            fingerPrintView?.id = 2222

            val fingerPrintViewParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val pudding = resources.getDimension(R.dimen._7sdp).toInt()
            fingerPrintView!!.setPadding(pudding, pudding, pudding, pudding)

            val tvFingerPrint = CustomTextView(activity())
            val tvFingerPrintParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // textSize is divided by the screen density before it is applied in sp, so a textSize
            // of 30 on a density-2 screen gives 15 sp.
            tvFingerPrint.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fingerPrintRes.textSize.toFloat() / resources.displayMetrics.density
            )

            var contentPrint = ""
            // The type picks the text: "0" the Android id, "1" the username, "2" both joined by "
            // - ", "3" the ipV4 from the reply, "4" the username encoded as UTF-8 Base64. Any
            // other type leaves the text empty. Types "1", "2" and "4" need ApiConfig.response to
            // be set.
            when (fingerPrintRes.type) {
                "0" -> contentPrint = App.androidId
                "1" -> contentPrint = ApiConfig.response!!.username
                "2" -> contentPrint = ApiConfig.response!!.username + " - " + App.androidId
                "3" -> contentPrint = fingerPrintRes.ipV4
                "4" -> contentPrint = Base64.encodeToString(
                    ApiConfig.response!!.username.toByteArray(charset("UTF-8")),
                    Base64.DEFAULT
                )
            }

            tvFingerPrint.text = contentPrint
            // The measured text width is also divided by the density before it is used to bound
            // the margin.
            val widthContent = tvFingerPrint.paint.measureText(
                contentPrint,
                0,
                contentPrint.length
            ) / resources.displayMetrics.density
            val padRandom = resources.getDimension(R.dimen._13sdp)
            // randomInt gets the lower bound pad plus text width and the upper bound screen width
            // minus the same sum. For a 1920-pixel screen, a pad of 20 and a text width of 200,
            // the bounds are 220 and 1700.
            val margin = randomInt(padRandom.toInt() + widthContent.toInt(), widthScreen - (padRandom + widthContent).toInt())

            fingerPrintView!!.addView(tvFingerPrint, tvFingerPrintParams)
            fingerPrintViewParams.topMargin = top
            fingerPrintViewParams.marginStart = margin

            addViewToRoot(fingerPrintView!!, fingerPrintViewParams)

            // The view stays for showTime seconds; then customFingerPrint removes it and posts the
            // next request after timeOut seconds. With showTime 5 and timeOut 60, the next request
            // goes out 65 s after this view appears.
            showFingerPrintDelayed(fingerPrintRes.showTime.toInt(), fingerPrintRes.timeOut.toLong())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key is consumed until the fragment is created. While the player is not ready, or
        // while an ad plays, only back and escape get past this point.
        if (!isCreated()) return true
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE && (!isPlayerReady() || mPlayer?.isPlayingAd == true)) return true
        hidePreviewGuide()

        // Enter opens the channel list only when no list, schedule, controller, voting view or
        // suggestion view is showing. A null controller also passes the key to super, because only
        // false gets through the check.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            val isShowingPlayerController = if (ProfileManager.isKid()) playerKidController?.isShowing() else playerController?.isShowing()
            val noQuestionMode = votingView == null && suggestionView == null

            if (channelListHelper.isShow() || tvodHelper.isShow || isShowingPlayerController != false || !noQuestionMode) {
                return super.onKeyDown(keyCode, event)
            }
            // With cached categories the list opens at once. Otherwise it opens from
            // onChannelCateList when the request returns.
            if (ChannelCateCache.getChannelCateList().isNotEmpty()) {
                channelListHelper.setCateList(ChannelCateCache.getChannelCateList())
                channelListHelper.show(channelModel.channelId, channelModel.hasSchedule > 0)
            } else {
                presenter.getChannelCateList(presenterCallback)
            }
            return true
        }

        // Back closes the first open overlay in this order: channel list, schedule, voting view,
        // suggestion view. If none is open and a fragment that started live is now playing
        // something else, it reloads the channel URL instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if (channelListHelper.isShow()) {
                channelListHelper.hide()
                return true
            }
            if (tvodHelper.isShow) {
                tvodHelper.hide()
                return true
            }
            if (votingView != null) {
                votingView?.hide()
                votingView = null
                return true
            }
            if (suggestionView != null) {
                suggestionView?.hide()
                suggestionView = null
                return true
            }
            if (mPlayer?.playerType != PlayerType.LIVE && startType == "live") {
                ContentPlayer.getChannelUrl(
                    activity(),
                    contentId,
                    false,
                    true
                )
                return true
            }
        }

        // While the list or the schedule is shown, the arrow keys go straight to super so they
        // move inside that panel.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (channelListHelper.isShow()) {
                return super.onKeyDown(keyCode, event)
            }
            if (tvodHelper.isShow) {
                return super.onKeyDown(keyCode, event)
            }
        }

        // Other keys go to processKeyDown first, and to super only when processKeyDown returns
        // false; the key counts as handled if either one returns true. event must not be null
        // here.
        val result = processKeyDown(keyCode, event!!)
        return if (!result && !super.onKeyDown(keyCode, event)) {
            false
        } else true
    }

    override fun setupView() {
        super.setupView()
        // initTvodState inflates the list and schedule stubs before showPlayGuide reads the root
        // view.
        initTvodState()
        showPlayGuide()
    }

    private fun initTvodState() {
        // Needs the root view because both helpers inflate ViewStubs. A ViewStub can only be
        // inflated once, so this must run once per view.
        if (mRootView == null) return

        setupChannelList()
        setupTvodSchedule()

        if (startType == "tvod") {
            // For type "31" the start time comes from ceesshowSt, which is parsed with the pattern
            // "yyyy-MM-dd HH:mm:ss".
            if (isTVOD()) {
                tvodStartTime = "yyyy-MM-dd HH:mm:ss".toDateTimeFormat()
                    .parse(dataUrlModel?.ceesshowSt ?: "").time
            } else {
                // Otherwise a tvod_model with additionalData is required. If either one is
                // missing, the method returns here, before the gift code check is posted.
                val tvod = getParcelableByKey("tvod_model") as TvodModel? ?: return
                val additionalData = tvod.additionalData ?: return
                tvodStartTime = additionalData.startTime ?: 0
                tvodHelper.setTvodModel(tvod, true)
                currentSchedule = tvodHelper.findCurrentProgramme(additionalData.date ?: "", additionalData.timeText ?: "")
                // Schedule playback is logged as type "18", as onTvodUrl also does.
                contentTypeId = "18"
            }
        }

        if (dataUrlModel?.giftCodeCheck?.checkGiftCode == 1) {
            // delayCall is in seconds, so a delayCall of 30 posts the check after 30000 ms.
            mHandler.postDelayed(checkGiftCode, dataUrlModel!!.giftCodeCheck!!.delayCall.toLong() * 1000)
        }
    }

    private fun isTVOD(): Boolean {
        return contentTypeId == "31"
    }

    override fun getLink(refresh: Boolean) {
        // Only live content of a type other than "31" can fetch its URL again; in every other case
        // the fragment finishes.
        if (mPlayer?.playerType == PlayerType.LIVE && contentTypeId != "31") {
            ContentPlayer.getChannelUrl(activity(), contentId, false, refresh)
        } else {
            finish()
        }
    }

    override fun handleStartPlayer() {
        // Sets the player type from startType before playback. Only the live path with DRM
        // provider "3" waits for the PING_FIRST token, and onDrmTodayAction then plays it. Every
        // other path plays after 150 ms.
        if (startType == "live") {
            mPlayer?.playerType = PlayerType.LIVE

            if (dataUrlModel?.drmModel?.drmProvider == "3") {
                presenter.drmTodayAction(DrmAction.PING_FIRST, dataUrlModel!!.drmModel!!, pingConfig)
            } else {
                postDelayed(
                    {
                        playVideo()
                    },
                    150L
                )
            }
        } else {
            mPlayer?.playerType = PlayerType.TVOD
            postDelayed(
                {
                    playVideo()
                },
                150L
            )
        }
    }

    override fun createPlayer() {
        super.createPlayer()
        // Every playback error dismisses the loading view and goes through handlePlayerError,
        // which decides between a retry and the error screen.
        mPlayer!!.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            override fun onError(error: Exception?) {
                error?.printStackTrace()
                activity().dismissLoadingView()
                handlePlayerError(error)
            }
        })

        mPlayer!!.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            override fun onStateChanged(playerState: Int) {
                when (playerState) {
                    Player.STATE_READY -> {
                        activity().dismissLoadingView()
                        // Resetting the count at READY means the three retries in
                        // handlePlayerError apply to each separate run of failures.
                        mErrorCount = 0
                        if (stateCheckDrmToday) {
                            stateCheckDrmToday = false
                            if (dataUrlModel?.drmModel?.drmProvider == "3") {
                                presenter.drmTodayAction(DrmAction.PING_SECOND, dataUrlModel!!.drmModel!!, pingConfig)
                            }
                        }
                    }

                    Player.STATE_ENDED -> {
                        // A live stream that ends is handled like an error, so it gets the same
                        // retries. A TVOD item goes on to the next programme, or the fragment
                        // finishes when there is none.
                        if (mPlayer?.playerType == PlayerType.LIVE) {
                            handlePlayerError(null)
                        } else {
                            val nextTVODEpisode = tvodHelper.findNextProgramme(currentSchedule)
                            if (nextTVODEpisode == null) {
                                finish()
                            } else {
                                val requestParam = RequestParam.build()
                                // The next item's date moves from yyyy-MM-dd to yyMMdd, and its
                                // times lose their colons, so "21:00" is sent as "2100".
                                val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(nextTVODEpisode.date)
                                val date = DateFormatter.convertDateToString("yyMMdd", formatDate)
                                requestParam.put("channel_id", channelModel.channelId)
                                requestParam.put("mf_code", channelModel.mfCode)
                                requestParam.put("d", date)
                                requestParam.put("st", nextTVODEpisode.timeText.replace(":",""))
                                requestParam.put("et", nextTVODEpisode.endTime.replace(":",""))
                                // The item is stored before the URL request, so the duration log
                                // and the next STATE_ENDED both use it.
                                currentSchedule = nextTVODEpisode
                                val startDate = "yyyy-MM-dd HH:mm".toDateTimeFormat().parse(nextTVODEpisode.date + " " + nextTVODEpisode.timeText)
                                tvodStartTime = startDate?.time ?: 0L
                                ContentPlayer.getTvodUrl(activity(), requestParam)
                            }
                        }
                    }
                }
            }
        })

        // The kid profile gets KidPlayerController and everyone else gets ChannelPlayerController.
        // onKeyDown and showSchedule make the same choice when they look for the active
        // controller.
        if (ProfileManager.isKid()) {
            playerKidController = KidPlayerController(this, mPlayer!!, activity().findViewById(R.id.main_frame))
        } else {
            playerController = ChannelPlayerController(this, mPlayer!!, activity().findViewById(R.id.main_frame))
        }
    }

    override fun prepare() {
        super.prepare()
        // Logo and finger print are set up before the media source, so they are already in place
        // when the stream is prepared.
        setupLogoConfig(dataUrlModel!!.logoConfigs, contentTypeId)
        onFingerPrint(dataUrlModel!!.fingerPrint)
        // The drm model goes with the link, so a protected stream prepares with its license data.
        mPlayer?.setMediaSource(contentLink, dataUrlModel!!.drmModel)
        mPlayer?.setAdTag(dataUrlModel?.adInfo?.adInfo ?: "")
        mPlayer?.prepare()
        handleChannelBlock(dataUrlModel?.channelBlock)
        // Only a live start with saveLastChannel set is stored as the last channel. onTvodUrl
        // clears the flag, and updateChannel sets it from its caller.
        if (saveLastChannel && startType == "live") {
            AppStorage.saveLastChannel(contentId)
        }
        activity().showDebugView(
            true,
            "link: " + ShortUrlBuilder.buildShortUrl(contentLink),
            "dmr info: " + dataUrlModel!!.drmModel?.printLicenseAndDeviceId(),
            "check ccu: " + (dataUrlModel!!.checkCCU == 1),
            "enable interactive: " + dataUrlModel!!.isCallCheckInteractive,
            "ad url: " + dataUrlModel!!.adInfo?.adInfo
        )
    }

    override fun sendEndDrmToday(delayPing: Boolean) {
        // pingSecond is removed before END is sent, so no ping from the loop follows the end
        // request.
        if (dataUrlModel?.drmModel?.drmProvider == "3") {
            removePostDelayed(pingSecond)
            presenter.drmTodayAction(DrmAction.END, dataUrlModel!!.drmModel!!, pingConfig, null, null, null, delayPing)
        }
    }

    private fun handlePlayerError(error: Exception?) {
        // TVOD errors are never retried. Live errors are retried after 300 ms while mErrorCount is
        // below 3, so the fourth error in a row without a READY in between shows the error screen.
        if (mPlayer?.playerType == PlayerType.TVOD) {
            removeAllCallbacks()
            sendLogErrorPlayerAndShowMessage(error)
            return
        }
        if (mErrorCount < 3) {
            mErrorCount++
            postDelayed(
                { mPlayer?.retry() },
                300L
            )
        } else {
            // On giving up, the finger print cycle and the stored last channel are cleared along
            // with all posted work.
            resetFingerPrintState()
            AppStorage.removeLastChannel()
            removeAllCallbacks()
            sendLogErrorPlayerAndShowMessage(error)
        }
    }

    private fun handleChannelBlock(channelBlock: ChannelBlockModel?) {
        // A blocked channel registers for break events on the socket, then checks the break
        // schedules it already has.
        if (channelBlock?.isBlock == 1) {
            activity().startSocketWithActionV2(SocketRequestAction.REGISTER_EVENT_BREAK_CHANNEL)
            handleBlockSchedules(channelBlock.schedulesBlock ?: ArrayList(), channelBlock.message)
        }
    }

    private fun handleBlockSchedules(schedules: List<ChannelBlockScheduleModel>, message: String) {
        if (schedules.isEmpty()) return
        // Only breaks for the current contentId count. The loop stops at the first break that is
        // still in the future or running now.
        val channelSchedules = schedules.filter { it.channelId == contentId }
        val currentTime = ApiConfig.getCurrentTime()
        for (schedule in channelSchedules) {
            // For example, a break starting 5000 ms after the current time posts ShowErrorRunnable
            // with a 5000 ms delay. A start less than 1000 ms away, or already past, is treated as
            // started.
            val startDelay = "yyyy-MM-dd HH:mm:ss".toDateTimeFormat().parse(schedule.startTime).time - currentTime
            if (startDelay > 1000L) {
                // The break has not started yet: show the message when it begins
                if (blockChannelRunnable != null) {
                    mHandler.removeCallbacks(blockChannelRunnable!!)
                    blockChannelRunnable = null
                }
                blockChannelRunnable = ShowErrorRunnable(message)
                mHandler.postDelayed(blockChannelRunnable!!, startDelay)
                return
            }
            // A break whose end is no more than 1000 ms away is skipped as over.
            if ("yyyy-MM-dd HH:mm:ss".toDateTimeFormat().parse(schedule.endTime).time - currentTime <= 1000L) {
                continue
            }
            // The break is running now
            destroyPlayer()
            removeAllCallbacks()
            // Any dialog already showing is dismissed first, so that only the break message stays
            // on screen; its callback closes the player.
            if (dialogSocketError?.dialog?.isShowing == true) {
                dialogSocketError?.dismiss()
                dialogSocketError = null
            }
            dialogSocketError = MessageDialog.newInstance(message)
            dialogSocketError!!.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    closePlayer()
                }
            }
            dialogSocketError!!.show(activity())
            break
        }
    }

    fun onChannelSchedulesBlock(data: String) {
        val gson = Gson()
        val obj: JsonObject = gson.fromJson(data, JsonObject::class.java)
        // Accepts only a reply with result 0 and a non-null data. The schedules are read from
        // data.break_schedules, and the message falls back to an empty string.
        if (obj.getInt("result", -1) == 0 && obj.isPropertyNotNull("data")) {
            val type = object : TypeToken<List<ChannelBlockScheduleModel>>() {}.type
            val schedules: List<ChannelBlockScheduleModel> =
                gson.fromJson(obj.getJsonObj("data")?.getJsonArr("break_schedules"), type)
            handleBlockSchedules(schedules, obj.getJsonObj("data")?.getString("message") ?: "")
        }
    }

    private fun setupTvodSchedule() {
        // Picks the kid or the normal schedule layout before inflating the stub.
        val stubTvodSchedule = mRootView!!.findViewById<ViewStub>(R.id.group_tvod)
        stubTvodSchedule.layoutResource = if (ProfileManager.isKid()) R.layout.layout_tvod_schedule_kid else R.layout.layout_tvod_schedule
        val tvodScheduleView = stubTvodSchedule.inflate() as ConstraintLayout
        tvodHelper = TvodHelper(activity(), tvodScheduleView)
        tvodHelper.initialize()
        // Clicking an item makes it the current schedule, builds the same request as STATE_ENDED
        // (date as yyMMdd, times without colons), records its start time and hides the schedule.
        tvodHelper.setTvodClickListener { actionModel: ScheduleV2Model.Data, _: ScheduleV2Model.Data? ->
            currentSchedule = actionModel

            val requestParam = RequestParam.build()
            val formatDate = "yyMMdd".toDateTimeFormat()
            val date = formatDate.format("yyyy-MM-dd".toDateTimeFormat().parse(actionModel.date))
            val startTime = actionModel.timeText
            val endTime = actionModel.endTime

            requestParam.put("channel_id", channelModel.channelId)
            requestParam.put("mf_code", channelModel.mfCode)
            requestParam.put("d", date)
            requestParam.put("st", startTime.replace(":",""))
            requestParam.put("et", endTime.replace(":",""))

            // "yyyy-MM-dd HH:mm" parses the item's date and start time together; a null result
            // stores 0.
            val startDate = "yyyy-MM-dd HH:mm".toDateTimeFormat().parse(actionModel.date + " " + actionModel.timeText)
            tvodStartTime = startDate?.time ?: 0L
            ContentPlayer.getTvodUrl(activity(), requestParam)
            tvodHelper.hide()
        }
    }

    private fun setupChannelList() {
        val stubChannelList = mRootView!!.findViewById<ViewStub>(R.id.group_channel_list)
        // Picks the kid or the normal list layout before inflating the stub.
        stubChannelList.layoutResource = if (ProfileManager.isKid()) R.layout.layout_group_channel_list_kid else R.layout.layout_group_channel_list
        val channelListView = stubChannelList.inflate() as ConstraintLayout
        channelListHelper = ChannelListHelper(activity(), channelListView)
        channelListHelper.initialize()
        // The schedule button works only for a channel with a schedule. It reuses loaded schedule
        // data when there is some and otherwise requests it, and the panel opens in onChannelTvod.
        channelListHelper.setTvodClickListener {
            if (channelModel.hasSchedule > 0) {
                channelListHelper.hide()
                if (tvodHelper.hasSchedule()) {
                    tvodHelper.show(channelModel.channelId)
                } else {
                    presenter.getChannelTvod(channelModel.channelId, presenterCallback)
                }
            }
        }
        channelListHelper.setFavClickListener {
            presenter.getChannelFavList(presenterCallback)
        }
        // Picking the channel that is already playing live does nothing. Any other pick, including
        // this channel while a TVOD item plays, requests the channel URL again.
        channelListHelper.setChannelClickListener { actionModel: ContentModel.Data ->
            if (actionModel.contentId == channelModel.channelId && mPlayer?.playerType == PlayerType.LIVE) {
                return@setChannelClickListener
            }
            ContentPlayer.getChannelUrl(
                activity(),
                actionModel.contentId,
                false,
                true
            )
            channelListHelper.hide()
        }
    }

    override fun showSchedule() {
        // The schedule is requested again every time. It appears in onChannelTvod, and the active
        // controller is hidden now.
        presenter.getChannelTvod(channelModel.channelId, presenterCallback)

        if (ProfileManager.isKid()) playerKidController?.hide()
        else playerController?.hide()
    }

    override fun onChannelFavList(list: List<ContentModel.Data>) {
        channelListHelper.setFavList(list)
    }

    override fun onChannelCateList(list: List<CateModel.Data>) {
        // The cache lets the next Enter press open the list without a request.
        ChannelCateCache.setChannelCateList(list)
        channelListHelper.setCateList(list)
        channelListHelper.show(channelModel.channelId, channelModel.hasSchedule > 0)
    }

    override fun onChannelTvod(tvodModel: TvodModel?) {
        tvodHelper.setTvodModel(tvodModel)
        tvodHelper.show(channelModel.channelId)
    }

    /**
     * Logs a screen refer of "TSTV" for the current content, stamped with the current time
     * formatted as yyyyMMdd HH:mm:ss. It runs after each time-shift reply.
     */
    private fun logScreenRefer() {
        val screenName = screenName
        val date = SimpleDateFormat("yyyyMMdd HH:mm:ss")
        val startTime = date.format(Date(ApiConfig.getCurrentTime()))
        val screenTypeId = screenTypeId
        val screenCateId = screenCateId
        val screenReferModel = ScreenReferModel(
            "TSTV", 0, 0, "", "",
            contentId
        )
        val screenTitle = screenTitle
        val logEvent = LogBehaviourHelper.BehaviourData(
            screenName, "", 0L, startTime, screenTypeId, screenCateId, screenReferModel, screenTitle, "",
            0, 0, null, ""
        )
        LogBehaviourHelper.checkAndSend(logEvent)
    }

    private fun sendTvodDuration() {
        // Logs with whatever contentTypeId and moreParamLogDuration hold at the moment, so it must
        // run before those are replaced.
        sendLogDuration(totalDurationForLog, contentTypeId, contentId, contentTitle, moreParamLogDuration)
    }

    private fun scheduleFingerPrintHide(time: Long) {
        // time is in seconds; 0 posts nothing, which ends the finger print cycle.
        if (time == 0L) return
        postDelayed(fingerPrintCall, time * 1000)
    }

    private fun resetFingerPrintState() {
        // Clears the view, the timeout and both pending finger print callbacks. Call it before a
        // stream changes so that no request from the old stream fires.
        removeFingerPrintView()
        fingerPrintTimeout = 0
        removePostDelayed(customFingerPrint)
        removePostDelayed(fingerPrintCall)
    }

    private fun removeFingerPrintView() {
        fingerPrintView?.let {
            removeFromRootView(it)
            fingerPrintView = null
        }
    }

    private fun showFingerPrintDelayed(showTime: Int, timeOut: Long) {
        // The timeout is kept here for customFingerPrint, which reads it when the view is removed.
        fingerPrintTimeout = timeOut
        postDelayed(customFingerPrint, showTime * 1000L)
    }

    fun onGetFingerPrintError(msg: String) {
        // When the stream forces a finger print and has one, an error stops the player and shows a
        // dialog that closes it. Otherwise only the CCU expiry update is cancelled and the message
        // is shown as a toast.
        if (dataUrlModel?.isFingerPrintForce == 1 && dataUrlModel?.fingerPrint != null) {
            removeAllCallbacks()
            destroyPlayer()
            if (dialogSocketError?.dialog?.isShowing == true) {
                dialogSocketError?.dismiss()
                dialogSocketError = null
            }
            dialogSocketError = MessageDialog.newInstance(msg)
            dialogSocketError!!.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    closePlayer()
                }
            }
            dialogSocketError!!.show(activity())
            return
        }
        mHandler.removeCallbacks(updateExpireCCUAction)
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun onGetFingerPrintTimeout(msg: String) {
        onGetFingerPrintError(msg)
    }

    override fun onCheckCCUSocketError(errorMsg: String) {
        // A CCU socket error also ends the finger print cycle.
        super.onCheckCCUSocketError(errorMsg)
        resetFingerPrintState()
    }

    override fun onCheckGiftCode(action: Int, message: String, jsonObject: JsonObject?) {
        // The handler gets a lambda that requests the gift code, and the reply to that request
        // comes back in onGetGiftCode.
        GiftCodeHandler.onCheckGiftCode(this, action, message, jsonObject) { apiUrl, apiParam ->
            presenter.getGiftCode(apiUrl, apiParam)
        }
    }

    override fun onGetGiftCode(action: Int, message: String, jsonObject: JsonObject?) {
        GiftCodeHandler.onGetGiftCode(this, action, message, jsonObject)
    }

    override fun onGetSuggestionResponseFormSocket(
        interactiveId: String,
        suggestion: SuggestionModel
    ) {
        // A suggestion is shown only when interactive checking is on, no voting or suggestion view
        // is open and no dialog is showing.
        if (checkSocketModel?.isCheckInteractive == true && votingView == null && suggestionView == null && !ApiConfig.isDialogShowing) {
            createSuggestion(suggestion)
        }
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        // Set again so the first READY after resuming restarts the ping loop, if the stream uses
        // DRM provider "3".
        stateCheckDrmToday = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeFingerPrintView()
        hidePreviewGuide()
        activity().hideDebugView()
    }

    override fun canSeekOrTimeShift(): Boolean {
        // A live stream can seek only when it has no DRM and mTstv is above 0; a TVOD stream can
        // always seek. For example, live with mTstv 0 returns false.
        if (mPlayer?.playerType == PlayerType.LIVE && (dataUrlModel!!.drmModel != null || mTstv <= 0)) {
            return false
        }
        return true
    }

    override fun canPause(): Boolean {
        // Pausing needs both a stream without DRM and an mTstv above 0, whatever the player type.
        return dataUrlModel!!.drmModel == null && mTstv > 0
    }

    override fun canAddToFavList(): Boolean {
        // Only the live channel can be added to favourites; a TVOD item cannot.
        return mPlayer?.playerType == PlayerType.LIVE
    }

    override fun getTimeShiftV2(timeShift: Int, duration: Long) {
        super.getTimeShiftV2(timeShift, duration)
        val requestParam = RequestParam.build()
        // The shift amount is sent as "duration" along with the channel, the mf code and the hd
        // flag. The reply arrives in onChannelTimeShift.
        requestParam.put("channel_id", contentId)
        requestParam.put("mf_code", mfCode)
        requestParam.put("duration", timeShift.toString())
        requestParam.put("hd", isChannelHD())
        presenter.getChannelTimeShift(requestParam, presenterCallback)
    }

    override fun onChannelTimeShift(model: ContentUrlModel) {
        super.onChannelTimeShift(model)
        // The screen refer is logged before the stream is swapped.
        logScreenRefer()
        applyTimeShiftUrl(model)
    }

    private fun hidePreviewGuide() {
        // Clears the guide's image and text and hides it. It also cancels the pending auto-hide,
        // so a hide posted earlier cannot fire later.
        mRootView?.findViewById<CustomTextView>(R.id.preview_guide)?.apply {
            background = null
            text = ""
            visibility = View.GONE
        }
        removePostDelayed(hidePreviewGuideRunnable)
    }

    private val hidePreviewGuideRunnable = Runnable { hidePreviewGuide() }

    @SuppressLint("SetTextI18n")
    private fun showPlayGuide() {
        // Does nothing without a guide image. Both listener methods return true, so Glide does not
        // apply the image to a target itself; onResourceReady sets it as the background on the UI
        // thread.
        if (TextUtils.isEmpty(dataUrlModel?.playGuide)) return
        val tvPreviewGuide = mRootView?.findViewById<CustomTextView>(R.id.preview_guide) ?: return

        GlideApp.with(tvPreviewGuide).load(dataUrlModel?.playGuide ?: "")
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return true
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    activity().runOnUiThread {
                        tvPreviewGuide.background = resource
                        tvPreviewGuide.visibility = View.VISIBLE
                        // The guide shows the channel's sortOrder and name separated by two tabs,
                        // and hides itself after 10 seconds.
                        tvPreviewGuide.text = "${channelModel.sortOrder}\t\t${channelModel.channelName}"
                        mHandler.postDelayed(hidePreviewGuideRunnable, 10000L)
                    }
                    return true
                }
            }).submit()
    }

    fun checkCurrentChannel(newChannelId: String): Boolean {
        // The isInitialized check lets this run before onCreate has set channelModel; in that case
        // it returns false.
        if (::channelModel.isInitialized && channelModel.channelId == newChannelId
            && mPlayer?.playerType == PlayerType.LIVE
        ) return true

        return false
    }

    fun onTvodUrl(channelDetailModel: ChannelDetailModel) {
        // Teardown runs before dataUrlModel is replaced, because sendEndDrmToday and the duration
        // log read the old stream's fields.
        stopInteractive()
        sendEndDrmToday(false)
        sendTvodDuration()
        resetFingerPrintState()
        stopUpdateExpireCCU()

        // A reply that parses to null returns here, after the old stream has already been torn
        // down.
        val contentUrlModel = Gson().fromJson(channelDetailModel.data, ContentUrlModel::class.java) ?: return
        dataUrlModel = contentUrlModel
        // The speed is reset only when leaving a live stream.
        if (mPlayer?.playerType == PlayerType.LIVE) {
            playerController?.resetCurrentSpeed()
        }
        mPlayer?.playerType = PlayerType.TVOD
        contentLink = UrlBuilder.buildUrl(activity(), contentUrlModel.url, contentUrlModel.encrypt)
        contentTypeId = "18"
        cdnUrl = contentUrlModel.linkToCdn ?: ""
        thumbnailUrl = contentUrlModel.thumbUrl ?: ""
        // A TVOD item is never stored as the last channel.
        saveLastChannel = false
        resetPlayerController()

        // After 150 ms the new stream is prepared with its own logo config and ad tag, and with
        // the link alone.
        postDelayed({
            setupLogoConfig(contentUrlModel.logoConfigs, contentTypeId)
            mPlayer?.setMediaSource(contentLink)
            mPlayer?.setAdTag(dataUrlModel?.adInfo?.adInfo ?: "")
            mPlayer?.prepare()
        }, 150L)
    }

    private fun applyTimeShiftUrl(channelUrlModel: ContentUrlModel) {
        contentLink = UrlBuilder.buildUrl(activity(), channelUrlModel.url, channelUrlModel.encrypt)
        dataUrlModel = channelUrlModel
        // The ad info is cleared on the stored model, so the time-shift stream keeps no ad tag.
        dataUrlModel?.adInfo = null
        playVideo()
    }

    fun updateChannel(newChannelModel: ChannelModel, newChannelUrlModel: ContentUrlModel, saveState: Boolean) {
        // Closes the guide and both panels and clears the loaded schedule, so the new channel
        // starts with none of them open or filled.
        if (mRootView?.findViewById<CustomTextView>(R.id.preview_guide)?.visibility == View.VISIBLE) {
            hidePreviewGuide()
        }
        channelListHelper.hide()
        tvodHelper.hide()
        tvodHelper.reset()

        val oldPlayerType = mPlayer?.playerType
        // Leaving a TVOD item logs its duration as type "18" under the channel name. Switching
        // from live to a different channel logs the old channel and resets the error count;
        // reloading the same live channel logs nothing.
        if (oldPlayerType != PlayerType.LIVE) {
            playerController?.resetCurrentSpeed()
            sendLogDuration(totalDurationForLog, "18", contentId, this.channelModel.channelName, moreParamLogDuration)
        } else if (contentId != newChannelModel.channelId) {
            mErrorCount = 0
            sendTvodDuration()
        }

        stopInteractive()
        clearInteractive()
        stopUpdateExpireCCU()
        resetRefreshTokenCounter()
        resetFingerPrintState()
        resetPlayerReadyFlag()
        releaseOverlays()
        // The new channel's DRM session gets its own ping loop at its first READY.
        stateCheckDrmToday = true

        saveLastChannel = saveState
        mPlayer?.playerType = PlayerType.LIVE
        resetPlayerController()

        // dataUrlModel still holds the old stream here, so END is sent for the old DRM session
        // together with the new models. The END branch of onDrmTodayAction then loads the new
        // channel.
        if (dataUrlModel?.drmModel != null && dataUrlModel!!.drmModel!!.drmProvider == "3") {
            removePostDelayed(pingSecond)
            presenter.drmTodayAction(DrmAction.END, dataUrlModel!!.drmModel!!, pingConfig, null, newChannelModel, newChannelUrlModel, false)
            return
        }

        dataUrlModel = newChannelUrlModel
        this.channelModel = newChannelModel
        contentLink = UrlBuilder.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        contentTitle = newChannelModel.channelName
        thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
        contentId = newChannelModel.channelId
        // Same type mapping as in onCreate: vtvCab 1 gives "23", kplus 1 gives "24", and anything
        // else gives "1".
        contentTypeId = when {
            newChannelModel.vtvCab.toInt() == 1 -> "23"
            newChannelModel.kplus.toInt() == 1 -> "24"
            else -> "1"
        }
        cdnUrl = dataUrlModel!!.linkToCdn ?: ""
        favStatus = channelModel.favorite.toString()
        newChannelModel.is4K
        currentSchedule = null
        mTstv = newChannelModel.tstv.toInt()

        // A new channel with DRM provider "3" gets its first token before playback, as
        // handleStartPlayer does for the first channel.
        if (dataUrlModel!!.drmModel?.drmProvider == "3") {
            presenter.drmTodayAction(DrmAction.PING_FIRST, dataUrlModel!!.drmModel!!, pingConfig)
            return
        }
        postDelayed(
            {
                playVideo()
            },
            150L
        )
    }

    // Stops playback and shows the channel break message
    inner class ShowErrorRunnable(private val msg: String) : Runnable {
        /**
         * Runs from the handler when a break starts. It moves to the UI thread, stops the player
         * and all posted work, and replaces any open dialog with the break message, whose callback
         * closes the player.
         */
        override fun run() {
            activity().runOnUiThread {
                destroyPlayer()
                removeAllCallbacks()

                if (dialogSocketError?.dialog?.isShowing == true) {
                    dialogSocketError?.dismiss()
                    dialogSocketError = null
                }
                dialogSocketError = MessageDialog.newInstance(msg)
                dialogSocketError!!.callback = object : MessageDialog.Callback {
                    override fun onCallback() {
                        closePlayer()
                    }
                }
                dialogSocketError!!.show(activity())
            }
        }
    }
}
