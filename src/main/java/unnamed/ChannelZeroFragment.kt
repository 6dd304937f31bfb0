/*
 * Runs a live-channel screen: a video player, a title line for the programme on air now, and a
 * focusable list of clips. On the first view creation, setupViews reads the channel data from
 * AppConfig and asks the presenter for the live URL, the clip list and the schedule. The
 * ChannelZeroView callbacks then start the player, fill the adapter, and start a one-minute Timer
 * that compares the clock with each schedule window. Full screen is a flag plus a change to the
 * player's constraints; back, the play button or the toggle button leave it. The player is
 * destroyed in onPause and rebuilt from currentUrl in onResume, and onDestroy releases both the
 * player and the timer.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import unnamed.ExoImaPlayer as MyTVPlayer

class ChannelZeroFragment : BaseMvpFragment<ChannelContentApi>(), ChannelZeroView {

    companion object {
        fun newInstance(): ChannelZeroFragment {
            return ChannelZeroFragment()
        }
    }

    /**
     * Moving left out of the clip grid sends focus to the full-screen button and reports the move
     * as handled. Other directions return false, so the grid handles them.
     */
    class FocusDirectionListener(private val binding: FragmentChannelZeroHomeBinding) :
        CustomVerticalGridView.OnFocusDirectionListener {
        override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
            if (direction == View.FOCUS_LEFT) {
                binding.fullScreenButton.requestFocus()
                return true
            }
            return false
        }
    }

    class LoadingStateListener(private val binding: FragmentChannelZeroHomeBinding) :
        VideoPlayer.PlayerStateListener {
        override fun onStateChanged(state: Int) {
            // State 2 shows the loading overlay and state 3 hides it. Any other state leaves the
            // overlay unchanged.
            when (state) {
                2 -> binding.loadingView.visibility = View.VISIBLE
                3 -> binding.loadingView.visibility = View.GONE
                else -> {
                }
            }
        }
    }

    /**
     * Holds the focused view saved in onPause. onResume restores it once and then clears it.
     */
    private var lastFocusedView: View? = null
    /**
     * Entries are read by checkSchedule on the Timer thread. Only setSchedules replaces them, and
     * only when its list is non-empty.
     */
    private val schedules: MutableList<ChannelZeroScheduleModel> = mutableListOf()
    private var player: VideoPlayer? = null
    private var binding: FragmentChannelZeroHomeBinding? = null
    /**
     * Shown when no schedule entry covers the current time. onSchedule sets it before setSchedules
     * can display it.
     */
    private var noScheduleMessage = ""
    private var scheduleTimer: Timer? = null
    private var isFullScreen = false
    /**
     * The last stream URL built, kept so onResume can rebuild the player after onPause destroyed
     * it. An empty value means no URL has been built yet.
     */
    private var currentUrl: String = ""

    private fun updateTitle(item: ChannelZeroScheduleModel) {
        binding?.titleText?.text = item.title
    }

    private fun showNoScheduleMessage() {
        binding?.titleText?.text = noScheduleMessage
    }

    private fun onFullScreenClick(view: View) {
        toggleFullScreen()
    }

    /**
     * Full screen is left before the presenter request, so the normal layout is visible again when
     * the result is handled.
     */
    private fun onPlayButtonClick(view: View) {
        if (isFullScreen)
            toggleFullScreen()
        presenter.getContentId()

    }

    /**
     * Flips isFullScreen and changes only player_view's four edges on a ConstraintSet cloned from
     * rootLayout, so every other constraint stays as it was.
     */
    private fun toggleFullScreen() {
        if (isFullScreen) {
            isFullScreen = false
            binding?.apply {
                logoMytv.visibility = View.VISIBLE
                buttonPlay.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                clipList.visibility = View.VISIBLE
                fullScreenText.text = getString(R.string.text_full_screen)
                fullScreenIcon.setImageResource(R.drawable.ic_fullscreen)
                // In the normal layout the player sits below the logo and above the play button,
                // and runs from the parent start to the divider, with a 9sdp margin on each side.
                ConstraintSet().apply {
                    clone(rootLayout)
                    connect(
                        R.id.player_view, ConstraintSet.BOTTOM, R.id.button_play, ConstraintSet.TOP,
                        resources.getDimension(R.dimen._9sdp).toInt()
                    )
                    connect(
                        R.id.player_view, ConstraintSet.TOP, R.id.logo_mytv, ConstraintSet.BOTTOM,
                        resources.getDimension(R.dimen._9sdp).toInt()
                    )
                    connect(
                        R.id.player_view, ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START, resources.getDimension(R.dimen._9sdp).toInt()
                    )
                    connect(
                        R.id.player_view, ConstraintSet.END, R.id.divider, ConstraintSet.START,
                        resources.getDimension(R.dimen._9sdp).toInt()
                    )
                }.applyTo(rootLayout)
            }
        } else {
            isFullScreen = true
            binding?.apply {
                // Full screen hides the logo, play button, divider, title and clip list, then pins
                // every player edge to the parent with zero margin.
                logoMytv.visibility = View.GONE
                buttonPlay.visibility = View.GONE
                divider.visibility = View.GONE
                titleText.visibility = View.GONE
                clipList.visibility = View.GONE
                fullScreenText.text = getString(R.string.text_exit_full_screen)
                fullScreenIcon.setImageResource(R.drawable.ic_smallscreen)
                ConstraintSet().apply {
                    clone(rootLayout)
                    connect(
                        R.id.player_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        R.id.player_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        R.id.player_view, ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START, 0
                    )
                    connect(
                        R.id.player_view, ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END, 0
                    )
                }.applyTo(rootLayout)
            }
        }

    }

    private fun showCurrentSchedule(model: ChannelZeroScheduleModel) {
        // Called from the Timer thread, so the title update is posted to the UI thread.
        activity().runOnUiThread { updateTitle(model) }
    }

    override fun onBackPress(): Boolean {
        // In full screen, back only leaves full screen and consumes the key. Otherwise the default
        // handling applies.
        return if (isFullScreen) {
            toggleFullScreen()
            true
        } else {
            super.onBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChannelZeroPresenter(this, ChannelZeroRepository(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation, so inflation and setupViews, with its presenter
        // requests, run only the first time. Later calls return the same root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_channel_zero_home,
                container, false
            )
            setupViews(binding!!)
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.destroyPlayer()
        // Cancelling the timer stops the periodic schedule checks once the fragment is destroyed.
        cancelScheduleTimer()
    }

    override fun <Z : Any?> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showMessage(throwable.getErrorMessage())
    }

    override fun onGetContentId(code: Int, message: String, model: ChannelZeroScheduleModel?) {
        // Routes to playback only on a success code with a non-null model. Otherwise the message
        // is shown.
        if (isResponseCodeSuccess(code) && model != null) {
            ContentPlaybackRouter.goNext(activity(), model)
        } else {
            showMessage(message)
        }
    }

    override fun onGetLinkError(msg: String) {
        binding!!.errorText.visibility = View.VISIBLE
        binding!!.errorText.text = msg
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Channel up and down are consumed here and do nothing on this screen.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onList(data: List<ChannelZeroContentModel>) {
        // Clips are appended to the adapter's list rather than replacing it, and an empty list
        // changes nothing. The cast relies on setupViews having installed a ChannelZeroAdapter.
        if (!data.isEmpty()) {
            val clipAdapter =
                binding!!.clipList.adapter as ChannelZeroAdapter
            clipAdapter.data.addAll(data)
            clipAdapter.notifyDataSetChanged()
        }
    }

    override fun onLiveUrl(model: ContentUrlModel?) {
        if (model != null) {
            // The playable URL is built from the raw URL and its encrypt flag. A null model only
            // shows the error text and leaves the player untouched.
            val url = ContentUrlBuilder.buildUrl(activity(), model.url, model.encrypt)

            setupPlayer(url, binding!!)

            binding!!.errorText.visibility = View.GONE
        } else {
            binding!!.errorText.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()

        // While paused, the player is torn down and the focused view is saved. onResume reverses
        // the logo, mask and scroll-text changes made here.
        activity().showLogo()
        player?.destroyPlayer()
        lastFocusedView = (activity() as MainActivity).currentFocus
        (activity() as MainActivity).setVisibleMaskBottom(View.VISIBLE)
        (activity() as MainActivity).setVisibleScrollTextView(View.VISIBLE)

        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()

        activity().hideLogo()
        // On later resumes, the player is rebuilt only if a URL was already built. It follows the
        // same destroy, init, set source, prepare order that setupPlayer uses.
        if (!isFirst) {
            if (player != null && !TextUtils.isEmpty(currentUrl)) {
                player?.destroyPlayer()
                player!!.initPlayer()
                player?.setMediaSource(currentUrl)
                player?.prepare()
            }
            lastFocusedView?.requestFocus()
            lastFocusedView = null
        }
        (activity() as MainActivity).setVisibleScrollTextView(View.GONE)
        (activity() as MainActivity).setVisibleMaskBottom(View.GONE)
    }

    override fun onSchedule(data: List<ChannelZeroScheduleModel>, messageNoSchedule: String) {
        // The message is stored first because setSchedules may display it immediately.
        noScheduleMessage = messageNoSchedule
        setSchedules(data)
    }

    /**
     * Opens a ChannelZeroPlayerFragment for the chosen clip and its URL model.
     */
    override fun onZone2Url(model: ChannelZeroContentModel, modelUrl: ContentUrlModel) {
        activity().commitFragment(
            ChannelZeroPlayerFragment.newInstance(model, modelUrl)
        )
    }

    private fun cancelScheduleTimer() {
        // cancel stops future runs, purge drops the cancelled tasks, and nulling the field makes
        // repeated calls harmless.
        scheduleTimer?.cancel()
        scheduleTimer?.purge()
        scheduleTimer = null
    }

    private fun checkSchedule() {
        val nowTime = AppConfig.currentTime
        val formatter = "yyyy-MM-dd HH:mm:ss".toDateTimeFormat()
        var hasData = false
        // Each entry's date and start time are joined with a space to match the formatter pattern.
        schedules.forEach {
            val startTime: Long =
                formatter.parse("${it.scheduleDate} ${it.timeStart}")!!.time
            // The window is inclusive at both ends, and totalDuration is scaled by 1000 to
            // milliseconds. For example, an entry starting at 20:00:00 with totalDuration 1800
            // matches from 20:00:00 through 20:30:00. If several entries match, each posts an
            // update, and the last one in list order stays shown.
            if (startTime <= nowTime && nowTime <= startTime + it.totalDuration * 1000) {
                hasData = true
                showCurrentSchedule(it)
            }
        }
        // When no entry matches, the no-schedule text is shown instead.
        if (!hasData)
            activity().runOnUiThread { showNoScheduleMessage() }
    }

    private fun startScheduleTimer() {
        // Any earlier timer is cancelled first, so only one timer runs at a time.
        cancelScheduleTimer()

        // A delay of 0 runs the first check at once, on the Timer's own thread.
        scheduleTimer = Timer()
        // Re-check the current schedule every minute
        scheduleTimer?.schedule(object : TimerTask() {
            override fun run() {
                checkSchedule()
            }

        }, 0, 60000L)
    }

    @SuppressLint("ResourceType")
    private fun setupPlayer(url: String, binding: FragmentChannelZeroHomeBinding) {
        // currentUrl is kept for onResume. Each call creates a new player wired to playerView and
        // to the loading listener.
        currentUrl = url
        player = MyTVPlayer(activity())
        (player!! as MyTVPlayer).setStyledPlayerView(binding.playerView)
        player?.addMediaPlayerStateChangeListener(LoadingStateListener(binding))
        player?.initPlayer()
        player?.setMediaSource(url)
        player?.prepare()
    }

    private fun setSchedules(s: List<ChannelZeroScheduleModel>) {
        // The timer is stopped first. An empty list shows the no-schedule text and returns,
        // leaving the previous entries stored but no longer checked.
        cancelScheduleTimer()

        if (s.isEmpty()) {
            binding?.titleText?.text = noScheduleMessage
            return
        }
        schedules.clear()
        schedules.addAll(s)

        startScheduleTimer()
    }

    @SuppressLint("ResourceType")
    private fun setupViews(homeBinding: FragmentChannelZeroHomeBinding) {
        // AppConfig.channelZero must be non-null here. The live URL is requested only when the
        // data has both channel_id and mf_code, and a missing title gives an empty string.
        val liveData = AppConfig.channelZero!!

        if (liveData.data != null && liveData.data!!.has("channel_id")
            && liveData.data!!.has("mf_code")
        ) {
            homeBinding.errorText.visibility = View.GONE
            homeBinding.titleText.text = liveData.data!!.get("title")?.asString ?: ""
            homeBinding.titleText.isSelected = true
            presenter.getLiveUrl(
                liveData.data!!.get("channel_id").asString,
                liveData.data!!.get("mf_code").asString
            )
        } else {
            // Without channel data, the error text is shown and the title is made invisible while
            // still keeping its space.
            homeBinding.errorText.visibility = View.VISIBLE
            homeBinding.titleText.text = ""
            homeBinding.titleText.visibility = View.INVISIBLE
        }

        homeBinding.clipList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 12sdp gap below each clip item.
                outRect.bottom = resources.getDimension(R.dimen._12sdp).toInt()
            }
        })
        // The item callback passes the selected clip to presenter.getZone2Url.
        homeBinding.clipList.adapter = ChannelZeroAdapter(
            activity(),
            ArrayList(),
            { model -> presenter.getZone2Url(model) }
        )
        homeBinding.clipList.setOnFocusDirectionListener(FocusDirectionListener(homeBinding))
        homeBinding.fullScreenButton.setOnClickListener { view -> onFullScreenClick(view) }
        homeBinding.playButton.setOnClickListener { view -> onPlayButtonClick(view) }
        // The play button takes the initial focus.
        homeBinding.playButton.requestFocus()

        // The clip list and schedule are requested last, after the adapter that onList casts to is
        // already installed.
        presenter.getClipList()
        presenter.getSchedule()
    }
}
