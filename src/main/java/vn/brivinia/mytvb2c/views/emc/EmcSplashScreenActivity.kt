/*
 * Starts the app in EMC mode. onCreate resets the shared config and channel state, saves the EMC
 * flag, starts loading the API mapping in the background and requests audio focus. It then shows
 * SplashFragment with the domain from the intent. Home, Menu, Back and Escape are consumed so the
 * user cannot leave this screen.
 */
package vn.brivinia.mytvb2c.views.emc

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import com.google.gson.Gson
import pio.enf.navigatiON.R
import unnamed.AppConfigStore
import unnamed.AppStorage
import unnamed.ChannelManager
import unnamed.DeviceUtils2
import unnamed.EnvironmentHolder
import unnamed.JsonArray
import unnamed.SplashFragment
import unnamed.TypeToken
import kotlinx.coroutines.launch
import vn.brivinia.mytvb2c.base.BaseActivity
import kotlinx.coroutines.GlobalScope

class EmcSplashScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emc_splash)
        prepareEmcMode()
        // A missing domain extra is passed on as an empty string.
        val fragment = SplashFragment.newInstance(intent.getStringExtra("domain") ?: "")
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_frame, fragment)
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss()
    }

    private fun loadApiMapping() {
        // Runs on GlobalScope, so the load is not tied to the activity and may finish after it.
        // Entries are appended to apiMapping; a null or empty file adds nothing.
        GlobalScope.launch {
            val json = DeviceUtils2.loadJson(this@EmcSplashScreenActivity, "mapping_api.json")
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<JsonArray>() {}.type
                val temp = Gson().fromJson<JsonArray>(json, type)
                temp.forEach {
                    AppConfigStore.apiMapping.add(it)
                }
            }
        }
    }

    private fun prepareEmcMode() {
        // The store is reset before loadApiMapping starts appending entries to it.
        AppConfigStore.reset()
        EnvironmentHolder.loadEnvironment()
        AppStorage.saveEMCMode(true)
        ChannelManager.resetAll()
        loadApiMapping()
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    /**
     * Ignores focus changes; it is only needed as an argument to requestAudioFocus.
     */
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true on both key down and key up consumes these keys, so they never reach the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }


}
