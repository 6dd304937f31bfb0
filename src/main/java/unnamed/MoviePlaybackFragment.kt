/*
 * Movie player screen built on MoviePlayerFragment. It creates a kid or a regular player
 * controller, chosen by the current profile. Playback, partition and recommendation changes are
 * sent through ContentPlaybackRouter. The timer tick saves the break point locally every few ticks
 * and opens recommendations shortly before the end. Break points are also posted to the server and
 * to the watched cache. breakPointCounter is shared by onTimerTick and updateContentUrl.
 */
package unnamed

import android.os.Bundle
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.MovieDetailModel
import vn.brivinia.mytvb2c.player.kid.KidPlayerController
import vn.brivinia.mytvb2c.player.movie.MoviePlayerController
import vn.brivinia.mytvb2c.views.home.MainActivity
import com.google.gson.JsonObject

class MoviePlaybackFragment : MoviePlayerFragment() {

    /**
     * Repository handed to the presenter each time a break point is posted to the server.
     */
    private val breakPointRepository: BaseViewModelContract = MovieRepository2()

    /**
     * Counts playing timer ticks between local break-point saves; reset whenever a new content URL
     * arrives.
     */
    private var breakPointCounter = 0

    override fun createPlayer() {
        super.createPlayer()

        // Only one of the two controllers is created here, chosen by the kid flag; onTimerTick
        // reaches both through safe calls.
        if (UserProfileCache.isKid()) {
            playerKidController = KidPlayerController(this, mPlayer!!, activity().findViewById(android.R.id.content))
        } else {
            playerController = MoviePlayerController(this, mPlayer!!, activity().findViewById(android.R.id.content))
        }
    }

    override fun getLink(autoPlay: Boolean) {
        // Replays the current content through the router with isRefresh set; isSingle becomes 1 or
        // 0 in the content model.
        ContentPlaybackRouter.playContent(activity() as MainActivity, ContentModel.Data(contentId, contentTitle, contentTypeId, partition, ContentType.MOVIE.value, if (this@MoviePlaybackFragment.isSingle) 1 else 0, recommendation).apply {
            typeProcess = ContentType2.MOVIE.value
        }, screenRefer, isRefresh = true)
    }


    override fun getPartitionsFromApi() {
        ContentPlaybackRouter.getMovieSeriesPartitions(activity(), contentId)
    }

    override fun onPartitionClicked(newPartition: String) {
        // Choosing the partition that is already playing does nothing.
        if (partition == newPartition) return
        ContentPlaybackRouter.playContent(activity() as MainActivity, ContentModel.Data(
            contentId,
            originalContentTitle,
            contentTypeId,
            newPartition,
            ContentType.MOVIE.value,
            if (isSingleContent()) 1 else 0,
            recommendation
        ).apply {
            // getLastWatchPartition is cleared because a specific partition was chosen explicitly.
            getLastWatchPartition = false
            typeProcess = ContentType2.MOVIE.value
        }, screenRefer = ScreenReferModel(refer = "partition"))
    }

    override fun onRecommendationClicked(contentModel: ContentModel.Data, autoPlay: Boolean, replay: Boolean, pos: Int, size: Int) {
        // Same content keeps the item's partition. Another single-item content gets "1". Any other
        // content gets "" and has getLastWatchPartition set to true, as computed on the next line.
        val partition = if (contentModel.contentId == contentId) {
            contentModel.partition
        } else if (contentModel.contentSingle == 1) {
            "1"
        } else {
            ""
        }
        val lastWatchPartition = contentModel.contentId != this@MoviePlaybackFragment.contentId && contentModel.contentSingle != 1
        // The passed contentModel is changed in place before it goes to the router.
        ContentPlaybackRouter.playContent(activity(), contentModel.also {
            it.partition = partition
            it.getLastWatchPartition = lastWatchPartition
        }, screenRefer = ScreenReferModel("recommendation_player", size, pos), isRefresh = replay)
    }

