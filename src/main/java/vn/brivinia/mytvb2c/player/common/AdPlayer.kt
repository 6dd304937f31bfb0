/*
 * Plays a list of video ads full screen, one after another, and then opens MainActivity. onCreate
 * parses the "data" extra into adList, sets the video view's error, prepared and completion
 * listeners, and loads the first ad. Each time an ad completes, playNextAd advances
 * currentAdIndex, until the list runs out. loadAd resets the skip state from the ad's
 * adSkipDuration. The prepared listener then makes skipping available at once, after a countdown,
 * or not at all; the countdown is a one-second Timer whose ticks run on the UI thread. Keys other
 * than volume are swallowed, and the exit keys only leave once skipEnabled is true.
 */
package vn.brivinia.mytvb2c.player.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import pio.enf.navigatiON.R
import unnamed.ActivityPlayerAdsB2cBinding
import unnamed.DataBindingUtil
import unnamed.JsonUtils
import unnamed.MessageDialog
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.model.AdsMediaModel
import vn.brivinia.mytvb2c.views.home.MainActivity

class AdPlayer : BaseActivity() {

    companion object {
        /**
         * The data is a JSON array of ads. The context is cast to BaseActivity, so passing any
         * other kind of context throws a ClassCastException.
         */
        fun playAd(context: Context, data: String) {
            val intent = Intent(context, AdPlayer::class.java)
            intent.putExtra("data", data)
            (context as BaseActivity).startActivity(intent)
        }
    }

    private var binding: ActivityPlayerAdsB2cBinding? = null
    /**
     * Filled once from the intent extra; currentAdIndex indexes into it and only grows.
     */
    private var adList: MutableList<AdsMediaModel> = mutableListOf()
    private var currentAdIndex = 0
    // Negative: the ad cannot be skipped; zero: skippable at once; positive: seconds until skippable
    private var skipCountdown: Int = 0
    /**
     * True only once the skip label shows the skip action; it gates the exit keys in onKeyDown.
     */
    private var skipEnabled = false
    /**
     * Null when no countdown is running; cancelCountdown cancels and clears it, so a new countdown
     * never leaves an old Timer ticking.
     */
    private var countdownTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check limits this setup to the first onCreate of this instance.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_player_ads_b2c)
            val data = intent.getStringExtra("data")
            // An empty or missing extra leaves adList empty, so loadAd(0) does nothing and no ad
            // plays.
            if (!TextUtils.isEmpty(data)) {
                adList.addAll(Gson().fromJson(data, AdsMediaListType().type))
            }
            // Any playback error shows a dialog whose callback leaves for MainActivity; returning
            // true marks the error as handled.
            binding!!.videoView.setOnErrorListener { mp, what, extra ->
                val newInstance = MessageDialog.newInstance(getString(R.string.error_during_playback))
                newInstance.callback = object : MessageDialog.MessageDialogCallback {
                    override fun onCallback() {
                        gotoMain()
                    }
                }
                newInstance.show(this@AdPlayer)
                return@setOnErrorListener true
            }
            binding!!.videoView.setOnPreparedListener { mp ->
                mp.start()
                // Example: an adSkipDuration of 5 takes the last branch. The timer shows 5, 4, ...
                // 0 once a second, then enables skipping on the tick after 0, about six seconds
                // after the ad is prepared.
                if (skipCountdown < 0) {
                    skipEnabled = false
                    hideSkipLabel()
                } else if (skipCountdown == 0) {
                    skipEnabled = true
                    binding!!.textSkip.visibility = View.VISIBLE
                    binding!!.textSkip.text = getString(R.string.action_skip_ad)
                } else {
                    skipEnabled = false
                    hideSkipLabel()
                    binding!!.textSkip.visibility = View.VISIBLE
                    startSkipCountdown()
                }
            }
            // When the last ad finishes, playNextAd returns false and the player goes to
            // MainActivity.
            binding!!.videoView.setOnCompletionListener { mp ->
                if (!playNextAd()) {
                    gotoMain()
                }
            }
            loadAd(currentAdIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        stopVideo()
    }

    /**
     * Returns true for every key except volume, so other keys do nothing here; the exit group only
     * acts once skipEnabled is true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> return super.onKeyDown(keyCode, event)
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_ENTER -> if (skipEnabled) gotoMain()
        }
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> return super.onKeyUp(keyCode, event)
        }
        return true
    }

    /**
     * An index past the end is ignored. Any running countdown is cancelled and the skip state
     * reset before the new ad starts, so nothing carries over from the previous ad; the prepared
     * listener reads skipCountdown later.
     */
    private fun loadAd(index: Int) {
        if (index < adList.size) {
            val item = adList[index]
            cancelCountdown()
            hideSkipLabel()
            skipEnabled = false
            // Truncated to Int; its sign chooses the skip mode in the prepared listener.
            skipCountdown = item.adSkipDuration.toInt()
            val adUrl: String? = item.adUrl
            binding!!.videoView.stopPlayback()
            binding!!.videoView.setVideoPath(adUrl)
            binding!!.videoView.start()
        }
    }

    /**
     * Returns false, leaving currentAdIndex unchanged, when no ad follows; the pre-increment loads
     * the next one.
     */
    private fun playNextAd(): Boolean {
        if (currentAdIndex + 1 >= adList.size) return false
        loadAd(++currentAdIndex)
        return true
    }

    private fun stopVideo() {
        binding!!.videoView.stopPlayback()
    }

    /**
     * Timer runs on its own thread, so each tick posts to the UI thread before it touches
     * skipCountdown or views. The first tick runs at once (delay 0), then every 1000 ms.
     */
    private fun startSkipCountdown() {
        cancelCountdown()
        countdownTimer = Timer()
        countdownTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (skipCountdown >= 0) {
                        binding!!.textSkip.text = JsonUtils.toHtml(
                            String.format(
                                resources.getString(R.string.ads_time_remaining), skipCountdown
                            )
                        )
                        skipCountdown--
                    } else {
                        skipEnabled = true
                        binding!!.textSkip.text = getString(R.string.action_skip_ad)
                        // Cancelling from inside the tick stops further ticks.
                        cancelCountdown()
                    }
                }
            }
        }, 0, 1000)
    }

    private fun hideSkipLabel() {
        binding!!.textSkip.text = ""
        binding!!.textSkip.visibility = View.GONE
    }

    private fun cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
    }

    /**
     * Stops playback and the countdown at once. After 300 ms it starts MainActivity with
     * FLAG_ACTIVITY_NEW_TASK and finishes this activity.
     */
    fun gotoMain() {
        stopVideo()
        cancelCountdown()
        Handler().postDelayed({
            val intent = Intent(this@AdPlayer, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }, 300)
    }
}
