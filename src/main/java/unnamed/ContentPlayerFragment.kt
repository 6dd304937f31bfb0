package unnamed

import android.os.Bundle
import android.view.KeyEvent

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.LogoConfigModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ContentPartitionModel

/**
 * Starts at 1 and rises only when a recommendation that has not been played is chosen.
 */
open class ContentPlayerFragment : PlayerFragment() {
    var lastRecommendation: ContentModel.Data? = null
    var previousLastRecommendation: ContentModel.Data? = null
    var nextRecommendation: ContentModel.Data? = null
    var recommendationList = mutableListOf<ContentModel.Data>()
    var productPluginId: String = ""
    var providerId: String = ""
    private val logoConfigList: MutableList<LogoConfigModel> = mutableListOf()
    private var contentName: String = ""
    private var recommendationClickCount = 1
    var contentType: String = ""

    /**
     * Replaces the list and moves the old lastRecommendation into previousLastRecommendation.
     * newRecommendations must hold at least one item, because last() and first() throw on an empty
     * list.
     */
    fun updateRecommendations(newRecommendations: ArrayList<ContentModel.Data>, isRecommendation: String) {
        this.recommendation = isRecommendation

        recommendationList.clear()
        recommendationList.addAll(newRecommendations)

        previousLastRecommendation = lastRecommendation
        lastRecommendation = recommendationList.last()
        nextRecommendation = recommendationList.first()
    }

    fun setRecommendations(recommendations: ArrayList<ContentModel.Data>) {
        recommendationList.clear()
        recommendationList.addAll(recommendations)
    }

    /**
     * prepare() force-unwraps mPlayer after a null-safe setMediaSource, so the player must already
     * exist here.
     */
    override fun prepare() {
        super.prepare()
        setupLogoConfig(logoConfigList, contentTypeId)
        mPlayer?.setMediaSource(contentLink)
        mPlayer!!.prepare()
    }

