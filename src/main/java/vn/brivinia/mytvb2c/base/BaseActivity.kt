package vn.brivinia.mytvb2c.base

import android.app.Instrumentation
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import pio.enf.navigatiON.R
import unnamed.AppConfigStore
import unnamed.AppUtils
import unnamed.DebugLog
import unnamed.BaseFragment
import unnamed.BasePlayerFragment
import unnamed.JsonUtils
import unnamed.KidSearchFragment
import unnamed.ProductNavigator
import unnamed.RemoteDeviceFragment
import unnamed.KeyBoardDialog
import unnamed.ScreenContext
import unnamed.SearchFragment
import unnamed.ServiceNavigator
import unnamed.ServiceType
import unnamed.SettingsDialogFragment
import unnamed.SocketEventListener
import unnamed.SocketResponseListener
import unnamed.SupportFragment
import unnamed.SurveyPreferences
import unnamed.UserProfileCache
import unnamed.toDateTimeFormat
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.receiver.NotificationReceiver
import vn.brivinia.mytvb2c.socket.SocketReceiver
import vn.brivinia.mytvb2c.socket.SocketService.Companion.startSocketWithAction
import vn.brivinia.mytvb2c.socket.enum_clz.RemoteEvent
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import vn.brivinia.mytvb2c.socket.enum_clz.isKeycodeWhitelistProfileKid
import java.util.concurrent.Executors
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.views.login.LoginActivity
import vn.brivinia.mytvb2c.widget.DebugView

/**
 * Base of the app's activities: the fragment stack in frameId (fragmentHelper), a loading
 * indicator over the content, key-press switches, and the resets that server errors ask for.
 */
abstract class BaseActivity : vn.privavel.b2c.androidtv.common.base.BaseActivity(), SocketEventListener {
    private var loadingView: View? = null
    private var pressToPlayDisabled = false
    private var delayPressEnabled = true

    val currentFragment: BaseFragment?
        get() = fragmentHelper.getCurrentFragment()

    /**
     * A notification pushed to the box (ACTION_NOTIFICATION with the extras from, body and payload)
     * goes to the screen on top, which shows it (NotificationReceiver hands it to the link handler).
     */
    private val notificationReceiver = NotificationReceiver()

    fun commitFragment(fragment: BaseFragment) {
        fragmentHelper.commitFragment(fragment)
    }

    /**
     * Keys the focused views leave go to the screen on top first (its onKeyDown / onKeyUp).
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        currentFragment?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
        currentFragment?.onKeyUp(keyCode, event) == true || super.onKeyUp(keyCode, event)

    fun showLoadingView() {
        if (loadingView == null) {
            loadingView = ProgressBar(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            }
            (window.decorView as ViewGroup).addView(loadingView)
        }
        loadingView?.visibility = View.VISIBLE
    }

    fun dismissLoadingView() {
        loadingView?.visibility = View.GONE
    }

    fun disablePressToPlay(disabled: Boolean) {
        pressToPlayDisabled = disabled
    }

    fun setEnableDelayPress(enabled: Boolean) {
        delayPressEnabled = enabled
    }

    /**
     * The footer logo, hidden while a player fills the screen.
     */
    fun showLogo() {
        findViewById<View?>(R.id.logo_mytv)?.visibility = View.VISIBLE
    }

    fun hideLogo() {
        findViewById<View?>(R.id.logo_mytv)?.visibility = View.GONE
    }

    private var debugView: DebugView? = null

    /**
     * A player's debug lines (what it plays, its DRM, CCU and ads), shown only while the
     * config's debug mode is on.
     */
    fun showDebugView(show: Boolean, vararg lines: String) {
        if (!show || !DebugLog.getEnableDebug()) return
        val view = debugView ?: DebugView(this).also { debugView = it }
        view.reset()
        lines.forEach { view.appendMessage(it) }
        view.show(window.decorView as ViewGroup)
    }

    fun hideDebugView() {
        debugView?.hide()
    }

