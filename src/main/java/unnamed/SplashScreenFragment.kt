/*
 * Runs the app's startup screen and decides where the user goes next. onResume works out the
 * stored or device credentials and picks a background, then after 500 ms checkNetworkThenProceed
 * waits for a network and asks the presenter to call the controller or to check the ISP. The
 * presenter answers through the LoginView callbacks, which show dialogs, run a queue of
 * promotions, open login or update screens, or reach gotoMain. gotoMain either plays a startup ad
 * on an ExoImaPlayer, guarded by two timeouts, or goes straight to profile selection or
 * auto-login. Every delayed step is posted on mHandler, so onPause cancels all of them and
 * destroys the player.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import pio.enf.navigatiON.R
import java.util.concurrent.Callable
import vn.privavel.b2c.androidtv.common.model.ImaAdsDataModel
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.AdsStartupModel
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.model.PromotionInfoModel
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity
import vn.brivinia.mytvb2c.views.login.LoginActivity
import vn.brivinia.mytvb2c.views.splash.ExpiredVersionActivity
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity
import com.google.gson.JsonObject
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat

/**
 * Acts as the view for the startup presenter built in onCreate; screen changes start another
 * activity and usually finish the host activity.
 */
class SplashScreenFragment : BaseMvpFragment<StartupContract>(), LoginView {
    private lateinit var binding: FragmentSplashScreenBinding

    /**
     * Set in onResume and read by checkAccountOrIsp to choose between callController and checkISP.
     */
    private var hasSavedCredentials = false
    /**
     * These hold the credentials resolved in onResume or given to updateUserInfo; on VNPT Android
     * TV, password holds the MD5 of the device value, not the plain text.
     */
    private var username = ""
    private var password = ""
    private var mobile = ""
    /**
     * Non-null only between createPlayer and destroyPlayer.
     */
    private var player: VideoPlayer? = null
    /**
     * Filled by startAds and sent with every ad error or skip log, so it stays empty until an ad
     * has been started.
     */
    private var adInfo = ""

    /**
     * The timeout tasks are fixed instances so that removeCallbacks on mHandler can match and
     * cancel the exact task that was posted.
     */
    private val adStartTimeoutTask = Runnable { onAdStartTimeout() }
    private val adCompleteTimeoutTask = Runnable { onAdCompleteTimeout() }
    private val playerStateListener: VideoPlayer.PlayerStateListener =
        object : VideoPlayer.PlayerStateListener {
            // Player state changes are ignored.
            override fun onStateChanged(state: Int) {}
        }
    private val playerErrorListener: VideoPlayer.PlayerErrorListener =
        object : VideoPlayer.PlayerErrorListener {
            // Any playback error ends the ad flow and moves on, just as a finished ad does.
            override fun onError(e: Exception?) {
                e?.printStackTrace()
                navigateAfterAds()
            }
        }
    /**
     * The ad listeners are also kept as fields so createPlayer registers the same instances each
     * time.
     */
    private val adEventListener = AdEvent.AdEventListener { onAdEvent(it) }
    private val adErrorListener = AdErrorEvent.AdErrorListener { onAdError(it) }

    override var screenName: String = ScreenType.SPLASH.value

    override fun startEMC(domain: String) {
        App.startEMC(activity(), domain)
    }

