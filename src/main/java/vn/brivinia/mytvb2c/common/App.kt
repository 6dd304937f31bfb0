/*
 * Sets up the Android Application on launch. It publishes itself and a set of process-wide values
 * through companion lateinit fields: preferences, device id, player user agent, DRM level, audio
 * service and the Room database. It also starts Firebase, Joda-Time, the banner slider's image
 * loader and a screen on/off receiver. Those fields can only be read after onCreate has run, and
 * reading one earlier throws. The companion's three relaunch helpers each start their screen in a
 * cleared task and then finish the caller, so the context passed must be an Activity, or the cast
 * throws ClassCastException.
 */
package vn.brivinia.mytvb2c.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.provider.Settings
import com.google.android.exoplayer2.util.Util
import pio.enf.navigatiON.R
import ss.com.bannerslider.Slider
import unnamed.AppConfigStore
import unnamed.AppStorage
import unnamed.AppUtils
import unnamed.ChannelManager
import unnamed.GlideImageLoader
import unnamed.UserProfileCache
import vn.brivinia.mytvb2c.data.MyTVDB
import vn.brivinia.mytvb2c.receiver.ScreenOnOffReceiver
import vn.brivinia.mytvb2c.views.emc.EmcSplashScreenActivity
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity
import android.preference.PreferenceManager
import com.google.firebase.FirebaseApp
import net.danlew.android.joda.JodaTimeAndroid

class App : Hilt_App() {
    companion object {
        /**
         * Assigned at the start of onCreate, before initSettings, so it is readable from any code
         * that runs after the Application is created.
         */
        lateinit var instance: App

        lateinit var sharePreference: SharedPreferences
        lateinit var androidId: String
        lateinit var userAgent: String
        lateinit var androidIdOld: String
        lateinit var drmLevel: String
        lateinit var deviceTypeNew: String
        lateinit var audioManager: AudioManager
        lateinit var appDatabase: MyTVDB
        // Hàm khởi động lại ứng dụng
        fun restartApp(context: Context, requireDelay: Boolean = true) {

            // Xóa dữ liệu người dùng
            AppStorage.clearSession()
            // User data is wiped before the config reset and the relaunch, so the new splash
            // screen starts with no stored session.
            AppStorage.deleteAuthenDomain()
            AppStorage.removeResponse()
            UserProfileCache.clearData() // Xoa cache

            // Xóa dữ liệu cấu hình ứng dụng
            AppConfigStore.instance.reset()

            // Tạo Intent để khởi động lại SplashActivity
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.putExtra("require_delay", requireDelay)

            // Xóa các Activity trước đó
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // Khởi động SplashActivity
            context.startActivity(intent)
            (context as Activity).finish()
        }

        /**
         * Same relaunch as restartApp, but AppStorage and UserProfileCache are left untouched, so
         * the stored session survives; only AppConfigStore is reset.
         */
        fun restartAppWithoutReAuthenticate(context: Context, requireDelay: Boolean) {
            // Xóa dữ liệu cấu hình ứng dụng
            AppConfigStore.instance.reset()

            // Khởi động lại SplashActivity
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.putExtra("require_delay", requireDelay)

            // Xóa các Activity trước đó
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // Khởi động SplashActivity
            context.startActivity(intent)
            (context as Activity).finish()
        }

        fun startEMC(context: Context, domain: String) {
            val intent = Intent(context, EmcSplashScreenActivity::class.java)
            // The caller's domain travels to EmcSplashScreenActivity as the "domain" extra.
            intent.putExtra("domain", domain)

            // Xóa các Activity trước đó
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the existing
            // task, so Back cannot return to the screens that were open before.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Nếu là flavor b2catv thì cần reset lại ứng dụng
            val isAtvFlavor = "b2cott" == "b2catv"
            if (isAtvFlavor) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("IS_RESET", true)
            }

            // Khởi động EmcSplashScreenActivity
            context.startActivity(intent)
            (context as Activity).finish()
        }

    }

    fun initSettings() {
        // The app's default SharedPreferences file, shared by every reader of App.sharePreference.
        sharePreference = PreferenceManager.getDefaultSharedPreferences(this)
        // ANDROID_ID is a per-device value, and since Android 8 it is also scoped per app signing
        // key and user.
        androidId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Given a value here so that later reads do not throw
        // UninitializedPropertyAccessException.
        androidIdOld = ""
        // ExoPlayer's Util.getUserAgent combines the app name, the app's version name, the Android
        // release and the ExoPlayer library version.
        userAgent = Util.getUserAgent(this, getString(R.string.app_name))
        drmLevel = AppUtils.drmLevel
        deviceTypeNew = ""
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        FirebaseApp.initializeApp(this)
        JodaTimeAndroid.init(this)

        // ChannelManager receives the Application context, which lives as long as the process, so
        // holding it does not leak an Activity.
        ChannelManager.setContext(this)
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        initSettings()

        Slider.init(GlideImageLoader(this))
        // Returns the process-wide singleton; Room builds the object here but opens the database
        // file only on first access.
        appDatabase = MyTVDB.getDatabase(this)
        // The screen's on/off broadcasts reach only receivers registered at run time.
        registerReceiver(ScreenOnOffReceiver(), IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
    }

}