    override fun createPlayer() {
        super.createPlayer()
        // Add listener for errors
        mPlayer!!.addMediaPlayerErrorListener(
            object : VideoPlayer.PlayerErrorListener {
                override fun onError(error: Exception) {
                    // Allows up to three retries, each 500 ms after the error. The fourth error
                    // drops pending callbacks and reports it. Nothing in this class resets
                    // mErrorCount, so the limit spans the fragment's life.
                    if (mErrorCount < 3) {
                        mErrorCount++
                        postDelayed({
                            mPlayer?.retry()
                        }, 500)
                    } else {
                        removeAllCallbacks()
                        sendLogErrorPlayerAndShowMessage(error)
                    }
                }
            }
        )

        // Add state change listener
        mPlayer!!.addMediaPlayerStateChangeListener(
            object : VideoPlayer.PlayerStateListener {
                override fun onStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // At state 4 the head of the list plays next. The screen closes instead if
                        // the list is empty, or if that item was already played and repeat is off.
                        4 -> {
                            if (recommendationList.isEmpty()) {
                                finish()
                            } else {
                                val recommendation = recommendationList[0]
                                if (recommendation.isPlayed && !isRepeat()) {
                                    finish()
                                } else {
                                    onRecommendationClicked(recommendation)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back and Escape always get through. Every other key is swallowed while the player is not
        // ready or an ad is playing.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            if (!isPlayerReady() || mPlayer?.isPlayingAd() == true) {
                return true
            }
        }
        // Keys that reach the else branch need a non-null event, because it is force-unwrapped
        // there.
        return when (keyCode) {
            // Channel and digit keys are consumed here
            KeyEvent.KEYCODE_CHANNEL_UP,
            KeyEvent.KEYCODE_CHANNEL_DOWN,
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9,
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> true

            else -> processKeyDown(keyCode, event!!) || super.onKeyDown(keyCode, event)
        }
    }

    open fun onRecommendationClicked(contentModel: ContentModel.Data) {
        if (!contentModel.isPlayed) {
            recommendationClickCount++
        }
    }

    /**
     * Playback starts 150 ms later whatever isRegetLink is.
     */
    override fun getLink(isRegetLink: Boolean) {
        postDelayed({
            playVideo()
        }, 150)
    }

    override fun handleStartPlayer() {
        postDelayed({
            playVideo()
        }, 150)
    }

    override fun nextContent() {
        // Throws on an empty list.
        onRecommendationClicked(recommendationList.first())
    }

    override fun prevContent() {
        // Picks the second-to-last entry, so the list needs at least two items. With five items
        // this is index 3.
        onRecommendationClicked(recommendationList[recommendationList.lastIndex - 1])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or a content_url_model there is nothing to play, so the screen closes
        // before these fields are set.
        if (arguments == null) {
            finish()
            return
        }

        contentType = getStringInArguments("CommonPlayerFragment:ContentType", "")

        dataUrlModel = getParcelableByKey<ContentUrlModel>("content_url_model")
        if (dataUrlModel == null) {
            finish()
            return
        }

        // Missing ids and the recommendation flag fall back to "0", and the name falls back to an
        // empty string.
        getStringInArguments("content_id", "0").also {
            contentId = it
        }
        getStringInArguments("type_id", "0").also {
            contentTypeId = it
        }
        getStringInArguments("is_recommendation", "0").also {
            recommendation = it
        }
        getStringInArguments("content_name", "").also {
            contentName = it
            contentTitle = it
        }

        // The breakpoint is read but not used
        dataUrlModel!!.breakPoint
        thumbnailUrl = dataUrlModel!!.thumbUrl.orEmpty()
        contentLink = UrlDecryptor.instance.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)
        cdnUrl = dataUrlModel!!.linkToCdn.orEmpty()
        productPluginId = dataUrlModel!!.productPluginId.orEmpty()
        providerId = dataUrlModel!!.providerId.orEmpty()
        // A null or empty logo list keeps whatever was already loaded.
        if (dataUrlModel!!.logoConfigs?.isNotEmpty() == true) {
            logoConfigList.clear()
            logoConfigList.addAll(dataUrlModel!!.logoConfigs!!)
        }

        recommendationList.clear()
        recommendationList.addAll(getParcelableArrayListByKey<ContentModel.Data>("recommendations"))

        // lastRecommendation is set for any non-empty list. nextRecommendation is set only with
        // two or more items; with one item it keeps its earlier value.
        if (recommendationList.isNotEmpty()) {
            lastRecommendation = recommendationList.last()
            if (recommendationList.size > 1) {
                nextRecommendation = recommendationList.first()
            }
        }
    }

    override fun getMoreParamLogDuration(): RequestParam? {
        return RequestParam().also {
            // partition is always sent empty.
            it.put("partition", "")
            it.put("provider_id", providerId)
            it.put("product_plugin_id", productPluginId)
            it.put("recommendation", recommendation)
            it.put("content_name", contentName)
        }
    }

    fun setContentData(link: String, thumbnail: String, cdnUrl: String, contentName: String) {
        this@ContentPlayerFragment.contentLink = link
        this@ContentPlayerFragment.thumbnailUrl = thumbnail
        this@ContentPlayerFragment.cdnUrl = cdnUrl
        this@ContentPlayerFragment.contentName = contentName
        this@ContentPlayerFragment.contentTitle = contentName
    }

    fun getPrevAndNextMovie(): y63<ContentModel.Data?, ContentModel.Data?>? {
        // With zero or one recommendation there is no pair to show.
        if (recommendationList.size <= 1) return null
        val prev = previousLastRecommendation
        return y63(prev, nextRecommendation)
    }

    fun getRecommendations() = recommendationList

    fun getRepeat() = isRepeat()

    fun resetFlag() {
        releaseOverlays()
    }

    override fun hasAddContentPlayList() = true
    override fun canAddToFavList() = false
    override fun hasRecommendations() = recommendationList.isNotEmpty()

    open fun updateContentUrl(
        newContentId: String,
        newContentName: String,
        newTypeId: String,
        supportTrailer: Boolean,
        newIsRecommendationFlag: String,
        newContentUrlModel: ContentUrlModel,
        newRecommendations: ArrayList<ContentModel.Data>,
        newPartitions: ArrayList<ContentPartitionModel>,
        supportCallback: Boolean
    ) {
        // Overlays are released first and the player restarts last, so the new link, logos and
        // recommendations are in place before playVideo.
        resetFlag()

        val link =
            UrlDecryptor.instance.buildUrl(
                activity = activity(),
                url = newContentUrlModel.url,
                encrypt = newContentUrlModel.encrypt
            )

        setContentData(
            link,
            newContentUrlModel.thumbUrl.orEmpty(),
            newContentUrlModel.linkToCdn.orEmpty(),
            newContentName
        )

        this.contentName = newContentName
        this.contentTitle = newContentName
        this.contentId = newContentId
        this.contentTypeId = newTypeId
        this.productPluginId = newContentUrlModel.productPluginId.orEmpty()
        this.providerId = newContentUrlModel.providerId.orEmpty()
        this.thumbnailUrl = newContentUrlModel.thumbUrl.orEmpty()
        this.contentName = newContentName
        this.contentTitle = newContentName

        // Unlike onCreate, this clears the logo list even when the new model has none.
        logoConfigList.clear()
        newContentUrlModel.logoConfigs?.let { logoConfigList.addAll(it) }

        // newRecommendations must not be empty here.
        updateRecommendations(newRecommendations, newIsRecommendationFlag)

        restartPlayback()
    }

    fun restartPlayback() {
        mPlayer?.reset()
        resetPlayerController()
        playVideo()
    }

    open fun updateContentMusicUrl(
        newContentName: String,
        newContentId: String,
        newTypeId: String,
        newContentUrlModel: ContentUrlModel,
        newRecommendation: String,
        newRecommendations: ArrayList<ContentModel.Data>
    ) {
        // Same order as updateContentUrl: overlays are released first and playback restarts last.
        resetFlag()

        val link =
            UrlDecryptor.instance.buildUrl(
                activity = activity(),
                url = newContentUrlModel.url,
                encrypt = newContentUrlModel.encrypt
            )

        setContentData(
            link,
            newContentUrlModel.thumbUrl.orEmpty(),
            newContentUrlModel.linkToCdn.orEmpty(),
            newContentName
        )

        this.contentName = newContentName
        this.contentTitle = newContentName
        this.contentId = newContentId
        this.contentTypeId = newTypeId
        this.productPluginId = newContentUrlModel.productPluginId.orEmpty()
        this.providerId = newContentUrlModel.providerId.orEmpty()
        this.thumbnailUrl = newContentUrlModel.thumbUrl.orEmpty()

        val link2 = UrlDecryptor.instance.buildUrl(
            activity = activity(),
            url = dataUrlModel!!.url,
            encrypt = dataUrlModel!!.encrypt
        )
        contentLink = link2

        updateRecommendations(newRecommendations, newRecommendation)

        restartPlayback()
    }

    fun setNextData(nextData: ContentModel.Data) {
        nextRecommendation = nextData
    }

    fun setRepeat() {
        setRepeat(!isRepeat())
    }

}
