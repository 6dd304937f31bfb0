/*
 * Routes what the hosted screens ask to play to the presenter, then turns each PlaybackView answer
 * into a player fragment in main_frame, a dialog or a message. A channel or past programme asked
 * for while ChannelPlayerFragment2 is on top is handed to that player instead of opening a new
 * one. Channel numbers arrive as a broadcast only between onResume and onPause, show in a popup
 * and play 2.5 s after the last one. One main-looper handler times both the popup and the
 * remembered channel's delayed start, and onDestroy clears it so neither fires afterwards.
 */
package vn.brivinia.mytvb2c.views.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import unnamed.ErrorCode
import vn.brivinia.mytvb2c.views.support.ppv.ConfirmPPVActivity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.google.gson.Gson
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import unnamed.AppConfigStore
import unnamed.AppStorage
import unnamed.ChannelPlayerFragment2
import unnamed.ChannelManager
import unnamed.ChannelZeroFragment
import unnamed.CompositeDisposable
import unnamed.ContentApiRepository
import unnamed.ContentPlayerFragment
import unnamed.ContentPresenter3
import unnamed.ContentService2
import unnamed.EventPlayerFragment
import unnamed.ExitAppDialog
import unnamed.GlideApp
import unnamed.HomeFragment
import unnamed.HomeKidFragment
import unnamed.LauncherRecommendUtils
import unnamed.LoadingStyle
import unnamed.MenuLeftController
import unnamed.MessageDialog
import unnamed.MoviePlaybackFragment
import unnamed.HboMoviePlayerFragment
import unnamed.getJsonObj
import unnamed.getJsonArr
import unnamed.getString
import unnamed.getBoolean
import unnamed.PlaybackUrlLoader
import unnamed.PlaybackView
import unnamed.PlaylistPlayerFragment
import unnamed.ResponseData
import unnamed.ServiceNavigator
import unnamed.SurveyDialogFragment
import unnamed.SurveyExitDialog
import unnamed.UserProfileCache
import unnamed.VnptPayQrDialog
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage
import vn.brivinia.mytvb2c.base.BaseActivityMVP
import vn.brivinia.mytvb2c.data.models.ContentDetailAndUrlModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.EventPlayModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AdInfo
import vn.brivinia.mytvb2c.model.AnswerSurveyModel
import vn.brivinia.mytvb2c.model.ChannelDetailModel
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.model.LauncherRecommendModel
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.SurveyModel
import vn.brivinia.mytvb2c.model.VNPTPayQrModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

/**
 * The main screen, opened after a profile is chosen: the home page (HomeFragment, or the kids'
 * home for a kid profile) and the screens the services open in main_frame, the left menu, the
 * clock, the scroll icon and the bottom mask, the scrolling notification text, and the footer
 * logo. Its presenter loads what the screens ask to play and answers the promotions, the payment
 * QR code and the surveys, and publishes the account's recommendation channels to the TV's home
 * screen; a remembered channel can start by itself (loadConfig). Back pops the
 * screens, then asks before leaving the app (with the exit survey when the profile has one).
 */
class MainActivity : BaseActivityMVP<ContentService2>(), PlaybackView, PlaybackUrlLoader {

    /**
     * The container that commitFragment fills; onSeriesPartition reads the screen in it back with
     * findFragmentById.
     */
    override val frameId: Int
        get() = R.id.main_frame

    /**
     * Shared by the channel popup timer and the remembered channel's delayed start; onDestroy
     * removes every callback on it at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The remembered channel waiting for its start delay; every key press restarts the wait.
     */
    private var delayedChannelId: String? = null
    /**
     * Set by loadConfig from the config's delay in seconds (10 gives 10000 ms) and reused by
     * reDelayPlayChannel, so each restart waits the full length again.
     */
    private var delayMillis = 0L
    /**
     * Plays the waiting channel only if it is still set, then clears it, so reDelayPlayChannel
     * returns early afterwards and cannot start it a second time.
     */
    private val playDelayedChannel = Runnable {
        delayedChannelId?.let { getChannelUrl(it) }
        delayedChannelId = null
    }

    /**
     * The survey on screen, so the submit answers can show their message in it; each dialog's
     * onDestroy callback sets it back to null, and a late answer then only records the survey id.
     */
    private var surveyDialog: SurveyDialogFragment? = null

