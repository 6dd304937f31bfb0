/*
 * Plays clips on top of MoviePlayerFragment and steers what plays next from a recommendation list.
 * onCreate reads ids and flags from the arguments, while updateContentUrl and
 * updateContentMusicUrl swap in a new item without recreating the fragment and then restart
 * playback. The list feeds three shared pointers, lastRecommendation, previousLastRecommendation
 * and nextRecommendation, which getPrevAndNextMovie hands to the controllers. Clicks, next and
 * previous go through onRecommendationClicked into ContentPlayer.playContent, onTimerTick opens
 * recommendations near the end, and sendBreakPoint reports the position.
 */
package unnamed

import android.os.Bundle

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.player.content.ContentPlayerController
import vn.brivinia.mytvb2c.player.kid.KidPlayerController
import vn.brivinia.mytvb2c.views.home.MainActivity

/**
 * The clip player, on the movie player: break points (`clip/break-point`), partitions,
 * recommendations 29–31 s before the end, the next clip at the end (auto-next), repeat, and the
 * recommendation pair that the controllers show. Starts at 1 and rises only when a recommendation
 * that has not been played is chosen.
 */
open class ContentPlayerFragment : MoviePlayerFragment() {
    /**
     * Last item of the current list; updateRecommendations moves it into
     * previousLastRecommendation before replacing it.
     */
    var lastRecommendation: ContentModel.Data? = null
    /**
     * Last item of the list that was current before the latest updateRecommendations call;
     * getPrevAndNextMovie returns it as the previous entry, and it is null before that call has
     * run once.
     */
    var previousLastRecommendation: ContentModel.Data? = null
    /**
     * Head of the list, or whatever setNextData last set; after onCreate it stays null when the
     * list holds only one item.
     */
    var nextRecommendation: ContentModel.Data? = null
    /**
     * Kept equal to contentTitle by onCreate, setContentData and both update methods.
     */
    private var contentName: String = ""
    private var recommendationClickCount = 1
    /**
     * Filled in onCreate from the "CommonPlayerFragment:ContentType" argument, empty when that key
     * is absent.
     */
    var contentType: String = ""

    /**
     * Handed to the presenter with each break point, so the position is sent through the clip data
     * source.
     */
    private val clipRepository: ContentDetailRepository = ClipRemoteDataSource()

    /**
     * Expects a non-empty list, as last() and first() throw NoSuchElementException on an empty
     * one. The old last item is shifted into previousLastRecommendation first: with an old list
     * [A, B] and a new one [C, D, E], previous becomes B, last E and next C.
     */
    fun updateRecommendations(newRecommendations: ArrayList<ContentModel.Data>, isRecommendation: String) {
        this.recommendation = isRecommendation

        recommendations.clear()
        recommendations.addAll(newRecommendations)

        previousLastRecommendation = lastRecommendation
        lastRecommendation = recommendations.last()
        nextRecommendation = recommendations.first()
    }

    /**
     * Replaces the list only; the last, previous and next pointers keep their values until
     * updateRecommendations or onCreate sets them.
     */
    fun setRecommendations(recommendations: ArrayList<ContentModel.Data>) {
        this.recommendations.clear()
        this.recommendations.addAll(recommendations)
    }

    /**
     * disableFavButton comes from the KEY_DISABLE_FAV_BUTTON argument read in onCreate.
     */
    override fun canAddToFavList() = !disableFavButton

    /**
     * super.createPlayer must leave mPlayer set, since both controllers take it with !!. A kid
     * profile gets KidPlayerController and leaves playerController as it was; any other profile
     * gets ContentPlayerController. Both are hosted in the activity's root content view.
     */
    override fun createPlayer() {
        super.createPlayer()
        if (ProfileManager.isKid()) {
            playerKidController = KidPlayerController(this, mPlayer!!, activity().findViewById(android.R.id.content))
        } else playerController = ContentPlayerController(this, mPlayer!!, activity().findViewById(android.R.id.content))
    }

    /**
     * Reloads the current item by rebuilding its Data from the fragment's fields, taking the show
     * id from contentModel.typeGroup and mapping isSingle to 1 or 0, then replaying it through
     * ContentPlayer with isRefresh set.
     */
    override fun getLink(reload: Boolean) {
        val showId: Int = contentModel!!.typeGroup
        val contentSingle = if (isSingle) 1 else 0
        val data = ContentModel.Data(
            contentId, contentTitle, contentTypeId, partition, showId,
            contentSingle, recommendation, contentMovie
        )
        data.typeProcess = ContentType2.CONTENT.value
        ContentPlayer.playContent(activity() as MainActivity, data, screenRefer, isRefresh = true)
    }

    /**
     * Starts no playback; nextContent and prevContent resolve to this overload.
     */
    open fun onRecommendationClicked(contentModel: ContentModel.Data) {
        if (contentModel.isPlayed == 0) {
            recommendationClickCount++
        }
    }