    override fun onTimerTick() {
        super.onTimerTick()
        if (mPlayer != null && !mPlayer!!.isPlaying) return
        // The counter climbs from 0 to 10 over ten playing ticks; the eleventh tick saves the
        // position in seconds (ms / 1000) and resets to 0. For example, 125,400 ms is saved as
        // 125.
        if (breakPointCounter == 10) {
            val currentPos = mPlayer?.currentPosition ?: 0L
            AppStorage.saveContentBreakPoint(contentId, partition, contentTypeId, currentPos / 1000)
            breakPointCounter = 0
        } else {
            breakPointCounter++
        }
        // If recommendations are already showing, the rest of the tick is skipped, so a request
        // made inside the window below is not repeated.
        if (playerController?.isRecommendationShowing() == true) return
        if (playerKidController?.isRecommendationShowing() == true) return
        val duration = mPlayer?.duration ?: 0L
        val currentPosition = mPlayer?.currentPosition ?: 0L
        // Unknown or zero duration, no progress yet, or playback at or past the end all skip the
        // recommendation check.
        if (duration <= 0 || currentPosition <= 0 || currentPosition >= duration) return
        // Remaining whole seconds by integer division. For example, duration 3,600,000 and
        // position 3,540,500 give 59,500 / 1000 = 59.
        val remaining = (duration - currentPosition) / 1000
        val showAt: Long

        // Each window is three seconds wide, so at least one tick lands inside it. Single content
        // opens at 59–61 s remaining with 30000; other content opens at 29–31 s with 15000.
        when {
            isSingle && remaining in 59..61 -> showAt = 30000
            !isSingle && remaining in 29..31 -> showAt = 15000
            else -> return
        }
        if (UserProfileCache.isKid()) {
            playerKidController?.showRecommendations(showAt)
        } else
            playerController?.showRecommendations(showAt)
    }

    override fun sendBreakPoint(position: Long) {
        // Posts only positive positions, never during an ad, and only when canSendBreakPoint
        // allows it.
        if (position > 0 && !mPlayer!!.isPlayingAd && canSendBreakPoint()) {
            val postParams = RequestParam.build().apply {
                put("movie_id", contentId)
                put("partition", partition)
                put("type_id", contentTypeId)
                put("break_point", position.toString())
            }
            presenter.sendBreakPoint(postParams, breakPointRepository)
            AppStorage.deleteMovieBreakPoint() // Delete local breakpoint, breakpoint of profile will save to server
            // A second payload records watched progress for the home recommendation cache; the
            // duration is sent in seconds, and missing member or manufacturer ids become empty
            // strings.
            val postParamsWatched = RequestParam().apply {
                put("content_id", contentId)
                put("profile_id", UserProfileCache.getCurrentProfileId())
                put("member_id", AppStorage.getResponse()?.getString("member_id", "") ?: "")
                put("content_type", contentTypeId)
                put("break_point", position.toString())
                put("duration", (mPlayer!!.duration / 1000).toString())
                put("manufacturer_id", AppStorage.getResponse()?.getString("manufacturer_id", "") ?: "")
            }
            HomePageRecommendCacheManager.saveWatched(postParamsWatched)
        }
    }
    override fun hasAddContentPlayList() : Boolean {
        return false
    }

    override fun updateContentUrl(newItem: ContentModel.Data, url: ContentUrlModel?, newRecommendations: List<ContentModel.Data>, listLang: JsonObject?, autoPlay: Boolean, replay: Boolean, screenRefer: ScreenReferModel?) {
        super.updateContentUrl(newItem, url, newRecommendations, listLang, autoPlay, replay, screenRefer)
        // Resetting the counter makes new content wait a full cycle before its first local
        // break-point save.
        breakPointCounter = 0
    }

    companion object {
        /**
         * Packs the arguments under fixed keys; the code that reads them must use the same key
         * strings.
         */
        fun newInstance(item: ContentModel.Data, contentUrlModel: ContentUrlModel, recommendations: ArrayList<ContentModel.Data>, detail: MovieDetailModel?, screenRefer: ScreenReferModel?) : MoviePlaybackFragment {
            val i = MoviePlaybackFragment()
            i.arguments = Bundle().apply {
                putParcelable("item_model", item)
                putParcelable("content_url_model", contentUrlModel)
                putParcelableArrayList("recommendations", recommendations)
                putParcelable("detail", detail)
                putParcelable("data_screen_refer", screenRefer)
            }
            return i
        }
    }
}
