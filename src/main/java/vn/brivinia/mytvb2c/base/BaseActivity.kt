package vn.brivinia.mytvb2c.base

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
import pio.enf.navigatiON.R
import unnamed.AppConfigStore
import unnamed.AppUtils
import unnamed.DebugLog
import unnamed.BaseFragment
import unnamed.ProductNavigator
import unnamed.KeyBoardDialog
import unnamed.ScreenContext
import unnamed.ServiceNavigator
import unnamed.ServiceType
import unnamed.SettingsDialogFragment
import unnamed.SurveyPreferences
import unnamed.UserProfileCache
import unnamed.toDateTimeFormat
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.receiver.NotificationReceiver
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.views.login.LoginActivity
import vn.brivinia.mytvb2c.widget.DebugView

/**
 * Base of the app's activities: the fragment stack in frameId (fragmentHelper), a loading
 * indicator over the content, key-press switches, and the resets that server errors ask for.
 */
abstract class BaseActivity : vn.privavel.b2c.androidtv.common.base.BaseActivity() {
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

    override fun onResume() {
        super.onResume()
        registerReceiver(notificationReceiver, IntentFilter(ACTION_NOTIFICATION))
        if (checkTrialOnResume) checkExpiredTrial(true)
    }

    override fun onPause() {
        unregisterReceiver(notificationReceiver)
        super.onPause()
    }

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
     * The socket came back after a player let it go; the screens that hold the socket act on it.
     */
    open fun onSocketReconnectSuccess() {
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
     * account's socket server and ids; bundle carries the request's own values.
     */
    fun startSocketWithActionV2(action: SocketRequestAction, bundle: Bundle? = null) {
        val response = AppConfigStore.response
        val intent = Intent().setClassName(this, "vn.brivinia.mytvb2c.socket.SocketService")
        intent.putExtra("request_action", action.action)
        intent.putExtra("host", AppConfigStore.remoteUrl)
        intent.putExtra("manufacturer_id", response?.manufacturerId ?: "")
        intent.putExtra("device_name", Build.MODEL)
        intent.putExtra("member_id", response?.memberId ?: "")
        bundle?.let { intent.putExtras(it) }
        startService(intent)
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

    companion object {
        const val ACTION_NOTIFICATION = "vn.mytvnet.b2cott.notification"
    }

    private val hideScrollText = Runnable {
        findViewById<TextView?>(R.id.scroll_text_view)?.let {
            it.isSelected = false
            it.visibility = View.GONE
        }
    }
}