    /**
     * Drops the signed-in account: session, stored response and credentials, profiles and config.
     */
    fun clearData() {
        SurveyPreferences.clearSession()
        SurveyPreferences.removeResponse()
        SurveyPreferences.deleteUserInfo()
        SurveyPreferences.deleteTokenHST()
        UserProfileCache.clearData()
        AppConfigStore.reset()
    }

    fun clearDataAndGotoLogin() {
        clearData()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
    }

    /**
     * Keeps the account but forgets the chosen profile, then starts again from the splash.
     */
    fun clearProfileAndReload() {
        UserProfileCache.clearData()
        App.restartAppWithoutReAuthenticate(this, false)
    }

    fun reStartAppEmc() {
        App.restartApp(this)
    }

    private var checkTrialOnResume = false

    /**
     * The screen checks for an ended trial (checkExpiredTrial) each time it shows.
     */
    fun enableCheckExpiredTrial() {
        checkTrialOnResume = true
    }

    /**
     * Nothing to set up: the base has no shortcut-key module of its own.
     */
    fun enableShortcutModule() {
    }

    val currentFragmentTag: String
        get() = currentFragment?.tagName ?: ""

    open fun checkFragmentExist(tag: String): Boolean = fragmentHelper.checkExist(tag)

    @Suppress("UNCHECKED_CAST")
    open fun <T : ScreenContext> getFragmentByTag(tag: String): T? = fragmentHelper.findFragmentByTag(tag) as? T

    /**
     * Opens the support screen on the menu with the given id (0: account information).
     */
    open fun gotoSupport(actionId: Int = 0, screeReferModel: ScreenReferModel? = null, bundle: Bundle? = null) {
        ServiceNavigator.startSupport(this, actionId.toString(), screeReferModel, bundle)
    }

    /**
     * Shows the on-screen keyboard the builder describes; its listener gets the typed text.
     */
    fun showKeyBoard(builder: KeyBoardDialog.Builder) {
        builder.build().show(this)
    }

    /**
     * Opens the search screen of the profile (the kids' one for a kid), with the keyword typed in.
     */
    open fun startSearch(keyword: String = "") {
        ServiceNavigator.startService(
            this, HomepageServiceModel.createSimple(ServiceType.Search.value), null, bundleOf("def_keyword" to keyword)
        )
    }

    /**
     * Hands a request to the socket service (remote control, pairing, player events), with the
     * account's socket server and ids and the config's socket options; bundle carries the
     * request's own values.
     */
    fun startSocketWithActionV2(action: SocketRequestAction, bundle: Bundle? = null) {
        val response = AppConfigStore.response
        startSocketWithAction(
            action, AppConfigStore.remoteUrl, response?.manufacturerId ?: "", Build.MODEL,
            response?.memberId ?: "", socketOptions(), bundle
        )
    }

    /**
     * The config's socket_config as the options SocketService reads: reconnection, its attempts,
     * delays and randomization factor, the timeout.
     */
    private fun socketOptions(): Bundle? {
        val config = AppConfigStore.socketConfig ?: return null
        return Bundle().apply {
            config.get("reconnection")?.let { putBoolean("reconnection", it.asBoolean) }
            config.get("reconnectionAttempts")?.let { putInt("reconnectionAttempts", it.asInt) }
            for (key in listOf("reconnectionDelay", "reconnectionDelayMax", "timeout")) {
                config.get(key)?.let { putLong(key, it.asLong) }
            }
            config.get("randomizationFactor")?.let { putDouble("randomizationFactor", it.asDouble) }
        }
    }

