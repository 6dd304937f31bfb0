/*
 * Wraps an ExoPlayer behind the BasePlayer API, adding IMA ads, Widevine DRM, side-loaded
 * subtitles and clipping. initPlayer builds the player and binds it to the chosen view. prepare
 * then picks one of three source paths: an ad-tag media source, a provider "3" DRM session
 * provider, or a plain MediaItem from buildMediaItem. It starts playback and a one-second progress
 * loop on mHandler. Player, analytics and IMA callbacks are forwarded to listener lists inherited
 * from BasePlayer. destroyPlayer tears down the player, pending handler work, the view binding and
 * the lazily created ads loader.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.EventLogger
import pio.enf.navigatiON.R
import org.json.JSONObject

class ExoImaPlayer(context: Context) : BasePlayer(context), Player.Listener, AnalyticsListener {
  var exoPlayer: ExoPlayer? = null
    private set
  /**
   * With the default SURFACE_VIEW no view is bound, and no ad view provider is given in prepare.
   */
  private var renderView = RenderView.SURFACE_VIEW
  private var playerView: PlayerView? = null
  private var styledPlayerView: StyledPlayerView? = null
  private var trackSelector: DefaultTrackSelector? = null
  /**
   * Gates both the EventLogger added in initPlayer and the per-second log line in progressUpdater.
   */
  private var loggingEnabled = false

  /**
   * Created on demand by adsLoader2 and cleared by releaseAds, so each prepare starts from a fresh
   * loader.
   */
  private var adsLoader: AdsLoader? = null

  enum class RenderView {
    SURFACE_VIEW,
    PLAYER_VIEW,
    STYLED_PLAYER_VIEW
  }

  /**
   * The view is only bound to a player inside initPlayer, so call this before initPlayer for it to
   * take effect.
   */
  fun setStyledPlayerView(playerView: StyledPlayerView) {
    styledPlayerView = playerView
    renderView = RenderView.STYLED_PLAYER_VIEW
  }

  /**
   * Builds the MediaItem for the non-ad, non-provider-"3" path of prepare and for the ad path.
   * Subtitles are collected first so the subtitle view is styled whenever any exist.
   */
  private fun buildMediaItem(): MediaItem {
    val subtitleMediaList = mutableListOf<MediaItem.SubtitleConfiguration>()
    subtitleList.forEach { cc ->
      val sCfg = MediaItem.SubtitleConfiguration.Builder(Uri.parse(cc.uri)).apply {
        setId(cc.id)
        setMimeType(cc.mimeType)
        setLabel(cc.langLabel)
        setLanguage(cc.lang)
        if (cc.isDefault) setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
      }.build()
      subtitleMediaList.add(sCfg)
    }

    //style subtitle view
    if (subtitleMediaList.size > 0) {
      configureSubtitleView()
    }

    // The DRM item carries only the URI and Widevine license settings; ad tag, clipping and
    // subtitle settings are applied only in the other branch.
    return if (drmModel != null) {
      // For provider "2", a license URL L with device D becomes "L?deviceId=D". For provider "3",
      // the asset and variant ids are appended as query parameters when non-empty.
      val licenseServer = when (drmModel!!.drmProvider) {
        "2" -> "${drmModel!!.licenseServer}?deviceId=${drmModel!!.deviceId}"
        "3" -> {
          var license = drmModel!!.licenseServer
          if (!TextUtils.isEmpty(drmModel!!.drmTodayAssetId)) license = "$license?assetId=${drmModel!!.drmTodayAssetId}"
          if (!TextUtils.isEmpty(drmModel!!.variantId)) license = "$license&variantId=${drmModel!!.variantId}"
          license
        }
        else -> drmModel!!.licenseServer
      }

      val headerParams = when (drmModel!!.drmProvider) {
        "2" -> mutableMapOf("Authorization" to drmModel!!.vmwToken)
        "3" -> {
          val dtCustomData = mutableMapOf<String, String>()

          // org.json's put with a null value removes the key, so the encoded JSON holds only
          // userId and sessionId.
          val sb = JSONObject().apply {
            put("userId", drmModel!!.drmTodayUserId)
            put("sessionId", drmModel!!.drmTodaySession)
            put("merchant", null)
          }.toString()
            .toByteArray()
          // NO_WRAP keeps the Base64 text on one line so it is usable as a single HTTP header
          // value.
          val dayVid = Base64.encodeToString(sb, Base64.NO_WRAP)
          dtCustomData["dt-custom-data"] = dayVid
          dtCustomData
        }
        else -> mutableMapOf()
      }

      MediaItem.Builder()
        .setUri(Uri.parse(source))
        .setDrmConfiguration(
          MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).run {
            setLicenseUri(licenseServer)
            setLicenseRequestHeaders(headerParams)
            build()
          }
        ).build()
    } else {
      MediaItem.Builder().apply {
        setUri(Uri.parse(source))
        //ima ad
        val adsTag = imaAdsData?.adsTag ?: ""
        if (adsTag.isNotEmpty()) {
          val adCg = MediaItem.AdsConfiguration.Builder(Uri.parse(adsTag))
            .setAdTagUri(Uri.parse(adsTag)).build()
          setAdsConfiguration(adCg)
        }
        //clipping video
        if (startPositionUs > 0L || endPositionUs > 0L) {
          val clippingCfg = MediaItem.ClippingConfiguration.Builder().apply {
            if (startPositionUs > 0L) {
              setStartPositionMs(startPositionUs / 1000)
            }
            if (endPositionUs > 0L) {
              setEndPositionMs(endPositionUs / 1000)
            }
          }.build()
          setClippingConfiguration(clippingCfg)
        }

        //subtitle add
        if (subtitleMediaList.isNotEmpty()) {
          setSubtitleConfigurations(subtitleMediaList)
        }
      }.build()
    }
  }

  /**
   * Lazily creates one IMA loader that routes ad errors and events to the listener lists. It
   * re-attaches the current exoPlayer on every access, so it follows a player recreated by
   * initPlayer.
   */
  private val adsLoader2: AdsLoader
    get() {
      if (this.adsLoader == null) {
        val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        // Fixes the IMA SDK UI language to a constant code regardless of device locale.
        imaSdkSettings.language = "vi"
        this.adsLoader = ImaAdsLoader.Builder(context).also { builder ->
          builder.setAdErrorListener { dispatchAdError(this, it) }
          builder.setAdEventListener { dispatchAdEvent(this, it) }
          builder.setImaSdkSettings(imaSdkSettings)
          AppConfigStore.getImaConfig()?.run {
            // Only positive configured timeouts override the loader's defaults; zero or negative
            // values are ignored.
            if (adPreloadTimeout > 0) builder.setAdPreloadTimeoutMs(adPreloadTimeout)
            if (adVastLoadTimeout > 0) builder.setVastLoadTimeoutMs(adVastLoadTimeout)
            if (adMedialoadTimeout > 0) builder.setMediaLoadTimeoutMs(adMedialoadTimeout)
          }
          // Without imaAdsData the skip button is focused by default.
          builder.setFocusSkipButtonWhenAvailable(imaAdsData?.defaultFocusSkip ?: true)
        }.build()
      }

      this.adsLoader?.setPlayer(this.exoPlayer)
      return adsLoader!!
    }

  /**
   * All teardown runs only when a player exists. The player is stopped and released before the
   * view is detached, and the ads loader is released last.
   */
  override fun destroyPlayer() {
    super.destroyPlayer()
    exoPlayer?.run {
      stop()
      release()
      exoPlayer = null
      mHandler.removeCallbacksAndMessages(null)
      when (renderView) {
        RenderView.PLAYER_VIEW -> {
          playerView?.player = null
        }
        RenderView.STYLED_PLAYER_VIEW -> {
          styledPlayerView?.player = null
        }
        else -> {
        }
      }
      releaseAds()
    }
  }

  override fun getCurrentPosition(): Long {
    return exoPlayer?.currentPosition ?: 0
  }

  override fun getDuration(): Long {
    return exoPlayer?.duration ?: 0
  }

  /**
   * Returns -1 when there is no player; otherwise the helper decides the value.
   */
  override fun hasAudiosTrack(): Int {
    val exoP = exoPlayer ?: return -1
    return PlayerTrackHelper.hasAudiosTrack(exoP)
  }

  override fun hasSubtitlesTrack(): Int {
    val exoP = exoPlayer ?: return -1
    return PlayerTrackHelper.hasSubtitlesTrack(exoP)
  }

  private fun releaseAds() {
    this.adsLoader?.release()
    this.adsLoader = null
    when (renderView) {
      RenderView.PLAYER_VIEW -> playerView?.overlayFrameLayout?.removeAllViews()
      RenderView.STYLED_PLAYER_VIEW -> styledPlayerView?.overlayFrameLayout?.removeAllViews()
      else -> {
      }
    }
  }

  /**
   * Calling this again destroys the previous player first, so only one ExoPlayer is alive at a
   * time.
   */
  override fun initPlayer() {
    if (exoPlayer != null) destroyPlayer()

    val exoRenderFactory = PlayerTrackHelper.buildRenderersFactory(context)
    trackSelector = DefaultTrackSelector(context)

    exoPlayer = ExoPlayer.Builder(context).apply {
      setRenderersFactory(exoRenderFactory)
      setTrackSelector(trackSelector!!)
    }.build().apply {
      if (loggingEnabled) addAnalyticsListener(EventLogger(this@ExoImaPlayer.trackSelector))
      addListener(this@ExoImaPlayer)
      when (renderView) {
        RenderView.PLAYER_VIEW -> playerView?.player = this
        RenderView.STYLED_PLAYER_VIEW -> styledPlayerView?.player = this
        else -> {
        }
      }
    }
  }

  override fun isDestroyed(): Boolean {
    return exoPlayer == null
  }

  override fun isPlaying(): Boolean {
    // Reports playWhenReady, so it is true while buffering or paused by the system, not only while
    // frames advance.
    return exoPlayer?.playWhenReady ?: false
  }

  override fun isPlayingAd(): Boolean {
    return exoPlayer?.isPlayingAd ?: false
  }

  private fun configureSubtitleView() {
    val subtitleStyle = CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
        CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null)
    // Prefers playerView over styledPlayerView whatever renderView says.
    val subtitleView = if (playerView != null) playerView?.subtitleView else if (styledPlayerView != null) styledPlayerView?.subtitleView else null
    subtitleView?.run {
      setStyle(subtitleStyle)
      // The cast requires the subtitle view's parent to be a FrameLayout; otherwise it throws
      // ClassCastException.
      layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
        bottomMargin = this@ExoImaPlayer.context.resources.getDimension(R.dimen._16sdp).toInt()
      }
    }
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    if (playbackState == Player.STATE_ENDED) {
      // Stops the progress loop at the natural end. Every state change, including this one, still
      // reaches the listeners.
      mHandler.removeCallbacks(progressUpdater)
    }
    stateChangeListeners.forEach { it.onStateChanged(playbackState) }
  }

  override fun onPlayerError(error: PlaybackException) {
    errorListeners.forEach { it.onError(error) }
  }

  override fun pause() {
    super.pause()
    exoPlayer?.pause()
    mHandler.removeCallbacks(progressUpdater)
  }

  override fun prepare() {
    super.prepare()
    // Dropping the old loader here makes adsLoader2 build a new one for this item when the media
    // source requests it.
    releaseAds()
    //Ima ad


    val adsTag = imaAdsData?.adsTag ?: ""
    if (adsTag.isNotEmpty()) {
      val mediaSourceFactory = DefaultMediaSourceFactory(PlayerTrackHelper.getDataSourceFactory(context))
      mediaSourceFactory.setAdsLoaderProvider { provideAdsLoader(this, it) }
        .setAdViewProvider(when (renderView) {
          RenderView.PLAYER_VIEW -> playerView
          RenderView.STYLED_PLAYER_VIEW -> styledPlayerView
          else -> null
        })
      exoPlayer?.setMediaSource(mediaSourceFactory.createMediaSource(buildMediaItem()))
    } else {
      if (drmModel?.drmProvider == "3") {
        val mediaSourceFactory = DefaultMediaSourceFactory(PlayerTrackHelper.getDataSourceFactory(context))
        mediaSourceFactory.setDrmSessionManagerProvider(DrmTodaySessionProvider(drmModel))
        // Clearing drmModel means a later prepare with the same source takes the buildMediaItem
        // path unless drmModel is set again.
        drmModel = null
        exoPlayer?.setMediaSource(
          mediaSourceFactory.createMediaSource(
            MediaItem.Builder()
              .setUri(source)
              .setDrmUuid(C.WIDEVINE_UUID)
              .build()
          )
        )
      } else {
        exoPlayer?.setMediaItem(buildMediaItem())
      }
    }
    exoPlayer?.prepare()
    exoPlayer?.play()
    // Removing any pending update before posting keeps a single progress loop running instead of
    // stacking several.
    mHandler.removeCallbacks(progressUpdater)
    mHandler.postDelayed(progressUpdater, 1000)
  }

  override fun prepareLoop() {
    prepare()
    // Repeat mode is set after prepare, so it applies to the source just loaded.
    exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
  }

  /**
   * Only stops progress callbacks; the player and its media are left untouched.
   */
  override fun reset() {
    mHandler.removeCallbacks(progressUpdater)
  }

  override fun resume() {
    super.resume()
    exoPlayer?.play()
    mHandler.removeCallbacks(progressUpdater)
    mHandler.postDelayed(progressUpdater, 1000)
  }

  override fun retry() {
    // Re-prepares the current source, e.g. after onPlayerError, without rebuilding media or ads.
    exoPlayer?.prepare()
  }

  override fun seek(position: Long) {
    exoPlayer?.seekTo(position)
  }

  override fun setVolume(volume: Float) {
    exoPlayer?.volume = volume
  }

  /**
   * Runs once per second on mHandler, reports the position to listeners and reposts itself at the
   * end of each run.
   */
  private val progressUpdater: Runnable = object : Runnable {
    override fun run() {
      exoPlayer?.apply {

        progressUpdateListeners.forEach { it.onUpdate(currentPosition) }
        if (loggingEnabled) {
          LogUtil.d(this@ExoImaPlayer::class.java.simpleName, "current position: $currentPosition;\t total duration: $duration;\t current volume: $volume")
        }

        //check complete
        if (playerType != ContentType3.LIVE) {
          // Only applies when an ad tag is set. A position greater than the duration is then
          // reported to listeners as STATE_ENDED.
          val isLoopAd = imaAdsData?.adsTag?.isNotEmpty() == true
          if (isLoopAd && isPlaying && currentPosition > duration) {
            mHandler.removeCallbacks(this@ExoImaPlayer.progressUpdater)
            stateChangeListeners.forEach { it.onStateChanged(Player.STATE_ENDED) }
          }
        }
      }
      mHandler.postDelayed(this, 1000)
    }
  }

  companion object {
    private fun dispatchAdError(that: ExoImaPlayer, event: AdErrorEvent) {
      that.adErrorEventListeners.forEach { cb ->
        cb.onAdError(event)
      }
    }

    private fun dispatchAdEvent(that: ExoImaPlayer, event: AdEvent) {
      that.adEventListeners.forEach { cb -> cb.onAdEvent(event) }
    }

    /**
     * Ignores the passed ads configuration and returns the single shared loader, so every ad-tag
     * source uses the same IMA loader.
     */
    private fun provideAdsLoader(that: ExoImaPlayer, adsConfiguration: MediaItem.AdsConfiguration): AdsLoader {
      return that.adsLoader2
    }
  }
}
