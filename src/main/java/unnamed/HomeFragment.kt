/*
 * Runs a two-page TV home screen. Page one shows a trailer and poster area above a horizontal
 * service row, and page two shows vertical VOD rows; D-pad edge listeners switch between them with
 * paired show and hide animations. The layout is inflated once, adapters and the trailer
 * controller are built, and the presenter is asked for page-one data. That callback fills the
 * service row and, 400 ms later, enables header focus, runs the startup popup chain and requests
 * page two. The flags page2Loaded, hasVodData and isTransitioning decide whether a down press
 * refetches page two or animates straight to it, while resume and pause start and stop a
 * one-minute clock and restore focus, scroll-icon state and cached rows.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.data.models.HomepagePage1Model
import vn.brivinia.mytvb2c.data.models.HomepagePage2Model
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.data.models.ReminderModelV2
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.NotificationModel
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity
import vn.brivinia.mytvb2c.views.fimplus.activity.FimPlusSplashActivity
import vn.brivinia.mytvb2c.views.home.MainActivity
import vn.brivinia.mytvb2c.views.promotion.PromotionRegisterActivity
import androidx.core.content.ContextCompat

class HomeFragment : BaseMvpFragment<HomeContract>(),
    HomeView {

    /**
     * Backing binding that survives view recreation. onCreateView only inflates while it is null,
     * so a returning fragment reuses the same views and does not request page one again.
     */
    private var _binding: HomeBinding? = null
    /**
     * Non-null accessor; it throws if read before onCreateView has inflated the layout.
     */
    val binding: HomeBinding
        get() = _binding!!
    /**
     * Saved in onPauseOrStop. On resume it is refocused once, and only when no trial, reminder or
     * survey dialog was shown, and then it is cleared.
     */
    private var lastFocusedView: View? = null
    /**
     * At most one timer exists, because startClock cancels the previous one before scheduling a
     * new one.
     */
    private var clockTimer: Timer? = null
    /**
     * Copied from MainActivity on pause and reapplied on resume, since pausing forces the icon to
     * GONE.
     */
    private var stateIconScroll = 0
    /**
     * Created in setupView and null before that, so every use goes through a safe call.
     */
    private var homePageController: TrailerPosterManager? = null
    /**
     * Set from page-one data and handed to checkReminder. A response without a reminder leaves the
     * previous value in place.
     */
    private var reminder: ReminderModelV2? = null
    /**
     * Set for each row kept in handleVodList, then overwritten by the merged-list callback with
     * whether the final list is non-empty.
     */
    private var hasVodData = false
    /**
     * True from the delayed page-one block until onGetHomepagePage2 runs. While it is true, a down
     * press on the service row requests page two again instead of animating.
     */
    private var page2Loaded = false
    /**
     * Last hashtag from the presenter; it is used as the search query and shown in the search
     * header when non-empty.
     */
    private var hashTag = ""

    /**
     * Set when a down press requests page two and cleared 700 ms later. onGetHomepagePage2
     * animates to page two only while it is still set, so a late response does not switch pages on
     * its own.
     */
    private val isTransitioning = AtomicBoolean(false)

    /**
     * Makes the five header views unfocusable, so D-pad focus cannot land on them while page one
     * is hidden or still loading. enableHeaderFocus is the exact inverse.
     */
    fun disableHeaderFocus() {
        binding.searchView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        binding.packageView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        binding.remoteControllerView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        binding.settingView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        binding.layoutAvatar.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // Components owned by the trailer controller are switched the same way.
        homePageController?.setFocusComponent(false)
    }

    /**
     * Called after page-one data arrives and after page one has animated back in.
     */
    fun enableHeaderFocus() {
        binding.searchView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        binding.packageView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        binding.remoteControllerView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        binding.settingView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        binding.layoutAvatar.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        homePageController?.setFocusComponent(true)
    }

    /**
     * Both lists ignore key presses while a page animation runs. The show animations unlock them
     * after their 400 ms delay.
     */
    fun setListsLocked(lock: Boolean) {
        binding.recyclerVod.setLockKeyPress(lock)
        binding.recyclerService.setLockKeyPress(lock)
    }

    /**
     * Starts leaving page one: the header and lists become unreachable and the scroll icon is
     * hidden before the animation runs.
     */
    fun hidePage1() {
        disableHeaderFocus()
        setListsLocked(true)
        (activity() as MainActivity).setVisibleIconScroll(View.GONE)

        val hideAnimation = AnimationUtils.loadAnimation(activity(), R.anim.anim_hide_page1).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    // pageOne is set to GONE at the start of the animation rather than the end, so
                    // it stops being a focus target immediately.
                    binding.pageOne.visibility = View.GONE
                }

                override fun onAnimationEnd(p0: Animation?) {}

                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }

        binding.pageOne.startAnimation(hideAnimation)
    }

    /**
     * Leaves page two and keeps the lists locked until showPage1 unlocks them.
     */
    fun hidePage2() {
        setListsLocked(true)

        val hideAnimation = AnimationUtils.loadAnimation(activity(), R.anim.anim_hide_page2).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}

                override fun onAnimationEnd(p0: Animation?) {
                    // Rewinds to row 0 before hiding, so the next entry to page two starts at the
                    // top.
                    binding.recyclerVod.setSelectedPosition(0)
                    binding.recyclerVod.visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }

        binding.recyclerVod.startAnimation(hideAnimation)
    }

    /**
     * Used on first inflation to keep the header, logo, controller components and activity clock
     * out of sight until page-one data arrives; showHeaderComponents reverses most of it.
     */
    fun hideHeaderComponents() {
        binding.headerView.visibility = View.GONE

        binding.packageView.visibility = View.GONE
        binding.remoteControllerView.visibility = View.GONE
        binding.searchView.visibility = View.GONE

        binding.logoView.visibility = View.GONE

        homePageController?.setVisibleComponent(View.GONE)
        (activity() as MainActivity).setVisibleTimeClock(View.GONE)
    }

    /**
     * Loads the current profile's avatar cropped to a circle, with the default avatar drawable as
     * the error image.
     */
    fun setupProfileAvatar() {
        GlideApp.with(binding.imageAvatar)
            .load(UserProfileCache.currentProfile?.avatarImg)
            .circleCrop()
            .error(R.drawable.ic_avatar_profile_default)
            .into(binding.imageAvatar)

        binding.layoutAvatar.setOnClickListener {
            val intent = Intent(activity(), AccountProfileActivity::class.java)
            // The profile screen is opened with Start_In_App set to true.
            intent.putExtra("Start_In_App", true)
            startActivity(intent)
        }
    }

    /**
     * The logo is shown only when the config holds a non-empty header URL; otherwise logoView
     * keeps its current visibility.
     */
    fun loadLogo() {
        val appConfig = AppConfigStore
        if (TextUtils.isEmpty(appConfig.logoAppConfig?.header)) {
            return
        }

        binding.logoView.visibility = View.VISIBLE

        GlideApp.with(activity())
            .load(appConfig.logoAppConfig?.header)
            .into(binding.imageLogo)
    }

    /**
     * Pops promotions off the head of the shared queue until one passes the end-date and
     * view-count checks, shows it and returns showPromotion's result, or returns false once the
     * queue is empty. For example, with [expired, valid] the first is removed and skipped by the
     * recursive call, and the second is shown.
     */
    fun showNextPromotion(): Boolean {
        if (promotions.isNotEmpty()) {
            // The entry is removed before it is validated, so each promotion is considered once
            // and a rejected one is dropped.
            val model: AdvertiseModel = promotions.removeAt(0)

            val advertiseManager = PromotionManager
            if (advertiseManager.validateEndDate(model.endDate) &&
                advertiseManager.validateNumView(model)
            ) {
                // Decides what the shown promotion's button does. A null button or any typeButton
                // other than 1 cancels the promotion and continues the startup chain; type 1 acts
                // on processType.
                val handler = object : AdvertiseCallback {
                    override fun onCallback(button: AdvertiseModel.Button?, dismissed: Boolean) {
                        val typeButton = button?.typeButton
                        if (typeButton == null || typeButton != 1) {
                            (activity() as MainActivity).cancelPromotion(model.promotionId)
                            checkShowPopupOrLastChannel()
                        } else {
                            when (model.processType) {
                                // processType 0 jumps to a service by its module.
                                0 -> (activity() as MainActivity).gotoServiceByPromotion(model.moduleCall)
                                1 -> {
                                    // processType 1 empties the rest of the queue before opening
                                    // the register screen, so no further queued promotion follows.
                                    // Its result comes back under request code 1317, which
                                    // onActivityResult here does not act on.
                                    promotions.clear()
                                    val intent = Intent(activity(), PromotionRegisterActivity::class.java)
                                    intent.putExtra("promotion_id", model.promotionId)
                                    startActivityForResult(intent, 1317)
                                }
                                // processType 2 asks the activity's presenter to check the
                                // promotion using the advertise id as a string.
                                2 -> (activity() as MainActivity).presenter
                                    .checkPromotion(model.advertiseId.toString(), model.promotionId)
                                // Types 3 and 4 re-serialize menuLinkData and parse it as a menu
                                // item or a content item. A null menuLinkData, or any other
                                // processType, does nothing, and none of the type-1 branches
                                // continues the startup chain.
                                3 -> if (model.menuLinkData != null) {
                                    val menu = JsonUtils.parse(
                                        JsonUtils.convertToString(model.menuLinkData),
                                        MenuSupportModel::class.java
                                    )
                                    MenuLeftController.onMenuLeftNormalClick(menu)
                                }
                                4 -> if (model.menuLinkData != null) {
                                    val content = JsonUtils.parse(
                                        JsonUtils.convertToString(model.menuLinkData),
                                        ContentModel.Data::class.java
                                    )
                                    ContentPlayer.playContent(activity(), content)
                                }
                            }
                        }
                    }
                }
                val result = advertiseManager.showPromotion(
                    requireContext(), model, handler
                )
                return result
            } else {
                return showNextPromotion()
            }
        }
        return false
    }


    /**
     * The stored value is never read; the getter derives the name from the controller's page.
     * Before the controller exists, currentPage is null, which is not PageOne, so the result is
     * HOME2.
     */
    override var screenName: String = ""
        get() = if (homePageController?.currentPage == TrailerPosterManager.Page.PageOne) {
            ScreenType.HOME.value
        } else {
            ScreenType.HOME2.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeInitializer(this, HomeRepositoryImpl())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation happens only once per fragment instance; later view creations return the same
        // root.
        if (_binding == null) {
            _binding = DataBindingUtil.inflate<HomeBinding?>(
                inflater,
                R.layout.fragment_home,
                container,
                false
            )
            // build flavor check
            if ("b2cott" != "b2catv") {
                // The two literals differ, so every first inflation builds the views and starts
                // with the header hidden and unfocusable until page-one data arrives.
                setupView()
                disableHeaderFocus()
                hideHeaderComponents()
            }

            // The result arrives in onGetHomepagePage1.
            presenter.getHomepagePage1()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is destroyed with the fragment rather than the view, matching the binding
        // that is kept across views.
        if ("b2cott" != "b2catv") homePageController?.destroy()
    }

    /**
     * Shows the QR error screen with retry and exit labels; the exit action finishes every
     * activity in the task's affinity.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(
            throwable, func,
            getString(R.string.action_retry), getString(R.string.action_exit)
        ) {
            activity().finishAffinity()
        }
    }

    /**
     * Hides the loading view whatever the type, while showLoading ignores LoadingType.None.
     */
    override fun dismissLoading(loadingType: LoadingType) {
        binding.loadingView.root.visibility = View.GONE
    }

    override fun showLoading(loadingType: LoadingType) {
        if (loadingType != LoadingType.None) {
            binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * The tag is stored even when the fragment is detached, so a later search still uses it, but
     * the views change only while the fragment is added.
     */
    override fun onHashTag(tag: String) {
        hashTag = tag
        if (isAdded) {
            if (tag.isNotEmpty()) {
                binding.imageSearch.setImageResource(R.drawable.hashtag)
                binding.textSearch.text = tag
            } else {
                // An empty tag restores the search icon but leaves the old text in textSearch.
                binding.imageSearch.setImageResource(R.drawable.search_selector)
            }
        }
    }

    /**
     * Wires the whole screen once per inflation. The trailer controller is created and given its
     * listeners before initialize is called at the end.
     */
    fun setupView() {
        setupProfileAvatar()

        val widthScreen = resources.displayMetrics.widthPixels
        // The title group is 4/10 of the screen width, with integer division first: 1920 px gives
        // 192 * 4 = 768, and 1366 px gives 136 * 4 = 544.
        binding.groupTitle.layoutParams.width = (widthScreen / 10) * 4
        setupFocusDirectionListeners(binding)
        bindClickListeners(binding)

        binding.recyclerService.setItemViewCacheSize(10)
        // One service id opens the splash activity for result 1319, and every other service goes
        // through ServiceNavigator.
        binding.recyclerService.adapter = HomepageServiceAdapter(activity()) { service ->
            if (service.id == ServiceType.GalaxyPlay.value) {
                val intent = Intent(activity(), FimPlusSplashActivity::class.java)
                startActivityForResult(intent, 1319)
            } else {
                ServiceNavigator.startService(activity() as MainActivity, service)
            }
        }

        // The first callback receives the row item, its cateNodeId and ruleId, and the clicked
        // content min. Synthetic view-more tiles navigate to a list or service, and any other tile
        // plays directly.
        binding.recyclerVod.adapter =
            HomeVodAdapter(
                activity(),
                binding.recyclerVod,
                { item, cateNodeId, ruleId, min ->
                    if (min.isViewMore) {
                        // Rows with cateNodeType "2" open VodListFragment inside the app, after
                        // copying shortcutTypeName into cateName so the list uses that name.
                        if (item != null && item.cateNodeType == "2") {
                            item.cateName = item.shortcutTypeName
                            val fragment = VodListFragment.newInstance(
                                item,
                                "",
                                "",
                                "",
                                false,
                                ScreenReferModel(item.shortcutTypeName, cateNodeId, ruleId, item.ruleId),
                                item.posterLayout
                            )
                            activity().commitFragment(fragment)
                        } else {
                            // Otherwise the target depends on the tile's typeGroup, which
                            // handleVodList copied from the row's first real item.
                            if (min.typeGroup == ContentType.CHANNEL.value) {
                                ServiceNavigator.startService(
                                    activity() as MainActivity, ServiceType.CHANNEL.value, null,
                                    ScreenReferModel(
                                        item?.shortcutTypeName ?: "", cateNodeId, ruleId,
                                        item?.ruleId ?: "", screenName, min.contentId
                                    )
                                )
                            } else if (min.typeGroup == ContentType.CONTENT.value) {
                                // Clip rows open only when a CLIP service exists for the typeId;
                                // otherwise the click does nothing.
                                val service =
                                    ServiceNavigator.checkServiceExist(ServiceType.CLIP.value, min.typeId)
                                if (service != null) {
                                    ServiceNavigator.startService(
                                        activity() as MainActivity, service,
                                        ScreenReferModel(
                                            item?.shortcutTypeName ?: "", cateNodeId, ruleId,
                                            item?.ruleId ?: "", screenName, min.contentId
                                        ))
                                }
                            } else if (min.typeGroup == ContentType.MOVIE.value) {
                                // typeId "20", "21" and "25" select dedicated service types, and
                                // any other value, for example "7", uses MOVIE.
                                var serviceId = when (min.typeId) {
                                    "20" -> ServiceType.GalaxyPlay.value
                                    "21" -> ServiceType.HBO.value
                                    "25" -> ServiceType.DANET.value
                                    else -> ServiceType.MOVIE.value
                                }
                                // The splash route passes the screen reference as extras.
                                // onActivityResult reads the same keys back to rebuild a
                                // ScreenReferModel.
                                if (serviceId == ServiceType.GalaxyPlay.value) {
                                    val intent = Intent(activity(), FimPlusSplashActivity::class.java)
                                    intent.putExtra(
                                        "cate_title",
                                        item?.shortcutTypeName ?: ""
                                    )
                                    intent.putExtra("row", cateNodeId)
                                    intent.putExtra("col", ruleId)
                                    intent.putExtra("rule_id", item?.ruleId ?: "")
                                    intent.putExtra("old_screen", screenName)
                                    intent.putExtra("content_id", min.contentId)
                                    startActivityForResult(intent, 1319)
                                } else {
                                    ServiceNavigator.startService(
                                        activity() as MainActivity, serviceId, null,
                                        ScreenReferModel(
                                            item?.shortcutTypeName ?: "",
                                            cateNodeId,
                                            ruleId,
                                            item?.ruleId ?: "",
                                            screenName,
                                            min.contentId,
                                        )
                                    )
                                }
                            } else if (min.typeGroup == ContentType.MUSIC.value) {
                                ServiceNavigator.startService(
                                    activity() as MainActivity, ServiceType.MUSIC.value, null,
                                    ScreenReferModel(
                                        item?.shortcutTypeName ?: "", cateNodeId, ruleId,
                                        item?.ruleId ?: "", screenName, min.contentId
                                    )
                                )
                            } else if (min.typeGroup == ContentType.CEESHOW.value) {
                                ServiceNavigator.startService(
                                    activity() as MainActivity, ServiceType.CeeShow.value, null,
                                    ScreenReferModel(
                                        item?.shortcutTypeName ?: "", cateNodeId, ruleId,
                                        item?.ruleId ?: "", screenName, min.contentId
                                    )
                                )
                            }
                        }
                    } else {
                        // Ordinary tiles play immediately, with a screen reference built from the
                        // row and position.
                        ContentPlayer.playContent(
                            activity() as MainActivity,
                            min,
                            ScreenReferModel(
                                item?.shortcutTypeName ?: "", cateNodeId, ruleId,
                                item?.ruleId ?: "", screenName, min.contentId
                            )
                        )
                    }
                },
                { activity().startSearch() }).apply {
                // The menu key opens the kid menu for kid profiles, and the homepage left-menu
                // data otherwise.
                setShowMenuListener {
                    if (UserProfileCache.isKid()) {
                        MenuLeftController.showMenuLeftKid()
                    } else {
                        MenuLeftController.showMenuLeftWithData(AppConfigStore.menuLeftHomePageData)
                    }
                }
            }

        // Adds a right gap of 14sdp after every service item.
        binding.recyclerService.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = resources.getDimension(R.dimen._14sdp).toInt()
            }
        })

        // The controller takes the page-one views and a player already bound to playerView.
        homePageController = TrailerPosterManager(
            activity(),
            binding.pageOne,
            binding.playerView,
            ExoImaPlayer(activity()).also { it.setStyledPlayerView(binding.playerView) },
            binding.imagePoster,
            binding.groupTitle,
            binding.textTitle,
            binding.textDesc,
            binding.lineDesc,
            binding.groupEvent,
            binding.textAge,
            binding.buttonPlay,
            binding.buttonNext,
            binding.buttonPrev
        )

        // Trailer play clicks start content with the fixed refer "trailer_homepage".
        homePageController?.setOnPlayClickListener { min, cateNodeId ->
            ContentPlayer.playContentV2(
                activity() as MainActivity,
                min,
                ScreenReferModel("trailer_homepage", 0, cateNodeId)
            )
        }

        // When an ad starts while focus sits on a trailer button or a WebView, player focus is
        // cleared. Focus then moves to the left menu if it is showing, or to the service row, and
        // the move is posted so it runs after the current ad event.
        homePageController?.setAdListener { event ->
            if (event.type == AdEvent.AdEventType.STARTED) {
                activity().currentFocus?.let {
                    if (it.id == binding.buttonPlay.id ||
                        it.id == binding.buttonNext.id ||
                        it.id == binding.buttonPrev.id ||
                        it is WebView
                    ) {
                        binding.playerView.clearFocus()
                        mHandler.post {
                            if (MenuLeftController.isMenuShowing) {
                                MenuLeftController.requestFocusMenu()
                            } else {
                                binding.recyclerService.requestFocus()
                            }
                        }
                    }
                }
            }
        }

        // Runs last, after all listeners are attached.
        homePageController?.initialize()
    }

    /**
     * Sets the D-pad edge rules for both lists plus the header focus effects. Returning true
     * consumes the move.
     */
    fun setupFocusDirectionListeners(binding: HomeBinding) {
        binding.recyclerService.setOnFocusDirectionListener(
            CustomHorizontalGridView.OnFocusDirectionListener { v, direction ->
                if (direction == View.FOCUS_LEFT) {
                    // Left on the first service opens the left menu instead of leaving the row.
                    val state = v.selectedPosition

                    if (state == 0) {
                        MenuLeftController.showMenuLeftWithData(AppConfigStore.menuLeftHomePageData)
                        return@OnFocusDirectionListener true
                    }
                }

                // Down from the service row is always consumed. While page2Loaded is set, it
                // refetches page two and opens a 700 ms window; otherwise, if rows exist, it
                // animates directly, and if not, focus stays put.
                if (direction == View.FOCUS_DOWN) {
                    if (page2Loaded) {
                        // Cancels any pending reset first, so repeated presses restart the 700 ms
                        // window.
                        mHandler.removeCallbacks(resetTransitionRunnable)

                        presenter.getHomepagePage2()
                        isTransitioning.set(true)
                        mHandler.postDelayed(
                            resetTransitionRunnable,
                            700L
                        )
                    } else if (hasVodData) {
                        showPage2()
                        hidePage1()
                    }
                    return@OnFocusDirectionListener true
                }

                // Right on the last service wraps to the first, but only after more than 1000 ms
                // without an unconsumed move. With key repeat every 200 ms, the timestamp keeps
                // refreshing and no wrap happens; a pause followed by a fresh press wraps.
                if (direction == View.FOCUS_RIGHT) {
                    val position = v.selectedPosition
                    if (position == v.adapter!!.itemCount - 1) {
                        val currentTime = System.currentTimeMillis()

                        if (currentTime - lastDirectionTime > 1000) {
                            mHandler.post {
                                v.setSelectedPositionSmooth(0)
                                binding.recyclerService.requestFocus()
                            }
                            return@OnFocusDirectionListener true // Consume the event
                        }
                    }
                }
                // Updated only when the move is not consumed.
                lastDirectionTime = System.currentTimeMillis()
                return@OnFocusDirectionListener false
            })

        binding.recyclerVod.setOnFocusDirectionListener(
            CustomVerticalGridView.OnFocusDirectionListener { v, direction ->
                if (direction == View.FOCUS_UP) {
                    val state = v.selectedPosition
                    if (state == 0) {
                        showPage1()
                        hidePage2()
                        return@OnFocusDirectionListener true
                    }
                }

                if (direction == View.FOCUS_DOWN) {
                    val position = v.selectedPosition
                    if (position == v.adapter!!.itemCount - 1) {
                        showPage1()
                        hidePage2()
                        return@OnFocusDirectionListener true
                    }
                }
                return@OnFocusDirectionListener false
            })

        // Each header label is visible only while its view has focus.
        binding.packageView.setOnFocusChangeListener { view, hasFocus ->
            binding.textPackage.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        binding.remoteControllerView.setOnFocusChangeListener { view, hasFocus ->
            binding.textRemoteController.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        binding.settingView.setOnFocusChangeListener { view, hasFocus ->
            binding.textSetting.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        // The search text is bold while focused. Losing focus resets it to Typeface.DEFAULT, not
        // to its previous face.
        binding.searchView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                binding.textSearch.setTypeface(binding.textSearch.typeface, Typeface.BOLD)
            else
                binding.textSearch.setTypeface(Typeface.DEFAULT)
        }
    }

    /**
     * Initialised at construction, so a right press at the last service within a second of
     * creation does not wrap.
     */
    private var lastDirectionTime: Long = System.currentTimeMillis()

    /**
     * A single instance, so removeCallbacks can cancel the pending reset.
     */
    private val resetTransitionRunnable = Runnable {
        resetTransition()
    }

    fun resetTransition() {
        isTransitioning.set(false)
    }

    fun bindClickListeners(binding: HomeBinding) {
        binding.searchView.setOnClickListener { onSearchClick(it) }
        binding.packageView.setOnClickListener { onProductClick(it) }
        binding.remoteControllerView.setOnClickListener { onServiceClick(it) }
        binding.settingView.setOnClickListener { onSupportClick(it) }
    }

    fun onSearchClick(view: View) {
        activity().startSearch(hashTag)
    }

    /**
     * Opens the product list with "extra" and a bill number from AppUtils.createBillNumber("o").
     */
    fun onProductClick(view: View) {
        ProductNavigator.gotoProductList(
            activity(), "extra",
            AppUtils.createBillNumber("o")
        )
    }

    /**
     * The remote-controller view opens the Support service built by createSimple with "10", while
     * the setting view calls gotoSupport.
     */
    fun onServiceClick(view: View) {
        ServiceNavigator.startService(
            activity() as MainActivity,
            HomepageServiceModel.createSimple(ServiceType.Support.value, "10")
        )
    }

    fun onSupportClick(view: View) {
        (activity() as MainActivity).gotoSupport()
    }

    /**
     * Success needs both a success code and non-null data. Otherwise a dialog shows the server
     * message, where the right button retries page one with true and the left button closes the
     * task.
     */
    override fun onGetHomepagePage1(code: Int, msg: String, data: HomepagePage1Model?) {
        if (isResponseCodeSuccess(code) && data != null) {
            handleHomepageData(data)
        } else {
            val dialog = SettingsDialogFragment.newInstance(
                msg,
                getString(R.string.action_retry),
                getString(R.string.action_exit)
            )
            dialog.setCallback(object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    presenter.getHomepagePage1(true)
                }

                override fun onLeftButton() {
                    activity().finishAffinity()
                }
            })
            dialog.show(activity())
        }
    }

    @SuppressLint("SetTextI18n")
    fun handleHomepageData(data: HomepagePage1Model) {
        if (data.service.isNullOrEmpty()) {
            val dialog = SettingsDialogFragment.newInstance(
                getString(R.string.error_homepage_service),
                getString(R.string.action_retry),
                getString(R.string.action_exit),
                "", true, ""
            )
            dialog.setCallback(object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    presenter.getHomepagePage1(true)
                }

                override fun onLeftButton() {
                    activity().finishAffinity()
                }
            })
            dialog.show(activity())
            return
        }

        if (data.trailers == null) {
            val dialog = SettingsDialogFragment.newInstance(
                getString(R.string.error_homepage_trailer),
                getString(R.string.action_retry),
                getString(R.string.action_exit),
                "", true, ""
            )
            dialog.setCallback(object : SettingsDialogFragment.Callback {
                override fun onRightButton() {
                    presenter.getHomepagePage1(true)
                }

                override fun onLeftButton() {
                    activity().finishAffinity()
                }
            })
            dialog.show(activity())
            return
        }

        presenter.checkNotifications()
        presenter.checkInteractive()

        presenter.getHashTag()

        ServiceNavigator.setData(data.service)

        val cache = AppConfigStore

        // Advertises are always saved, and saved again when non-empty. The promotion queue is
        // replaced only when at least one saved advertise has placeView 0, so if every entry has
        // placeView 1 the old queue stays.
        cache.saveAdvertises(data.advertises)
        if (data.advertises?.isNotEmpty() == true) {
            cache.saveAdvertises(data.advertises)
            cache.advertises
                .filter { it.placeView == 0 }
                .takeIf { it.isNotEmpty() }
                ?.let { filteredAdvertises ->
                    promotions.clear()
                    promotions.addAll(filteredAdvertises)
                }
        }


        // Overwritten only when present, so an earlier reminder persists.
        data.reminder?.let { reminder = it }

        // trailers was checked for null above. An empty trailer list hides the text and buttons
        // and passes nothing to the controller.
        if (data.trailers.data.isNotEmpty()) {
            val trailerData = data.trailers
            homePageController?.setData(trailerData, data.adInfo)
        } else {
            binding.textDesc.visibility = View.GONE
            binding.textTitle.visibility = View.GONE
            binding.buttonNext.visibility = View.GONE
            binding.buttonPlay.visibility = View.GONE
            binding.buttonPrev.visibility = View.GONE
        }

        (binding.recyclerService.adapter as HomepageServiceAdapter).submitList(null)
        (binding.recyclerService.adapter as HomepageServiceAdapter).submitList(data.service)

        // After 400 ms it focuses the first service, makes the header focusable, loads the logo
        // and runs the startup popup chain. page2Loaded is set before page two is requested, so a
        // down press before the response triggers a refetch.
        binding.recyclerService.postDelayed({
            binding.recyclerService.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            enableHeaderFocus()
            loadLogo()
            checkShowPopupOrLastChannel()
            page2Loaded = true
            presenter.getHomepagePage2()
        }, 400)

        // The header becomes visible at once, but focusable only in the delayed block.
        showHeaderComponents()

    }

    /**
     * binding is non-null, so the let block always runs.
     */
    fun showHeaderComponents() {
        binding?.let {
            it.headerView.visibility = View.VISIBLE

            it.searchView.visibility = View.VISIBLE
            it.packageView.visibility = View.VISIBLE
            it.remoteControllerView.visibility = View.VISIBLE

            it.searchView.visibility = View.VISIBLE

            it.logoView.visibility = View.VISIBLE

            (activity() as MainActivity).setVisibleTimeClock(View.VISIBLE)
        }
    }

    /**
     * Types "1" and "2" go to the reminder list, which is handled immediately; all other types are
     * saved as alerts. For example, types ["1", "3", "2"] give two reminders and one alert. A null
     * list saves an empty alert list.
     */
    override fun onCheckNotification(data: NotificationGroupModel) {
        val reminderItems = mutableListOf<NotificationModel>()
        val alertItems = mutableListOf<NotificationModel>()

        data.notifications?.forEach { item ->
            if (item.notificationType == "1" ||
                item.notificationType == "2"
            ) {
                reminderItems.add(item)
            } else {
                alertItems.add(item)
            }
        }

        val cache = AppConfigStore
        cache.saveNotifications(alertItems)
        cache.setTimeUpdateNotificationGroup(data)
        handleNotifications(reminderItems)
    }

    /**
     * Stores the interactive data together with its update time.
     */
    override fun onCheckInteractive(data: InteractiveModel) {
        val cache = AppConfigStore
        cache.saveInteractive(data)
        cache.setTimeUpdateInteractive(data)
    }

    /**
     * Clears page2Loaded first, so later down presses animate directly. It animates only when rows
     * exist and a down press is still inside its 700 ms window, and recommend content is requested
     * even when the data is null.
     */
    override fun onGetHomepagePage2(data: HomepagePage2Model?) {
        page2Loaded = false

        data?.let { responseData ->
            if (!responseData.data.isNullOrEmpty()) {
                handleVodList(responseData.data)

                if (hasVodData && isTransitioning.get()) {
                    showPage2()
                    hidePage1()
                }
            }
        }

        HomePageRecommendCacheManager.getRecommendContent()
    }

    /**
     * Drops rows with shortcutTypeId "-1" and rows with no items. A row with isViewMore 1 and a
     * typeId other than "-1" gets a synthetic "View_More" tile: a row of 5 items with typeId "8"
     * becomes 6 items, the last flagged isViewMore with the first item's typeGroup.
     */
    fun handleVodList(items: List<HomeVodModelV2>) {
        val filteredItems = mutableListOf<HomeVodModelV2>()

        items.forEachIndexed { index, item ->
            if (item.shortcutTypeId == "-1") {
                return@forEachIndexed
            }

            if (item.data.isNullOrEmpty()) {
                return@forEachIndexed
            }

            if (item.isViewMore == 1 && item.typeId != "-1") {
                val typeGroup = item.data[0].typeGroup
                val T = ContentModel.Data("View_More")
                T.typeId = item.typeId
                T.isViewMore = true
                T.typeGroup = typeGroup
                T.posterLayout = item.posterLayout

                // Appends to the response's own item list.
                item.data.add(T)
                filteredItems.add(item)
            } else {
                filteredItems.add(item)
            }

            hasVodData = true
        }
        // Saves the filtered rows, then merges them with stored data. The merge callback sets the
        // final hasVodData, the scroll icon and the adapter list.
        HomePageRecommendCacheManager.saveDataPage2(filteredItems)
        HomePageRecommendCacheManager.mergeDataWithDB { data ->
            hasVodData = data.isNotEmpty()

            if (!hasVodData) {
                (activity() as MainActivity).setVisibleIconScroll(View.GONE)
            } else {
                (activity() as MainActivity).setVisibleIconScroll(View.VISIBLE)

                val adapter = binding.recyclerVod.adapter
                if (adapter is HomeVodAdapter) {
                    adapter.submitList(data)
                }
            }
        }
    }

    /**
     * Shows at most one notification, stopping at the first one its handler reports as shown.
     * Non-reminders are skipped when ",id," occurs in the stored id string: ",12,7," skips id 7,
     * but not id 1.
     */
    fun handleNotifications(notifications: List<NotificationModel>) {
        for (notification in notifications) {
            if (notification.isReminder == 1) {
                if (LinkHandler.handleNotificationReminder(activity(), notification)) {
                    break
                }
            } else {
                val notificationId = notification.notificationId
                if (!AppStorage.getAlertShowedId().contains(",$notificationId,")) {
                    if (LinkHandler.receiveNotification(activity(), notification, true)) {
                        break
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The literals differ, so this block does not run as written.
        if ("b2cott" == "b2catv") {
            view.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_app_module
            )
            binding.maskLeft.visibility = View.GONE
        }
    }

    /**
     * The clock starts on every resume, and the rest returns early while isFirst is true. A
     * pending reload flag is cleared before both pages are requested. Otherwise the controller
     * resumes, caches are refreshed and the scroll icon is restored.
     */
    override fun onResumeOrStart() {
        super.onResumeOrStart()
        startClock()
        if (isFirst) {
            return
        }

        val cache = AppConfigStore
        if (cache.requireReloadHomepage) {
            cache.requireReloadHomepage = false
            presenter.getHomepagePage1(true)
            presenter.getHomepagePage2()
        } else {
            homePageController?.onResumeOrStart()

            // Short-circuits, so the first check that shows something stops the rest. The saved
            // focus is restored only when none fired.
            if (
                !activity().checkExpiredTrial(true) &&
                !checkReminder() &&
                !checkSurvey("0") { null }
            ) {
                checkNotificationGroup()

                lastFocusedView?.requestFocus()
                lastFocusedView = null
            }

            checkInteractive2()
            checkNotificationGroups()
            mergeVodData()

            (activity() as MainActivity).setVisibleIconScroll(stateIconScroll)
        }
    }

    /**
     * Focus and the icon state are saved before the icon is hidden. Any delayed channel play is
     * cancelled and the controller is paused.
     */
    override fun onPauseOrStop() {
        super.onPauseOrStop()
        stopClock()
        lastFocusedView = activity().currentFocus

        stateIconScroll = (activity() as MainActivity).stateIconScroll
        (activity() as MainActivity).setVisibleIconScroll(View.GONE)
        (activity() as MainActivity).cancelDelayPlayChannel()
        homePageController?.onPauseOrStop()
    }

    /**
     * Pauses the trailer and reveals the VOD list as the animation starts. At the end it logs the
     * time spent on the screen being left, then marks the page as two.
     */
    fun showPage2() {
        homePageController?.pause()

        val showAnimation = AnimationUtils.loadAnimation(activity(), R.anim.anim_show_page2).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    binding.recyclerVod.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // totalTimeOnScreen holds a start time and is swapped for the duration for the
                    // log, then reset to now. Starting at 1000 and ending at 6000, it logs 5000
                    // and then stores 6000.
                    totalTimeOnScreen = Calendar.getInstance().time.time - totalTimeOnScreen
                    LogBehaviourHelper.push(
                        LogBehaviourHelper.BehaviourData(
                            screen = screenName,
                            oldScreen = "",
                            time = totalTimeOnScreen,
                            timeViewCreated = "yyyyMMdd HH:mm:ss".toDateTimeFormat()
                                .format(Date(timeViewCreated)),
                            typeId = screenTypeId,
                            cateId = screenCateId,
                            refer = screenRefer,
                            action = screenAction,
                        )
                    )
                    totalTimeOnScreen = Calendar.getInstance().time.time

                    // Set after logging, so the log's screenName names the page being left.
                    homePageController?.currentPage = TrailerPosterManager.Page.PageTwo

                    binding.let {
                        // After 400 ms the first row takes focus and the lists unlock.
                        it.recyclerVod.postDelayed({
                            val vh = binding.recyclerVod.findViewHolderForAdapterPosition(0)
                            vh?.itemView?.requestFocus()
                            setListsLocked(false)
                        }, 400)
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
        binding.recyclerVod.startAnimation(showAnimation)
    }

    /**
     * Mirror of showPage2. Page one becomes visible at the end, and 400 ms later the header is
     * made focusable, the lists unlock and the trailer resumes.
     */
    fun showPage1() {
        (activity() as MainActivity).setVisibleIconScroll(View.VISIBLE)

        val showAnimation = AnimationUtils.loadAnimation(activity(), R.anim.anim_show_page1).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    totalTimeOnScreen = Calendar.getInstance().time.time - totalTimeOnScreen
                    LogBehaviourHelper.push(
                        LogBehaviourHelper.BehaviourData(
                            screen = screenName,
                            oldScreen = "",
                            time = totalTimeOnScreen,
                            timeViewCreated = "yyyyMMdd HH:mm:ss".toDateTimeFormat()
                                .format(Date(timeViewCreated)),
                            typeId = screenTypeId,
                            cateId = screenCateId,
                            refer = screenRefer,
                            action = screenAction,
                        )
                    )
                    totalTimeOnScreen = Calendar.getInstance().time.time

                    // As in showPage2, the page changes only after the log, so it records the page
                    // being left.
                    homePageController?.currentPage = TrailerPosterManager.Page.PageOne

                    binding.let {
                        it.pageOne.visibility = View.VISIBLE

                        it.pageOne.postDelayed({
                            enableHeaderFocus()
                            setListsLocked(false)
                            homePageController?.resume()
                        }, 400)
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
        binding.pageOne.startAnimation(showAnimation)
    }

    /**
     * Runs the startup chain. Unless called for a deep link, startup dialogs go first, and if one
     * is shown nothing else happens here. checkReminder's callback calls back with isDeepLink
     * true, which skips the dialogs and avoids looping.
     */
    fun checkShowPopupOrLastChannel(
        isDeepLink: Boolean = false,
        checkLoadConfig: Boolean = true
    ) {
        // startup dialogs take precedence unless the call comes from a deep link
        if (isDeepLink || !checkStartupDialogs()) {
            // A matching support link is cleared before navigating, so it fires once.
            if (DeepLinkHolder.supportDeepLink == "http://www.tvservice.example/support") {
                DeepLinkHolder.supportDeepLink = ""
                activity().gotoSupport()
                return
            }

            val intent = DeepLinkHolder.intentDeepLink
            if (intent != null) {
                // The data_recommend extra is parsed to JSON. "service" and "content" types
                // navigate, any other type only runs the controller, and a missing or unparseable
                // extra falls back to the default path.
                val obj = (intent.getStringExtra("data_recommend") ?: "").toJsonObj()

                if (obj != null) {
                    when (obj.getString("type")) {
                        "service" -> {
                            val data = Gson().fromJson(
                                obj.getString("data"),
                                HomepageServiceModel::class.java
                            )
                            // The homepage config is marked as loaded before navigating away.
                            AppConfigStore.isConfigHomepageLoaded = true
                            ServiceNavigator.startService(
                                activity() as MainActivity,
                                data, ScreenReferModel("android_channel_recommend")
                            )
                        }
                        "content" -> {
                            val data = Gson().fromJson(
                                obj.getString("data"),
                                ContentModel.Data::class.java
                            )
                            AppConfigStore.isConfigHomepageLoaded = true
                            ContentPlayer.playContent(
                                activity() as MainActivity,
                                data
                            )
                        }
                        else -> {
                            homePageController?.run()
                        }
                    }
                } else {
                    handleNoDeepLinkFallback(checkLoadConfig)
                }

                // Cleared after either branch, so the same intent is handled once.
                DeepLinkHolder.intentDeepLink = null
            } else {
                handleNoDeepLinkFallback(checkLoadConfig)
            }
        }
    }

    /**
     * Returns true when a dialog was shown or the trial has expired. Order: promotion, then trial,
     * reminder, survey and notification group; the controller runs on every path, and
     * checkInteractive2 runs only after one of the last three has shown something. No promotion, a
     * valid trial and nothing shown returns false.
     */
    fun checkStartupDialogs(): Boolean {
        if (!showNextPromotion()) {
            homePageController?.run()
            if (!activity().checkExpiredTrial()) {
                if (!checkReminder() && !checkSurvey("0") { null } && !checkNotificationGroup()) {
                    return false
                }
                checkInteractive2()
            }
        } else {
            homePageController?.run()
        }

        return true
    }

    /**
     * With checkLoadConfig set, the controller runs only when loadConfig returns false.
     */
    fun handleNoDeepLinkFallback(checkLoadConfig: Boolean) {
        if (checkLoadConfig) {
            if (!(activity() as MainActivity).loadConfig()) {
                homePageController?.run()
            }
        } else {
            homePageController?.run()
        }
    }

    fun checkReminder(): Boolean {
        // The first callback reruns the startup chain as a deep link, and the second opens the
        // product list with a fresh bill number.
        return ReminderHelper.checkShowReminderV2(activity(), reminder, {
            checkShowPopupOrLastChannel(true)
        }) {
            ProductNavigator.gotoProductList(
                activity(),
                billNumber = AppUtils.createBillNumber("o")
            )
        }
    }

    /**
     * Applies merged data only when it comes from storage and is non-empty. The scroll icon is
     * shown only while on page one.
     */
    fun mergeVodData() {
        HomePageRecommendCacheManager.mergeData { dbData, isDataFromDB ->
            if (isDataFromDB && dbData.isNotEmpty()) {
                if (homePageController?.currentPage == TrailerPosterManager.Page.PageOne) {
                    (activity() as MainActivity).setVisibleIconScroll(View.VISIBLE)
                }

                val adapter = binding.recyclerVod.adapter
                if (adapter is HomeVodAdapter) {
                    adapter.submitList(dbData)
                }
            }
        }
    }

    /**
     * Measures time since the last check on the elapsedRealtime clock. With last at 100000,
     * duration 300000 and now 250000, elapsed is 150000, so the cached list is reused; a stored
     * value of 0 or less always fetches.
     */
    fun checkNotificationGroups() {
        if (AppStorage.getLastCheckNotificationGroup() > 0) {
            val now = SystemClock.elapsedRealtime() - AppStorage.getLastCheckNotificationGroup()
            if (AppStorage.getDurationCheckNotificationGroup() < now) {
                presenter.checkNotifications()
            } else {
                val data: List<NotificationModel> = AppStorage.getNotificationGroup()
                AppConfigStore.saveNotifications(data)
            }
        } else {
            presenter.checkNotifications()
        }
    }

    /**
     * Same timing rule for interactive data. A null cached entry leaves the store untouched.
     */
    fun checkInteractive2() {
        val appStorage = AppStorage
        if (appStorage.getLastCheckSurvey() > 0) {
            val now = SystemClock.elapsedRealtime() - appStorage.getLastCheckSurvey()
            if (appStorage.getDurationCheckSurvey() < now) {
                presenter.checkInteractive()
            } else {
                appStorage.getInteractive()
                    ?.let { AppConfigStore.saveInteractive(it) }
            }
        } else {
            presenter.checkInteractive()
        }
    }

    /**
     * Every key press reschedules the delayed channel play. Left from search or play opens the
     * menu. Down moves from trailer buttons to the service row, from the right-side header views
     * to the next button (or the row), and from search to play (or the row), posted to run after
     * the key event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        requireActivity().let {
            (it as? MainActivity)?.reDelayPlayChannel()
        }
        val focus = activity().currentFocus
        val id = focus?.id

        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (focus?.id == R.id.search_view) {
                MenuLeftController.showMenuLeftWithData(AppConfigStore.menuLeftHomePageData)
                return true
            } else if (focus?.id == R.id.button_play) {
                MenuLeftController.showMenuLeftWithData(AppConfigStore.menuLeftHomePageData)
                return true
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && "b2cott" != "b2catv") {
            when (id) {
                R.id.button_play, R.id.button_next, R.id.button_prev -> {
                    mHandler.post { binding.recyclerService.requestFocus() }
                    return true
                }

                R.id.package_view, R.id.remote_controller_view, R.id.setting_view, R.id.layout_avatar -> {
                    if (binding.buttonNext.visibility == View.VISIBLE) {
                        mHandler.post { binding.buttonNext.requestFocus() }
                    } else {
                        mHandler.post { binding.recyclerService.requestFocus() }
                    }
                    return true
                }

                R.id.search_view -> {
                    if (binding.buttonPlay.visibility == View.VISIBLE) {
                        mHandler.post { binding.buttonPlay.requestFocus() }
                    } else {
                        mHandler.post { binding.recyclerService.requestFocus() }
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Fires at once and then every 60000 ms on the timer thread, handing each update to the UI
     * thread. Updates are not aligned to minute boundaries.
     */
    fun startClock() {
        stopClock()

        clockTimer = Timer()
        clockTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity().runOnUiThread { updateClock() }
            }
        }, 0L, 60000L)

        (activity() as MainActivity).setVisibleTimeClock(View.VISIBLE)
    }

    /**
     * Hides the activity clock and cancels the timer, so nothing updates while paused.
     */
    fun stopClock() {
        (activity() as MainActivity).setVisibleTimeClock(View.GONE)
        clockTimer?.cancel()
        clockTimer = null
    }

    @SuppressLint("SimpleDateFormat")
    fun updateClock() {
        val time = AppConfigStore.currentTime
        val t = SimpleDateFormat("HH:mm")
        val timeStr = t.format(time)
        (activity() as MainActivity).setTimeClock(timeStr)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1319 is handled. The refer is rebuilt from the extras when
        // cate_title is non-empty, with row and col defaulting to -1, and is null otherwise.
        if (resultCode == Activity.RESULT_OK && requestCode == 1319) {
            ServiceNavigator.startService(
                activity() as MainActivity,
                ServiceType.GalaxyPlay.value,
                null,
                data?.let {
                    val cateTitle = it.getStringExtra("cate_title") ?: ""
                    if (cateTitle.isNotEmpty()) ScreenReferModel(
                        cateTitle,
                        it.getIntExtra("row", -1),
                        it.getIntExtra("col", -1),
                        it.getStringExtra("rule_id") ?: "",
                        it.getStringExtra("old_screen") ?: "",
                        it.getStringExtra("content_id") ?: ""
                    ) else null
                }
            )
        }
    }
}