    /**
     * Connects the socket for the phone paired before, so that it controls the box again: when the
     * config lets the remote connect by itself, a phone was paired, and it was used within the
     * config's number of days (0: no limit; past it the phone must be paired again).
     */
    fun connectRemoteController() {
        if (AppConfigStore.remoteControllerConfig?.remoteAutoConnect != 1 || !SurveyPreferences.isAutoRemoteConnect()) return
        val lastUse = SurveyPreferences.getLastDateUseRemote()
        if (AppConfigStore.numDaysNoUseRemote > 0 && lastUse.isNotEmpty()) {
            val last = "dd/MM/yyyy".toDateTimeFormat().parse(lastUse)?.time ?: 0L
            if (AppConfigStore.getCurrentTime() - last > AppConfigStore.numDaysNoUseRemote * 86_400_000L) {
                SurveyPreferences.saveAutoRemoteConnect(false)
                return
            }
        }
        startSocketWithActionV2(SocketRequestAction.CONNECT_AND_REGISTER_EVENT_REMOTE_CONTROLLER)
    }

    // ---- the socket service's results ("SOCKET_RECEIVER" broadcasts, while the screen is shown) ----

    private val socketReceiver = SocketReceiver()

    override fun onResume() {
        super.onResume()
        registerReceiver(notificationReceiver, IntentFilter(ACTION_NOTIFICATION))
        registerReceiver(socketReceiver, IntentFilter("SOCKET_RECEIVER"))
        if (checkTrialOnResume) checkExpiredTrial(true)
    }

    override fun onPause() {
        unregisterReceiver(notificationReceiver)
        unregisterReceiver(socketReceiver)
        super.onPause()
    }

    /** The screen a result is for: the support menu's open entry, else the screen on top. */
    private val socketScreen: Fragment?
        get() = (currentFragment as? SupportFragment)?.currentFragment ?: currentFragment

    override fun onSocketConnected() {
    }

    override fun onSocketConnectedForPlayer() {
        (currentFragment as? BasePlayerFragment)?.onSocketConnectedForPlayer()
    }

    override fun onSocketReconnectSuccess() {
        connectRemoteController()
    }

    override fun onSocketCannotServe(action: SocketRequestAction) {
        (socketScreen as? RemoteDeviceFragment)?.showError(getString(R.string.error_network_general))
    }

    override fun onSocketError(at: String) {
        (socketScreen as? RemoteDeviceFragment)?.showError(getString(R.string.error_connection_exception))
    }

    override fun onSocketLostConnection() {
    }

    /** The server's answer to the player's start and playing events: {status, message}. */
    override fun onCCUResponse(list: String) {
        val answer = Gson().fromJson(list, com.google.gson.JsonObject::class.java)
        (currentFragment as? SocketResponseListener)?.onPingCCUResponse(JsonUtils.getInt(answer, "status", 0), JsonUtils.getString(answer, "message"))
    }

    override fun onCCUError(action: SocketRequestAction?) {
        (currentFragment as? BasePlayerFragment)?.onCheckCCUSocketError(getString(R.string.error_connection_exception))
    }

    override fun onCCUTimeOut(action: SocketRequestAction) {
        (currentFragment as? BasePlayerFragment)?.onCheckCCUSocketError(getString(R.string.error_network_timeout))
    }

    override fun requireClosePlayer(message: String) {
        (currentFragment as? BasePlayerFragment)?.requireClosePlayer(message)
    }

    /** The socket's openInteractive for the content that plays: a vote, or a suggestion by its type. */
    override fun onGetVotingResponse(voting: String) {
        val open = Gson().fromJson(voting, com.google.gson.JsonObject::class.java) ?: return
        val player = currentFragment as? SocketResponseListener ?: return
        val id = JsonUtils.getString(open, "interactive_id")
        if (JsonUtils.getString(open, "type") == "suggestion") {
            player.onGetSuggestionResponseFormSocket(id, Gson().fromJson(open, vn.brivinia.mytvb2c.model.SuggestionModel::class.java))
        } else {
            player.onGetVotingResponseFromSocket(id, Gson().fromJson(open, vn.brivinia.mytvb2c.model.VotingModel::class.java))
        }
    }

    override fun onGetFingerPrintResponse(fingerPrint: String?) {
    }

    override fun onGetFingerPrintError() {
    }

    override fun onGetFingerPrintTimeout() {
    }

    override fun onChannelSchedulesBlock(schedules: String) {
    }

