package unnamed

import android.os.Bundle
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.player.content.ContentPlayerController
import vn.brivinia.mytvb2c.player.kid.KidPlayerController
import vn.brivinia.mytvb2c.views.home.MainActivity

class ContentPlayerFragment : MoviePlayerFragment() {
    /**
     * Used only to send break points.
     */
    private val clipRepository: ContentDetailRepository = ClipRemoteDataSource()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the flag that newInstance stores; it defaults to false when the argument is
        // absent.
        disableFavButton = getBooleanInArguments(KEY_DISABLE_FAV_BUTTON, false)
    }

    override fun canAddToFavList() = !disableFavButton

    override fun createPlayer() {
        super.createPlayer()
        // Kid profiles get KidPlayerController, all others ContentPlayerController. Both attach to
        // the activity's content root view.
        if (ProfileManager.isKid) {
            playerKidController = KidPlayerController(this, mPlayer!!, activity().findViewById(android.R.id.content))
        } else playerController = ContentPlayerController(this, mPlayer!!, activity().findViewById(android.R.id.content))
    }

    override fun getLink(reload: Boolean) {
        // contentModel must already be set, or !! throws; its typeGroup is passed as showId.
        val showId: Int = contentModel!!.typeGroup
        val contentSingle = if (isSingle) 1 else 0
        val data = ContentModel.Data(
            contentId, contentTitle, contentTypeId, partition, showId,
            contentSingle, recommendation, contentMovie
        )
        data.typeProcess = ContentType2.CONTENT.value
        ContentPlayer.playContent(activity() as MainActivity, data, screenRefer, isEnd = true)
    }

    override fun onRecommendationClicked(
        contentModel: ContentModel.Data, isNextPlay: Boolean,
        isEnd: Boolean, indexPosition: Int, groupIndex: Int
    ) {
        if (contentModel.typeProcess == ContentType2.MUSIC.value) {
            ContentPlayer.playContent(activity() as MainActivity, contentModel)
        } else {
            // The same content keeps the clicked partition, other single content plays "1", and
            // other series get "" with getLastWatchPartition set true.
            val playPartition: String = if (contentModel.contentId == contentId) contentModel.partition else if (contentModel.contentSingle == 1) {
                "1"
            } else ""
            val getLastWatchPartition = contentModel.contentId != contentId && contentModel.contentSingle != 1
            contentModel.partition = playPartition
            contentModel.getLastWatchPartition = getLastWatchPartition
            val screenReferModel = ScreenReferModel("recommendation_player", groupIndex, indexPosition)
            ContentPlayer.playContent(activity() as MainActivity, contentModel, screenReferModel, isNextPlay, isEnd)
            //Update cho clip info fragment
            activity().getFragmentByTag(ClipDetailFragment::class.java.simpleName)?.let {
                (it as ClipDetailFragment).updateContentId(contentModel.contentId, contentModel.typeId, contentModel.recommendation)
            }
        }
    }

    override fun sendBreakPoint(breakPoint: Long) {
        // Only positive break points are sent, never while an ad plays or when canSendBreakPoint()
        // is false.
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
        // Types "7" and "3" always qualify; "6" qualifies only when contentMovie is not "1".
        return contentTypeId == "7"
                || contentTypeId == "3"
                || (contentTypeId == "6" && contentMovie != "1")
    }

    override fun getPartitionsFromApi() {
        ContentPlayer.getClipSeriesPartitions(activity(), contentId)
    }

    override fun onTimerTick() {
        super.onTimerTick()
        // Skipped while recommendations are showing, so ticks inside the window below do not
        // trigger them again.
        if (playerController?.isRecommendationShowing == true) return
        // "!= false" also passes for a null player, but then duration is 0 and the next check
        // stops it.
        if (mPlayer?.isPlaying != false) {
            val duration = mPlayer?.duration ?: 0L
            val currentPosition = mPlayer?.currentPosition ?: 0L
            if (duration > 0 && currentPosition > 0 && currentPosition < duration) {
                val remainTime = (duration - currentPosition) / 1000
                // Remaining time is in whole seconds. For example, duration 600000 and position
                // 570500 give 29, which is inside the window.
                if (remainTime in 29..31) {
                    // 5 * 3000L passes 15000.
                    playerController?.showRecommendations(5 * 3000L)
                }
            }
        }
    }

    override fun onPartitionClicked(newPartition: String) {
        // Picking the partition already playing does nothing.
        if (partition == newPartition) return
        val activity = activity() as MainActivity
        val data = ContentModel.Data(
            contentId, originalContentTitle, contentTypeId,
            newPartition, ContentType.CONTENT.value, if (isSingleContent) 1 else 0,
            recommendation
        )
        // The chosen partition is requested explicitly, with the last-watched lookup off.
        data.getLastWatchPartition = false
        data.typeProcess = ContentType2.CONTENT.value
        val screenReferModel = ScreenReferModel("partition")
        ContentPlayer.playContent(activity, data, screenReferModel, true)
    }

    companion object ContentFragmentFactory {
        const val KEY_DISABLE_FAV_BUTTON = "disable_fav_button"

        /**
         * screenRefer may be null and is stored anyway. The key strings must match those read back
         * when the fragment starts.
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
