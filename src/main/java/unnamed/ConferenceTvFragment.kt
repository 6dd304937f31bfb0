/*
 * Plays a teleconference stream inside the shared player fragment, set up entirely from the
 * arguments bundle that newInstance builds. onCreate reads those arguments and decrypts the first
 * playback URL into contentLink. handleStartPlayer then picks the live or on-demand player type
 * and calls playVideo, which loads contentLink and prepares the player. Time-shift requests go to
 * the presenter with the mf_code and duration, and the URL they return replaces contentLink before
 * playback restarts. Roll-call attendance is offered through a dialog whose confirmation asks the
 * presenter to roll up this teleconference.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.player.conference_tv.ConferenceTvPlayerController
import com.google.gson.JsonObject

class ConferenceTvFragment : PlayerFragment() {

    /**
     * Any start_type other than exactly "live" makes handleStartPlayer use the TVOD player type.
     */
    private var startType = "live"
    private var mfCode = ""
    var startTime = ""
        private set
    private var teleconferenceId = ""

    /**
     * Reads the roll_up flag stored by newInstance, defaulting to false when it is absent.
     */
    fun enableRollup(): Boolean {
        return getBooleanInArguments(this, "roll_up", false)
    }

    override fun canAddToFavList() = false

    override fun canSendLogDuration() = false

    override fun canSeekOrTimeShift() = true

    /**
     * Only confirming the dialog sends the roll-up request, using the teleconference_id taken from
     * the arguments.
     */
    override fun attendance() {
        val dialog = RollupConferenceDialog.newInstance(contentTitle)
        dialog.setCallback {
            presenter.rollupTeleconference(teleconferenceId)
        }
        dialog.show(activity())
    }

    override fun createPlayer() {
        super.createPlayer()

        mPlayer?.addMediaPlayerErrorListener(ConferencePlayerErrorListener())

        mPlayer?.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {

            override fun onStateChanged(state: Int) {
                when (state) {
                    // State 4 ends the session: interactive features are stopped and cleared
                    // before the fragment finishes.
                    4 -> {
                        stopInteractive()
                        clearInteractive()
                        finish()
                    }
                    else -> {}
                }
            }

        })

        // The non-null assertion relies on super.createPlayer having set mPlayer; the controller
        // attaches to the activity's main_frame view.
        playerController = ConferenceTvPlayerController(
            this,
            mPlayer!!,
            activity().findViewById<ViewGroup>(R.id.main_frame)
        )
    }

    /**
     * Example: a duration of 30 is sent as the string "30" alongside this conference's mf_code.
     */
    override fun getTimeShiftV2(duration: Int, time: Long) {
        super.getTimeShiftV2(duration, time)

        val params = RequestParam.build()
        params.put("mf_code", mfCode)
        params.put("duration", duration.toString())
        presenter.getConferenceTimeShift(params)
    }

    override fun handleStartPlayer() {
        super.handleStartPlayer()

        if (startType == "live") {
            mPlayer?.playerType = ContentType3.LIVE
        } else {
            mPlayer?.playerType = ContentType3.TVOD
        }

        playVideo()
    }

    override fun onChannelTimeShift(data: ContentUrlModel) {
        super.onChannelTimeShift(data)

        // The new URL must replace contentLink before playVideo is called, because playVideo
        // always loads contentLink.
        contentLink = UrlDecryptor.buildUrl(activity(), data.url, data.encrypt)
        dataUrlModel = data

        playVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a content_url_model the remaining fields keep their defaults, such as startType
        // "live" and empty codes.
        val data = getParcelableByKey<ContentUrlModel>(this, "content_url_model") ?: return
        dataUrlModel = data

        mfCode = getStringInArguments(this, "mf_code")
        startType = getStringInArguments(this, "start_type")
        teleconferenceId = getStringInArguments(this, "teleconference_id")
        contentId = getStringInArguments(this, "content_id")

        startTime = getStringInArguments(this, "start_time")

        contentTitle = getStringInArguments(this, "title")

        contentLink = UrlDecryptor.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        thumbnailUrl = dataUrlModel?.thumbUrl ?: ""
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back and escape always reach processKeyDown; every other key is swallowed while the
            // player is not ready or an ad is playing.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {}
            else -> {
                if (!isPlayerReady()) {
                    return true
                }

                if (mPlayer?.isPlayingAd == true) {
                    return true
                }
            }
        }

        return processKeyDown(keyCode, event!!) || super.onKeyDown(keyCode, event)
    }

    /**
     * A code of zero is treated as success and shows nothing; any other code displays the server
     * message.
     */
    override fun onRollupConference(code: Int, message: String, data: JsonObject?) {
        if (code != 0) {
            showMessage(this, message)
        }
    }

    override fun playVideo() {
        super.playVideo()
        mPlayer?.setMediaSource(contentLink)
        mPlayer?.prepare()
    }

    companion object FACTORY {
        fun newInstance(startType: String, contentId: String, teleconferenceId: String,
                        title: String, mfCode: String, startTime: String, rollUp: Boolean,
                        contentUrlModel: ContentUrlModel): ConferenceTvFragment {
            val newFragment = ConferenceTvFragment()
            val bundle = Bundle()
            bundle.putString("teleconference_id", teleconferenceId)
            bundle.putParcelable("content_url_model", contentUrlModel)
            bundle.putString("start_type", startType)
            bundle.putString("mf_code", mfCode)
            bundle.putString("title", title)
            bundle.putString("start_time", startTime)
            bundle.putBoolean("roll_up", rollUp)
            bundle.putString("content_id", contentId)
            newFragment.arguments = bundle
            return newFragment
        }
    }
}
