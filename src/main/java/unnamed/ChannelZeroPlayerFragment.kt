/*
 * Plays one stream in a full-screen fragment with Next and Close buttons. newInstance stores both
 * models as arguments, and onCreate reads them back. onCreateView inflates the binding only once
 * and then runs setupView, which finishes the fragment if either model is missing; otherwise it
 * builds the player and wires the buttons. Player state 2 shows the loading view, 3 hides it, and
 * 4 or any error finishes the fragment. onStart and onStop hide and then restore MainActivity's
 * bottom mask, and onDestroy releases the player.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import unnamed.ExoImaPlayer as MyTVPlayer

class ChannelZeroPlayerFragment : ScreenTrackingFragment() {
    private var model: ChannelZeroContentModel? = null
    private var modelUrl: ContentUrlModel? = null
    private var binding: FragmentPlayerChannelZeroSimpleBinding? = null
    private var player: VideoPlayer? = null

    companion object {
        /**
         * The keys "model" and "model_url" must match the ones onCreate reads through
         * getParcelableByKey, or setupView will find null and finish.
         */
        fun newInstance(model: ChannelZeroContentModel, modelUrl: ContentUrlModel): ChannelZeroPlayerFragment {
            val fragment = ChannelZeroPlayerFragment()
            val args = Bundle().apply { putParcelable("model", model); putParcelable("model_url", modelUrl) }
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun onNextClick(view: View) = run { model?.let { ContentPlaybackRouter.goNext(activity(), it) } }

    @SuppressLint("ResourceType")
    internal fun createPlayer() {
        // The player is cast to the concrete MyTVPlayer type so the styled player view can be
        // attached before any listeners or media are set.
        player = MyTVPlayer(activity())
        (player as MyTVPlayer).setStyledPlayerView(getBinding().playerView)
        player?.addMediaPlayerStateChangeListener(object : VideoPlayer.PlayerStateListener {
            // Only states 2, 3 and 4 are handled, and any other value leaves the loading view
            // unchanged.
            override fun onStateChanged(state: Int) { when(state) {2 -> getBinding().loadingView.visibility = View.VISIBLE; 3 -> getBinding().loadingView.visibility = View.GONE; 4 -> finish() } }
        })
        player?.addMediaPlayerErrorListener(object : VideoPlayer.PlayerErrorListener { override fun onError(exc: Exception?) { finish() } })
        player?.initPlayer()
        // The !! operators rely on setupView having already checked that modelUrl is non-null
        // before it calls createPlayer.
        player?.let { it.setMediaSource(ContentUrlBuilder.buildUrl(activity(), modelUrl!!.url, modelUrl!!.encrypt)) }
        // The steps run in a fixed order: initPlayer, then setMediaSource with the built URL, then
        // prepare.
        player?.prepare()
    }

    /**
     * The cast throws ClassCastException if the host activity is not a MainActivity, and onStop
     * makes the same cast.
     */
    override fun onStart() { super.onStart(); with(activity()) { this as MainActivity }.setVisibleMaskBottom(View.GONE) }

    override fun shouldSaveInStack(): Boolean = false
    override fun onCreate(bundle: Bundle?) { super.onCreate(bundle); modelUrl = getParcelableByKey("model_url"); model = getParcelableByKey("model") }

    /**
     * The player is released in onDestroy, not onDestroyView, because the binding and player
     * outlive view recreation and are built only once per fragment.
     */
    override fun onDestroy() { super.onDestroy(); player?.destroyPlayer() }
    override fun onStop() { super.onStop(); with(activity()) { this as MainActivity }.setVisibleMaskBottom(
        View.VISIBLE
    ) }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // The null check means setupView, and so player creation, runs once per fragment instance
        // even if onCreateView is called again.
        if (binding == null) { binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_channel_zero_simple, viewGroup, false); setupView() }
        return getBinding().root
    }

    /**
     * Throws IllegalStateException if it is called before onCreateView has created the binding.
     */
    internal fun getBinding(): FragmentPlayerChannelZeroSimpleBinding = checkNotNull(binding)
    internal fun setupView() {
        // Missing arguments close the fragment without creating a player, so later player?. calls
        // do nothing.
        if (modelUrl == null || model == null) { finish(); return }
        createPlayer()
        getBinding().btnNext.setOnClickListener(::onNextClick)
        getBinding().btnClose.setOnClickListener(::onCloseClick)
        // The initial focus goes to Next so that remote-control navigation starts there.
        getBinding().btnNext.requestFocus()
    }

    private fun onCloseClick(view: View) = run { finish() }

    // Channel and number keys are consumed here
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean { return when (keyCode) { KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9 -> true; else -> super.onKeyDown(keyCode, event) } }
}
