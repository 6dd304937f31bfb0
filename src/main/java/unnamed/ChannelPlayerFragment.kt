/*
 * Plays one live channel inside a player fragment. The channel item and its URL model arrive as
 * arguments, and onCreate copies them into inherited fields that prepare later hands to the player
 * together with the DRM model, logo configs and fingerprint. Seeking, time shift, pausing,
 * favourites and several kinds of logging are switched off. Key presses drive a channel list panel
 * and close the voting and suggestion views. Playback failures are retried a few times, and
 * updateChannel swaps in another channel and restarts playback after a short delay.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.LogoConfigModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity
import vn.brivinia.mytvb2c.views.emc.player.EmcChannelPlayerController
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

class ChannelPlayerFragment : BasePlayerFragment() {
    /**
     * Created only in setupChannelList, so onKeyDown, onChannelCateList and updateChannel throw if
     * they run before setupView or when the root view was missing.
     */
    private lateinit var channelListHelper: ChannelListPanel
    /**
     * The current channel item; getLink dereferences it with !!.
     */
    private var contentData: ContentModel.Data? = null
    /**
     * Printed before the title in the preview guide text; empty until set from outside.
     */
    var channelNumber = ""
    /**
     * Starts at 120 (2 * 60) and can be set only from inside the class.
     */
    var mTstv = 2 * 60
        private set

    /**
     * Kept as one instance so the same Runnable that is posted can later be removed by
     * removePostDelayed.
     */
    private val hideGuideTask = Runnable { hidePreviewGuide() }

    companion object {
        /**
         * The bundle keys "item" and "channel_url_model" must match the keys that onCreate reads.
         */
        fun newInstance(item: ContentModel.Data, channelUrlModel: ContentUrlModel): ChannelPlayerFragment {
            val fragment = ChannelPlayerFragment()

            val bundle = Bundle()
            bundle.putParcelable("item", item)
            bundle.putParcelable("channel_url_model", channelUrlModel)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val item = JsonUtils.getParcelableByKey<ContentModel.Data>(this, "item")
        this.contentData = item

        val channelUrlModel = JsonUtils.getParcelableByKey<ContentUrlModel>(this, "channel_url_model")
        // Throws NullPointerException right away if the channel_url_model argument is missing.
        dataUrlModel = channelUrlModel!!

        // If item is null, the content fields keep the base class defaults.
        if (item != null && dataUrlModel != null) {
            this.contentId = item.contentId
            this.contentTypeId = item.typeId
            this.contentLink = ContentUrlBuilder.buildUrl(activity(), channelUrlModel.url, channelUrlModel.encrypt)
            // A null CDN link or thumbnail URL becomes an empty string.
            this.cdnUrl = channelUrlModel.linkToCdn ?: ""
            this.thumbnailUrl = channelUrlModel.thumbUrl ?: ""
        }
    }

    override val layout: Int
        get() = R.layout.fragment_emc_channel_player

    override fun setupView() {
        super.setupView()
        setupChannelList()
        showPreviewGuide()
    }

    private fun setupChannelList() {
        // Without a root view the panel is never built, leaving channelListHelper uninitialized.
        if (mRootView == null) return

        val groupChannelList = mRootView!!.findViewById<ConstraintLayout>(R.id.group_channel_list)
        channelListHelper = ChannelListPanel(activity(), groupChannelList)
        channelListHelper.initialize()
        channelListHelper.setTvodClickListener {
            // TVOD items are not handled here
        }
        channelListHelper.setChannelClickListener {
            // Choosing the channel already playing does nothing. For another channel, if its id is
            // not found in the cached list the click is ignored; otherwise the activity is asked
            // for that channel's URL and the panel closes.
            if (it.contentId != contentId) {
                val item = ChannelCateCache.getChannelList().find { c -> c.contentId == it.contentId } ?: return@setChannelClickListener
                (activity() as EmcMainActivity).getChannelUrl(item, false, true)
                channelListHelper.hide()
            }
        }
    }

    /**
     * These overrides switch off time shift, pause, favourites, duration logging, the end-of-CCU
     * call and behaviour logging for this fragment.
     */
    override fun canSeekOrTimeShift(): Boolean = false
    override fun canPause(): Boolean = false
    override fun canAddToFavList(): Boolean = false
    override fun canSendLogDuration(): Boolean = false
    override fun doEndCCU() { }
    override fun enableLogBehaviour(): Boolean = false

    override fun createPlayer() {
        super.createPlayer()

        // Any player error dismisses the loading view and goes through the shared retry logic.
        mPlayer!!.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener {
            override fun onError(error: Exception?) {
                error?.printStackTrace()
                activity().dismissLoadingView()

                handlePlaybackError()
            }
        })

        mPlayer!!.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            override fun onStateChanged(state: Int) {
                // State 3 also resets mErrorCount, so the retry limit counts only failures in a
                // row. State 4 is handled like an error, and all other states are ignored.
                when (state) {
                    3 -> {
                        activity().dismissLoadingView()
                        mErrorCount = 0
                    }
                    4 -> {
                        handlePlaybackError()
                    }
                }
            }
        })

        // Built after the listeners because it needs the player instance.
        playerController = EmcChannelPlayerController(this, mPlayer!!, activity().findViewById(R.id.main_frame))
    }

    /**
     * mErrorCount runs 0..4 across five calls, each of which schedules a retry 500 ms later. The
     * sixth call cancels pending callbacks and shows a message dialog whose callback triggers back
     * navigation.
     */
    private fun handlePlaybackError() {
        if (mErrorCount < 5) {
            mErrorCount++
            postDelayed({
                mPlayer?.retry()
            }, 500)
        } else {
            removeAllCallbacks()

            val text = getString(R.string.error_during_playback)
            val dialog = MessageDialog.newInstance(text)
            dialog.callback = object : MessageDialogCallback {
                override fun onCallback() {
                    activity().onBackPressed()
                }
            }

            dialog.show(activity())
        }
    }

    /**
     * Requests the URL for contentData again, passing accumulate through.
     */
    override fun getLink(accumulate: Boolean) {
        (activity() as EmcMainActivity).getChannelUrl(contentData!!, false, accumulate)
    }

    /**
     * Builds a playable link from the returned URL and plays it with that response's logo configs.
     */
    override fun onChannelTimeShift(data: ContentUrlModel) {
        super.onChannelTimeShift(data)

        applyStreamLink(ContentUrlBuilder.buildUrl(activity(), data.url, data.encrypt), data.logoConfigs)
    }

    /**
     * The request carries only the channel id and the duration in seconds as a string.
     */
    override fun getTimeShiftV2(seconds: Int, timeStampToken: Long) {
        super.getTimeShiftV2(seconds, timeStampToken)

        val param = RequestParam.build()
        param.put("channel_id", contentId)
        param.put("duration", "$seconds")

        (activity() as EmcMainActivity).getChannelTimeShift(param)
    }

    /**
     * Caches the list so later Enter presses can open the panel without another request, then
     * shows it for the current channel.
     */
    override fun onChannelCateList(data: List<CateModel.Data>) {
        ChannelCateCache.setChannelCateList(data)

        channelListHelper.setCateList(data)
        channelListHelper.show(contentId, false)
    }

    override fun onKeyDown(code: Int, event: KeyEvent?): Boolean {
        // While the player is not ready or an ad is playing, every key except back and escape is
        // consumed here.
        if ((code != KeyEvent.KEYCODE_BACK && code != KeyEvent.KEYCODE_ESCAPE) && (!isPlayerReady() || mPlayer?.isPlayingAd() == true)) return true

        // Any key that gets this far removes the preview guide.
        hidePreviewGuide()

        if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // show channel list
            if (!channelListHelper.isShow()) {
                // The list opens only when the controller and both overlay views are hidden. It
                // uses the cache when that is non-empty; otherwise it asks the activity, and
                // onChannelCateList then shows the panel.
                if (playerController?.isShowing() == false && votingView == null && suggestionView == null) {
                    if (ChannelCateCache.getChannelCateList().isNotEmpty()) {
                        channelListHelper.setCateList(ChannelCateCache.getChannelCateList())
                        channelListHelper.show(contentId, false)
                    } else {
                        (activity() as EmcMainActivity).getChannelCateList()
                    }
                    return true
                }
            }
            return super.onKeyDown(code, event)
        }

        // Each press closes one layer, in this order: channel list, voting view, suggestion view.
        if (code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_ESCAPE) {
            if (channelListHelper.isShow()) {
                channelListHelper.hide()
                return true
            }

            if (this.votingView != null) {
                this.votingView?.hide()
                this.votingView = null
                return true
            }

            if (this.suggestionView != null) {
                this.suggestionView?.hide()
                this.suggestionView = null
                return true
            }
        }

        // With the panel open, arrow keys skip processKeyDown and go straight to the base handler.
        if (code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT || code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (channelListHelper.isShow()) {
                return super.onKeyDown(code, event)
            }
        }

        // event!! throws if a null event reaches this point.
        return processKeyDown(code, event!!) || super.onKeyDown(code, event)
    }

    /**
     * The logo is hidden and the bottom mask removed while this fragment is active; onPauseOrStop
     * restores both.
     */
    override fun onResumeOrStart() {
        super.onResumeOrStart()

        activity().hideLogo()
        (activity() as? EmcMainActivity)?.setVisibleMaskBottom(View.GONE)
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()

        activity().showLogo()
        (activity() as? EmcMainActivity)?.setVisibleMaskBottom(View.VISIBLE)
    }

    /**
     * Closes the guide, the panel and the overlays, resets player state, replaces every
     * per-channel field from the new models, and then plays.
     */
    fun updateChannel(newItem: ContentModel.Data, newChannelUrlModel: ContentUrlModel) {
        val showGuide = mRootView?.findViewById<CustomTextView>(R.id.preview_guide)?.visibility
        if (showGuide == View.VISIBLE) {
            hidePreviewGuide()
        }

        channelListHelper.hide()

        if (this.votingView != null) {
            this.votingView?.hide()
            this.votingView = null
        }

        if (this.suggestionView != null) {
            this.suggestionView?.hide()
            this.suggestionView = null
        }

        // reset mErrorCount when switching to another channel
        if (contentId != newItem.contentId) {
            mErrorCount = 0
        }

        // The player state is reset before the fields are replaced.
        resetPlayerReadyFlag()
        releaseOverlays()
        playerController?.reset()
        playerController?.hide()

        dataUrlModel = newChannelUrlModel
        // The link is rebuilt from the new URL model's url and encrypt flag.
        contentLink = ContentUrlBuilder.buildUrl(activity(), dataUrlModel!!.url, dataUrlModel!!.encrypt)

        thumbnailUrl = dataUrlModel!!.thumbUrl ?: ""
        contentId = newItem.contentId
        contentData = newItem
        contentTypeId = newItem.typeId
        cdnUrl = dataUrlModel!!.linkToCdn ?: ""

        // play the new link after a short delay
        postDelayed({ playVideo() }, 150)
    }

    /**
     * Requires dataUrlModel to be set; the media source is given the stored link plus the model's
     * DRM data before prepare.
     */
    override fun prepare() {
        super.prepare()
        setupLogoConfig(dataUrlModel!!.logoConfigs, contentTypeId)
        onFingerPrint(dataUrlModel!!.fingerPrint)

        mPlayer?.let {
            it.setMediaSource(contentLink, dataUrlModel!!.drmModel)
        }

        mPlayer?.prepare()
    }

    @SuppressLint("SetTextI18n")
    private fun showPreviewGuide() {
        // With no guide URL, nothing is loaded or shown.
        if (TextUtils.isEmpty(dataUrlModel?.playGuide)) return

        val previewGuide = mRootView?.findViewById<CustomTextView>(R.id.preview_guide)
        if (previewGuide != null) {
            val guideUrl = dataUrlModel?.playGuide ?: ""
            // Both listener callbacks return true, so Glide sets no target itself; the view is
            // filled by hand on the UI thread.
            GlideApp.with(previewGuide)
                .load(guideUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load leaves the guide hidden.
                        return true
                    }

                    override fun onResourceReady(
                        drawable: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity().runOnUiThread {
                            previewGuide.background = drawable
                            previewGuide.visibility = View.VISIBLE
                            previewGuide.text = "${channelNumber}\t\t$contentTitle"
                            // The guide hides itself after 10000 ms unless a key press hides it
                            // sooner.
                            mHandler.postDelayed(hideGuideTask, 10000)
                        }

                        return true
                    }
                }).submit()
        }
    }

    private fun hidePreviewGuide() {
        val previewGuide = mRootView?.findViewById<CustomTextView>(R.id.preview_guide)

        previewGuide?.let {
            it.background = null
            it.text = ""
            it.visibility = View.GONE
        }

        // The pending hide is removed even when the view is not found.
        removePostDelayed(hideGuideTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the guide and cancels its pending hide task after the base view is torn down.
        hidePreviewGuide()
    }

    override fun handleStartPlayer() {
        // Uses the same 150 ms delay as updateChannel.
        postDelayed({ playVideo() }, 150)
    }

    /**
     * Applies the logos first, then replaces the link and plays.
     */
    private fun applyStreamLink(link: String, logos: List<LogoConfigModel>?) {
        setupLogoConfig(logos, contentTypeId)

        this.contentLink = link
        playVideo()
    }

    /**
     * True only when the given id matches the channel currently playing.
     */
    fun checkCurrentChannel(newChannelId: String): Boolean {
        return contentId == newChannelId
    }
}
