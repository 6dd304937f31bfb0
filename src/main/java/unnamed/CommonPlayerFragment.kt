/*
 * Plays a guide, trailer or music item in the shared player screen. The companion factories fill
 * the arguments bundle, and onCreate reads it back: a trailer keeps only its raw URL, while guide
 * and music items turn the parcelled URL model into the link, thumbnail, CDN address and logo
 * settings. Playback starts after a short delay through playVideo, and prepare hands contentLink
 * to mPlayer. Trailer mode turns off seeking and pausing, and each content type handles errors its
 * own way.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.LogoConfigModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.player.common.CommonVideoPlayController

class CommonPlayerFragment : BasePlayerFragment() {
    /**
     * Sent as "partition" in moreParamLogDuration; stays "1" when the argument is absent.
     */
    var mPartition = "1"
    /**
     * Filled once in onCreate from the URL model and passed to setupLogoConfig on every prepare.
     */
    val logoConfigs = mutableListOf<LogoConfigModel>()
    /**
     * Set true when the player reports the playing state and false on any error; while it is
     * false, onKeyDown consumes every key.
     */
    var isPlaybackReady = false
    /**
     * Selects trailer, guide or music behaviour across the class; defaults to music when no
     * argument is given.
     */
    var contentType: String = TypeMusic

    companion object {
        // content types
        const val TypeMusic = "CommonPlayerFragment:TypeMusic"
        private const val TypeTrailer = "CommonPlayerFragment:TypeTrailer"
        private const val TypeGuide = "CommonPlayerFragment:TypeGuide"

        // ARGS key
        private const val TypeId = "CommonPlayerFragment:TypeId"
        private const val Title = "CommonPlayerFragment:Title"
        private const val ContentId = "CommonPlayerFragment:ContentId"
        private const val Partition = "CommonPlayerFragment:Partition"
        private const val Url = "CommonPlayerFragment:Url"
        private const val ContentType = "CommonPlayerFragment:ContentType"
        private const val SerializableKey = "data"

        /**
         * The URL model goes under the "data" key, the same key onCreate reads with
         * getParcelableByKey.
         */
        fun playGuide(dataUrl: ContentUrlModel) = CommonPlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ContentType, TypeGuide)
                putParcelable(SerializableKey, dataUrl)
            }
        }

        /**
         * A trailer carries only its path string, with no URL model.
         */
        fun playTrailer(trailerPath: String) = CommonPlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ContentType, TypeTrailer)
                putString(Url, trailerPath)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentTypeId = getStringInArguments(TypeId, "")
        contentTitle = getStringInArguments(Title, "")
        contentId = getStringInArguments(ContentId, "")
        mPartition = getStringInArguments(Partition, "1")
        contentType = getStringInArguments(ContentType, TypeMusic)

        // trailer
        if (contentType == TypeTrailer) {
            // Returning here leaves dataUrlModel, thumbnailUrl, cdnUrl and logoConfigs unset for a
            // trailer.
            contentLink = getStringInArguments(Url, "")
            return
        }

        // other content (guide/music)
        dataUrlModel = getParcelableByKey<ContentUrlModel>(SerializableKey)
        // A guide or music item cannot be played without its URL model, so the screen closes
        // instead.
        if (dataUrlModel == null) {
            finish()
            return
        }

        // A null or empty logo list leaves logoConfigs empty.
        dataUrlModel?.logoConfigs?.takeIf { it.isNotEmpty() }?.let {
            logoConfigs.addAll(it)
        }

        thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
        contentLink = ContentUrlBuilder.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        cdnUrl = dataUrlModel!!.linkToCdn ?: ""
    }

    /**
     * Trailers allow neither seeking nor time shift, and canPause below blocks pausing too.
     */
    override fun canSeekOrTimeShift() = contentType != TypeTrailer

    override fun canPause() = contentType != TypeTrailer

    /** A trailer has only its URL, no URL model, and is prepared directly. */
    override fun playVideo() = if (contentType == TypeTrailer) prepare() else super.playVideo()

    override fun handleStartPlayer() {
        // Playback is deferred by 150 ms rather than started within this call.
        postDelayed({ playVideo() }, 150)
    }

    override fun createPlayer() {
        super.createPlayer()

        // errors
        mPlayer!!.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            // Trailer and guide errors end playback at once with a message. Music retries up to
            // three times, 300 ms apart. For example, while mErrorCount is 0, 1 or 2 the player
            // retries, and the next error is logged and shown. Nothing in this class resets
            // mErrorCount.
            override fun onError(e: Exception?) {
                isPlaybackReady = false
                if (contentType == TypeTrailer || contentType == TypeGuide) {
                    val message = getString(R.string.error_during_playback)
                    showMessageAndFinish(message)
                } else {
                    if (mErrorCount < 3) {
                        mErrorCount++
                        postDelayed({ mPlayer?.retry() }, 300)
                    } else {
                        removeAllCallbacks()
                        sendLogErrorPlayerAndShowMessage(e)
                    }
                }
            }
        })

        mPlayer!!.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            override fun onStateChanged(state: Int) {
                if (state == android.media.session.PlaybackState.STATE_PLAYING) {
                    isPlaybackReady = true
                }
                // A state value of 4 closes the screen.
                if (state == 4) {
                    finish()
                }
            }
        })

        // The controller is attached to the activity's content root view.
        val playController = CommonVideoPlayController(this, mPlayer, activity().findViewById(android.R.id.content))
        playerController = playController
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Until playback has reached the playing state, every key is consumed, back included.
        if (!isPlaybackReady) return true
        // channel and number keys are swallowed
        return when (keyCode) {
            // Channel and digit keys are consumed here, so they reach neither processKeyDown nor
            // super.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                true
            }

            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9,
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> {
                true
            }

            else -> {
                // Other keys go to processKeyDown first and reach super only if it does not handle
                // them.
                if (processKeyDown(keyCode, event!!)) {
                    true
                } else super.onKeyDown(keyCode, event)
            }
        }
    }

    override val moreParamLogDuration get() =
        RequestParam().apply {
            put("partition", mPartition)
            put("provider_id", "0")
        }

    /**
     * isUpdate is ignored; this uses the same delayed start as handleStartPlayer.
     */
    override fun getLink(isUpdate: Boolean) {
        postDelayed({ playVideo() }, 150)
    }

    /**
     * Logos are set up before the source is set, and the player is prepared only after
     * setMediaSource.
     */
    override fun prepare() {
        super.prepare()
        setupLogoConfig(logoConfigs, contentTypeId)
        mPlayer?.setMediaSource(contentLink)
        mPlayer?.prepare()
    }

    override fun canSendLogDuration() = false

    override fun canAddToFavList() = false

    /**
     * The add-to-playlist option appears only when the type id equals "3".
     */
    override fun hasAddContentPlayList() = contentTypeId == "3"
    override fun hasRecommendations() = false

}