    /**
     * Left button deletes the tokenHST and closes every activity in the task; right button asks
     * the presenter to convert the account link.
     */
    override fun onAccountChange(message: String) {
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.action_continue),
            getString(R.string.action_ignore)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    AppStorage.deleteTokenHST()
                    this@SplashScreenFragment.activity().finishAffinity()
                }

                override fun onRightButton() {
                    // Chuyển đổi tài khoản sang định dạng MXH
                    presenter.convertLinkAccount()
                }
            }
        }.show(activity())
    }

    /**
     * Also used with isISP true and an empty message as the fallback to the login screen when no
     * promotion can be shown.
     */
    override fun onISP(isISP: Boolean, message: String) {
        if (isISP)
            gotoLogin()
        else
            showPopupDownloadAppMobile(message)
    }

    override fun onISPFromAuthen(message: String) {
        setMessage("")
        showPopupDownloadAppMobile(message)
    }

    /**
     * Left closes the task; right restarts the whole network check, which also resets the
     * controller state through EnvironmentHolder.resetCTL.
     */
    override fun onCallCTLFailure(message: String) {
        setMessage("")
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.action_retry),
            getString(R.string.action_close)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    this@SplashScreenFragment.activity().finishAffinity()
                }

                override fun onRightButton() {
                    setMessage(this@SplashScreenFragment.getString(R.string.wait_for_connect))
                    checkNetworkThenProceed()
                }
            }
        }.show(activity())
    }

    /**
     * Retry repeats only the conversion call, not the network check.
     */
    override fun onConvertLinkAccountError(message: String) {
        setMessage("")
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.action_retry),
            getString(R.string.action_ignore)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    this@SplashScreenFragment.activity().finishAffinity()
                }

                override fun onRightButton() {
                    setMessage(this@SplashScreenFragment.getString(R.string.wait_for_connect))
                    presenter.convertLinkAccount()
                }
            }
        }.show(activity())
    }

    /**
     * Filters AppConfigStore.advertises for placeView == -1; for example, entries with placeView
     * -1, 0 and -1 leave two to queue.
     */
    override fun onAdvertise(advertises: List<AdvertiseModel>) {
        val advertisesFiltered = AppConfigStore.advertises.filter {
            it.placeView == -1
        }
        if (advertisesFiltered.isNotEmpty()) {
            // The queue is cleared first so entries from an earlier call cannot be shown again.
            promotions.also {
                it.clear()
                it.addAll(advertisesFiltered)
            }
            // If every queued entry fails validation or fails to show, the flow falls through to
            // login.
            if (!showNextPromotion()) {
                onISP(true, "")
            }
        } else {
            onISP(true, "")
        }
    }

    override fun onLogoutOldDevice(message: String, deviceInfo: JsonObject?) {
        setMessage("")
        SettingsDialogFragment.newInstance(
            message,
            getString(R.string.action_continue),
            getString(R.string.action_ignore)
        ).apply {
            callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    this@SplashScreenFragment.activity().clearDataAndGotoLogin()
                }

                override fun onRightButton() {
                    // GỌI API LOGOUT THIẾT BỊ CŨ
                    setMessage(this@SplashScreenFragment.getString(R.string.wait_for_connect))
                    // When deviceInfo is null both ids are sent as empty strings.
                    presenter.logoutOldDevice(
                        deviceInfo?.getString("member_id", "") ?: "",
                        deviceInfo?.getString("area_code", "") ?: ""
                    )
                }
            }
        }.show(activity())
    }

    /**
     * The login screen opens only after the user acknowledges the message.
     */
    override fun onUsernameOrPasswordWrong(message: String) {
        MessageDialog.newInstance(message).apply {
            callback = object : MessageDialog.MessageDialogCallback {
                override fun onCallback() {
                    gotoLogin()
                }
            }
        }.show(activity())
    }

    /**
     * The controller says this version has expired: the update screen takes the splash's place.
     */
    override fun forceUpdateApp(message: String) {
        // The flag is_force = 1 goes to the update screen, and the splash is finished so back
        // cannot return to it.
        startActivity(Intent(activity(), ExpiredVersionActivity::class.java).putExtra("is_force", 1))
        activity().finish()
    }

    /**
     * Runs on every resume, so credentials, background and the delayed network check are rebuilt
     * each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        ChannelManager.resetAll()
        var savedData: Map<String, String>? = null
        // On this device type the credentials come from device info; stored data, keeping only the
        // environment config, is wiped when either value is empty or when they differ from the
        // stored user.
        if (DeviceUtils.isVNPTAndroidTV()) {
            // Android TV
            val usernameTmp = DeviceUtils.getInfo("vnpt_mytv_username")
            val passwordTmp = DeviceUtils.getInfo("vnpt_mytv_password")
            username = usernameTmp
            password = passwordTmp.toMd5()
            mobile = ""
            if (username.isNotEmpty() && password.isNotEmpty()) {
                val savedDataAndroidTV = AppStorage.getUserInfo()
                // The !! throws if stored user info lacks a username or password key.
                if (savedDataAndroidTV != null && savedDataAndroidTV.isNotEmpty() && (username != savedDataAndroidTV["username"]!! || password != savedDataAndroidTV["password"]!!)) {
                    AppStorage.deleteAllKeepConfigEnv()
                }
            } else {
                AppStorage.deleteAllKeepConfigEnv()
            }
        } else {
            // Elsewhere credentials come only from storage; a missing mobile entry becomes an
            // empty string.
            savedData = AppStorage.getUserInfo()
            if (savedData != null && savedData.isNotEmpty()) {
                username = savedData["username"]!!
                password = savedData["password"]!!
                mobile = if (savedData.containsKey("mobile")) {
                    savedData["mobile"]!!
                } else {
                    ""
                }
            }
        }

        // Either a full username/password pair or a non-empty tokenHST counts; for example an
        // empty password with tokenHST "x" still gives true.
        hasSavedCredentials =
            (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) || (!TextUtils.isEmpty(
                AppStorage.tokenHST
            ))
        if (hasSavedCredentials) {
            // Saving here writes the device credentials on Android TV back to storage before the
            // controller call uses them.
            AppStorage.saveUserInfo(username, password, mobile)
            binding.splashRlBackgroundSplash.background =
                ContextCompat.getDrawable(activity(), R.drawable.splashscreen_2)
        } else {
            binding.splashRlBackgroundSplash.background =
                ContextCompat.getDrawable(activity(), R.drawable.splashscreen)
        }
        // Posted on mHandler, so pausing within 500 ms cancels it and the next resume posts it
        // again.
        mHandler.postDelayed({ continueAfterDelay() }, 500L)
    }

    override fun onPause() {
        super.onPause()
        // Clears every pending post: the startup delay, the network polling, the delayed account
        // check and both ad timeouts.
        mHandler.removeCallbacksAndMessages(null)
        destroyPlayer()
    }

    override fun onDestroy() {
        // destroyPlayer nulls the field, so calling it again after onPause is harmless.
        destroyPlayer()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the presenter with this fragment as its view, the controller repository and the
        // shared compositeDisposable.
        StartupPresenter(this, AuthenCtlRepository(), compositeDisposable)
    }

    /**
     * Every throwable gets the same QR error screen; func is not invoked, and retry reruns the
     * full network check instead.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        setMessage("")
        showErrorWithQRCode(
            throwable,
            {
                setMessage(getString(R.string.wait_for_connect))
                checkNetworkThenProceed()
            },
            getString(R.string.action_retry),
            getString(R.string.action_close),
            { activity().finishAffinity() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once per fragment instance and reused if the view is created
        // again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_splash_screen, container, false
            )
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SHOW VERSION
        val fullVersion = "3.72.0_451_2211131625".split("_")
        val version = fullVersion[0] + "_" + fullVersion[1]
        // Environment ids 2, 3, 4 and 100 add a tab-prefixed label after the version; any other id
        // adds nothing.
        val appEnvName = when (AppStorage.getEnvironmentId()) {
            2 -> {
                "\t(staging)"
            }
            3 -> {
                "\t(dev)"
            }
            4 -> {
                "\t(pre)"
            }
            100 -> {
                "\t(c)"
            }
            else -> ""
        }
        binding.splashTvVersion.text =
            String.format(getString(R.string.app_version), version) + appEnvName
    }

    /**
     * Behaviour logging is turned off for this screen.
     */
    override fun enableLogBehaviour(): Boolean {
        return false
    }

    /**
     * Both loading hooks do nothing; progress appears as text through setMessage instead.
     */
    override fun dismissLoading(loadingType: LoadingStyle) {
    }

    override fun showLoading(loadingType: LoadingStyle) {
    }

    /**
     * Kept as a property so the immediate path and the delayed network path run the same check.
     */
    private val checkAccountOrIsp = {
        setMessage(getString(R.string.wait_for_connect))
        if (hasSavedCredentials) {
            presenter.callController()
        } else {
            presenter.checkISP()
        }
    }

    /**
     * If the network is up, the check runs at once. Otherwise polling starts after 300 ms and
     * repeats every 150 ms until 120000 ms have passed since startTime; for example, a network
     * back at 1 s gives a check about 3 s after the start.
     */
    private fun checkNetworkThenProceed() {
        EnvironmentHolder.resetCTL()
        setMessage(getString(R.string.wait_for_network))
        if (NetworkUtils.isNetworkAvailable(App.getInstance())) {
            checkAccountOrIsp.invoke()
        } else {
            val startTime = SystemClock.elapsedRealtime()
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (NetworkUtils.isNetworkAvailable(App.getInstance())) {
                        // Once the network is back, the account/ISP check runs 2000 ms later. This
                        // uses mHandler, so onPause's removeCallbacksAndMessages cancels it and
                        // onResume starts the check again.
                        mHandler.postDelayed({ checkAccountOrIsp.invoke() }, 2000L)
                        mHandler.removeCallbacks(this)
                    } else {
                        // elapsedRealtime keeps counting through deep sleep, so the two-minute
                        // window is measured in real elapsed time.
                        if (SystemClock.elapsedRealtime() - startTime < 120000L) {
                            mHandler.postDelayed(this, 150)
                        } else {
                            mHandler.removeCallbacks(this)
                            // Once the window ends, the left button opens the system settings and
                            // the right button restarts the check with a fresh two-minute window.
                            SettingsDialogFragment.newInstance(
                                getString(R.string.error_network),
                                getString(R.string.action_retry),
                                getString(R.string.action_setting)
                            ).apply {
                                callback = object : SettingsDialogFragment.Callback {
                                    override fun onLeftButton() {
                                        val intent = Intent(Settings.ACTION_SETTINGS)
                                        this@SplashScreenFragment.startActivity(intent)
                                    }

                                    override fun onRightButton() {
                                        checkNetworkThenProceed()
                                    }
                                }
                            }.show(activity())
                        }
                    }
                }
            }, 300L)
        }
    }

    /**
     * Profile selection is forced on first launch or when the cached profile count is not exactly
     * one, and a null cache counts too since null != 1; otherwise the single profile loads
     * directly. The activity is finished in both cases.
     */
    private fun navigateAfterAds() {
        val cacheManager = UserProfileCache.instance
        if (UserProfileCache.getIsFirst() || cacheManager?.profiles?.size != 1) {
            // Chuyển bắt buộc sang màn hình lựa chọn hồ sơ
            gotoProfileActivity()
        } else {
            // Tự động đăng nhập vào hồ sơ đầu tiên
            UserProfileCache.instance?.profiles?.get(0)?.apply {
                val intent = Intent(activity(), AccountProfileLoadingActivity::class.java)
                intent.putExtra("Get_Config", true)
                intent.putExtra("Change_Profile_Obj", this)
                (activity() as? SplashScreenActivity)?.intent?.let { intent.putExtras(it) }
                startActivity(intent)
            }
        }
        activity().finish()
    }

    /**
     * Finishes the host so back does not return to the splash.
     */
    private fun gotoLogin() {
        startActivity(Intent(activity(), LoginActivity::class.java))
        activity().finish()
    }

    /**
     * Does not finish the activity; navigateAfterAds does that after calling it.
     */
    private fun gotoProfileActivity() {
        // Chuyển bắt buộc sang màn hình lựa chọn hồ sơ
        startActivity(Intent(activity(), AccountProfileActivity::class.java).apply {
            (activity() as? SplashScreenActivity)?.intent?.let { putExtras(it) }
        })
    }

    /**
     * Button type 1 opens login; any other type, including no button at all, moves on to the next
     * queued promotion or to login. Returns whether PromotionManager showed the promotion.
     */
    private fun showPromotion(advertiseModel: AdvertiseModel): Boolean {
        val callBack = object : AdvertiseCallback {
            override fun onCallback(selectedButton: AdvertiseModel.Button?, isLoading: Boolean) {
                when (selectedButton?.typeButton) {
                    // Chuyển sang trang đăng nhập
                    1 -> {
                        gotoLogin()
                    }
                    // Bỏ qua quảng cáo
                    else -> {
                        if (!showNextPromotion()) {
                            onISP(true, "")
                        }
                    }
                }
            }
        }
        return PromotionManager.showPromotion(
            requireContext(),
            advertiseModel,
            callBack
        )
    }

    /**
     * Each call removes the head of the queue, so recursion ends once it is empty. For example,
     * with [A expired, B valid], A is dropped and B is shown; an empty queue returns false.
     */
    private fun showNextPromotion(): Boolean {
        if (promotions.isNotEmpty()) {
            val advertiseModel = promotions.removeAt(0) as AdvertiseModel
            val promotionManager = PromotionManager

            var ret = promotionManager.validateEndDate(advertiseModel.endDate)
            ret = ret && promotionManager.validateNumView(advertiseModel)
            return if (ret) {
                showPromotion(advertiseModel)
            } else {
                showNextPromotion()
            }
        }
        return false
    }

    /**
     * After the banner is dismissed, a first-time launch asks getCheckFirst, otherwise
     * getProfiles.
     */
    override fun onPromotion(promotionInfoModel: PromotionInfoModel) {
        PromotionBannerDialog.newInstance(promotionInfoModel).apply {
            registerListener(object : PromotionBannerDialog.DismissListener{
                override fun onListener() {
                    if (AppStorage.getFirstTime()) {
                        presenter.getCheckFirst()
                    } else {
                        presenter.getProfiles()
                    }
                }

            })
            // The cast throws unless the host activity is a BaseActivity.
            show(
                (this@SplashScreenFragment.activity as BaseActivity).supportFragmentManager,
                PromotionBannerDialog::class.java.simpleName
            )
        }
    }

    private fun setMessage(message: String) {
        // Posting to the UI thread lets presenter callbacks on any thread update the text.
        activity().runOnUiThread { showMessage(message) }
    }

    /**
     * An empty message hides the whole message container, not just the text.
     */
    private fun showMessage(message: String) {
        binding.splashTvMessage.text = message
        if (TextUtils.isEmpty(message)) {
            binding.rlMessage.visibility = View.GONE
        } else {
            binding.rlMessage.visibility = View.VISIBLE
        }
    }

    private fun continueAfterDelay() {
        checkNetworkThenProceed()
    }

    /**
     * Fires when no STARTED event has arrived within the configured wait; it logs the timeout and
     * opens profile selection.
     */
    private fun onAdStartTimeout() {
        presenter.sendLogErrorAd(PlayerErrorType.TIMEOUT_IMA_AD_START.value, adInfo)
        // Timeout -> chuyển sang trang profile
        gotoProfileActivity()
    }

    /**
     * Fires when the whole ad has not ended within its maximum time, measured from startAds rather
     * than from STARTED.
     */
    private fun onAdCompleteTimeout() {
        presenter.sendLogErrorAd(PlayerErrorType.TIMEOUT_IMA_AD_COMPLETE.value, adInfo)
        // Timeout -> chuyển sang trang profile
        gotoProfileActivity()
    }

    private fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            // Quảng cáo bắt đầu chạy
            AdEvent.AdEventType.STARTED -> {
                // Only the start timeout is cancelled here; the completion timeout stays pending.
                mHandler.removeCallbacks(adStartTimeoutTask)
                // The version and message overlays are hidden so the player view alone is visible.
                hideAdViews()
                binding.playerView.visibility = View.VISIBLE
            }

            AdEvent.AdEventType.COMPLETED -> {
                destroyPlayer()
                // Kết thúc -> chuyển sang trang profile
                navigateAfterAds()
            }

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                destroyPlayer()
                // Kết thúc -> chuyển sang trang profile
                navigateAfterAds()
            }

            // Bỏ qua quảng cáo
            AdEvent.AdEventType.SKIPPED -> {
                // A skip is logged with the AD_SKIP type before leaving.
                presenter.sendLogErrorAd(PlayerErrorType.AD_SKIP.value, adInfo)
                destroyPlayer()
                // Kết thúc -> chuyển sang trang profile
                navigateAfterAds()
            }

            else -> {
            }
        }
    }

    /**
     * The player is torn down before navigating, so its listeners cannot fire again on the next
     * screen.
     */
    private fun onAdError(adEvent: AdErrorEvent) {
        presenter.sendLogErrorAd(PlayerErrorType.AD_ERROR.value, adInfo)
        // Kết thúc -> chuyển sang trang profile
        destroyPlayer()
        navigateAfterAds()
    }

    private fun hideAdViews() {
        binding.splashTvVersion.visibility = View.GONE
        binding.splashTvMessage.visibility = View.GONE
        binding.rlMessage.visibility = View.GONE
    }

    /**
     * Saves the new credentials without a mobile number, then calls the controller with them.
     */
    override fun updateUserInfo(username: String, password: String) {
        this.username = username
        this.password = password
        AppStorage.saveUserInfo(this.username, this.password)
        presenter.callController()
    }

    /**
     * Does nothing without a player. The !! calls rely on gotoMain having checked adsData and
     * adsConfig. Timeouts are in seconds, and non-positive values fall back to 1 and 10; for
     * example, 0 and 30 give posts at 1000 ms and 30000 ms.
     */
    private fun startAds(data: AdsStartupModel) {
        player?.run {
            adInfo = data.adsData!!.adInfo

            setImaAdsData(ImaAdsDataModel(data.adsData.adInfo))

            setMediaSource(data.adsConfig!!.urlPlay)
            prepare()
            
            val eventTimeout = if (data.adsConfig.timeoutMaxReceiveEventAdsStart > 0) {
                data.adsConfig.timeoutMaxReceiveEventAdsStart
            } else 1
            
            val adsTimeout = if (data.adsConfig.timeoutMaxTimeAdsStartUp > 0) {
                data.adsConfig.timeoutMaxTimeAdsStartUp
            } else 10

            mHandler.postDelayed(adStartTimeoutTask, eventTimeout * 1000L)
            mHandler.postDelayed(adCompleteTimeoutTask, adsTimeout * 1000L)
        }
    }

    /**
     * Destroys any existing player first, so only one player and one set of listeners exist at a
     * time.
     */
    private fun createPlayer() {
        // Tạo player
        destroyPlayer()

        val context = requireContext()
        player = ExoImaPlayer(context).apply {
            setStyledPlayerView(binding.playerView)
            addMediaPlayerStateChangeListener(playerStateListener)
            addMediaPlayerErrorListener(playerErrorListener)
            addAdEventListener(adEventListener)
            addAdErrorEventListener(adErrorListener)
            initPlayer()
        }
    }

    /**
     * Nulling the field makes repeated calls no-ops and lets startAds skip a torn-down player.
     */
    private fun destroyPlayer() {
        player?.run {
            removeMediaPlayerStateChangeListener(null)
            removeAdErrorEventListener(null)
            removeAdEventListener(null)
            removeAdErrorEventListener(null)
            destroyPlayer()
        }
        player = null
    }

    /**
     * The ad path needs non-null adsData, a non-empty adInfo and non-null adsConfig; a null
     * response or any missing part skips straight to navigation.
     */
    override fun gotoMain(startupDataResponse: AdsStartupModel?) {
        if (startupDataResponse?.adsData != null &&
            !TextUtils.isEmpty(startupDataResponse.adsData.adInfo) &&
            startupDataResponse.adsConfig != null) {
            // Khởi tạo player để phát quảng cáo
            createPlayer()
            // Bắt đầu chạy quảng cáo
            startAds(startupDataResponse)
        } else {
            // Không có quảng cáo -> chuyển sang trang profile
            navigateAfterAds()
        }
    }

    companion object {
        private const val REQUIRE_DELAY = "require_delay"

        /**
         * Stores the flag under REQUIRE_DELAY in the fragment's arguments.
         */
        fun newInstance(requireDelay: Boolean): SplashScreenFragment {
            return SplashScreenFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(REQUIRE_DELAY, requireDelay)
                }
            }
        }
    }
}
