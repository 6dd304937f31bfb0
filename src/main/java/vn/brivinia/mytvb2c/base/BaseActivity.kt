package vn.brivinia.mytvb2c.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import unnamed.AppConfigStore
import unnamed.BaseFragment
import unnamed.KeyBoardDialog
import unnamed.SurveyPreferences
import unnamed.UserProfileCache
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import vn.brivinia.mytvb2c.views.login.LoginActivity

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

    fun showKeyBoard(builder: KeyBoardDialog.Builder) {
        builder.build().show(this)
    }

    /**
     * A request to the app's socket connection, which the home screen holds; the screens before
     * it have no socket connection to ask, so the base does nothing.
     */
    open fun startSocketWithActionV2(requestAction: SocketRequestAction, bundle: Bundle? = null) {
    }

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
}