    override fun onRecommendationClicked(
        contentModel: ContentModel.Data, isNextPlay: Boolean,
        isEnd: Boolean, indexPosition: Int, groupIndex: Int
    ) {
        // At the end the head of the list plays next; the screen closes instead if that item was
        // already played and repeat is off.
        if (isEnd && contentModel.isPlayed == 1 && !isRepeat) {
            finish()
            return
        }
        // Music items go straight to ContentPlayer without a screen refer, and the clip detail
        // screen is not updated.
        if (contentModel.typeProcess == ContentType2.MUSIC.value) {
            ContentPlayer.playContent(activity() as MainActivity, contentModel)
        } else {
            // For current id "A": clicking "A" with partition "3" plays "3"; clicking a single
            // item "B" plays "1"; clicking a series "C" sends "" with getLastWatchPartition set to
            // true, the only case where that flag is on.
            val playPartition: String = if (contentModel.contentId == contentId) contentModel.partition else if (contentModel.contentSingle == 1) {
                "1"
            } else ""
            val getLastWatchPartition = contentModel.contentId != contentId && contentModel.contentSingle != 1
            contentModel.partition = playPartition
            contentModel.getLastWatchPartition = getLastWatchPartition
            // The refer records the group index and position of the clicked item.
            val screenReferModel = ScreenReferModel("recommendation_player", groupIndex, indexPosition)
            ContentPlayer.playContent(activity() as MainActivity, contentModel, screenReferModel, isNextPlay, isEnd)
            //Update cho clip info fragment
            activity().getFragmentByTag<ClipDetailFragment>(ClipDetailFragment::class.java.simpleName)?.let {
                (it as ClipDetailFragment).updateContentId(contentModel.contentId, contentModel.typeId, contentModel.recommendation)
            }
        }
    }

    /**
     * Zero or negative positions are dropped, and nothing is sent while an ad plays or when
     * canSendBreakPoint returns false. The request carries the content id, the position as a
     * string, the partition and the type id.
     */
    override fun sendBreakPoint(breakPoint: Long) {
        if (breakPoint > 0) {
            if (!mPlayer!!.isPlayingAd && canSendBreakPoint()) {
                val param = RequestParam.build()
                param.put("content_id", contentId)
                param.put("break_point", breakPoint.toString())
                param.put("partition", partition)
                param.put("type_id", contentTypeId)
                presenter.sendBreakPoint(param, clipRepository)
            }
        }
    }

    override fun hasAddContentPlayList(): Boolean {
        return contentTypeId == "7"
                || contentTypeId == "3"
                || (contentTypeId == "6" && contentMovie != "1")
    }

    /**
     * Asks ContentPlayer for the partitions of the current content id.
     */
    override fun getPartitionsFromApi() {
        ContentPlayer.getClipSeriesPartitions(activity(), contentId)
    }

    /**
     * Skipped while recommendations already show, so the window below does not reopen them while
     * they are visible.
     */
    override fun onTimerTick() {
        super.onTimerTick()
        if (playerController?.isRecommendationShowing() == true) return
        // True when the player is playing or is null; a null player then yields zero duration, and
        // the range check below stops.
        if (mPlayer?.isPlaying != false) {
            val duration = mPlayer?.duration ?: 0L
            val currentPosition = mPlayer?.currentPosition ?: 0L
            if (duration > 0 && currentPosition > 0 && currentPosition < duration) {
                // Whole seconds left, truncated: a 600000 ms clip at 570500 ms leaves 29500 ms,
                // which is 29 s and inside the window; at 568500 ms it is 31; at 568000 ms it is
                // 32, which is outside.
                val remainTime = (duration - currentPosition) / 1000
                if (remainTime in 29..31) {
                    // Passes 15000 ms, computed as 5 × 3000.
                    playerController?.showRecommendations(5 * 3000L)
                }
            }
        }
    }

    /**
     * Choosing the partition that is already playing does nothing.
     */
    override fun onPartitionClicked(newPartition: String) {
        if (partition == newPartition) return
        val activity = activity() as MainActivity
        // Uses originalContentTitle rather than contentTitle, and getLastWatchPartition is set
        // false, so the chosen partition is sent as it is.
        val data = ContentModel.Data(
            contentId, originalContentTitle, contentTypeId,
            newPartition, ContentType.CONTENT.value, if (isSingleContent()) 1 else 0,
            recommendation
        )
        data.getLastWatchPartition = false
        data.typeProcess = ContentType2.CONTENT.value
        val screenReferModel = ScreenReferModel("partition")
        ContentPlayer.playContent(activity, data, screenReferModel, true)
    }

    /**
     * Resolves to the one-argument overload, which in this class only updates the click count and
     * starts no playback.
     */
    override fun nextContent() {
        onRecommendationClicked(recommendations.first())
    }

