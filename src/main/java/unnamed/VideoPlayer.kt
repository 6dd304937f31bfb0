/*
 * Declares the contract a playback engine offers its callers: lifecycle calls, loading a source
 * with optional DRM and clipping bounds, transport controls, ad and subtitle setup, and listener
 * registration. Callers register state, error and ad listeners through add/remove pairs, and every
 * remove method accepts null.
 */
package unnamed

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.privavel.b2c.androidtv.common.model.ImaAdsDataModel
import vn.privavel.b2c.androidtv.common.model.SubtitleModel

interface VideoPlayer {
    fun initPlayer()
    fun destroyPlayer()
    /**
     * drmModel is optional, and startPositionUs and endPositionUs default to -1 when not given.
     */
    fun setMediaSource(url: String, drmModel: DrmModel? = null, startPositionUs: Long = -1, endPositionUs: Long = -1)
    fun pause()
    fun prepare()
    fun prepareLoop()
    fun resume()
    fun seek(duration: Long)
    fun reset()
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun isPlaying(): Boolean
    fun isDestroyed(): Boolean
    fun isPlayingAd(): Boolean
    fun addMediaPlayerStateChangeListener(listener: PlayerStateListener)
    fun removeMediaPlayerStateChangeListener(listener: PlayerStateListener?)
    fun addMediaPlayerErrorListener(listener: PlayerErrorListener)
    fun removeMediaPlayerErrorListener(listener: PlayerErrorListener?)
    fun addAdEventListener(listener: AdEvent.AdEventListener)
    fun removeAdEventListener(listener: AdEvent.AdEventListener?)
    fun addAdErrorEventListener(listener: AdErrorEvent.AdErrorListener)
    fun removeAdErrorEventListener(listener: AdErrorEvent.AdErrorListener?)
    /**
     * A mutable property, so each implementation must hold a value that callers can both read and
     * replace.
     */
    var playerType: PlayerType
    fun setAdTag(adTag: String)
    fun setImaAdsData(imaAdsData: ImaAdsDataModel?)
    fun retry()
    fun setVolume(v: Float)
    fun addSubtitle(subtitle: SubtitleModel)
    fun hasSubtitlesTrack(): Int
    fun hasAudiosTrack(): Int

    interface PlayerStateListener {
        /**
         * Player states are reported as plain Int codes rather than a typed value.
         */
        fun onStateChanged(state: Int)
    }

    interface PlayerErrorListener {
        fun onError(error: Exception?)
    }

    /**
     * Unlike the state and error listeners, this interface has no method that registers a
     * PlayerUpdateListener.
     */
    interface PlayerUpdateListener {
        fun onUpdate(params: Long)
    }
}
