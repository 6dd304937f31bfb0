/*
 * Plays a radio stream URL while a bundled HTML page in a WebView shows the station title. The
 * view and player are set up once per binding. When the page finishes loading, the title is
 * injected by JavaScript and the stream is handed to a MediaPlayer, which starts on its prepared
 * callback. Lifecycle callbacks pause, resume and finally release the player. Channel and digit
 * keys go to ChannelManager with the current content id, and back, escape and select keys depend
 * on isLocked.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import pio.enf.navigatiON.R

class RadioPlayerFragment : PlayerFragment() {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so the WebView
     * and player setup run once per fragment instance.
     */
    private var binding: RollupBindingBase? = null

    var mediaPlayer: MediaPlayer? = null
    /**
     * An empty link skips loading the page and starting the stream.
     */
    private var link: String = ""
    /**
     * While true, back and escape go to handleBack and are consumed, and select keys fall through
     * to the default key-up handling instead of handleSelect.
     */
    var isLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent as current_channel_id in every key payload built by onKeyDown.
        contentId = getStringInArguments("id", "")
        link = getStringInArguments("link", "")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate<RollupBindingBase>(
                inflater,
                R.layout.activity_radio, container, false
            )

            binding!!.webview.settings.javaScriptEnabled = true
            binding!!.webview.webChromeClient = WebChromeClient()
            binding!!.webview.isFocusable = false

            mediaPlayer = MediaPlayer()
            // Needed because startStream uses prepareAsync, which returns before the stream is
            // ready; playback begins only from this callback.
            mediaPlayer!!.setOnPreparedListener { mp ->
                startPlayback(mp)
            }

            if (!TextUtils.isEmpty(link)) {
                binding!!.webview.loadUrl("file:///android_asset/radio/index.html")
                // The "title" argument is inserted into the radio_title format string, and the
                // result is placed inside a single-quoted JavaScript string literal below.
                val title = String.format(
                    getString(R.string.radio_title), getStringInArguments(
                        "title",
                        ""
                    )
                ).toHtml();
                val jsScript =
                    "javascript:(function(){document.getElementById('radio_name').innerHTML='$title';})()"

                // Stays visible until onPageFinished dismisses it.
                showLoadingView()

                binding!!.webview.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        dismissLoadingView()
                        view?.loadUrl(jsScript)
                        // The stream starts only after the page has loaded, so the title and audio
                        // follow the page.
                        startStream(link)
                    }
                }
            }
        }
        return binding!!.root
    }

    /**
     * The player must be in its idle state for setDataSource; readiness is reported asynchronously
     * to the prepared listener, which calls startPlayback.
     */
    fun startStream(link: String) {
        mediaPlayer!!.setDataSource(activity(), Uri.parse(link))
        mediaPlayer!!.prepareAsync()
    }


    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun releasePlayer() {
        if (mediaPlayer != null) {
            // reset comes before release, and the field is nulled so the null checks in onPause
            // and onResume skip a released player.
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }


    private fun startPlayback(mp: MediaPlayer) {
        mp.start()
        // The error listener is installed only once playback has started, so errors reported
        // before the first prepare completes do not reach onPlaybackError.
        mediaPlayer!!.setOnErrorListener { mp, what, extra ->
            onPlaybackError(mp, what, extra)
        }
    }

    private fun onPlaybackError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        var message = getString(R.string.error_during_playback)
        showMessageAndFinish(message)
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if (isLocked) {
                handleBack()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }

        // Channel and number keys are passed on to the channel handler
        when (keyCode) {
            // These keys hit the empty branch and fall through to the payload below; every other
            // key returns the default result.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN,
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
            KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_NUMPAD_9 -> {
            }
            else -> return super.onKeyDown(keyCode, event)
        }

        val jsonObject = JsonObject()
        // key_code is the raw Android key code of the pressed key.
        jsonObject.addProperty("key_code", keyCode)
        jsonObject.addProperty("current_channel_id", contentId)
        ChannelManager.handleKeyPress(jsonObject)
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Select-type keys are handled on key up rather than key down.
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                if (isLocked) {
                    return super.onKeyUp(keyCode, event)
                }
                handleSelect()
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    private fun handleBack() {
    }

    private fun handleSelect() {
    }

    override fun onPause() {
        super.onPause()
        binding!!.webview.onPause()
        if (mediaPlayer != null) {
            mediaPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.webview.onResume()
        if (mediaPlayer != null) {
            mediaPlayer?.start()
        }
    }

    companion object {
        /**
         * Expects at least four strings in the order title, logo, link, id; fewer throws
         * ArrayIndexOutOfBoundsException at the missing index.
         */
        fun newInstance(vararg args: String): RadioPlayerFragment {
            val fragment = RadioPlayerFragment()
            val bundle = Bundle()
            bundle.putString("title", args[0])
            bundle.putString("logo", args[1])
            bundle.putString("link", args[2])
            bundle.putString("id", args[3])
            fragment.arguments = bundle
            return fragment
        }
    }
}
