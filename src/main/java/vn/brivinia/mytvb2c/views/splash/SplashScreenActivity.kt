/*
 * Runs the app's startup screen. It reads the device serial, resets and restores shared
 * configuration from saved preferences, and records any incoming deep link. It then places a
 * splash fragment in the main frame. Two tasks run in the background without waiting for each
 * other: reading the advertising ID and appending entries from the bundled API mapping file. The
 * splash cannot be left with the home, menu, back or escape keys.
 */
package vn.brivinia.mytvb2c.views.splash

import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.google.gson.Gson
import pio.enf.navigatiON.R
import unnamed.ApiConfig
import unnamed.ApiUrlConfig
import unnamed.AppDispatchers
import unnamed.AppLogger
import unnamed.ChannelCateCache
import unnamed.DeepLinkHolder
import unnamed.DeviceUtils
import unnamed.JsonUtils
import unnamed.LogBehaviourTracker
import unnamed.PluginServer
import unnamed.ServerConfig
import unnamed.SplashScreenFragment
import unnamed.SurveyPreferences
import kotlinx.coroutines.launch
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.AuthenResponseModel
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class SplashScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        DeviceUtils.loadSerial()

        // initApp runs first, so its ApiConfig.reset happens before the background task that
        // writes deviceIfa is started.
        initApp()
        loadAdvertisingId()
        LogBehaviourTracker.initLogBehaviour()

        PluginServer.reset()
        ServerConfig.reset()

        // Defaults to true when the launching intent does not set it, and is handed straight to
        // the fragment.
        val requireDelay = intent.getBooleanExtra("require_delay", true)

        val fragment = SplashScreenFragment.newInstance(requireDelay)
        // When the intent carries no data URI the holder is not reassigned, so any earlier deep
        // link stays in place.
        val deepLink = intent?.data?.toString().orEmpty()
        if (deepLink.isNotEmpty()) DeepLinkHolder.supportDeepLink = deepLink
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.main_frame, fragment)
            // Allowing state loss lets the transaction go through even after the activity state
            // has been saved.
            commitAllowingStateLoss()
        }
    }

    @Suppress("DuplicatedCode")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes these four keys so they have no effect here; all other keys go
        // to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_HOME
                || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_ESCAPE) true else super.onKeyDown(keyCode, event)
    }

    @Suppress("DuplicatedCode")
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_HOME
                || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_ESCAPE) true else super.onKeyUp(keyCode, event)
    }

    fun initApp() {
        ApiConfig.reset()
        ApiUrlConfig.loadEnvironment()
        SurveyPreferences.saveEMCMode(false)

        val savedResponse = SurveyPreferences.response
        // The saved authentication response is parsed with Gson only when one exists; otherwise
        // ApiConfig.response keeps whatever the reset left.
        if (savedResponse != null) {
            ApiConfig.response = Gson().fromJson(savedResponse, AuthenResponseModel::class.java)
        }
        ApiConfig.configHomepage = SurveyPreferences.loadConfigHomePage()
        ChannelCateCache.resetAll()
        loadApiMapping()
        // Requests permanent focus on the music stream, using a listener whose branches all do
        // nothing.
        App.audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    fun loadAdvertisingId() {
        // Runs on the IO dispatcher in GlobalScope, so it is not cancelled when this activity is
        // destroyed. Any failure is only printed, and deviceIfa is left as it was.
        GlobalScope.launch(AppDispatchers.IO) {
            try {
                // A null ID is stored as an empty string.
                ApiConfig.deviceIfa = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashScreenActivity).id ?: ""
                AppLogger.d(this::class.java.simpleName, ApiConfig.deviceIfa)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every focus change is accepted and ignored.
     */
    val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {}
            AudioManager.AUDIOFOCUS_LOSS -> {}
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {}
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {}
        }
    }

    fun loadApiMapping() {
        // Without a dispatcher argument, GlobalScope runs this on the default dispatcher. If the
        // file loads as an empty string, nothing is added.
        GlobalScope.launch {
            val stringJson = JsonUtils.loadJson(this@SplashScreenActivity, "mapping_api.json")
            if (!TextUtils.isEmpty(stringJson)) {
                val typeToken = object : TypeToken<JsonArray>() {}.type
                val jsonArray = Gson().fromJson<JsonArray>(stringJson, typeToken)
                jsonArray.forEach {
                    // Each element of the parsed array is appended to the existing list; the list
                    // is not cleared first.
                    ApiConfig.apiMapping.add(it)
                }
            }
        }
    }
}
