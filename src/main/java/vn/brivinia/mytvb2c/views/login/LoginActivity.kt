/*
 * Runs the login flow as a view for a presenter: checkLogin validates the typed account and sends
 * it, and onCheckLogin then shows either an OTP screen or a password screen according to
 * type_process. The password path stores the credentials locally and restarts the app. The OTP
 * path keeps the code through saveOTP, and login sends the account, the code, the cookie from the
 * check response and a promotion code; onCheckOTP stores the returned credentials and restarts.
 * The account, otpCode and cookie fields carry state between these steps, so checkLogin,
 * onCheckLogin, saveOTP and login must run in that order.
 */
package vn.brivinia.mytvb2c.views.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast

import java.util.concurrent.Callable

import pio.enf.navigatiON.BuildConfig
import pio.enf.navigatiON.R

import unnamed.AppConfigStore
import unnamed.AppStorage
import kotlin.coroutines.CoroutineContext
import unnamed.DebugLog
import unnamed.DeviceUtils
import unnamed.JsonObject
import unnamed.LoadingStyle
import unnamed.LoginActivityBinding
import unnamed.LoginFragment
import unnamed.LoginInputFragment
import unnamed.LoginPasswordFragment
import unnamed.LoginPresenter
import unnamed.LoginRepositoryImpl
import unnamed.LoginView2
import unnamed.MessageDialog
import unnamed.OtpFragment
import unnamed.OtpService
import unnamed.SettingsDialogFragment
import unnamed.UsersLoginInfo
import unnamed.currentFragment
import unnamed.getInt
import unnamed.getString
import unnamed.isResponseCodeSuccess
import unnamed.showErrorWithQRCode
import unnamed.showMessage

import vn.brivinia.mytvb2c.base.BaseActivityMVP
import vn.brivinia.mytvb2c.common.App
import kotlinx.coroutines.Dispatchers

class LoginActivity : BaseActivityMVP<OtpService>(), LoginView2 {
    /**
     * Gives the base class R.id.main_frame as the container id for fragments.
     */
    override val frameId: Int
        get() = R.id.main_frame

    private lateinit var binding: LoginActivityBinding
    /**
     * Loaded once in onCreate from stored data; other classes can read it, but only this class
     * sets it.
     */
    var lastUsersInfoLogin: UsersLoginInfo? = null
        private set
    /**
     * Set by checkLogin and then used for OTP checks, resends and saved credentials, so it must be
     * set before those steps.
     */
    var account: String = ""
        private set
    /**
     * Filled by saveOTP and sent by login; it stays empty until the user enters a code.
     */
    private var otpCode: String = ""
    /**
     * Filled from the check-login response on the OTP path only; on the password path it stays
     * empty.
     */
    private var cookie: String = ""

    /**
     * An empty account, or one that contains a space, shows a message and changes nothing. For
     * example, "abc def" stops at the space check. Otherwise the account is stored, saved user
     * info is cleared and the presenter checks the account.
     */
    fun checkLogin(account: String) {
        if (TextUtils.isEmpty(account)) {
            showMessage(getString(R.string.message_account_empty))
            return
        }

        if (account.contains(" "))   //co khoang trang
        {
            showMessage(getString(R.string.message_user_contain_space))
            return
        }
        this.account = account
        // Saved user info is cleared before the server replies, so a failed check also leaves no
        // stored user.
        AppStorage.deleteUserInfo()
        presenter.checkLogin(account)
    }

    /**
     * Sends the stored account, OTP and cookie, so saveOTP and the OTP branch of onCheckLogin must
     * run first; otherwise their empty defaults are sent.
     */
    fun login(promotionCode: String) {
        presenter.checkOTP(account, otpCode, cookie, promotionCode)
    }

    /**
     * Wipes local logs and all stored data except the environment config, saves the account with
     * this password, resets the advert flag and restarts the app. The password is not checked with
     * the server here.
     */
    fun loginPassword(password: String) {
        DebugLog.deleteLogLocal()
        AppStorage.deleteAllKeepConfigEnv()
        AppStorage.saveUserInfo(account, password)
        AppStorage.saveUserInfoToUserList(account, password)
        AppConfigStore.advertisesLoaded = false
        App.restartApp(this)
    }

    /**
     * An empty code shows a message and keeps the current screen; otherwise the code is kept and
     * LoginFragment is shown.
     */
    fun saveOTP(otpFromUser: String) {
        if (TextUtils.isEmpty(otpFromUser)) {
            showMessage(R.string.message_otp_login_input_empty)
            return
        }
        this.otpCode = otpFromUser
        commitFragment(LoginFragment())
    }

    fun resendOTP() {
        presenter.resendOTP(account)
    }