    /**
     * Picks the second-to-last item: with five items, index 3.
     */
    override fun prevContent() {
        onRecommendationClicked(recommendations[recommendations.lastIndex - 1])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or a content_url_model there is nothing to play, and the screen closes.
        if (arguments == null || dataUrlModel == null) return
        // When the key is absent the favourite button stays enabled.
        disableFavButton = getBooleanInArguments(KEY_DISABLE_FAV_BUTTON, false)

        contentType = getStringInArguments("CommonPlayerFragment:ContentType", "")

        // Ids, the recommendation flag and the name given as strings replace those of the item.
        contentId = getStringInArguments("content_id", contentId)
        contentTypeId = getStringInArguments("type_id", contentTypeId)
        recommendation = getStringInArguments("is_recommendation", recommendation)
        // Sets both contentName and contentTitle; the current title is kept when the key is
        // absent.
        getStringInArguments("content_name", contentTitle).also {
            contentName = it
            contentTitle = it
        }

        // A single item becomes lastRecommendation only; nextRecommendation is set only when there
        // are two or more items.
        if (recommendations.isNotEmpty()) {
            lastRecommendation = recommendations.last()
            if (recommendations.size > 1) {
                nextRecommendation = recommendations.first()
            }
        }
    }

    /**
     * Called by both update methods before the ids change; the name is also written into
     * contentTitle.
     */
    fun setContentData(link: String, thumbnail: String, cdnUrl: String, contentName: String) {
        this@ContentPlayerFragment.contentLink = link
        this@ContentPlayerFragment.thumbnailUrl = thumbnail
        this@ContentPlayerFragment.cdnUrl = cdnUrl
        this@ContentPlayerFragment.contentName = contentName
        this@ContentPlayerFragment.contentTitle = contentName
    }

    /**
     * Returns null with fewer than two recommendations. Otherwise the previous slot comes from the
     * list that was replaced last, not from the current one.
     */
    override fun getPrevAndNextMovie(): Pair2<ContentModel.Data?, ContentModel.Data?>? {
        if (recommendations.size <= 1) return null
        val prev = previousLastRecommendation
        return Pair2(prev, nextRecommendation)
    }

    /**
     * Read side of isRepeat, which decides whether an already played item at the end closes the
     * screen.
     */
    fun getRepeat() = isRepeat

    /**
     * Releases overlays before a new item is loaded.
     */
    fun resetFlag() {
        releaseOverlays()
    }

    /**
     * Swaps to a new item inside the same fragment. The steps run in order: overlays are released,
     * UrlDecryptor builds the link from the url and its encrypt flag, the ids and provider fields
     * are replaced, and recommendations are updated. restartPlayback runs last so the player
     * starts with the new link.
     */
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
        resetFlag()

        val link =
            UrlDecryptor.buildUrl(activity(), newContentUrlModel.url, newContentUrlModel.encrypt)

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

        // Cleared first so the old item's logos never carry over; a null list leaves none.
        logoConfigs.clear()
        newContentUrlModel.logoConfigs?.let { logoConfigs.addAll(it) }

        updateRecommendations(newRecommendations, newIsRecommendationFlag)

        restartPlayback()
    }

    /**
     * The player and then the controller are reset before playVideo loads contentLink.
     */
    fun restartPlayback() {
        mPlayer?.reset()
        resetPlayerController()
        playVideo()
    }

    /**
     * Same flow as updateContentUrl for music items, except that logoConfigs are left unchanged.
     */
    open fun updateContentMusicUrl(
        newContentName: String,
        newContentId: String,
        newTypeId: String,
        newContentUrlModel: ContentUrlModel,
        newRecommendation: String,
        newRecommendations: ArrayList<ContentModel.Data>
    ) {
        resetFlag()

        val link =
            UrlDecryptor.buildUrl(activity(), newContentUrlModel.url, newContentUrlModel.encrypt)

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

        val link2 = UrlDecryptor.buildUrl(activity(), newContentUrlModel.url, newContentUrlModel.encrypt)
        contentLink = link2

        updateRecommendations(newRecommendations, newRecommendation)

        restartPlayback()
    }

    /**
     * Overrides the next entry that getPrevAndNextMovie returns, until updateRecommendations sets
     * it again from the head of a new list.
     */
    fun setNextData(nextData: ContentModel.Data) {
        nextRecommendation = nextData
    }

    /**
     * Each call flips the flag, so two calls restore the original state.
     */
    fun setRepeat() {
        isRepeat = !isRepeat
    }


    companion object ContentFragmentFactory {
        const val KEY_DISABLE_FAV_BUTTON = "disable_fav_button"

        /**
         * Only the item, url model, list, flag and screen refer go into the arguments. The string
         * keys that onCreate reads, such as "content_id", are not set here, so those fields keep
         * their values after super.onCreate. A null screenRefer is stored as null.
         */
        fun newInstance(
            data: ContentModel.Data,
            urlModel: ContentUrlModel,
            recommendations: ArrayList<ContentModel.Data>,
            isDisableFavButton: Boolean,
            screenRefer: ScreenReferModel? = null
        ): ContentPlayerFragment {
            val fragment = ContentPlayerFragment()

            val args = Bundle()
            args.putParcelable("item_model", data)
            args.putParcelable("content_url_model", urlModel)
            args.putParcelableArrayList("recommendations", recommendations)
            args.putBoolean(KEY_DISABLE_FAV_BUTTON, isDisableFavButton)
            args.putParcelable("data_screen_refer", screenRefer)
            fragment.setArguments(args)
            return fragment
        }
    }
}
