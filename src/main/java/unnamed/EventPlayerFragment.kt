/*
 * Plays an event inside the shared player fragment, either looping a pre-event video or switching
 * to the event's live link. newInstance packs the content model, id, name, time window and
 * optional screen model into arguments. onCreate reads them back, builds the playable link and
 * sets the loop budget. handleStartPlayer picks LIVE or TVOD mode and starts playback. Each time
 * the player reports state 4, the state listener replays, asks ContentPlaybackRouter for the live
 * link, or finishes. updateContent swaps in a new model and restarts with no replays left.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup

import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.player.event.EventPlayerController

class EventPlayerFragment: PlayerFragment(){

    /**
     * Replays left before finishing. onCreate sets it to the model's loop value plus one, and each
     * replay in the state listener takes one off.
     */
    private var loopCount: Int = 0
    /**
     * When true, the video replays with no limit until getLiveStatus returns 1.
     */
    private var trailerMode = false
    var startTime: String = ""
        private set
    var endTime: String = ""
        private set

    /**
     * Makes the same router call as the state listener. The listener removes any queued copy from
     * mHandler before calling the router itself, so the request is not made twice.
     */
    private val liveCheckTask = Runnable {
        ContentPlaybackRouter.getLinkLiveEvent(
                activity(),
                contentId,
                contentTitle,
                startTime,
                endTime,
                null)
    }

    companion object {
        fun newInstance(contentId: String,
                        contentName: String,
                        startTime: String,
                        endTime: String,
                        contentUrlModel: ContentUrlModel,
                        model: ScreenReferModel?): EventPlayerFragment {
            val fragment = EventPlayerFragment()
            val args = Bundle()
            args.putParcelable("content_url_model", contentUrlModel)
            args.putString("content_name", contentName)
            args.putString("start_time", startTime)
            args.putString("end_time", endTime)
            args.putString("content_id", contentId)
            // The screen model is only stored when non-null, so readers of "data_screen_refer"
            // must handle its absence.
            model?.let {
                args.putParcelable("data_screen_refer",it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override val layout: Int
        get() = R.layout.fragment_event_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a content model, onCreate returns here and every field below keeps its default.
        val urlContent = getParcelableByKey(this, "content_url_model") as ContentUrlModel? ?: return
        dataUrlModel = urlContent
        contentId = getStringInArguments(this, "content_id")
        startTime = getStringInArguments(this, "start_time")
        endTime = getStringInArguments(this, "end_time")
        contentTitle = getStringInArguments(this, "content_name")

        contentLink = UrlDecryptor.buildUrl(activity(), dataUrlModel!!.getUrl(), dataUrlModel!!.getEncrypt())
        thumbnailUrl = dataUrlModel?.getThumbUrl()?:""
        loopCount = dataUrlModel?.getLoopTrailer() ?: 0
        // Example: play type 1 with loop value -1 turns on trailerMode, and loopCount becomes 0. A
        // loop value of 2 gives loopCount 3, so the video plays once plus three replays before
        // finish().
        trailerMode = dataUrlModel?.getPlayType() == 1 && loopCount == -1
        loopCount += 1
        contentTypeId = "31"
    }

    override fun createPlayer(){
        super.createPlayer()
        mPlayer?.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            override fun onError(e: Exception?) {
                // Retries up to three times, 500 ms apart. The fourth error clears pending
                // callbacks and reports the failure instead.
                if (mErrorCount < 3) {
                    mErrorCount++
                    postDelayed({ mPlayer?.retry() }, 500)
                } else {
                    removeAllCallbacks()
                    sendLogErrorPlayerAndShowMessage(e)
                }
            }
        })

        mPlayer?.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            override fun onStateChanged(state: Int) {
                // In every branch below, live status 1 wins: the live link is requested instead of
                // replaying or finishing.
                if (state == 4) {
                    if (trailerMode) {
                        if (AppUtils.getLiveStatus(startTime, endTime) == 1) {
                            mHandler.removeCallbacks(liveCheckTask)
                            ContentPlaybackRouter.getLinkLiveEvent(activity(), contentId, contentTitle, startTime, endTime, null)
                        } else playVideo()
                    } else {
                        // Play type 1 with replays left uses one up. Any other play type goes
                        // straight to finish().
                        if (dataUrlModel?.getPlayType() == 1 && loopCount > 0) {
                            loopCount--
                            if (AppUtils.getLiveStatus(startTime, endTime) == 1) {
                                mHandler.removeCallbacks(liveCheckTask)
                                ContentPlaybackRouter.getLinkLiveEvent(activity(), contentId, contentTitle, startTime, endTime, null)
                            } else playVideo()
                        } else if (dataUrlModel?.getPlayType() == 1 && loopCount == 0) {
                            // Out of replays: go live if the window allows, otherwise close.
                            if (AppUtils.getLiveStatus(startTime, endTime) == 1) {
                                mHandler.removeCallbacks(liveCheckTask)
                                ContentPlaybackRouter.getLinkLiveEvent(activity(), contentId, contentTitle, startTime, endTime, null)
                            } else finish()
                        } else finish()
                    }
                }
            }
        })
        // Built after both listeners are attached. The !! throws if super.createPlayer() left
        // mPlayer null.
        playerController = EventPlayerController(this, mPlayer!!, activity().findViewById(R.id.main_frame))
    }

    /**
     * Only duration and content id are sent. timeStart reaches the superclass but not the request.
     */
    override fun getTimeShiftV2(duration: Int, timeStart: Long) {
        super.getTimeShiftV2(duration, timeStart)
        val params = RequestParam.build()
        params.put("duration", duration.toString())
        params.put("content_id", contentId)
        presenter.getEventTimeShift(params)
    }

    /**
     * The time-shift response replaces both the link and the model, so later play-type checks use
     * the new data.
     */
    override fun onChannelTimeShift(data: ContentUrlModel) {
        super.onChannelTimeShift(data)
        contentLink = UrlDecryptor.buildUrl(activity(), data.getUrl(), data.getEncrypt())
        dataUrlModel = data
        playVideo()
    }

    override fun canAddToFavList(): Boolean {
        return false
    }

    override fun handleStartPlayer() {
        super.handleStartPlayer()

        // Play type 2 selects LIVE. Any other value, including a null model, selects TVOD.
        if(dataUrlModel?.getPlayType() == 2){
            mPlayer?.playerType = PlayerType.LIVE
        }else{
            mPlayer?.playerType = PlayerType.TVOD
        }

        playVideo()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back and escape always pass through. Other keys are swallowed while the player is not
        // ready or an ad is playing.
        if(keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE){
            if(!isPlayerReady()){
                return true
            }else{
                if(mPlayer?.isPlayingAd == true) return true
            }
        }

        // event!! throws if a null event reaches this point.
        return processKeyDown(keyCode, event!!) || super.onKeyDown(keyCode, event)
    }

    override fun playVideo() {
        super.playVideo()

        mPlayer?.let {
            it.setMediaSource(contentLink)
        }
        mPlayer?.prepare()
    }

    override fun canSeekOrTimeShift(): Boolean {
        return true
    }

    override fun canSendLogDuration(): Boolean {
        return true
    }

    /**
     * Resets loopCount to 0 and turns trailerMode off. The new content therefore never replays: at
     * state 4 it either goes live (play type 1, status 1) or finishes.
     */
    fun updateContent(newContentUrlModel: ContentUrlModel){
        dataUrlModel = newContentUrlModel

        if(dataUrlModel?.getPlayType() == 2){
            mPlayer?.playerType = PlayerType.LIVE
        }else{
            mPlayer?.playerType = PlayerType.TVOD
        }

        contentLink = UrlDecryptor.buildUrl(activity(), dataUrlModel!!.getUrl(), dataUrlModel!!.getEncrypt())
        thumbnailUrl = newContentUrlModel.getThumbUrl()?:""
        loopCount = 0
        mErrorCount = 0
        trailerMode = false

        // The player and controller are cleared before the new link is set, so no state carries
        // over from the old content.
        mPlayer?.reset()
        playerController?.reset()
        playerController?.hide()

        playVideo()
    }
}