    /**
     * For the b2catv flavor, back always closes the whole task. Otherwise the current fragment may
     * consume the press; if it does not, the only fragment closes the activity, or else the top is
     * popped and the one beneath is committed again.
     */
    override fun onBackPressed() {
        if (BuildConfig.FLAVOR == "b2catv") {
            finishAffinity()
            return
        }
        val frag = currentFragment
        if (frag != null) {
            if (frag.onBackPress()) {
                return
            }
        }
        if (fragmentHelper.size() == 1) {
            finish()
        } else {
            fragmentHelper.pop()
            fragmentHelper.autoCommitLastFragment()
        }
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    /**
     * Only a success code shows the toast; any other code shows nothing.
     */
    override fun onResendOTP(code: Int, message: String, json: JsonObject?) {
        if (isResponseCodeSuccess(code)) {
            Toast.makeText(this, getString(R.string.support_otp_resend), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Main dispatcher, which onCreate also hands to the presenter.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * On success, type_process 3 picks OTP unless the device is a VNPT Android TV. Any other
     * value, or missing JSON (read as 0), picks the password screen; for example, type_process 3
     * on a VNPT TV still goes to the password screen. Code 3 shows an agree dialog, and other
     * failures show the message.
     */
    override fun onCheckLogin(code: Int, message: String, json: JsonObject?) {
        if (isResponseCodeSuccess(code)) //success
        {
            val typeProcess = json?.getInt("type_process") ?: 0
            if (typeProcess == 3 && !DeviceUtils.isVNPTAndroidTV())   //otp
            {
                // Kept for the later checkOTP call made by login.
                cookie = json?.getString("cookie", "") ?: ""
                val messageOTP = json?.getString("message_otp", "") ?: ""
                commitFragment(OtpFragment.newInstance(messageOTP))
            } else        //password
            {
                commitFragment(LoginPasswordFragment())
            }
        } else if (code == 3) {
            MessageDialog.newInstance(message, getString(R.string.action_agree)).show(this)
        } else {
            showMessage(message)
        }
    }

    /**
     * Shows the error with a QR code and passes func along, together with a lambda that finishes
     * this activity.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func) { finish() }
    }

    /**
     * Codes 0, 1 and 3 mean the login succeeded: the returned username, password and token replace
     * all stored data except the environment config, linked to the typed account, and the app
     * restarts. Code 2 offers a retry dialog, and any other code shows the message.
     */
    override fun onCheckOTP(code: Int, message: String, json: JsonObject?) {
        when (code) {
            0, 1, 3 -> {
                val username = json?.getString("username") ?: ""
                val password = json?.getString("password") ?: ""
                val tokenHst = json?.getString("token_hst") ?: ""
                DebugLog.deleteLogLocal()
                AppStorage.deleteAllKeepConfigEnv()
                AppStorage.saveUserInfo(username, password, account, 1)
                AppStorage.saveUserInfoToUserList(username, password, account, true)
                AppStorage.saveTokenHST(tokenHst)
                // restartApp is called before the advert flag and the Digilife messages below are
                // written.
                App.restartApp(this)
                val config = AppConfigStore
                config.advertisesLoaded = false
                // Code 1 keeps the message as the register message and code 3 as the voucher
                // message; code 0 stores neither.
                when (code) {
                    1 ->
                        config.messageRegisterDigilife = message

                    3 ->
                        config.messageVoucherDigilife = message
                }
            }
            2 -> {
                SettingsDialogFragment.newInstance(
                    message,
                    getString(R.string.support_register_try),
                    getString(
                        R.string.action_ignore
                    )
                ).apply {
                    // Both buttons pop one fragment. The right button also resets the OTP screen
                    // if it is now on top, and requests a new code for the stored account.
                    callback = object : SettingsDialogFragment.Callback {
                        override fun onLeftButton() {
                            fragmentHelper.popFragment(1)
                        }

                        override fun onRightButton() {
                            fragmentHelper.popFragment(1)
                            (fragmentHelper.currentFragment as? OtpFragment)?.reset()
                            presenter.resendOTP(account)
                        }
                    }
                    show(this@LoginActivity)
                }
            }
            else ->
                showMessage(message)
        }

    }

    /**
     * Binds the layout, turns off press-to-play and delayed press handling, and loads the last
     * login info. It then builds the presenter with this activity as view, a new repository and
     * the main context, and opens the account input screen first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        disablePressToPlay(true)
        setEnableDelayPress(false)
        lastUsersInfoLogin = AppStorage.getLastUsersLoginInfo()
        LoginPresenter(this, LoginRepositoryImpl(), coroutineContext)
        commitFragment(LoginInputFragment())
    }

    /**
     * Every loading style shows the same loading view, and dismissLoading likewise ignores its
     * style.
     */
    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }
}