    override fun onGenerateRemoteKey(key: String?) {
        (socketScreen as? RemoteDeviceFragment)?.showGenerateCode(key ?: "")
    }

    override fun pairedRemote() {
        (socketScreen as? RemoteDeviceFragment)?.pairedWithPhone()
    }

    override fun disconnectRemote() {
        (socketScreen as? RemoteDeviceFragment)?.disconnectRemote()
    }

    override fun onCallbackRemoteTimeout() {
        (socketScreen as? RemoteDeviceFragment)?.showError(getString(R.string.error_network_timeout))
    }

    override fun onReceiveVoiceControlSmart(message: String?) {
    }

    /** Text typed on the phone's keyboard goes into the shown search field. */
    override fun onReceiveRemoteText(message: String) {
        when (val screen = socketScreen) {
            is SearchFragment -> screen.updateTextRemote(message)
            is KidSearchFragment -> screen.updateTextRemote(message)
        }
    }

    /**
     * A key of the phone: a remote's key is pressed on the box (as the system delivers it: to the
     * focused window, a D-pad key no view takes moves the focus), the search key opens the search,
     * any other is a shortcut of the config's hot keys (the phone is told when there is none). A
     * kid's profile takes only the keys of its whitelist.
     */
    override fun onReceiveRemoteKey(message: String) {
        if (UserProfileCache.isKid() && !message.isKeycodeWhitelistProfileKid()) return
        val event = RemoteEvent.find(message)
        val keyCode = REMOTE_KEY_CODES[event]
        if (keyCode != null) {
            // the sync call waits for the key's delivery, and so cannot run on the main thread
            remoteKeySender.execute { Instrumentation().sendKeyDownUpSync(keyCode) }
        } else if (event == RemoteEvent.KEY_SEARCH) {
            startSearch()
        } else {
            val hotKey = AppConfigStore.remoteControllerConfig?.tvHotKey?.firstOrNull { it.key == message }
            ServiceNavigator.startService(this, hotKey?.id ?: "", hotKey?.typeId)
        }
    }

    companion object {
        const val ACTION_NOTIFICATION = "vn.mytvnet.b2cott.notification"

        /** One thread for the phone's keys, so they reach the box in the order they were sent. */
        private val remoteKeySender = Executors.newSingleThreadExecutor()

        private val REMOTE_KEY_CODES = mapOf(
            RemoteEvent.KEY_POWER to KeyEvent.KEYCODE_POWER, RemoteEvent.KEY_MENU to KeyEvent.KEYCODE_MENU,
            RemoteEvent.KEY_UP to KeyEvent.KEYCODE_DPAD_UP, RemoteEvent.KEY_DOWN to KeyEvent.KEYCODE_DPAD_DOWN,
            RemoteEvent.KEY_LEFT to KeyEvent.KEYCODE_DPAD_LEFT, RemoteEvent.KEY_RIGHT to KeyEvent.KEYCODE_DPAD_RIGHT,
            RemoteEvent.KEY_ENTER to KeyEvent.KEYCODE_DPAD_CENTER, RemoteEvent.KEY_RETURN to KeyEvent.KEYCODE_BACK,
            RemoteEvent.KEY_HOME to KeyEvent.KEYCODE_HOME, RemoteEvent.KEY_SOURCE to KeyEvent.KEYCODE_TV_INPUT,
            RemoteEvent.KEY_VOLUP to KeyEvent.KEYCODE_VOLUME_UP, RemoteEvent.KEY_VOLDOWN to KeyEvent.KEYCODE_VOLUME_DOWN,
            RemoteEvent.KEY_MUTE to KeyEvent.KEYCODE_VOLUME_MUTE, RemoteEvent.KEY_CHUP to KeyEvent.KEYCODE_CHANNEL_UP,
            RemoteEvent.KEY_CHDOWN to KeyEvent.KEYCODE_CHANNEL_DOWN, RemoteEvent.KEY_STOP to KeyEvent.KEYCODE_MEDIA_STOP,
            RemoteEvent.KEY_PLAY to KeyEvent.KEYCODE_MEDIA_PLAY, RemoteEvent.KEY_PAUSE to KeyEvent.KEYCODE_MEDIA_PAUSE,
            RemoteEvent.KEY_NEXT to KeyEvent.KEYCODE_MEDIA_NEXT, RemoteEvent.KEY_PREVIOUS to KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            RemoteEvent.KEY_0 to KeyEvent.KEYCODE_0, RemoteEvent.KEY_1 to KeyEvent.KEYCODE_1,
            RemoteEvent.KEY_2 to KeyEvent.KEYCODE_2, RemoteEvent.KEY_3 to KeyEvent.KEYCODE_3,
            RemoteEvent.KEY_4 to KeyEvent.KEYCODE_4, RemoteEvent.KEY_5 to KeyEvent.KEYCODE_5,
            RemoteEvent.KEY_6 to KeyEvent.KEYCODE_6, RemoteEvent.KEY_7 to KeyEvent.KEYCODE_7,
            RemoteEvent.KEY_8 to KeyEvent.KEYCODE_8, RemoteEvent.KEY_9 to KeyEvent.KEYCODE_9
        )
    }

