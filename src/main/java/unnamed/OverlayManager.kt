/*
 * Hosts a web-based ad overlay as a fragment inside the activity view whose id is overlayViewId.
 * It relays the overlay's page, input and web-bridge callbacks to whichever optional listeners are
 * set, and sends commands back by injecting JavaScript into that fragment. addOverlays places the
 * fragment, and onWebViewReady later creates a progress timer, registers this manager on the view
 * and starts the page. While a player listener is set, the timer pushes the player's position to
 * the page about once a second. release tears this down and clears the activity, after which
 * addOverlays only reports a load error.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.util.Timer
import java.util.TimerTask
import tv.pritatro.wiinventsdk.ui.OverlayView

/**
 * Public interface class to manage the ad overlay.
 */
class OverlayManager(activity: Activity) : PageNavigationListener, UserInputListener, WebBridgeListener {

  /**
   * Both tags are how the overlay and browser fragments are found again in the support fragment
   * manager. The period is in milliseconds.
   */
  companion object Config {
    const val LOG_TAG = "OverlayManager"
    const val BROWSER_FRAGMENT_TAG = "PritatroSdkBrowserFragmentTag"
    val OVERLAY_FRAGMENT_TAG = "PritatroSdkOverlayFragmentTag"
    val PROGRESS_TIMER_PERIOD: Long = 1000
  }

  private var activity: Activity? = null
  private var openLinksInBrowser = false
  /**
   * Stays -1 until addOverlays runs. The browser fragment, the overlay fragment and getOverlayView
   * all use this same container id.
   */
  private var overlayViewId: Int = -1
  /**
   * Created only when onWebViewReady receives true, and stopped and cleared by removeOverlays.
   */
  private var progressTimer: ProgressTimer? = null
  /**
   * Holds the last value given to setVisible, so a hide requested before the page is ready is
   * applied by startOverlays.
   */
  private var visible: Boolean = true

  /**
   * The no-argument Handler binds to the constructing thread's looper, so the manager must be
   * built on a looper thread. Only the load timeout is posted here, and onConfigReady and release
   * clear it.
   */
  private val handler = Handler()

  var adEventListener: AdsEventListener? = null
    set(listener) {
      field = listener
    }

  var adRequestListener: ResultCallback? = null
    set(listener) {
      field = listener
    }

  var contentListener: HomeNavigationListener? = null
    set(listener) {
      field = listener
    }

  var loginListener: SessionListener? = null
    set(listener) {
      field = listener
    }

  var overlayListener: AdEventListener? = null
    set(listener) {
      field = listener
    }

  var playerListener: PlayerListener? = null
    set(listener) {
      field = listener
    }

  init {
    getOverlayFragment()?.getWebView()
    // The fragment manager and views are reached only through this field, so every lookup yields
    // null once release has cleared it.
    this.activity = activity
  }

  constructor(activity: Activity, overlayViewId: Int, overlayData: OverlayData) : this(activity) {
    // Builds the manager and immediately places the overlay in the given container.
    addOverlays(overlayViewId, overlayData)
  }

  fun addAdEventListener(listener: AdsEventListener) {
    adEventListener = listener
  }

  fun addOverlayListener(listener: AdEventListener) {
    overlayListener = listener
  }

  fun addOverlays(overlayViewId: Int, overlayData: OverlayData) {
    if (activity == null) {
      Log.e(LOG_TAG, "No activity found. Did you release your OverlayManager?")
      overlayListener?.onLoadError()
      return
    }
    // Any existing overlay fragment is removed first, so a second call replaces the overlay rather
    // than stacking another one.
    if (getOverlayFragment() != null) {
      this.removeOverlays()
    }
    // Save in variable
    this.overlayViewId = overlayViewId
    // Build and add overlay fragment
    if (this.isOverlayViewReady()) {
      // Set timeout action.
      if (overlayData.timeoutSecond > 0) {
        // For example, timeoutSecond 5 fires onTimeout after 5000 ms unless onConfigReady or
        // release removes the callback first.
        handler.postDelayed({
          overlayListener?.onTimeout()
        }, overlayData.timeoutSecond * 1000L)
      }
      val overlayFragment = OverlayFragment.build(overlayData.url)
      overlayFragment.addListener(this)
      overlayFragment.isLocalDev = overlayData.env == OverlayData.Environment.DEV

      // The transaction is posted so it runs after the current message. commitAllowingStateLoss
      // avoids an exception if the activity state was already saved.
      Handler().post {
        this.getFragmentManager()?.let { fm ->
          val transaction: androidx.fragment.app.FragmentTransaction = fm.beginTransaction()
          transaction.replace(overlayViewId, overlayFragment, OVERLAY_FRAGMENT_TAG)
          transaction.commitAllowingStateLoss()
        }
      }

    } else {
      // Could not find a ready OverlayView. Fire load error event.
      this.overlayListener?.onLoadError()
      Log.e(LOG_TAG, "Add overlays failed. No OverlayView found or ready.")
    }
  }

