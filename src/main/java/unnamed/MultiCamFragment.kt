/*
 * Shows a multi-camera live view: a large main tile, up to three captioned small tiles, a date, a
 * scrolling title, a logo and a full-screen toggle, placed on a ConstraintLayout at pixel
 * positions scaled from the display size. setupView builds the player and fills layoutRatios, then
 * asks the presenter for data. onData loads cams and schedules, builds the tiles once and starts a
 * timer whose ticks compare the current time with each schedule window. Inside a window the main
 * cam's mosaic feed plays. Outside every window the separate full-screen feed plays. The presenter
 * answers each play request through onUrl.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.gson.JsonObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import unnamed.ExoImaPlayer as MyTVPlayer
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.MultiCamHomeModel
import vn.brivinia.mytvb2c.model.MultiCamHomeModel.Info
import vn.brivinia.mytvb2c.model.MultiCamHomeModel.Schedule
import vn.brivinia.mytvb2c.views.home.MainActivity

class MultiCamFragment : BaseMvpFragment<MultiCamPresenter>(), MultiCamView {
  /**
   * Kept across view recreation: onCreateView inflates only while this is null and onDestroyView
   * never clears it, so setupView runs once per fragment instance.
   */
  private var binding: FragmentMultiCamBinding? = null
  /**
   * Daemon timer driving checkSchedule; replaced by startTimer and cleared by stopTimer.
   */
  private var refreshTimer: Timer? = null
  private var player: VideoPlayer? = null

  /**
   * True while the full-screen feed or full-screen layout is shown; onBackPress and
   * onFullScreenClicked read it to decide the next toggle.
   */
  private var isFullScreen = false
  /**
   * Cam whose feed was last requested; onFullScreenClicked replays it in the other mode.
   */
  private var currentInfo: Info? = null
  private lateinit var displayMetrics: DisplayMetrics
  private var titleView: CustomTextView? = null
  private var dateView: CustomTextView? = null

  /**
   * Keyed by view name ("cam_N", "title_cam_N", "button_full_screen", "date_view", "title_view",
   * "logo_view"); buildCamViews reads entries by index, so computeLayoutRatios must have run
   * first.
   */
  private val layoutRatios: MutableMap<String, FloatArray> = mutableMapOf()

  /**
   * Cams other than sortOder "0", in display order; onCamItemClicked reorders it so index 0 is the
   * cam playing on the main tile.
   */
  private var camInfos: MutableList<Info> = mutableListOf()
  private var schedules: MutableList<Schedule> = mutableListOf()
  /**
   * Parallel to camInfos as built: entry i is the caption created for camInfos[i], and
   * refreshItemTitles rewrites captions by that shared index.
   */
  private var itemTitleViews: MutableList<CustomTextView> = mutableListOf()

  /**
   * Cam with sortOder "0", whose fullScreenId plays whenever no schedule window is active.
   */
  private var fullScreenInfo: Info? = null
  /**
   * Schedule whose window was last entered; compared with != so a tick inside the same window does
   * not restart playback. Cleared to force the next tick to re-apply.
   */
  private var activeSchedule: Schedule? = null
  /**
   * True once the fragment has fallen back to the full-screen feed; stops later ticks from
   * repeating that fallback and disables back-press toggling.
   */
  private var noScheduleActive: Boolean = false
  private var savedFocus: View? = null
  private var fullScreenButton: LinearLayoutCompat? = null
  /**
   * Guards buildCamViews so views are added to the layout only once, even though onData and
   * onResume both call it.
   */
  private var camViewsBuilt = false
  /**
   * Generated id of the main tile; the title view's end and the logo's bottom are constrained to
   * it.
   */
  private var fullScreenViewId = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must be set before setupView, which reads it in computeLayoutRatios; onCreate runs before
    // onCreateView in the fragment lifecycle.
    displayMetrics = DisplayUtils.getDisplayMetrics(activity())

    MultiCamHomePresenter(this, ChannelRemoteSource(), compositeDisposable)
  }

  override fun onBackPress(): Boolean {
    // With no schedules the fragment is locked in full-screen mode, so back is left to the caller.
    if (schedules.isEmpty()) return false

    // In full screen during a schedule, back acts like the toggle button and returns to the mosaic
    // instead of leaving.
    if (isFullScreen && !noScheduleActive) {
      val buttonFullScreen =
        getBinding().contentLayout.findViewById<LinearLayoutCompat>(
          R.id.button_full_screen,
        )
      buttonFullScreen?.performClick()
      return true
    }

    // Reached when schedules exist but the mosaic is already shown, or the no-schedule fallback is
    // active.
    return super.onBackPress()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    if (binding == null) {
      binding = FragmentMultiCamBinding.inflate(inflater, container, false)
      setupView()
    }

    return getBinding().root
  }

  /**
   * Presenter callback with the home data. When no schedules exist, the fullscreen button is
   * hidden and unwired, and the full-screen feed plays once.
   */
  override fun onData(data: MultiCamHomeModel) {
    loadModel(data)

    if (hasCams()) {
      buildCamViews()

      // Tick period in seconds, 60 when the config or its interval is absent.
      val interval = ApiConfig.instance.multicamConfig?.interval ?: 60

      startTimer(interval)
    } else {
      fullScreenButton?.setOnClickListener(null)
      fullScreenButton?.isVisible = false
      setFullScreenButtonVisibility(View.GONE)

      noScheduleActive = true
      activeSchedule = null
      isFullScreen = true

      // Without a sortOrder "0" cam nothing plays and currentInfo stays unchanged.
      val info = fullScreenInfo ?: return

      presenter.play(info.fullScreenId)
      currentInfo = info
    }
  }

  override fun onDataNull() {
    val warningText = getString(R.string.no_data)
    showMessageAndFinish(this, warningText)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Only the timer stops here; the binding and the views added to it stay referenced for reuse.
    stopTimer()
  }

  override fun onErrorWithResult(
    code: Int,
    message: String,
  ) {
    showMessageAndFinish(this, message)
  }

  override fun <Z> onErrorWithThrowable(
    throwable: Throwable,
    func: Callable<Z>,
  ) {
    showErrorWithQRCode(throwable, func)
  }

  override fun onKeyDown(
    keyCode: Int,
    event: KeyEvent?,
  ): Boolean {
    // Channel up/down and digit keys, main row or numpad, are forwarded to ChannelCateCache. Every
    // other key goes to the base class.
    if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
      // handled below
    } else if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 || keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9) {
      // handled below
    } else {
      return super.onKeyDown(keyCode, event)
    }

    val json = JsonObject()
    json.addProperty("key_code", keyCode)
    // Fixed channel id sent with every forwarded key.
    json.addProperty("current_channel_id", "267")

    ChannelCateCache.handleKeyPress(json)

    // Forwarded keys are reported as consumed.
    return true
  }

  override fun onPause() {
    super.onPause()

    activity().showLogo()
    // Remembered so onResume can give focus back to the same view.
    savedFocus = (activity() as MainActivity).currentFocus

    (activity() as MainActivity).setVisibleMaskBottom(View.VISIBLE)
    (activity() as MainActivity).setVisibleScrollTextView(View.VISIBLE)

    // The player is torn down on pause and rebuilt by player.initPlayer in onResume.
    player?.destroyPlayer()
    stopTimer()

    // Resetting both flags makes the next state check after resume re-apply, whichever branch it
    // takes.
    noScheduleActive = false
    activeSchedule = null
    presenter.unsubscribe()
  }

  override fun onResume() {
    super.onResume()

    activity().hideLogo()

    (activity() as MainActivity).setVisibleScrollTextView(View.GONE)
    (activity() as MainActivity).setVisibleMaskBottom(View.GONE)

    // isFirst comes from the base class. The first resume is skipped because onData performs the
    // initial setup after the home request returns.
    if (!isFirst) {
      player?.initPlayer()

      // Mirrors onData. The else branch's buildCamViews returns at once if the views already
      // exist, so in practice it only restarts the timer, whose first tick runs immediately and
      // re-selects the active schedule.
      if (!hasCams()) {
        fullScreenButton?.setOnClickListener(null)
        fullScreenButton?.isVisible = false
        setFullScreenButtonVisibility(View.GONE)

        noScheduleActive = true
        activeSchedule = null
        isFullScreen = true

        val info = fullScreenInfo ?: return

        presenter.play(info.fullScreenId)
        currentInfo = info
      } else {
        noScheduleActive = false

        buildCamViews()

        val interval = ApiConfig.instance.multicamConfig?.interval ?: 60

        startTimer(interval)
      }

      savedFocus?.requestFocus()
      savedFocus = null
    }
  }

  /**
   * Presenter callback carrying the stream for the last play request; the player is reset before
   * the new source is set and prepared.
   */
  override fun onUrl(contentUrlModel: ContentUrlModel) {
    val mediaSource = ContentUrlBuilder.buildUrl(
      activity(),
      contentUrlModel.url,
      contentUrlModel.encrypt,
    )

    player?.reset()
    player?.setMediaSource(mediaSource)
    player?.prepare()
  }

  /**
   * Invoked from the Timer's background thread; the work is posted to the UI thread because it
   * touches views and the player.
   */
  fun checkSchedule() {
    activity().runOnUiThread {
      updateSchedule()
    }
  }

  /**
   * Finds the first schedule whose window holds the current time and switches to it, or falls back
   * to the full-screen feed when none does. Windows are half-open: with startTime "08:00:00" and
   * endTime "10:00:00" on the same scheduleDate, a current time of exactly 10:00:00 is outside.
   */
  private fun updateSchedule() {
    for (schedule in schedules) {
      val currentTime = ApiConfig.instance.getCurrentTime()

      // Date and time fields are joined with a space to match the "dd/MM/yyyy HH:mm:ss" pattern
      // parsed below.
      val timeFrom = "${schedule.scheduleDate} ${schedule.startTime}"
      val timeTo = "${schedule.scheduleDate} ${schedule.endTime}"

      val timeFromDate =
        JsonUtils
          .toDateTimeFormat("dd/MM/yyyy HH:mm:ss")
          .parse(timeFrom)

      val timeToDate =
        JsonUtils
          .toDateTimeFormat("dd/MM/yyyy HH:mm:ss")
          .parse(timeTo)

      if (timeFromDate.time <= currentTime && currentTime < timeToDate.time) {
        noScheduleActive = false

        // Only a change of schedule restarts playback; later ticks inside the same window change
        // nothing.
        if (activeSchedule != schedule) {
          activeSchedule = schedule
          isFullScreen = false

          fullScreenButton?.isVisible = true
          fullScreenButton?.setOnClickListener {
            onFullScreenClicked(it)
          }

          // The mosaic always starts from the cam with sortOrder "1". Without one the method
          // returns here, leaving the new schedule recorded but the date, title, feed and layout
          // untouched.
          val info = camInfos.firstOrNull { it.sortOder == "1" } ?: return

          dateView!!.text = getString(R.string.text_date, schedule.scheduleDate).format()
          titleView!!.text = schedule.desc
          // Selecting the title lets its marquee ellipsize scroll.
          titleView!!.isSelected = true

          presenter.play(info.moziacId)
          currentInfo = info

          setFullScreen(false)
        }

        // The first matching schedule wins, so later overlapping schedules are never considered.
        return
      }
    }

    // Runs only on the tick that leaves the last window; the flag keeps later ticks from replaying
    // the full-screen feed.
    if (!noScheduleActive) {
      fullScreenButton?.setOnClickListener(null)
      fullScreenButton?.isVisible = false
      setFullScreenButtonVisibility(View.GONE)

      noScheduleActive = true
      activeSchedule = null
      isFullScreen = true

      val info = fullScreenInfo ?: return

      presenter.play(info.fullScreenId)
      currentInfo = info
    }
  }

  /**
   * position is the tile index fixed when the tile was built, so a click picks whatever cam
   * currently sits at that index in camInfos.
   */
  private fun onCamItemClicked(
    position: Int,
    view: View,
  ) {
    val item = camInfos.removeAt(position)

    // The remaining cams go back to ascending numeric sortOder; each sortOder must parse as an Int
    // or toInt throws.
    camInfos.sortBy { it.sortOder.toInt() }

    // The clicked cam moves to index 0, the main slot. Example: sortOrders [1,2,3], click at index
    // 2: remove gives [1,2], sorting keeps [1,2], insert gives [3,1,2].
    camInfos.add(0, item)
    // Captions are rewritten by index, so the hidden caption at 0 gets the new main cam and the
    // small tiles show the cams that moved down.
    refreshItemTitles()

    currentInfo = item
    presenter.play(item.moziacId)
  }

  /**
   * Toggles between the current cam's full-screen and mosaic feeds and relayouts to match; does
   * nothing before any cam was played.
   */
  private fun onFullScreenClicked(view: View) {
    val info = currentInfo ?: return

    isFullScreen = !isFullScreen

    if (isFullScreen) {
      presenter.play(info.fullScreenId)
    } else {
      presenter.play(info.moziacId)
    }

    setFullScreen(isFullScreen)
  }

  /**
   * Moves the toggle button and shows or hides the overlay group. Full screen pins the button 9sdp
   * from the bottom-left corner and swaps its label and icon to the exit form; otherwise it goes
   * back to the screen-scaled margins that buildCamViews placed it at.
   */
  fun setFullScreen(state: Boolean) {
    val constraintSet = ConstraintSet()

    // Cloning the live layout keeps every other view's constraints, so only the button's two
    // connections change when applied.
    constraintSet.clone(getBinding().contentLayout)

    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels

    if (state) {
      fullScreenButton?.let {
        val buttonTitle =
          it.findViewById<CustomTextView>(
            R.id.title_button_full_screen,
          )
        buttonTitle?.text = getString(R.string.text_exit_full_screen)

        val buttonImage =
          it.findViewById<CustomImageView>(
            R.id.icon_button_full_screen,
          )
        buttonImage?.setImageResource(R.drawable.ic_smallscreen)

        constraintSet.connect(
          it.id,
          ConstraintSet.BOTTOM,
          ConstraintSet.PARENT_ID,
          ConstraintSet.BOTTOM,
          resources
            .getDimension(R.dimen._9sdp)
            .toInt(),
        )
        constraintSet.connect(
          it.id,
          ConstraintSet.START,
          ConstraintSet.PARENT_ID,
          ConstraintSet.START,
          resources
            .getDimension(R.dimen._9sdp)
            .toInt(),
        )
      }
    } else {
      // Same factors as the "button_full_screen" entry in computeLayoutRatios, so leaving full
      // screen restores the original position.
      val margin0f = screenHeight * 0.15185185f
      val margin1f = screenWidth * 0.029166667f

      fullScreenButton?.let {
        val buttonTitle =
          it.findViewById<CustomTextView>(
            R.id.title_button_full_screen,
          )
        buttonTitle.text = getString(R.string.text_full_screen)

        val buttonImage =
          it.findViewById<CustomImageView>(
            R.id.icon_button_full_screen,
          )
        buttonImage.setImageResource(R.drawable.ic_fullscreen)

        constraintSet.connect(
          it.id,
          ConstraintSet.BOTTOM,
          ConstraintSet.PARENT_ID,
          ConstraintSet.BOTTOM,
          margin0f.toInt(),
        )
        constraintSet.connect(
          it.id,
          ConstraintSet.START,
          ConstraintSet.PARENT_ID,
          ConstraintSet.START,
          margin1f.toInt(),
        )
      }
    }

    constraintSet.applyTo(getBinding().contentLayout)
    // The overlay group is hidden in full screen. The button is not among the group's referenced
    // ids, so it stays visible to allow exiting.
    setFullScreenButtonVisibility(if (state) View.GONE else View.VISIBLE)
  }

  /**
   * Sets the visibility of every view referenced by overlayGroup, not of the button itself.
   */
  fun setFullScreenButtonVisibility(value: Int) {
    getBinding().overlayGroup.visibility = value
  }

  /**
   * Walks camInfos by index and needs itemTitleViews to hold at least as many entries.
   */
  fun refreshItemTitles() {
    for (i in camInfos.indices) {
      val view = itemTitleViews[i]
      view.text = camInfos[i].desc
      view.invalidate()
    }
  }

  /**
   * Creates, once, one tile and one caption per cam, then the full-screen button, date view, title
   * view and logo, and finally registers the overlay ids. Each view is added before the constraint
   * set is cloned, so the clone includes it; connections to id 0 target the parent, since
   * ConstraintSet.PARENT_ID is 0.
   */
  fun buildCamViews() {
    if (camInfos.isEmpty()) return

    if (camViewsBuilt) return
    camViewsBuilt = true

    val ids = mutableListOf<Int>()

    for ((i, info) in camInfos.withIndex()) {
      val cameraTitleKey = "title_cam_${info.sortOder}"
      val cameraKey = "cam_${info.sortOder}"

      // Every cam's sortOrder must have "cam_N" and "title_cam_N" entries, which
      // computeLayoutRatios fills for 1 to 4 only; any other value makes these !! throw.
      val cameraTitleRatios = layoutRatios[cameraTitleKey]!!
      val cameraRatios = layoutRatios[cameraKey]!!

      val itemLayout = LinearLayoutCompat(activity())
      val itemLayoutId = View.generateViewId()

      val itemTitleView = CustomTextView(activity())
      itemTitleView.id = View.generateViewId()

      // Small tiles get a visible caption and a focusable, clickable tile with a selector
      // background. The main tile, sortOrder "1", gets a hidden caption and a transparent,
      // non-focusable tile.
      if (info.sortOder != "1") {
        itemTitleView.setTextColor(Color.parseColor("#FFFFFF"))
        itemTitleView.text = info.desc
        itemTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        itemTitleView.maxLines = 1

        // Caption entries carry left, top and width; their height stays WRAP_CONTENT and the
        // fourth value is unused.
        val cameraTitleWidth = cameraTitleRatios[2].toInt() // width
        val cameraTitleHeight = LayoutParams.WRAP_CONTENT // height

        val cameraTitleLeft = cameraTitleRatios[0].toInt() // left
        val cameraTitleTop = cameraTitleRatios[1].toInt() // top

        val cameraTitleLayoutParams =
          ConstraintLayout.LayoutParams(
            cameraTitleWidth,
            cameraTitleHeight,
          )

        itemTitleView.layoutParams = cameraTitleLayoutParams
        itemTitleView.gravity = Gravity.CENTER

        val cameraTitleConstraintSet = ConstraintSet()
        getBinding().contentLayout.addView(itemTitleView, cameraTitleLayoutParams)

        cameraTitleConstraintSet.clone(getBinding().contentLayout)

        cameraTitleConstraintSet.connect(
          itemTitleView.id,
          ConstraintSet.TOP,
          0,
          ConstraintSet.TOP,
          cameraTitleTop,
        )
        cameraTitleConstraintSet.connect(
          itemTitleView.id,
          ConstraintSet.START,
          0,
          ConstraintSet.START,
          cameraTitleLeft,
        )

        cameraTitleConstraintSet.applyTo(getBinding().contentLayout)
        ids.add(itemTitleView.id)

        itemLayout.id = itemLayoutId

        val cameraWidth = cameraRatios[2].toInt() // width
        val cameraHeight = cameraRatios[3].toInt() // height

        val cameraLeft = cameraRatios[0].toInt() // left
        val cameraTop = cameraRatios[1].toInt() // top

        val cameraLayoutParams =
          ConstraintLayout.LayoutParams(cameraWidth, cameraHeight)

        itemLayout.layoutParams = cameraLayoutParams
        itemLayout.background =
          ContextCompat.getDrawable(
            activity(),
            R.drawable.background_item_multicam_selector,
          )
        itemLayout.isFocusable = true

        val cameraConstraintSet = ConstraintSet()
        getBinding().contentLayout.addView(itemLayout, cameraLayoutParams)

        cameraConstraintSet.clone(getBinding().contentLayout)

        cameraConstraintSet.connect(
          itemLayout.id,
          ConstraintSet.TOP,
          0,
          ConstraintSet.TOP,
          cameraTop,
        )
        cameraConstraintSet.connect(
          itemLayout.id,
          ConstraintSet.START,
          0,
          ConstraintSet.START,
          cameraLeft,
        )

        cameraConstraintSet.applyTo(getBinding().contentLayout)

        itemLayout.setOnClickListener {
          onCamItemClicked(i, it)
        }

        // Index-based focus wiring: the tile at index 1 takes initial focus and stops focus moving
        // up, the tile at index 3 stops focus moving down. It assumes the main tile is at index 0.
        if (i == 1) {
          itemLayout.nextFocusUpId = itemLayout.id
          itemLayout.requestFocus()
        } else if (i == 3) {
          itemLayout.nextFocusDownId = itemLayout.id
        }

        // Small tiles and their captions join the overlay ids, so they hide in full screen; the
        // main tile never does.
        ids.add(itemLayout.id)
      } else {
        itemTitleView.setTextColor(Color.parseColor("#FFFFFF"))
        itemTitleView.isVisible = false
        itemTitleView.maxLines = 1

        val cameraTitleWidth = cameraTitleRatios[2].toInt() // width
        val cameraTitleHeight = LayoutParams.WRAP_CONTENT // height

        val cameraTitleLeft = cameraTitleRatios[0].toInt() // left
        val cameraTitleTop = cameraTitleRatios[1].toInt() // top

        val cameraTitleLayoutParams =
          ConstraintLayout.LayoutParams(
            cameraTitleWidth,
            cameraTitleHeight,
          )

        itemTitleView.layoutParams = cameraTitleLayoutParams
        itemTitleView.gravity = Gravity.CENTER

        val cameraTitleConstraintSet = ConstraintSet()
        getBinding().contentLayout.addView(itemTitleView, cameraTitleLayoutParams)

        cameraTitleConstraintSet.clone(getBinding().contentLayout)

        cameraTitleConstraintSet.connect(
          itemTitleView.id,
          ConstraintSet.TOP,
          0,
          ConstraintSet.TOP,
          cameraTitleTop,
        )
        cameraTitleConstraintSet.connect(
          itemTitleView.id,
          ConstraintSet.START,
          0,
          ConstraintSet.START,
          cameraTitleLeft,
        )

        cameraTitleConstraintSet.applyTo(getBinding().contentLayout)

        itemLayout.id = itemLayoutId
        // The main tile's id is recorded as the anchor for the title view and logo built below.
        fullScreenViewId = itemLayoutId

        val cameraWidth = cameraRatios[2].toInt() // width
        val cameraHeight = cameraRatios[3].toInt() // height

        val cameraLeft = cameraRatios[0].toInt() // left
        val cameraTop = cameraRatios[1].toInt() // top

        val cameraLayoutParams =
          ConstraintLayout.LayoutParams(cameraWidth, cameraHeight)

        itemLayout.layoutParams = cameraLayoutParams
        itemLayout.setBackgroundColor(Color.TRANSPARENT)

        val cameraConstraintSet = ConstraintSet()
        getBinding().contentLayout.addView(itemLayout, cameraLayoutParams)

        cameraConstraintSet.clone(getBinding().contentLayout)

        cameraConstraintSet.connect(
          itemLayout.id,
          ConstraintSet.TOP,
          0,
          ConstraintSet.TOP,
          cameraTop,
        )
        cameraConstraintSet.connect(
          itemLayout.id,
          ConstraintSet.START,
          0,
          ConstraintSet.START,
          cameraLeft,
        )

        cameraConstraintSet.applyTo(getBinding().contentLayout)
      }

      // Added for every cam, including the hidden main caption, so indices stay aligned with
      // camInfos.
      itemTitleViews.add(itemTitleView)
    }

    val buttonFullScreenKey = "button_full_screen"
    // A missing entry here, or for the date, title or logo below, ends the method early, and then
    // no overlay ids are registered.
    val buttonFullScreenRatios = layoutRatios[buttonFullScreenKey] ?: return

    val buttonFullScreenBinding =
      ButtonFullScreenBinding.inflate(
        LayoutInflater.from(activity),
        null,
        false,
      )

    fullScreenButton = buttonFullScreenBinding.root
    fullScreenButton?.setOnClickListener {
      onFullScreenClicked(it)
    }

    // Unlike the tiles, the button's height comes from a dimension resource, and its bottom margin
    // is measured from the parent's bottom.
    val buttonFullScreenWidth = ViewGroup.LayoutParams.WRAP_CONTENT // width
    val buttonFullScreenHeight =
      resources
        .getDimension(R.dimen._15sdp)
        .toInt() // height

    val buttonFullScreenLeft = buttonFullScreenRatios[0].toInt() // left
    val buttonFullScreenBottom = buttonFullScreenRatios[1].toInt() // bottom

    val buttonFullScreenLayoutParams =
      ConstraintLayout.LayoutParams(
        buttonFullScreenWidth,
        buttonFullScreenHeight,
      )

    val buttonFullScreenConstraintSet = ConstraintSet()
    getBinding().contentLayout.addView(
      buttonFullScreenBinding.root,
      buttonFullScreenLayoutParams,
    )

    buttonFullScreenConstraintSet.clone(getBinding().contentLayout)

    buttonFullScreenConstraintSet.connect(
      buttonFullScreenBinding.root.id,
      ConstraintSet.BOTTOM,
      0,
      ConstraintSet.BOTTOM,
      buttonFullScreenBottom,
    )
    buttonFullScreenConstraintSet.connect(
      buttonFullScreenBinding.root.id,
      ConstraintSet.START,
      0,
      ConstraintSet.START,
      buttonFullScreenLeft,
    )

    buttonFullScreenConstraintSet.applyTo(getBinding().contentLayout)

    val dateViewKey = "date_view"
    val dateViewRatios = layoutRatios[dateViewKey] ?: return
    dateView =
      CustomTextView(activity())
    dateView!!.id = View.generateViewId()

    val dateViewWidth = LayoutParams.WRAP_CONTENT // width
    // Height equals camTopFloat; with a zero bottom margin the date view sits at the parent's
    // bottom edge.
    val dateViewHeight = dateViewRatios[3].toInt() // height

    val dateViewBottom = dateViewRatios[1].toInt() // bottom
    val dateViewLeft = dateViewRatios[0].toInt() // left

    val dateViewLayoutParams =
      ConstraintLayout.LayoutParams(dateViewWidth, dateViewHeight)
    val dateViewConstraintSet = ConstraintSet()

    dateView!!.maxLines = 1
    dateView!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    dateView!!.isSingleLine = true
    dateView!!.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.color_item_default),
    )

    getBinding().contentLayout.addView(dateView, dateViewLayoutParams)
    dateViewConstraintSet.clone(getBinding().contentLayout)

    dateViewConstraintSet.connect(
      dateView!!.id,
      ConstraintSet.BOTTOM,
      0,
      ConstraintSet.BOTTOM,
      dateViewBottom,
    )
    dateViewConstraintSet.connect(
      dateView!!.id,
      ConstraintSet.START,
      0,
      ConstraintSet.START,
      dateViewLeft,
    )

    dateViewConstraintSet.applyTo(getBinding().contentLayout)
    ids.add(dateView!!.id)

    val titleViewKey = "title_view"
    val titleViewRatios = layoutRatios[titleViewKey] ?: return
    titleView = CustomTextView(activity())
    titleView!!.id = View.generateViewId()

    // Width 0 means match constraints: the title stretches from 4sdp after the date view to the
    // main tile's end, and the marquee scrolls within that span.
    val titleViewWidth: Int = 0 // width
    val titleViewHeight: Int = titleViewRatios[3].toInt() // height

    val titleViewBottom = titleViewRatios[1].toInt() // bottom

    val titleViewLayoutParams =
      ConstraintLayout.LayoutParams(titleViewWidth, titleViewHeight)
    val titleViewConstraintSet = ConstraintSet()

    titleView!!.maxLines = 1
    titleView!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    titleView!!.ellipsize = TextUtils.TruncateAt.MARQUEE
    // -1 lets the marquee repeat indefinitely.
    titleView!!.marqueeRepeatLimit = -1
    titleView!!.isSingleLine = true

    getBinding().contentLayout.addView(titleView, titleViewLayoutParams)
    titleViewConstraintSet.clone(getBinding().contentLayout)

    titleViewConstraintSet.connect(
      titleView!!.id,
      ConstraintSet.BOTTOM,
      0,
      ConstraintSet.BOTTOM,
      titleViewBottom,
    )
    titleViewConstraintSet.connect(
      titleView!!.id,
      ConstraintSet.START,
      dateView!!.id,
      ConstraintSet.END,
      resources.getDimension(R.dimen._4sdp).toInt(),
    )
    titleViewConstraintSet.connect(
      titleView!!.id,
      ConstraintSet.END,
      fullScreenViewId,
      ConstraintSet.END,
      0,
    )

    titleViewConstraintSet.applyTo(getBinding().contentLayout)
    ids.add(titleView!!.id)

    val logoViewKey = "logo_view"
    val logoViewRatios = layoutRatios[logoViewKey] ?: return

    val logoView = CustomImageView(activity())
    logoView.id = View.generateViewId()

    val logoViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    val logoViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    // Used as the margin between the logo's bottom and the main tile's top.
    val logoViewBottom = logoViewRatios[1].toInt()
    val logoViewLeft = logoViewRatios[0].toInt()

    val logoViewLayoutParams =
      ConstraintLayout.LayoutParams(
        logoViewWidth,
        logoViewHeight,
      )
    val logoViewConstraintSet = ConstraintSet()

    getBinding().contentLayout.addView(logoView, logoViewLayoutParams)
    logoViewConstraintSet.clone(getBinding().contentLayout)

    // The logo sits above the main camera view
    logoViewConstraintSet.connect(
      logoView.id,
      ConstraintSet.BOTTOM,
      fullScreenViewId,
      ConstraintSet.TOP,
      logoViewBottom,
    )
    logoViewConstraintSet.connect(
      logoView.id,
      ConstraintSet.START,
      0,
      ConstraintSet.START,
      logoViewLeft,
    )

    logoViewConstraintSet.applyTo(getBinding().contentLayout)
    logoView.setImageDrawable(
      ContextCompat.getDrawable(
        activity(),
        R.drawable.channel_zero_mytv_logo,
      ),
    )
    ids.add(logoView.id)

    val overlayGroup = getBinding().overlayGroup
    // Replaces the group's ids with every view collected above, so setFullScreenButtonVisibility
    // toggles all of them together.
    overlayGroup.referencedIds = ids.toIntArray()
  }

  /**
   * Reports whether any schedules were loaded; the cam list is not consulted.
   */
  fun hasCams(): Boolean = schedules.isNotEmpty()

  /**
   * Order matters: the player must exist before any onUrl, and the ratios before onData calls
   * buildCamViews.
   */
  fun setupView() {
    initPlayer()
    computeLayoutRatios()

    presenter.getHome()
  }

  /**
   * The first tick runs with zero delay, then every interval seconds; 60 gives a period of 60000
   * ms. With no schedules no timer is created.
   */
  fun startTimer(interval: Int) {
    stopTimer()
    if (schedules.isEmpty()) return

    // A daemon thread, so the timer alone does not keep the process alive.
    val timer = Timer(true)

    timer.schedule(
      object : TimerTask() {
        override fun run() {
          checkSchedule()
        }
      },
      0L,
      interval * 1000L,
    )

    refreshTimer = timer
  }

  fun stopTimer() {
    refreshTimer?.cancel()
    refreshTimer?.purge()
    refreshTimer = null
  }

  /**
   * Clears both lists before reading, so a null model leaves them empty. fullScreenInfo is only
   * replaced when camList is present, and a camList without a sortOrder "0" cam sets it to null.
   */
  fun loadModel(data: MultiCamHomeModel?) {
    camInfos.clear()
    schedules.clear()

    data ?: return

    data.camList?.let {
      val fullScreenInfo = it.find { it2 -> it2.sortOder == "0" }
      this.fullScreenInfo = fullScreenInfo

      camInfos.addAll(it.filter { it2 -> it2.sortOder != "0" })
    }

    data.schedules?.let { schedules.addAll(it) }
  }

  /**
   * Throws if called before onCreateView has inflated the binding.
   */
  fun getBinding(): FragmentMultiCamBinding = binding!!

  @SuppressLint("ResourceType")
  fun initPlayer() {
    // The player renders into the layout's playerView, and a state listener toggles the loading
    // view.
    player = MyTVPlayer(activity())
    (player as MyTVPlayer).setStyledPlayerView(getBinding().playerView)

    player!!.addMediaPlayerStateChangeListener(
      object : VideoPlayer.PlayerStateListener {
        override fun onStateChanged(playbackState: Int) {
          // State 2 shows the loading view and state 3 hides it; other states leave it unchanged.
          if (playbackState == 2) {
            getBinding().loadingView.visibility = View.VISIBLE
          } else if (playbackState == 3) {
            getBinding().loadingView.visibility = View.GONE
          }
        }
      },
    )

    player?.initPlayer()
  }

  // Each entry holds pixel values scaled from the screen size:
  // left, vertical margin, width, height.
  fun computeLayoutRatios() {
    // At 1920x1080, marginLeftFloat is about 44 px and camTopFloat about 156 px, so cam_1 starts
    // at (44, 156) and is about 1366x768.
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels

    val marginLeftFloat = screenWidth * 0.022916667f
    val camTopFloat = screenHeight * 0.14444445f

    val smallCamLeftFloat = screenWidth * 0.7552083f
    val smallCamWidthFloat = screenWidth * 0.22083333f
    val smallCamHeightFloat = screenHeight * 0.22222222f

    layoutRatios[
      "cam_1",
    ] = floatArrayOf(
      marginLeftFloat,
      camTopFloat,
      screenWidth * 0.7114583f,
      screenHeight * 0.7111111f,
    )

    layoutRatios[
      "title_cam_1",
    ] = floatArrayOf(0f, 0f, 0f, 0f)

    // The small tiles share a column; at 1080 px high cam_2's top is about 93 px and its height
    // 240 px, and its caption starts about 339 px down, 6 px below the tile.
    layoutRatios[
      "cam_2",
    ] = floatArrayOf(
      smallCamLeftFloat,
      screenHeight * 0.08611111f,
      smallCamWidthFloat,
      smallCamHeightFloat,
    )

    layoutRatios[
      "title_cam_2",
    ] = floatArrayOf(
      smallCamLeftFloat,
      screenHeight * 0.31388888f,
      smallCamWidthFloat,
      0f,
    )

    layoutRatios[
      "cam_3",
    ] = floatArrayOf(
      smallCamLeftFloat,
      screenHeight * 0.39074075f,
      smallCamWidthFloat,
      smallCamHeightFloat,
    )

    layoutRatios[
      "title_cam_3",
    ] = floatArrayOf(
      smallCamLeftFloat,
      screenHeight * 0.61851853f,
      smallCamWidthFloat,
      0f,
    )

    layoutRatios[
      "cam_4",
    ] = floatArrayOf(
      smallCamLeftFloat,
      screenHeight * 0.6953704f,
      smallCamWidthFloat,
      smallCamHeightFloat,
    )

    layoutRatios[
      "title_cam_4",
    ] = floatArrayOf(
      smallCamLeftFloat,
      screenHeight * 0.92314816f,
      smallCamWidthFloat,
      0f,
    )

    // Only left and bottom margin are read for the button; these factors match those used in
    // setFullScreen.
    layoutRatios[
      "button_full_screen",
    ] = floatArrayOf(screenWidth * 0.029166667f, screenHeight * 0.15185185f, 0f, 0f)

    // For the date and title views the second value is a bottom margin and the fourth the height,
    // giving both the same band height as camTopFloat.
    layoutRatios[
      "title_view",
    ] = floatArrayOf(
      marginLeftFloat,
      0f,
      0f,
      camTopFloat,
    )

    layoutRatios[
      "date_view",
    ] = floatArrayOf(
      marginLeftFloat,
      0f,
      0f,
      camTopFloat,
    )

    // The second value is the gap between the logo's bottom and the main tile's top, about 16 px
    // at 1080 px high.
    layoutRatios[
      "logo_view",
    ] = floatArrayOf(
      marginLeftFloat,
      screenHeight * 0.014814815f,
      0f,
      0f,
    )
  }
}