    /**
     * Tells a trial account whose trial is over (its expiry date has passed on the server's clock)
     * that it must register a package: at most once a day, and no more often than the config's
     * number of notices. The same rule holds when the screen comes back (isResume), so a notice is
     * not repeated on the same day. True when the notice is shown.
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkExpiredTrial(isResume: Boolean = false): Boolean {
        val trial = AppConfigStore.trialInfoModel ?: return false
        if (TextUtils.isEmpty(trial.expiredDate)) return false
        val expiry = try {
            "yyyy-MM-dd HH:mm:ss".toDateTimeFormat().parse(trial.expiredDate)?.time ?: return false
        } catch (e: Exception) {
            return false
        }
        val now = AppConfigStore.getCurrentTime()
        AppConfigStore.isExpired = now >= expiry
        if (!AppConfigStore.isExpired) return false
        val today = "yyyy-MM-dd".toDateTimeFormat().format(now)
        if (SurveyPreferences.getExpiredTrialDate() == today) return false
        if (trial.popupNumber > 0 && SurveyPreferences.getExpiredTrialCount() >= trial.popupNumber) return false
        SurveyPreferences.saveExpiredTrialDate(today)
        val dialog = SettingsDialogFragment.newInstance(
            trial.messageTrial.message1, getString(R.string.action_register), getString(R.string.action_ignore)
        )
        dialog.callback = object : SettingsDialogFragment.Callback {
            override fun onRightButton() {
                ProductNavigator.gotoProductList(this@BaseActivity, billNumber = AppUtils.createBillNumber("o"))
            }

            override fun onLeftButton() {
            }
        }
        dialog.show(this)
        return true
    }

    /**
     * Runs a line of text across the bottom of the screen (the scrolling notification) for timeOut
     * seconds, on the given background colour, at the platform's marquee speed (the notification's
     * own speed is not applied). Screens without the strip show nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setTextScrollTextView(id: Int, text: String, background: String?, speed: String, timeOut: Long, show: Boolean) {
        val view = findViewById<TextView?>(R.id.scroll_text_view) ?: return
        view.removeCallbacks(hideScrollText)
        if (!show) {
            hideScrollText.run()
            return
        }
        view.tag = id
        view.text = text
        try {
            if (!TextUtils.isEmpty(background)) view.setBackgroundColor(Color.parseColor(background))
        } catch (e: IllegalArgumentException) {
            // a colour the device cannot read keeps the strip's own background
        }
        view.marqueeRepeatLimit = -1
        view.visibility = View.VISIBLE
        view.isSelected = true
        if (timeOut > 0) view.postDelayed(hideScrollText, timeOut * 1000)
    }

    private val hideScrollText = Runnable {
        findViewById<TextView?>(R.id.scroll_text_view)?.let {
            it.isSelected = false
            it.visibility = View.GONE
        }
    }
}
