/*
 * Plays one movie or episode on top of BasePlayerFragment. onCreate copies the item, URL model,
 * detail and recommendations from the arguments into shared fields, and setupView builds the left
 * detail panel. prepare then loads subtitles and the media source. The listeners added in
 * createPlayer do four things: retry failed playback, resume from a saved break point on the first
 * ready state, show the detail panel once per content id, and play the first recommendation when
 * playback ends. updateContentUrl switches the same player to another item: it resets flags, logs
 * the outgoing item, overwrites the fields and calls playVideo.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes
import com.google.gson.Gson
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.LogoConfigModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.model.MovieDetailModel
import com.google.gson.JsonObject
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

open class MoviePlayerFragment : BasePlayerFragment() {

    /**
     * Assigned in setupMoviePlayerHelper from setupView, so onKeyDown, onBackPress, showDetail and
     * hideControlsTask must not run before setupView.
     */
    lateinit var mMoviePlayerHelper: MovieDetailView2
    /**
     * When false, contentTitle gets the URL model's strPartition appended after " - ".
     */
    var isSingle = false   // phim le hay bo
        private set
    /**
     * Held in seconds: seekToBreakPoint multiplies it by 1000 to seek and compares it with the
     * duration divided by 1000. It is set back to 0 once used, so it applies to one start only.
     */
    @JvmField
    var breakPoint = 0          // diem dung phim
    var disableFavButton = false
    /**
     * Stays true until the first STATE_READY after a start, which consumes it. updateContentUrl
     * sets it again through resetStartPending, so the next item also gets its break-point seek and
     * detail panel.
     */
    @JvmField
    var startPending = true

    /**
     * Index 0 is what plays automatically on STATE_ENDED; the whole list is replaced in onCreate
     * and in updateContentUrl.
     */
    val recommendations: ArrayList<ContentModel.Data> = ArrayList()

    /**
     * Filled by updatePartitions. updateContentUrl clears it only when the next item has a
     * different contentId, so switching partitions of the same content keeps it.
     */
    val partitions: ArrayList<ContentPartitionModel> = ArrayList()

    // vi tri partition
    var partition = ""
        private set
    @JvmField
    var productPluginId = ""
    @JvmField
    var providerId = ""

    /**
     * Passed with contentTypeId to setupLogoConfig in prepare.
     */
    @JvmField
    val logoConfigs: MutableList<LogoConfigModel> = mutableListOf()

    //du lieu ghi log
    var originalContentTitle = ""
        private set
    /**
     * Content ids whose detail panel has already been shown automatically. Both the ready-state
     * listener and the ad listener check and add to it, so the panel opens once per id even when
     * both events fire.
     */
    @JvmField
    val shownDetailIds: MutableList<String?> = mutableListOf()

    val currentPartition: String
        get() = partition

    /**
     * Built fresh on each read from the current fields, so updateContentUrl reads it before
     * overwriting them to log the outgoing item. is_ads is "0" when the ad tag is null or empty
     * and "1" otherwise.
     */
    override val moreParamLogDuration: RequestParam
        get() {
            val param = RequestParam()
            param.put("partition", partition)
            param.put("provider_id", providerId)
            param.put("product_plugin_id", productPluginId)
            param.put("recommendation", recommendation)
            param.put("content_name", originalContentTitle)
            param.put("is_ads", if (TextUtils.isEmpty(dataUrlModel?.adInfo?.adInfo)) "0" else "1")
            return param
        }

    // chuyen den vi tri xem
    open fun onPartitionClicked(newPartition: String) {
    }

    // lay thong tin partitions
    open fun getPartitionsFromApi() {
    }

    open fun onRecommendationClicked(
        contentModel: ContentModel.Data,
        withRec: Boolean = false,
        fromNextContent: Boolean = false,
        position: Int = -1,
        panelPosition: Int = -1
    ) {
    }

    /**
     * Copies the elements into this fragment's own list, then asks whichever controller matches
     * the profile to show them.
     */
    fun updatePartitions(partitions: List<ContentPartitionModel>) {
        this.partitions.clear()
        this.partitions.addAll(partitions)
        if (ProfileManager.isKid()) {
            playerKidController?.showPartitions()
        } else {
            playerController?.showPartitions()
        }
    }

    /**
     * Minimum number of seconds that must remain after the field break point for a seek. For
     * example, with a duration of 3000 s and a break point of 2950 s, only 50 s remain, which is
     * not more than 90, so no seek happens from the field.
     */
    open fun limitBreakPoint(): Int {
        return 90
    }

    fun checkCanShowPartitions(): Boolean = partitions.isNotEmpty()  // co phan ban

    fun checkCurrentContent(contentId: String, typeId: String): Boolean =
        this.contentId == contentId && contentTypeId == typeId

    /**
     * No break point is sent for content type id "3".
     */
    override fun canSendBreakPoint(): Boolean = contentTypeId != "3"

    override fun hasRecommendations(): Boolean = recommendations.isNotEmpty()

    override fun isSingleContent(): Boolean = isSingle


    override fun nextContent() {
    }

    override fun prevContent() {
    }

    open fun getPrevAndNextMovie(): Pair2<ContentModel.Data?, ContentModel.Data?>? = null

    /**
     * With the panel hidden this returns false without calling the base class; only an open panel
     * defers to it.
     */
    override fun onBackPress(): Boolean {
        return if (mMoviePlayerHelper.isShow()) {
            super.onBackPress()
        } else false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Until the player is ready, or while an ad plays, every key except back and escape is
        // consumed and dropped.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            if (!isPlayerReady()) {
                return true
            }
            if (mPlayer?.isPlayingAd() == true) {
                return true
            }
        }
        when (keyCode) {
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> return true
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9,
            KeyEvent.KEYCODE_NUMPAD_0,
            KeyEvent.KEYCODE_NUMPAD_1,
            KeyEvent.KEYCODE_NUMPAD_2,
            KeyEvent.KEYCODE_NUMPAD_3,
            KeyEvent.KEYCODE_NUMPAD_4,
            KeyEvent.KEYCODE_NUMPAD_5,
            KeyEvent.KEYCODE_NUMPAD_6,
            KeyEvent.KEYCODE_NUMPAD_7,
            KeyEvent.KEYCODE_NUMPAD_8,
            KeyEvent.KEYCODE_NUMPAD_9 -> return true
            // Back or escape with the panel open closes it and cancels its pending auto-hide.
            // Otherwise the key falls through to the checks below.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> if (mMoviePlayerHelper.isShow()) {
                mMoviePlayerHelper.hide()
                mHandler.removeCallbacks(hideControlsTask)
                return true
            }

        }
        // While the panel is open, the remaining keys go straight to the base class, skipping the
        // preview-guide hide and processKeyDown.
        if (mMoviePlayerHelper.isShow()) {
            return super.onKeyDown(keyCode, event)
        }
        hidePreviewGuide()
        if (ProfileManager.isKid()) {
            when (keyCode) {
                // DPAD_LEFT opens the panel with no auto-hide timer when neither the panel nor the
                // controller is showing, and still passes the key to the base class.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (!mMoviePlayerHelper.isShow() && !playerKidController?.isShowing()!!) {
                        showDetail(delayed = 0, autoHide = false)
                        return super.onKeyDown(keyCode, event)
                    }
                }
            }
        } else {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> if (!mMoviePlayerHelper.isShow() && !playerController?.isShowing()!!) {
                    showDetail(delayed = 0, autoHide = false)
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        // processKeyDown gets the first chance; the base class handles the key only when it
        // returns false.
        return if (!processKeyDown(keyCode, event!!)) {
            super.onKeyDown(keyCode, event)
        } else {
            true
        }
    }

    fun hidePreviewGuide() {
        mRootView?.findViewById<View>(R.id.preview_guide)?.let {
            it.background = null
            it.visibility = View.GONE
        }
    }

    override fun handleStartPlayer() {
        // Playback starts 150 ms after the base class asks for it.
        postDelayed({ playVideo() }, 150)
    }

    override fun createPlayer() {
        super.createPlayer()
        mPlayer!!.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            override fun onError(error: Exception?) {
                // Allows three retries 500 ms apart. The fourth error stops all callbacks and
                // reports the failure. STATE_READY resets the count, so it counts consecutive
                // errors only.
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
        })
        mPlayer!!.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            override fun onStateChanged(newState: Int) {
                if (newState == Player.STATE_READY) {
                    mErrorCount = 0
                    if (startPending) {
                        startPending = false
                        // If an ad is playing at the first ready state, the seek and the panel are
                        // left to the ad listener below.
                        if (!mPlayer!!.isPlayingAd()) {
                            val checkBreakPoint = seekToBreakPoint()
                            val content = contentId
                            if (!shownDetailIds.contains(content)) {
                                shownDetailIds.add(content)
                                // When a resume seek happened, autoHide is false, so the panel
                                // always offers play-from-start. Otherwise it offers it only past
                                // 30 s and also tries the preview guide.
                                showDetail(autoHide = !checkBreakPoint)
                            }
                        }
                    }
                }

                if (newState == Player.STATE_ENDED) {
                    // play next
                    if (recommendations.isNotEmpty()) {
                        val firstRecommend = recommendations[0]
                        onRecommendationClicked(firstRecommend, true, true, 0, 0)
                    } else {
                        finish()
                    }
                }
            }
        })
        // Reacts only to the first ad pod (index 0) completing or being skipped, and only once per
        // content id through shownDetailIds.
        mPlayer!!.addAdEventListener { event: AdEvent ->
            // hien chi tiet phim khi quang cao dau tien ket thuc hoac bi bo qua
            if ((event.type == AdEvent.AdEventType.COMPLETED || event.type == AdEvent.AdEventType.SKIPPED)
                && event.ad != null && event.ad.adPodInfo.podIndex == 0
                && !shownDetailIds.contains(contentId)
            ) {
                shownDetailIds.add(contentId)
                showDetail(autoHide = !seekToBreakPoint())
            }
        }
    }


    override fun setupView() {
        super.setupView()
        setupMoviePlayerHelper()
    }

    override fun prepare() {
        super.prepare()
        setupLogoConfig(logoConfigs, contentTypeId)
        dataUrlModel?.subtitles?.let { subs ->
            for (i in subs.indices) {
                // Each subtitle gets the id "externalsub:<index>" and a MIME type rebuilt from
                // "text/" plus its own mimeType, falling back to VTT when that is not recognised.
                // Subtitles are added only when a player exists.
                subs[i].apply {
                    mPlayer?.let {
                        id = "externalsub:$i"
                        mimeType = MimeTypes.getMediaMimeType("text/${mimeType}") ?: MimeTypes.TEXT_VTT
                        it.addSubtitle(this)
                    }
                }
            }
        }
        mPlayer?.setMediaSource(contentLink)
        mPlayer!!.prepare()
        // A missing checkCCU counts as 0, and the debug view shows it as true only when it is 1.
        val checkCCU = (dataUrlModel!!.checkCCU) ?: 0
        val adTagUrl = dataUrlModel!!.adInfo?.adInfo
        val debugTexts = arrayOf(
            "link: " + AppUtils.buildShortUrl(contentLink),
            "check ccu: " + (checkCCU == 1),
            "enable interactive: " + dataUrlModel!!.isCallCheckInteractive,
            "ad url: $adTagUrl"
        )
        activity().showDebugView(true, *debugTexts)
    }

    /**
     * Tries two sources in order. First the field: with breakPoint 600 and a duration of 5,400,000
     * ms, 5400 − 600 = 4800 > 90, so it seeks to 600,000 ms, clears the field and returns true. If
     * the field is 0 or too close to the end, it falls back to the break point in AppStorage,
     * which applies only when the content id, partition and type id all match.
     */
    fun seekToBreakPoint(): Boolean {
        if (breakPoint > 0) {
            if (((mPlayer!!.duration / 1000) - breakPoint) > limitBreakPoint()) {
                mPlayer!!.seek(breakPoint * 1000L)
                breakPoint = 0
                return true
            }
        }
        AppStorage.getContentBreakPoint()?.let {
            val contentId = it["content_id"] as String?
            val partition = it["partition"] as String?
            val typeId = it["type_id"] as String?
            if (this.contentId == contentId && this.partition == partition && contentTypeId == typeId) {
                val breakXX = (it["break_point"] as String?)?.toInt() ?: 0
                // A stored value of 0 or a missing value is deleted from storage. A positive
                // stored value is used and left in place.
                if (breakXX > 0) {
                    mPlayer!!.seek(breakXX * 1000L)
                    return true
                } else {
                    AppStorage.deleteMovieBreakPoint()
                }
            }
        }
        return false
    }

    fun setupMoviePlayerHelper() {
        // Binds the panel to the group_movie_left_detail_list layout. Its play-from-start action
        // hides the panel and seeks to 0. Detail data is filled only if onCreate already read it.
        mMoviePlayerHelper = MovieDetailView2(
            this,
            mRootView!!.findViewById<View>(R.id.group_movie_left_detail_list) as ConstraintLayout
        )
        mMoviePlayerHelper.initialize()
        mMoviePlayerHelper.setPlayFromStartCallback {
            mMoviePlayerHelper.hide()
            mPlayer?.seek(0)
        }
        movieDetail?.let {
            mMoviePlayerHelper.setDataDetail(it)
        }
    }

    /**
     * Hiển thị thông tin của phim đang phát
     */
    // delayed: tu dong an bang chi tiet sau bao lau
    fun showDetail(delayed: Long = 20000L, autoHide: Boolean = false) {
        // Only content type ids 2, 20 and 25 get the panel. Other types return here, which also
        // skips the preview guide.
        if (contentTypeId != "2" && contentTypeId != "20" && contentTypeId != "25") {
            return
        }
        if (ProfileManager.isKid()) {
            if (!mMoviePlayerHelper.isShow() && !playerKidController!!.isShowing()) {
                // Play-from-start is enabled when not auto-hiding, or once the position passes 30
                // s; a missing player counts as Long.MAX_VALUE, which enables it. For example,
                // autoHide at 12 s leaves it as it was.
                if (!autoHide || mPlayer?.currentPosition ?: Long.MAX_VALUE > 30000) {
                    mMoviePlayerHelper.setCanPlayFromStart(true)
                }
                mMoviePlayerHelper.show()
                // After delayed ms, hideControlsTask closes the panel; a delay of 0 keeps it open
                // until back or escape.
                if (delayed > 0) {
                    mHandler.postDelayed(hideControlsTask, delayed)
                }
            }
        } else {
            if (!mMoviePlayerHelper.isShow() && !playerController!!.isShowing()) {
                if (!autoHide || mPlayer?.currentPosition ?: Long.MAX_VALUE > 30000) {
                    mMoviePlayerHelper.setCanPlayFromStart(true)
                }
                mMoviePlayerHelper.show()
                if (delayed > 0) {
                    mHandler.postDelayed(hideControlsTask, delayed)
                }
            }
        }
        // The guide is attempted whenever autoHide is true, even if the panel was already open and
        // nothing new was shown.
        if (autoHide) {
            showPreviewGuide()
        }
    }

    fun showPreviewGuide() {
        if (dataUrlModel?.playGuide.isNullOrEmpty()) {
            return
        }

        // Loads the playGuide image with Glide. On success it sets the image as the view's
        // background on the UI thread and schedules hidePreviewGuideTask after 7 s. Load failures
        // are ignored, and returning true tells Glide the result is handled here.
        mRootView?.findViewById<View>(R.id.preview_guide)?.let { view ->
            val url: String = dataUrlModel?.playGuide  ?:  ""
            GlideApp.with(view)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity().runOnUiThread {
                            view.background = resource
                            view.visibility = View.VISIBLE
                            mHandler.postDelayed(hidePreviewGuideTask, 7000)
                        }
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }
                })
                .submit()
        }
    }

    /**
     * Posted 7 s after the guide image appears.
     */
    @JvmField
    val hidePreviewGuideTask = Runnable { hidePreviewGuide() }

    /**
     * Cập nhật link nội dung
     */
    open fun updateContentUrl(
        newItem: ContentModel.Data,
        model: ContentUrlModel?,
        newRecommendations: List<ContentModel.Data>,
        detailJson: JsonObject?,
        disableFavButton: Boolean = false,
        newEpisode: Boolean = false,
        referModel: ScreenReferModel? = null
    ) {
        // A null URL model closes the player instead of switching.
        if (model == null) {
            finish()
            return
        }
        // Flags and overlays are reset first. Then the break point and watch duration are sent
        // while the fields still describe the outgoing item; overwriting the fields first would
        // log the new item instead.
        resetStartPending()
        resetPlayerReadyFlag()
        releaseOverlays()

        // thoi gian xem roi gui thong bao xuong
        sendBreakPoint((mPlayer?.currentPosition ?: 0) / 1000)

        // gửi log trả phần
        sendLogDuration(
            totalDurationForLog, contentTypeId, contentId, originalContentTitle,
            moreParamLogDuration
        )

        // Partitions are kept only when the next item is the same content.
        if (contentId != newItem.contentId) {
            partitions.clear()
        }

        contentModel = newItem
        dataUrlModel = model
        contentLink = ContentUrlBuilder.buildUrl(
            activity(),
            model.url,
            model.encrypt
        )
        partition = newItem.partition
        recommendation = newItem.recommendation
        thumbnailUrl = model.thumbUrl ?: ""
        cdnUrl = model.linkToCdn ?: ""
        favStatus = model.favourite ?: "0"
        contentId = newItem.contentId
        contentTypeId = newItem.typeId
        productPluginId = model.productPluginId ?: ""
        providerId = model.providerId ?: ""
        isSingle = newItem.contentSingle == 1
        contentMovie = newItem.contentMovie ?: "0"
        // A new episode ignores the server break point. A matching break point in AppStorage can
        // still apply in seekToBreakPoint.
        breakPoint = if (newEpisode) 0 else model.breakPoint
        originalContentTitle = newItem.contentTitle
        // For example, the title "Title" with strPartition "Part 2" becomes "Title - Part 2"; a
        // single item, or an empty strPartition, keeps only "Title".
        contentTitle = newItem.contentTitle + if (!isSingle) {
            dataUrlModel?.strPartition
                .let {
                    if (!TextUtils.isEmpty(it))
                        " - $it"
                    else
                        ""
                }
        } else {
            ""
        }
        setModuleServiceId(newItem.moduleServiceId ?: "")
        isAddMyList = dataUrlModel?.isMyList ?:  0
        isLike = dataUrlModel?.isLike ?: -1
        this.disableFavButton = disableFavButton
        recommendation = newItem.recommendation
        recommendations.clear()
        recommendations.addAll(newRecommendations)
        // The list is always cleared and refilled here, whereas onCreate replaces it only when the
        // new list is not empty.
        logoConfigs.clear()
        model.logoConfigs?.let {
            logoConfigs.addAll(model.logoConfigs!!)
        }
        resetPlayerController()
        // Detail JSON is parsed only for type ids 2, 20 and 25; for other types movieDetail keeps
        // its previous value.
        if (newItem.typeId == "2" || newItem.typeId == "20" || newItem.typeId == "25") {
            movieDetail = Gson().fromJson(detailJson, MovieDetailModel::class.java)
            mMoviePlayerHelper.setDataDetail(movieDetail!!)
        }
        // Calls playVideo directly, without the 150 ms delay used by handleStartPlayer.
        playVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a missing URL model or item model, close the player before any
        // field is set.
        if (arguments == null) {
            finish()
            return
        }
        dataUrlModel = getParcelableByKey<ContentUrlModel>("content_url_model")
        contentModel = getParcelableByKey<ContentModel.Data>("item_model")
        if (dataUrlModel != null && contentModel != null) {
            contentId = contentModel!!.contentId
            contentTypeId = contentModel!!.typeId
            partition = contentModel!!.partition
            recommendation = contentModel!!.recommendation
            originalContentTitle = contentModel!!.contentTitle
            isSingle = contentModel!!.contentSingle == 1
            contentTitle = originalContentTitle + if (!isSingle) {
                (dataUrlModel?.strPartition.let {
                    if (!TextUtils.isEmpty(it))
                        " - $it"
                    else
                        ""
                })
            } else {
                ""
            }
            contentMovie = contentModel!!.contentMovie ?: "0"
            movieDetail = getParcelableByKey<MovieDetailModel>("detail")
            breakPoint = dataUrlModel!!.breakPoint
            thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
            contentLink = ContentUrlBuilder.buildUrl(
                activity(),
                dataUrlModel!!.url,
                dataUrlModel!!.encrypt
            )
            cdnUrl = dataUrlModel!!.linkToCdn ?: ""
            productPluginId = dataUrlModel!!.productPluginId ?: ""
            providerId = dataUrlModel!!.providerId ?: ""
            favStatus = dataUrlModel!!.favourite ?: "0"
            isAddMyList = dataUrlModel?.isMyList ?: 0
            isLike = dataUrlModel?.isLike ?: -1
            setModuleServiceId(contentModel!!.moduleServiceId ?: "")

            // The logo list is replaced only when the URL model provides a non-empty list.
            dataUrlModel!!.logoConfigs?.let {
                if (it.isNotEmpty()) {
                    logoConfigs.clear()
                    logoConfigs.addAll(dataUrlModel!!.logoConfigs!!)
                }
            }
            this.recommendations.clear()
            this.recommendations.addAll(getParcelableArrayListByKey<ContentModel.Data>("recommendations"))
        } else {
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the guide image and the debug view that prepare opened.
        hidePreviewGuide()
        activity().hideDebugView()
    }

    /**
     * Called by updateContentUrl so the next ready state runs the first-start logic again.
     */
    fun resetStartPending() {
        startPending = true
    }

    /**
     * A single instance, so the removeCallbacks call in onKeyDown cancels the same Runnable that
     * showDetail posted.
     */
    @JvmField
    val hideControlsTask = Runnable { mMoviePlayerHelper.hide() }
}
