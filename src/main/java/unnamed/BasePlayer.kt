/*
 * Holds the state shared by video players: the media source with its DRM data and start and end
 * positions, the IMA ad data, subtitles, and sets of listeners for player state, errors, progress
 * and ad events. Subclasses supply the playback itself. setMediaSource only records its arguments,
 * and destroyPlayer returns the source, positions and DRM to their empty values. setAdTag and
 * setImaAdsData both end in one stored ad model whose tag gains extra query parameters.
 * CopyOnWriteArraySet lets listeners be added or removed while another thread or a callback is
 * iterating the set.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.net.URI
import java.util.concurrent.CopyOnWriteArraySet
import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.privavel.b2c.androidtv.common.model.ImaAdsDataModel
import vn.privavel.b2c.androidtv.common.model.SubtitleModel

abstract class BasePlayer(val context: Context) : VideoPlayer {

    companion object {
        /**
         * One handler bound to the main looper and shared by every player instance, so work posted
         * to it runs on the UI thread.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        val mHandler: Handler
            get() = mainHandler
    }

    var drmModel: DrmModel? = null
    private var adsData: ImaAdsDataModel? = null
    /**
     * Returns the model built by setImaAdsData, or null until that is first called; it is open so
     * subclasses can supply their own.
     */
    open val imaAdsData: ImaAdsDataModel?
        get() = adsData

    val stateChangeListeners = CopyOnWriteArraySet<VideoPlayer.PlayerStateListener>()
    val errorListeners = CopyOnWriteArraySet<VideoPlayer.PlayerErrorListener>()
    val progressUpdateListeners = CopyOnWriteArraySet<VideoPlayer.PlayerUpdateListener>()
    val adEventListeners = CopyOnWriteArraySet<AdEvent.AdEventListener>()
    val adErrorEventListeners = CopyOnWriteArraySet<AdErrorEvent.AdErrorListener>()

    override var playerType = PlayerType.VOD

    var source: String = ""
        private set
    /**
     * -1 means no position is set: it holds before setMediaSource is called and again after
     * destroyPlayer.
     */
    var startPositionUs: Long = -1L
        private set
    var endPositionUs: Long = -1L
        private set

    override fun addAdErrorEventListener(listener: AdErrorEvent.AdErrorListener) {
        // A listener that is already present is not added again, so registering it twice still
        // notifies it once; the other add methods follow the same rule.
        if (adErrorEventListeners.contains(listener).not()) {
            adErrorEventListeners.add(listener)
        }
    }

    override fun addAdEventListener(listener: AdEvent.AdEventListener) {
        if (adEventListeners.contains(listener).not()) {
            adEventListeners.add(listener)
        }
    }

    override fun addMediaPlayerErrorListener(listener: VideoPlayer.PlayerErrorListener) {
        if (errorListeners.contains(listener).not()) {
            errorListeners.add(listener)
        }
    }

    override fun addMediaPlayerStateChangeListener(listener: VideoPlayer.PlayerStateListener) {
        if (stateChangeListeners.contains(listener).not()) {
            stateChangeListeners.add(listener)
        }
        // Logs the player and listener class names on every call, even when the listener was
        // already registered.
        AppLogger.d(this::class.java.simpleName, listener::class.java.simpleName)
    }

    /**
     * Subtitles only accumulate: addSubtitle appends without checking for duplicates, and
     * destroyPlayer does not clear this list.
     */
    val subtitleList: MutableList<SubtitleModel> = ArrayList()

    override fun addSubtitle(subtitleModel: SubtitleModel) {
        subtitleList.add(subtitleModel)
    }

    /**
     * Resets only the media source state; listeners, subtitles and ad data stay attached.
     */
    override fun destroyPlayer() {
        startPositionUs = -1L
        endPositionUs = -1L
        source = ""
        drmModel = null
    }

    override fun pause() {}

    override fun prepare() {
        reset()
    }

    override fun removeAdErrorEventListener(listener: AdErrorEvent.AdErrorListener?) {
        // A null argument removes every registered ad error listener rather than none; the other
        // remove methods follow the same rule.
        if (listener == null) {
            adErrorEventListeners.clear()
        } else {
            adErrorEventListeners.remove(listener)
        }
    }

    override fun removeAdEventListener(listener: AdEvent.AdEventListener?) {
        if (listener == null) {
            adEventListeners.clear()
        } else {
            adEventListeners.remove(listener)
        }
    }

    override fun removeMediaPlayerErrorListener(errorListener: VideoPlayer.PlayerErrorListener?) {
        if (errorListener == null) {
            errorListeners.clear()
        } else {
            errorListeners.remove(errorListener)
        }
    }

    override fun removeMediaPlayerStateChangeListener(stateListener: VideoPlayer.PlayerStateListener?) {
        if (stateListener == null) {
            stateChangeListeners.clear()
        } else {
            stateChangeListeners.remove(stateListener)
        }
    }

    override fun resume() {}

    override fun setAdTag(adTag: String) {
        setImaAdsData(ImaAdsDataModel(adTag))
    }

    override fun setImaAdsData(model: ImaAdsDataModel?) {
        var url = model?.adsTag ?: ""
        // Append the app bundle and, when known, the device advertising id to the ad tag query
        if (!TextUtils.isEmpty(url)) {
            try {
                val uri = URI.create(url)
                url = "$url${if (uri.query?.isNotEmpty() == true) "&" else if (uri.rawQuery == null) "?" else ""}app[bundle]=vn.mytvnet.b2cott"
                if (ApiConfig.deviceIfa.isNotEmpty()) {
                    url = "$url&device[ifa]=${ApiConfig.deviceIfa}"
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // A model is stored even for null or empty input: setImaAdsData(null) yields an empty tag
        // with defaultFocusSkip set to true.
        adsData = ImaAdsDataModel(url, model?.defaultFocusSkip ?: true)
    }

    override fun setMediaSource(source: String, drmModel: DrmModel?, startPositionUs: Long, endPositionUs: Long) {
        this.source = source
        this.drmModel = drmModel
        this.startPositionUs = startPositionUs
        this.endPositionUs = endPositionUs
    }
}