  fun addPlayerListener(listener: PlayerListener) {
    this.playerListener = listener
  }

  /**
   * Replaces whatever occupies the overlay container, including the overlay fragment, and records
   * this on the back stack so that popping it restores the previous content.
   */
  fun createWebViewBrowser(url: String) {
    val browserFragment: BrowserFragment = BrowserFragment.build(url)
    browserFragment.addListener(this)
    this.getFragmentManager()?.apply {
      val transaction: FragmentTransaction = this.beginTransaction()
      transaction.replace(this@OverlayManager.overlayViewId, browserFragment, BROWSER_FRAGMENT_TAG)
      transaction.addToBackStack(null)
      transaction.commit()
    }
  }

  fun destroyWebViewBrowser() {
    // Removes the browser fragment and pops the back-stack entry that createWebViewBrowser added,
    // which brings back the overlay fragment.
    this.getBrowserFragment()?.apply browser@{
      this@OverlayManager.getFragmentManager()?.apply {
        val transaction: FragmentTransaction = this.beginTransaction()
        transaction.remove(this@browser)
        transaction.commit()
        this.popBackStack()
      }
    }
  }

  fun getBrowserFragment(): BrowserFragment? {
    return this.getFragmentManager()?.findFragmentByTag(BROWSER_FRAGMENT_TAG) as BrowserFragment?
  }

  fun getFragmentManager(): FragmentManager? {
    // Returns null only while no activity is held. A non-null activity that is not a
    // FragmentActivity makes this cast throw.
    return (this.activity as FragmentActivity?)?.supportFragmentManager
  }

  fun getOverlayFragment(): OverlayFragment? {
    return this.getFragmentManager()?.findFragmentByTag(OVERLAY_FRAGMENT_TAG) as OverlayFragment?
  }

  fun getOverlayView(): OverlayView? {
    return this.activity?.findViewById(this.overlayViewId)
  }

  fun hideOverlays() {
    if (this.playerListener != null) {
      this.progressTimer?.stop()
    }
    this.getOverlayFragment()?.injectJavascript("window.app.hide();", "")
  }

  fun isOverlayViewReady(): Boolean {
    // Ready means the container view exists and is already attached to a parent.
    return this.getOverlayView() != null && this.getOverlayView()?.getParent() != null
  }

  @Throws(AdException::class)
  override fun onAdEvent(event: AdEvent2) {
    adEventListener?.onAdsEvent(event)
  }

  override fun onAdsRequestError(campaignId: String, message: String?) {
    // A missing message is passed on as an empty string.
    adRequestListener?.onError(campaignId, message ?: "")
  }

  override fun onAdsRequestSuccess(campaignId: String) {
    adRequestListener?.onSuccess(campaignId)
  }

  override fun onBackButtonPress() {
    destroyWebViewBrowser()
  }

  override fun onCategoryDetail(categoryId: String) {
    contentListener?.onCategoryDetail(categoryId)
  }

  override fun onConfigReady(configData: ConfigData) {
    // Clearing every pending callback cancels the load timeout, because the configuration arrived
    // in time.
    handler.removeCallbacksAndMessages(null)
    overlayListener?.onConfigReady(configData)
  }

  override fun onDisplayOverlay(display: Boolean) {
    overlayListener?.onDisplayOverlay(display)
  }

  override fun onOverlayVisibilityChange(visibility: Int) {
    // no-op
    // Just do nothing.
  }

  override fun onPageVisible() {
    // no-op
    // Just do nothing.
  }

  override fun onLogin() {
    contentListener?.onLogin()
    loginListener?.onLogin()
  }

  override fun onProfileClose() {
    contentListener?.onProfileClose()
  }

  override fun onTokenExpire() {
    loginListener?.onTokenExpire()
  }

  override fun onUserGesture(focused: Boolean, event: MotionEvent) {
    // Only the initial touch-down changes focus. Moves and releases are ignored.
    if (event?.action != MotionEvent.ACTION_DOWN) {
      return
    }

    if (focused) {
      this.windowFocus()
    } else {
      this.windowBlur()
    }
  }

  override fun onVideoDetail(videoId: String, enabled: Boolean) {
    contentListener?.onVideoDetail(videoId, enabled)
  }

  override fun onWebViewBrowserOpen(url: String) {
    this.createWebViewBrowser(url)
  }

  /**
   * After a web view error the overlay is reported as failed, its view listener is detached, and
   * the fragment is removed.
   */
  override fun onWebViewError() {
    this.overlayListener?.onLoadError()
    this.getOverlayView()?.removeListener()
    this.removeOverlays()
  }