    /**
     * Kept while broadcasts keep coming so each new number updates the same window instead of
     * opening another; null whenever no popup is shown.
     */
    private var channelPopup: PopupWindow? = null
    /**
     * The channel the latest broadcast named, played when the popup times out; it is null when the
     * broadcast carried no channel model, and then nothing plays.
     */
    private var popupChannel: ContentModel.Data? = null

    /**
     * A channel number typed or a channel stepped to (ChannelManager's "b2c.play.channel"): its
     * number and logo show at the top, and the channel plays once no key has come for 2.5 s.
     */
    private val playChannelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Other actions are ignored; a missing channel_num shows as empty text rather than
            // failing.
            if (intent?.action != "b2c.play.channel") return
            showChannelPopup(intent.getParcelableExtra<ContentModel.Data>("channel_model"), intent.getStringExtra("channel_num") ?: "")
        }
    }

    /**
     * Runs 2.5 s after the last broadcast: the popup closes, ChannelManager.reset() is called, and
     * only then does the chosen channel play or channel 0's screen open.
     */
    private val hideChannelPopup = Runnable {
        channelPopup?.dismiss()
        channelPopup = null
        ChannelManager.reset()
        // Number 0 is channel 0 (ChannelManager's placeholder): its own screen, not a channel to play.
        popupChannel?.let { if (it.contentId == "channel_zero") commitFragment(ChannelZeroFragment.newInstance()) else getChannelUrl(it.contentId) }
    }

    /**
     * The first broadcast creates the popup and shows it at the top centre, 50 px down from
     * rooView; later ones reuse it and only replace the number and logo.
     */
    private fun showChannelPopup(channel: ContentModel.Data?, number: String) {
        popupChannel = channel
        val popup = channelPopup ?: PopupWindow(layoutInflater.inflate(R.layout.popup_channel, null, false),
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            channelPopup = it
            it.showAtLocation(findViewById<View>(R.id.rooView), Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50)
        }
        popup.contentView.findViewById<TextView>(R.id.txt_channel_num).text = number
        val logo = popup.contentView.findViewById<ImageView>(R.id.img_channel_thumb)
        // With no channel or no image the placeholder is set, so the previous channel's logo never
        // stays on a new number.
        if (channel == null || TextUtils.isEmpty(channel.contentImage)) {
            logo.setImageResource(R.drawable.img_no_channel)
        } else {
            GlideApp.with(logo).load(channel.contentImage).into(logo)
        }
        // Removing the pending hide before posting again makes the 2.5 s count from the last key:
        // numbers at 0 s, 1 s and 2 s play the channel at 4.5 s.
        handler.removeCallbacks(hideChannelPopup)
        handler.postDelayed(hideChannelPopup, 2500)
    }

    override fun onResume() {
        super.onResume()
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from inside the app reach it; onPause unregisters it to match each registration here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playChannelReceiver, IntentFilter("b2c.play.channel"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(playChannelReceiver, IntentFilter("b2c.play.channel"))
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(playChannelReceiver)
    }

    /**
     * The presenter is built before presenter.getRecommendLauncher() uses it, and the left menu is
     * attached to this activity before it is built into menu_left.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        ContentPresenter3(this, ContentApiRepository(), CompositeDisposable())
        MenuLeftController.attachActivity(this)
        MenuLeftController.initMenu(findViewById<FrameLayout>(R.id.menu_left)!!)
        loadFooterLogo()
        // A kid profile opens the kids' home; any other profile opens HomeFragment.
        commitFragment(if (UserProfileCache.isKid()) HomeKidFragment.newInstance() else HomeFragment())
        presenter.getRecommendLauncher()
        connectRemoteController()
    }

    /** A bought pay-per-view movie plays at once. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The purchase screen is started with ERROR_MOVIE_PPV's value as request code in
        // onMovieUrl, so only its RESULT_OK replays the movie, using the model extra it hands
        // back.
        if (requestCode == ErrorCode.ERROR_MOVIE_PPV.value && resultCode == RESULT_OK)
            data?.getParcelableExtra<ContentModel.Data>("model")?.let { getMovieDetailAndPlay(it, screenRefer = null) }
    }

    override fun onDestroy() {
        // Callbacks are removed first so neither the popup timeout nor the delayed channel can
        // play anything after the activity ends.
        handler.removeCallbacksAndMessages(null)
        // A popup still open is closed and ChannelManager reset as the timeout would, but without
        // playing its channel.
        channelPopup?.let {
            it.dismiss()
            channelPopup = null
            ChannelManager.reset()
        }
        MenuLeftController.detachActivity()
        presenter.unsubscribe()
        super.onDestroy()
    }

    private fun loadFooterLogo() {
        // A configured footer image address is loaded with Glide; a missing or empty one keeps the
        // built-in logo drawable.
        val footer = AppConfigStore.logoAppConfig?.footer
        val logo = findViewById<ImageView>(R.id.logo_mytv)!!
        if (TextUtils.isEmpty(footer)) {
            logo.setImageResource(R.drawable.logo_mytv)
        } else {
            GlideApp.with(this).load(footer).into(logo)
        }
    }

    // ---- keys ----

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The screen in main_frame sees each key first; only keys it does not take reach the
        // activity's default handling.
        if (currentFragment?.onKeyDown(keyCode, event) == true) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (currentFragment?.onKeyUp(keyCode, event) == true) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onBackPressed() {
        // Back closes the left menu first, then lets the current screen handle it, and only then
        // falls to the activity's own handling.
        if (MenuLeftController.isMenuShowing) {
            MenuLeftController.hideMenuLeft()
            return
        }
        if (currentFragment?.onBackPress() == true) return
        super.onBackPressed()
    }

    /**
     * On the home page Back asks before leaving: the exit survey of the profile if it has one,
     * else the exit dialog.
     */
    override fun showConfirmFinishActivity(): Boolean {
        // The exit survey is looked up by the current profile's id, and its presence alone picks
        // SurveyExitDialog over ExitAppDialog; both branches return true.
        if (AppConfigStore.surveyExit[UserProfileCache.getCurrentProfileId()] != null) {
            SurveyExitDialog.newInstance().show(supportFragmentManager, SurveyExitDialog::class.java.simpleName)
        } else {
            ExitAppDialog.newInstance().show(supportFragmentManager, ExitAppDialog::class.java.simpleName)
        }
        return true
    }

    // ---- the frame around the screens ----

    val isShowingMenu: Boolean
        get() = MenuLeftController.isMenuShowing

    fun setVisibleMaskBottom(visible: Int) {
        // The setters look views up with a nullable type, so a call finds nothing and does nothing
        // when the layout lacks the view.
        findViewById<View?>(R.id.mask_bottom)?.visibility = visible
    }

    fun setVisibleIconScroll(visible: Int) {
        findViewById<View?>(R.id.icon_scroll)?.visibility = visible
    }

    val stateIconScroll: Int
        get() = findViewById<View>(R.id.icon_scroll)!!.visibility

    fun setVisibleTimeClock(visible: Int) {
        findViewById<CustomTextView?>(R.id.time_view)?.visibility = visible
    }

    fun setTimeClock(timeText: String) {
        findViewById<CustomTextView?>(R.id.time_view)?.text = timeText
    }

    fun setVisibleScrollTextView(visible: Int) {
        findViewById<View?>(R.id.scroll_text_view)?.visibility = visible
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, callable: Callable<Z>) {
        showErrorWithQRCode(throwable, callable)
    }

    override fun showLoading(style: LoadingStyle) {
        // Only the Dialog style shows or hides the activity's loading view; any other style is
        // left to the screen that asked.
        if (style == LoadingStyle.Dialog) showLoadingView()
    }

    override fun dismissLoading(style: LoadingStyle) {
        if (style == LoadingStyle.Dialog) dismissLoadingView()
    }

    // ---- the remembered channel ----

    /**
     * Applies the "on start" setting once per profile start: the remembered channel starts at once
     * (setting 0) or after the configured delay (setting 1); setting 2 keeps the home page. True
     * when the channel starts now, so the home page does not start its trailer.
     */
    fun loadConfig(): Boolean {
        // The flag is set before any other check, so a disabled config, a missing channel or
        // setting 2 still uses up the single try.
        if (AppConfigStore.isConfigHomepageLoaded) return false
        AppConfigStore.isConfigHomepageLoaded = true
        val config = AppConfigStore.lastChannelConfig ?: return false
        if (config.enable != 1) return false
        // The stored value is split on commas and its second field is the channel id: "a,123"
        // gives "123"; a value with no comma gives "" and nothing starts.
        val split = AppStorage.getLastChannel().split(",")
        val channelId = if (split.size > 1) split[1] else ""
        // The id must also be in ChannelManager's channel list, so a channel no longer offered is
        // never started.
        if (channelId.isEmpty() || ChannelManager.getChannelList().none { it.contentId == channelId }) return false
        return when (AppStorage.loadConfigHomePage()) {
            0 -> {
                getChannelUrl(channelId)
                true
            }
            1 -> {
                delayedChannelId = channelId
                // The home page shows during the wait, so this branch returns false like setting
                // 2.
                delayMillis = config.delay * 1000L
                handler.postDelayed(playDelayedChannel, delayMillis)
                false
            }
            else -> false
        }
    }

    fun reDelayPlayChannel() {
        // Does nothing once the channel has played or been cancelled; otherwise the whole delay
        // starts over from now.
        if (delayedChannelId == null) return
        handler.removeCallbacks(playDelayedChannel)
        handler.postDelayed(playDelayedChannel, delayMillis)
    }

    fun cancelDelayPlayChannel() {
        handler.removeCallbacks(playDelayedChannel)
        // Clearing the id as well stops a later reDelayPlayChannel from arming the start again.
        delayedChannelId = null
    }

    // ---- promotions ----

    /**
     * A promotion whose button asks for a service: android_url/call_module_android names the
     * service's module.
     */
    fun gotoServiceByPromotion(moduleId: String) {
        // ScreenReferModel("promotion") marks the promotion as where the service was opened from.
        ServiceNavigator.startServiceLink(this, moduleId, ScreenReferModel("promotion"))
    }

    fun cancelPromotion(promotionId: String) {
        presenter.cancelPromotion(promotionId)
    }

    /**
     * The answer to a promotion's check (process type 2): its message, and when it names a
     * service (android_url), the dialog's button opens it.
     */
    override fun onCheckPromotion(code: Int, message: String, data: ResponseData) {
        // Only a successful answer naming android_url gets an opening action; any other answer
        // shows the same message with NoOpAction behind its button.
        val open = if (isResponseCodeSuccess(code) && data?.has("android_url") == true) PromotionUrlOpenerA(data, this) else NoOpAction
        MessageDialog.newInstance(message).apply { setCallback(CallbackRunner(open)) }.show(this)
    }

    override fun onVNPTPayQr(code: Int, message: String, model: VNPTPayQrModel?) {
        // The QR dialog needs both a success code and a model; otherwise the answer's message is
        // shown.
        if (isResponseCodeSuccess(code) && model != null) {
            VnptPayQrDialog.newInstance(model).show(this)
        } else {
            showMessage(message)
        }
    }

    override fun onVNPTPayQrError(message: String) {
        showMessage(message)
    }

    // ---- surveys ----

    fun showSurvey(surveyId: String, configId: String, moduleId: String, isExit: Boolean) {
        // isExit goes to the presenter with the request; onGetSurvey later gets showAfterPlay with
        // the answer.
        presenter.getSurvey(surveyId, configId, moduleId, isExit)
    }

    fun showSurveyLinkable(surveyId: String, notificationId: String) {
        presenter.getSurveyLinkable(surveyId, notificationId)
    }

    /**
     * The survey asked for (from the exit dialog when isExit: the app then closes once the survey
     * is done).
     */
    override fun onGetSurvey(code: Int, message: String, surveyModel: SurveyModel?, screen: String, showAfterPlay: Boolean) {
        if (!isResponseCodeSuccess(code) || surveyModel == null) {
            // With showAfterPlay a failed or empty answer still closes every activity of the task,
            // so leaving does not wait on a survey that never came.
            if (showAfterPlay) finishAffinity()
            return
        }
        surveyDialog = SurveyDialogFragment.newInstance(surveyModel, screen).also {
            it.callback = object : SurveyDialogFragment.SurveyDialogCallback {
                override fun onSubmit(answer: AnswerSurveyModel, surveyId: String?) {
                    // The answer is sent as a JSON array of one object, "[{...}]", under the
                    // loaded survey's own id rather than the callback's surveyId, with vpoint as
                    // text.
                    presenter.submitSurvey(
                        "[${Gson().toJson(answer)}]", surveyModel.surveyId,
                        surveyModel.surveyName ?: "", surveyModel.vpoint.toString()
                    )
                }

                override fun onDestroy(badMod: Boolean) {
                    surveyDialog = null
                    // However the dialog closes, answered or not, showAfterPlay then closes the
                    // whole task.
                    if (showAfterPlay) finishAffinity()
                }
            }
            it.show(supportFragmentManager, SurveyDialogFragment::class.java.simpleName)
        }
    }

    override fun onSubmitSurvey(code: Int, message: String, surveyId: String, questionId: String, answer: String) {
        // The survey is recorded as done, and the message shows in the dialog only while it is
        // still open.
        AppStorage.saveSurveyDoneId(surveyId)
        surveyDialog?.showSuccessView(message)
    }

    override fun onGetSurveyLinkable(code: Int, message: String, surveyModel: SurveyModel?, screen: String) {
        if (!isResponseCodeSuccess(code) || surveyModel == null) {
            if (message.isNotEmpty()) showMessage(message)
            return
        }
        // This survey opens with screen "-1"; the screen the answer carried goes with the submit
        // instead.
        surveyDialog = SurveyDialogFragment.newInstance(surveyModel, "-1").also {
            it.callback = object : SurveyDialogFragment.SurveyDialogCallback {
                override fun onSubmit(answer: AnswerSurveyModel, surveyId: String?) {
                    presenter.submitSurveyLinkable(
                        "[${Gson().toJson(answer)}]", surveyModel.surveyId, screen,
                        surveyModel.surveyName ?: "", surveyModel.vpoint.toString()
                    )
                }

                override fun onDestroy(badMod: Boolean) {
                    surveyDialog = null
                }
            }
            it.show(supportFragmentManager, SurveyDialogFragment::class.java.simpleName)
        }
    }

    override fun onSubmitSurveyLinkable(code: Int, message: String, surveyId: String, questionId: String, answer: String, screen: String) {
        // Recorded apart from the ordinary survey ids, in the notification survey list.
        AppStorage.saveNotificationSurveyDoneId(surveyId)
        surveyDialog?.showSuccessView(message)
    }

    override fun onErrorCommon(message: String) {
        showMessage(message)
    }

    override fun onAdExistApp(adInfo: AdInfo?) {
    }

    /**
     * The home screen's recommendation channels of the account: published to the TV's home screen,
     * whose cards link back into the app (AppLinkActivity).
     */
    override fun onRecommendData(recommends: List<LauncherRecommendModel>) {
        LauncherRecommendUtils.handle(this, recommends)
    }

    /**
     * The account's state changed on the server (trial or payment): the app starts again with it.
     */
    override fun onUpdateUserToPostPaid() {
        clearProfileAndReload()
    }

    override fun onUpdateContractToTrial() {
        clearProfileAndReload()
    }

    // ---- playback: what the screens ask to play (PlaybackUrlLoader), loaded by the presenter ----

    fun getChannelUrl(channelId: String) {
        // The short form asks for the channel with autoPLay true and leaves the other parameters
        // at their defaults.
        getChannelUrl(channelId, true)
    }

    override fun getChannelUrl(id: String, autoPLay: Boolean, isPreview: Boolean, logNotification: LogNotificationModel?, screenRefer: ScreenReferModel?) {
        presenter.getChannelUrl(id, autoPLay, logNotification, screenRefer)
    }

    override fun getClipURL(content: ContentModel.Data, autoPLay: Boolean, isPreview: Boolean, logNotification: LogNotificationModel?, screenRefer: ScreenReferModel?) {
        presenter.getClipURL(content, autoPLay, isPreview, logNotification, screenRefer)
    }

    override fun getMovieSeriesPartitions(seriesId: String) {
        presenter.getMovieSeriesPartition(seriesId)
    }

    override fun getClipSeriesPartitions(seriesId: String) {
        presenter.getClipSeriesPartition(seriesId)
    }

    override fun getEventLink(vodType: String, contentId: String, contentName: String, startTime: String, endTime: String, screenRefer: ScreenReferModel?) {
        presenter.getEventLink(vodType, contentId, contentName, startTime, endTime, screenRefer)
    }

    override fun getTvodUrl(model: RequestParam, isClip: Boolean, isPreview: Boolean) {
        presenter.getTvodUrl(model, isClip, isPreview)
    }

    /**
     * The detail and address of a movie, then its player. A content behind a password and a reload
     * of the playing item are the player screens' own; here the item is loaded to play.
     */
    override fun getMovieDetailAndPlay(movie: ContentModel.Data, needPassword: Boolean, isRefresh: Boolean, logNotification: LogNotificationModel?, screenRefer: ScreenReferModel?) {
        presenter.getMovieDetailAndPlay(movie, true, false, logNotification, screenRefer)
    }

    override fun getClipDetailAndPlay(movie: ContentModel.Data, needPassword: Boolean, isRefresh: Boolean, logNotification: LogNotificationModel?, screenRefer: ScreenReferModel?) {
        presenter.getClipDetailAndPlay(movie, true, false, logNotification, screenRefer)
    }

    override fun getHBOMovieDetailAndPlay(movieId: String, typeId: String, partition: String, isRecommendation: String, autoPLay: Boolean, isPreview: Boolean, logNotification: LogNotificationModel?, screenRefer: ScreenReferModel?) {
        presenter.getHBOMovieDetailAndPlay(movieId, typeId, partition, isRecommendation, autoPLay, isPreview, logNotification, screenRefer)
    }

    override fun getMusicUrl(data: ContentModel.Data, logNotification: LogNotificationModel?) {
        presenter.getMusicUrl(data, logNotification)
    }

    override fun getPlayListClipUrl(data: ContentModel.Data, playList: List<ContentModel.Data>, autoPlay: Boolean) {
        presenter.getPlayListClipUrl(data, playList, autoPlay)
    }

    override fun getPlayListMusicUrl(data: ContentModel.Data, playList: List<ContentModel.Data>, autoPlay: Boolean) {
        presenter.getPlayListMusicUrl(data, playList, autoPlay)
    }

    override fun getHBOChannelUrl(id: String, screenRefer: ScreenReferModel?) {
        presenter.getHBOChannelUrl(id, screenRefer)
    }

    override fun getLivestreamURL(content: ContentModel.Data, screenRefer: ScreenReferModel?) {
        // A live stream goes through the event request with vodType "1" and the content's own id,
        // title and times.
        presenter.getEventLink("1", content.contentId, content.contentTitle, content.startTime, content.endTime, screenRefer)
    }

    override fun getHBOMovieUrl(movieId: String, movieName: String, typeId: String, partition: String, isUseSubTitle: Boolean, isRecommendation: String, isLoadMulti: Boolean, isFilm: Boolean, screenRefer: ScreenReferModel?) {
        presenter.getHBOMovieUrl(movieId, movieName, typeId, partition, isUseSubTitle, isRecommendation, isLoadMulti, isFilm, screenRefer)
    }

    // ---- playback: the answers (the players are the player screens' own) ----

    override fun sendLogNotificationPlayer(log: LogNotificationModel, url: String, playlistId: Int) {
    }

    override fun onChannelUrl(code: Int, message: String, channelDetail: ChannelDetailModel?, url: String, screenRefer: ScreenReferModel?) {
        // The answer needs a success code, a channel model and the play data; missing any one of
        // them shows the message and nothing plays.
        if (!isResponseCodeSuccess(code) || channelDetail?.model == null || channelDetail.data == null) {
            showMessage(message)
            return
        }
        // The saved value is the one loadConfig later splits on commas to find the remembered
        // channel.
        AppStorage.saveLastChannel(url)
        // The play data is parsed by Gson into ContentUrlModel with ContentUrlTypeA's type.
        val urlModel = Gson().fromJson<ContentUrlModel>(channelDetail.data, ContentUrlTypeA().type)
        // A channel asked for while the live player plays (zapping, its list, back from catch-up)
        // plays in that player.
        val player = currentFragment
        if (player is ChannelPlayerFragment2) {
            player.updateChannel(channelDetail.model, urlModel, true)
            return
        }
        // Otherwise a new live player opens with the channel's schedule as its tvod model and the
        // referring screen.
        commitFragment(
            ChannelPlayerFragment2.newInstance(
                channelModel = channelDetail.model,
                channelUrlModel = urlModel,
                tvodModel = channelDetail.schedule,
                screenReferModel = screenRefer
            )
        )
    }

    override fun onHBOChannelUrl(code: Int, message: String, channelDetail: ChannelDetailModel?, url: String, screenRefer: ScreenReferModel?) {
        // Handled exactly like an ordinary channel, so it too is saved as the last channel.
        onChannelUrl(code, message, channelDetail, url, screenRefer)
    }

    override fun onTvodUrl(code: Int, message: String, channelDetailModel: ChannelDetailModel?) {
        // Same checks as onChannelUrl: a success code, a model and play data are all needed.
        if (!isResponseCodeSuccess(code) || channelDetailModel?.model == null || channelDetailModel.data == null) {
            showMessage(message)
            return
        }
        // A past programme chosen in the live player's schedule plays in that player.
        val player = currentFragment
        if (player is ChannelPlayerFragment2) {
            player.onTvodUrl(channelDetailModel)
            return
        }
        // A past programme opened from elsewhere starts the live player in tvod mode with
        // saveLastChannel = false, and unlike onChannelUrl nothing is written to AppStorage here.
        commitFragment(
            ChannelPlayerFragment2.newInstance(
                startType = "tvod",
                channelModel = channelDetailModel.model,
                channelUrlModel = Gson().fromJson<ContentUrlModel>(channelDetailModel.data, ContentUrlTypeB().type),
                saveLastChannel = false,
                tvodModel = channelDetailModel.schedule
            )
        )
    }

    override fun onMovieUrl(code: Int, message: String, detail: ContentDetailAndUrlModel?, isContentHBO: ContentModel.Data, showInterruptScreen: Boolean, screenRefer: ScreenReferModel?, log: LogNotificationModel?) {
        val url = detail?.contentUrlModel
        // a pay-per-view movie not bought: the answer's payment info goes to the purchase flow
        if (code == ErrorCode.ERROR_MOVIE_PPV.value && url != null) return startActivityForResult(Intent(this, ConfirmPPVActivity::class.java)
            .putExtra("data", url.toString()).putExtra("model", isContentHBO).putExtra("content_type", 1), code)
        // Checked after the pay-per-view case, so an answer with that code and a url goes to the
        // purchase screen and never shows as a plain message.
        if (!isResponseCodeSuccess(code) || url == null) {
            showMessage(message)
            return
        }
        // Recommendations are copied into an ArrayList, empty when the answer has none, and the
        // detail is parsed only when present, else null is passed.
        commitFragment(
            MoviePlaybackFragment.newInstance(
                isContentHBO, Gson().fromJson<ContentUrlModel>(url, ContentUrlTypeC().type),
                ArrayList(detail.recommendationList ?: emptyList()),
                detail.contentDetail?.let { Gson().fromJson<vn.brivinia.mytvb2c.model.MovieDetailModel>(it, MovieDetailTypeToken().type) },
                screenRefer
            )
        )
    }

    /**
     * An HBO movie: the answer holds the play data ("data"), the movie's fields ("model") and its
     * recommendations; a movie asked for while its player plays (a recommendation) plays in that
     * player, else the player opens.
     */
    override fun onHBOMovieUrl(code: Int, message: String, detail: ResponseData, playInterrupt: Boolean, screenRefer: ScreenReferModel?) {
        val url = detail?.getJsonObj("data")
        val model = detail?.getJsonObj("model")
        // detail may be null; missing play data or fields show the message.
        if (!isResponseCodeSuccess(code) || url == null || model == null) {
            showMessage(message)
            return
        }
        val urlModel = Gson().fromJson<ContentUrlModel>(url, ContentUrlTypeC().type)
        // The recommendations array is parsed into a list of ContentModel.Data with
        // ContentModelListTypeToken's type.
        val recommendations = Gson().fromJson<ArrayList<ContentModel.Data>>(detail.getJsonArr("recommendations"), ContentModelListTypeToken().type)
        val player = currentFragment
        // The running player is updated only when playInterrupt is set and it is the screen on
        // top; otherwise a new player opens, even over one already playing.
        if (playInterrupt && player is HboMoviePlayerFragment) {
            return player.updateContentUrl(model.getString("movie_id"), model.getString("movie_name"), model.getString("type_id"),
                model.getString("partition"), model.getBoolean("is_single"), model.getString("recommendation"), urlModel,
                recommendations, ArrayList(), screenRefer = screenRefer)
        }
        // The fifth argument is passed empty and the last list empty, as in the update path above.
        commitFragment(
            HboMoviePlayerFragment.newInstance(model.getString("movie_id"), model.getString("movie_name"), model.getString("type_id"),
                model.getString("partition"), "", model.getBoolean("is_single"), model.getString("recommendation"), urlModel,
                recommendations, ArrayList(), screenRefer)
        )
    }

    override fun onClipUrl(code: Int, message: String, detail: ContentDetailAndUrlModel?, contentData: ContentModel.Data, showInterruptScreen: Boolean, screenRefer: ScreenReferModel?) {
        val url = detail?.contentUrlModel
        // A clip needs a success code and a url; it opens ContentPlayerFragment with its
        // recommendations, empty when there are none.
        if (!isResponseCodeSuccess(code) || url == null) {
            showMessage(message)
            return
        }
        commitFragment(
            ContentPlayerFragment.newInstance(
                contentData, Gson().fromJson<ContentUrlModel>(url, ContentUrlTypeD().type),
                ArrayList(detail.recommendationList ?: emptyList()), false, screenRefer
            )
        )
    }

    override fun onMusicUrl(code: Int, message: String, detail: ContentDetailAndUrlModel?, contentData: ContentModel.Data) {
        // A single track takes the playlist path, so one track and a playlist open the same
        // PlaylistPlayerFragment.playMusic screen.
        onPlayListMusicUrl(code, message, detail, contentData, true)
    }

    override fun onPlayListClipUrl(code: Int, message: String, detail: ContentDetailAndUrlModel?, contentData: ContentModel.Data, isContentHBO: Boolean) {
        val url = detail?.contentUrlModel
        if (!isResponseCodeSuccess(code) || url == null) {
            showMessage(message)
            return
        }
        // contentSingle == 1 becomes the single flag; item_model is added to the arguments the
        // factory built, and requireArguments throws if it set none.
        commitFragment(
            PlaylistPlayerFragment.playClip(
                contentData.contentId, contentData.contentTitle, contentData.typeId, contentData.contentSingle == 1,
                contentData.recommendation, Gson().fromJson<ContentUrlModel>(url, ContentUrlTypeR().type),
                ArrayList(detail.recommendationList ?: emptyList())
            ).apply { requireArguments().putParcelable("item_model", contentData) }
        )
    }

    override fun onPlayListMusicUrl(code: Int, message: String, detail: ContentDetailAndUrlModel?, contentData: ContentModel.Data, isContentHBO: Boolean) {
        val url = detail?.contentUrlModel
        if (!isResponseCodeSuccess(code) || url == null) {
            showMessage(message)
            return
        }
        // Same checks as the clip playlist; the item is again added to the arguments as
        // item_model.
        commitFragment(
            PlaylistPlayerFragment.playMusic(
                contentData.typeId, contentData.contentTitle, contentData.contentId,
                Gson().fromJson<ContentUrlModel>(url, ContentUrlTypeY().type), contentData.recommendation,
                ArrayList(detail.recommendationList ?: emptyList())
            ).apply { requireArguments().putParcelable("item_model", contentData) }
        )
    }

    /**
     * The live event asked for: the presenter hands back the event's id, name and times with it.
     */
    override fun onEventLink(code: Int, message: String, eventModel: EventPlayModel?, contentId: String, contentName: String, startTime: String, endTime: String, screenRefer: ScreenReferModel?) {
        if (!isResponseCodeSuccess(code) || eventModel == null) {
            showMessage(message)
            return
        }
        // The event player gets the id, name and times the request carried, with the answer's
        // dataURL as the stream to play.
        commitFragment(EventPlayerFragment.newInstance(contentId, contentName, startTime, endTime, eventModel.dataURL, screenRefer))
    }

    /**
     * The episodes of a series belong to the screen that asked for them: the clip detail on top
     * (the players are the player screens' own).
     */
    override fun onSeriesPartition(partitions: List<ContentPartitionModel>, contractId: String) {
        (supportFragmentManager.findFragmentById(frameId) as? unnamed.ClipDetailFragment)?.updatePartitions(partitions, contractId)
    }
}