  override fun onWebViewReady(ready: Boolean) {
    // A false value skips creating the timer but still starts the overlay, so position updates
    // then never run.
    if (ready) {
      this.progressTimer = ProgressTimer()
    }
    this.getOverlayFragment()?.openLinksInWebViewBrowser = this.openLinksInBrowser
    this.getOverlayView()?.addListener(this)
    startOverlays()
  }

  /**
   * Stops and removes the overlays and drops the listeners and the activity.
   */
  fun release() {
    // stop is sent while the overlay fragment is still found by tag, before removeOverlays and the
    // cleared activity make it unreachable.
    this.stopOverlays()
    this.removeOverlays()
    this.removeOverlayListener()
    this.removePlayerListener()
    this.destroyWebViewBrowser()
    this.getOverlayView()?.removeListener()
    this.overlayListener = null
    this.activity = null
    this.handler.removeCallbacksAndMessages(null)
  }

  fun removeOverlayListener() {
    this.overlayListener = null
  }

  fun removeOverlays() {
    this.getOverlayFragment()?.apply overlay@{
      // The timer is stopped before the fragment goes, so no further position updates target it.
      this@OverlayManager.progressTimer?.stop()
      this@OverlayManager.progressTimer = null
      this@OverlayManager.getFragmentManager()?.apply {
        val transaction: FragmentTransaction = this.beginTransaction()
        transaction.remove(this@overlay)
        transaction.commitAllowingStateLoss()
      }
    }
  }

  fun removePlayerListener() {
    this.playerListener = null
  }

  fun setPlaybackPosition(currentTime: Long?) {
    // Convert milliseconds to seconds
    val seconds: Double = if (currentTime != null) currentTime / 1000.0 else 0.0
    this.setPlaybackPosition(seconds)
  }

  fun setPlaybackPosition(currentTime: Double?) {
    // Null, zero and negative positions are dropped, so nothing is sent before playback has
    // advanced.
    if (currentTime == null || currentTime <= 0) {
      return
    }
    // For example, 2.5 produces the script window.app.timeUpdate(2.5);
    this.getOverlayFragment()?.injectJavascript("window.app.timeUpdate(" + currentTime + ");", "")
  }

  fun setVisible(visible: Boolean) {
    this.visible = visible
    // The flag is stored first, so that a later startOverlays keeps honouring it.
    if (visible) {
      showOverlays()
    } else {
      hideOverlays()
    }
  }

  fun showOverlays() {
    if (this.playerListener != null) {
      // start does nothing if the timer is already running, so repeated shows never create extra
      // timers.
      this.progressTimer?.start()
    }
    this.getOverlayFragment()?.injectJavascript("window.app.show();", "Show overlays")
  }

  fun startOverlays() {
    if (this.playerListener != null) {
      this.progressTimer?.start()
    }
    this.getOverlayFragment()?.injectJavascript("window.app.start();", "")

    // Starting always shows the page, so a stored hidden state has to be applied again right
    // after.
    if (!visible) {
      hideOverlays()
    }
  }

  fun stopOverlays() {
    if (this.playerListener != null) {
      this.progressTimer?.stop()
    }
    this.getOverlayFragment()?.injectJavascript("window.app.stop();", "Stop overlays")
  }

  fun windowBlur() {
    this.getOverlayFragment()?.injectJavascript("window.blur();", "")
  }

  fun windowFocus() {
    this.getOverlayFragment()?.injectJavascript("window.focus();", "")
  }

  /**
   * Progress Timer class.
   */
  inner class ProgressTimer {

    /**
     * Bound to the main looper of the activity held at construction. If no activity is held then,
     * this is null and the ticks post nothing.
     */
    val handler: Handler?
    private var timer: Timer? = null

    init {
      this.handler = activity?.mainLooper?.let { Handler(it) }
    }

    fun start() {
      // The early return keeps at most one Timer per ProgressTimer.
      if (timer != null) {
        return
      }
      this.timer = Timer()
      // The task runs on the Timer's background thread with no initial delay, then every
      // PROGRESS_TIMER_PERIOD ms. It posts to the main thread, where it reads the player
      // listener's position and passes it to setPlaybackPosition.
      this.timer?.schedule(object : TimerTask() {
        override fun run() {
          handler?.post {
            this@OverlayManager.playerListener?.apply {
              setPlaybackPosition(getCurrentPosition())
            }
          }
        }
      }, 0, PROGRESS_TIMER_PERIOD)
    }

    fun stop() {
      // A cancelled Timer cannot be rescheduled, so clearing the field lets start create a fresh
      // one.
      this.timer?.cancel()
      this.timer = null
    }
  }

  /**
   * Key events are never consumed here.
   */
  override fun dispatchKeyEvent(ev: KeyEvent): Boolean {
    return false
  }

}
