/*
 * Runs a TV home screen made of a vertical list of rows, a banner and trailer area driven by
 * BannerPlayerView, a loading state, D-pad key handling and a chain of popups. Rows queued with
 * addRow reach HomeRowAdapter only when showData runs; showData then focuses the first row after a
 * delay and starts the popup chain. Each arrow-key release on a content item schedules a preview
 * 400 ms later. That preview either plays the item's trailer path or schedules a trailer lookup
 * 2600 ms after that through getTrailer. Pausing saves the focused view and cancels both pending
 * tasks, and resuming refocuses that view. bannerManager is assigned in setupView, so setupBanner,
 * setupTrailer and playPreview must run after onCreateView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ui.StyledPlayerView
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.data.models.BannerModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.model.AdInfo
import vn.brivinia.mytvb2c.views.home.MainActivity
import vn.brivinia.mytvb2c.views.promotion.PromotionRegisterActivity

/**
 * Subclasses change the layout, the view getters and the open hooks; the defaults disable trailers
 * and make the click and trailer hooks do nothing.
 */
open class HomeContentFragment<P : Unsubscribable> : BaseMvpFragment<P>() {
    /**
     * Kept across view recreation, so the same inflated views are returned again; the binding
     * getter throws if read before onCreateView.
     */
    private var _binding: ViewDataBinding? = null
    private var rowAdapter: HomeRowAdapter? = null
    /**
     * View that held focus when the fragment paused; it is refocused on resume and then cleared by
     * restoreFocus.
     */
    private var savedFocus: View? = null

    /**
     * Assigned at the end of setupView; any banner call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bannerManager: BannerPlayerView
    /**
     * Pending runnables are held so later calls can remove them from mHandler before they fire.
     */
    private var previewTask: PreviewRunnable? = null
    private var trailerTask: TrailerRunnable? = null
    private val menuLeftData: MutableList<MenuSupportModel> = mutableListOf()

    /**
     * Rows wait here until showData moves them into the adapter in one batch.
     */
    private var pendingRows: MutableList<HomeRow<*>> = mutableListOf()

    /**
     * Set false when the left menu opens from a row, so the next arrow key-up only resets it
     * instead of starting a preview.
     */
    private var trailerEnabled = true



    /**
     * Starts true, so onKeyDown swallows every key until hideProgressBar runs.
     */
    private var keysLocked: Boolean = true
    /**
     * Holds -1 until showProgressBar records the search view's real visibility for hideProgressBar
     * to restore.
     */
    private var savedSearchVisibility: Int = -1
    /**
     * Scroll-icon visibility captured on pause and reapplied on a later resume.
     */
    private var iconScrollState = 0

    val binding: ViewDataBinding
        get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call, so setupView runs once per fragment instance even if
        // the view is recreated.
        if (_binding == null) {
            _binding =  DataBindingUtil.inflate(inflater, layout, container, false)
            setupView()
        }

        return binding.root
    }

    /**
     * Passed to BannerPlayerView as an extra detail view; null by default.
     */
    protected open val lineDescriptionView: View?
        /**
         * Overriding this method allows you add custom view in middle detail view
         * @return View?
         */
        get() = null

    /**
     * The search visibility is saved before it is forced to GONE, so hideProgressBar can restore
     * it.
     */
    open fun showProgressBar() {
        keysLocked = true
        savedSearchVisibility = searchView.visibility
        loadingView.visibility = View.VISIBLE
        searchView.visibility = View.GONE
        postView.visibility = View.GONE
        contentView.visibility = View.GONE
    }

    /**
     * Undoes showProgressBar and is the only place in this class that unlocks keys.
     */
    fun hideProgressBar() {
        loadingView.visibility = View.GONE
        postView.visibility = View.VISIBLE
        contentView.visibility = View.VISIBLE
        searchView.visibility = savedSearchVisibility
        keysLocked = false
    }

    protected open val layout: Int
        get() = R.layout.fragment_base_home_content

    protected open val backgroundCate: Int
        /**
         * For override
         * @return [Int]
         */
        get() =R.drawable.background_item_movie_cate_selector

    /**
     * One-shot: after this, a later resume takes the non-restoring path until the next pause saves
     * focus again.
     */
    private fun restoreFocus() {
        savedFocus?.requestFocus()
        savedFocus = null
    }

    protected open fun onCateClicked(logo: String, cate: CateModel.Data) {}

    protected open fun onContentClick(
        cateTitle: String,
        cateId: Int, position: Int,
        item: ContentModel.Data
    ) {
    }
    protected open fun sendLogDurationForPreview(item: ContentModel.Data, duration: Long) {
    }

    override val moduleId: String
        get() = getStringInArguments(this, "module_id")

    open val apiUrl: String
        get() = getStringInArguments(this, "api_url")

    open val paramsApi: String
        get() = getStringInArguments(this, "param_api")

    open val posterLayout: Int
        get() = getIntInArguments("poster_layout", ItemType.HORIZONTAL.value)

    open val serviceId: String
        get() = getStringInArguments(this, "service_id")

    fun commitFragment(nextFragment: BaseFragment) {
        activity().commitFragment(nextFragment)
    }

    /**
     * Returns null only when the adapter has not been created yet.
     */
    fun findRow(position: Int): HomeRow<*>? {
        return rowAdapter?.rowHome?.get(position)
    }


    /**
     * Null or empty banner data hides the whole content area and skips all player setup. Otherwise
     * data, callback, banner init and ad listener are set before run starts playback.
     */
    fun setupBanner(data: BannerModel?,
                    adInfo: AdInfo? = null,
                    listener: (BannerModel.Data, Int) -> Unit) {
        if (data == null || data.data.isEmpty()) {
            contentView.visibility = View.GONE
            return
        }
        bannerManager.setData(data, adInfo)
        bannerManager.setOnPlayCallback(listener)
        bannerManager.initForBanner()
        bannerManager.setAdListener { event ->
            when (event.type) {
                // When an ad starts while a banner button or a WebView holds focus, focus leaves
                // the player. The move is posted so it happens after the current event, going to
                // the rows or to the open left menu.
                AdEvent.AdEventType.STARTED -> {
                    val activity = activity()

                    val focus = activity.currentFocus ?: return@setAdListener
                    if (focus.id == buttonPlay.id || focus.id == buttonNext.id || focus.id == buttonPrev.id || focus is WebView) {

                        playerView.clearFocus()
                        mHandler.post {
                            if (!MenuLeftController.isMenuShowing) {
                                recyclerView.requestFocus()
                            } else {
                                MenuLeftController.requestFocusMenu()
                            }
                        }
                    }
                }

                else -> {}
            }
        }
        bannerManager.run()
    }

    /**
     * Routes each preview duration reported by the banner to the sendLogDurationForPreview hook.
     */
    fun setupTrailer() {
        bannerManager.setOnLogDurationCallback { item, duration ->
            sendLogDurationForPreview(item, duration)
        }
        bannerManager.initForTrailer()
    }

    /**
     * Override this method for setup more component view
     */
    protected open fun setupView() {
        // With a non-empty module id, only advertises whose placeView equals the id as an integer
        // are queued as promotions; toInt throws on a non-numeric id.
        val moduleId = moduleId
        if (!TextUtils.isEmpty(moduleId)) {
            val dataAdvertises: MutableList<AdvertiseModel> = ArrayList()
            for (ad in AppConfigStore.advertises) {
                if (ad.placeView == moduleId.toInt()) dataAdvertises.add(ad)
            }
            promotions.clear()
            promotions.addAll(dataAdvertises)
        }

        // Title and description take half the screen width, for example 1920 px wide gives 960 px.
        val width = resources.displayMetrics.widthPixels / 2
        descriptionView.layoutParams.width = width
        titleView.layoutParams.width = width
        searchView.setOnClickListener { view ->
            val activity = activity()
            activity.startSearch()
        }

        // The adapter starts empty and is filled by showData. A content click passes the row's
        // cateName, or an empty string when the row is null.
        rowAdapter = HomeRowAdapter(activity(), mutableListOf(), backgroundCate, { },
            { logo, item ->
                onCateClicked(logo, item)
            },
            { vod, cateId, position, item ->
                onContentClick(vod?.cateName ?: "", cateId, position, item)
            })

        rowAdapter!!.setOnVisibleScrollIcon(object : HomeRowAdapter.VisibilityListener {
            override fun visibility(visible: Int) {
                (activity() as? MainActivity)?.setVisibleIconScroll(visible)
            }
        })

        // Opening the menu from a row suppresses the preview on the following key-up; kid profiles
        // get the kid menu instead of menuLeftData.
        rowAdapter!!.setShowMenuListener({
            trailerEnabled = false
            if (UserProfileCache.isKid())
                MenuLeftController.showMenuLeftKid()
            else
                MenuLeftController.showMenuLeftWithData(menuLeftData)
        })

        recyclerView.setOnFocusDirectionListener(object :
            CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(recyclerView: CustomVerticalGridView, direction: Int): Boolean {
                // From the first row, up moves to the play button if it is shown, otherwise to
                // search. Down on the last row wraps back to the top: with 5 rows, down at
                // position 4 scrolls to 0.
                if (recyclerView.selectedPosition == 0 && direction == View.FOCUS_UP) {
                    if (buttonPlay.visibility == View.VISIBLE) {
                        buttonPlay.requestFocus()
                    } else {
                        searchView.requestFocus()
                    }
                    return true
                } else if (direction == View.FOCUS_DOWN && recyclerView.selectedPosition == recyclerView.adapter!!.itemCount -1) {
                    this@HomeContentFragment.recyclerView.smoothScrollToPosition(0)
                    return true
                }
                return false
            }
        })
        recyclerView.setItemViewCacheSize(2)
        // Adapter key presses stay locked until selectRowAndFocus releases them after the first
        // focus.
        rowAdapter?.setLockKeyPressStatus(true)
        recyclerView.setAdapter(rowAdapter)

        // Built after the view getters can resolve; showProgressBar then hides the content and
        // locks keys until data arrives.
        bannerManager = BannerPlayerView(
            this,
            contentView, postView, playerView,
            titleView, descriptionView, lineDescriptionView, groupEventView,
            buttonPlay, buttonNext, buttonPrev
        )
        showProgressBar()
    }

    /**
     * Each view getter casts the binding to HomeContentBinding, so a subclass with a different
     * layout must override all of them.
     */
    protected open val recyclerView: CustomVerticalGridView
        get() = (binding as HomeContentBinding).recycler

    protected open val buttonPlay: LinearLayoutCompat
        get() = (binding as HomeContentBinding).buttonPlay

    protected open val playerView: StyledPlayerView
        get() = (binding as HomeContentBinding).playerView

    protected open val groupEventView: LinearLayoutCompat
        get() = (binding as HomeContentBinding).groupEvent

    protected open val postView: CustomImageView
        get() = (binding as HomeContentBinding).poster

    protected open val contentView: ConstraintLayout
        get() = (binding as HomeContentBinding).content

    protected open val searchView: LinearLayoutCompat
        get() = (binding as HomeContentBinding).searchView.container

    protected open val titleView: CustomTextView
        get() = (binding as HomeContentBinding).title

    protected open val descriptionView: CustomTextView
        get() = (binding as HomeContentBinding).description

    protected open val iconEvent: CustomImageView
        get() = (binding as HomeContentBinding).iconEvent

    protected open val buttonNext: CustomImageView
        get() = (binding as HomeContentBinding).buttonNext

    protected open val buttonPrev: CustomImageView
        get() = (binding as HomeContentBinding).buttonPrev

    protected open val loadingView: FrameLayout
        get() = (binding as HomeContentBinding).loadingProgress.loading


    /**
     * pendingRows is cleared only when an adapter exists, so rows added before setupView stay
     * queued. Focus is then requested and the popup chain starts.
     */
    fun showData(shouldLogContent: Boolean = false) {
        rowAdapter?.rowHome?.addAll(pendingRows)
        if (rowAdapter != null) pendingRows.clear()
        rowAdapter?.notifyDataSetChanged()

        requestFirstFocus(shouldLogContent = shouldLogContent)
        checkShowPopup()
    }

    fun addRow(row: HomeRow<*>) {
        pendingRows.add(row)
    }

    /**
     * Only GONE resets the content's top margin; the cast requires the content's layout params to
     * be FrameLayout.LayoutParams.
     */
    fun setVisibleSearchView(visible: Int) {
        searchView.visibility = visible
        if (visible == View.GONE) {
            (contentView.layoutParams as FrameLayout.LayoutParams).topMargin = 0
        }
    }


    fun setPaddingRecycler(left: Int, top: Int, right: Int, bottom: Int) {
        recyclerView.setPadding(left, top, right, bottom)
    }

    /**
     * position selects the row and isFocusRow the item inside that row; nothing is scheduled when
     * there are no rows, and focus waits 100 ms.
     */
    fun requestFirstFocus(position: Int = 0, isFocusRow: Int = 0, shouldLogContent: Boolean = false) {
        if (rowAdapter == null || rowAdapter!!.itemCount <= 0) return
        mHandler.postDelayed({
            selectRowAndFocus(this, position, isFocusRow, shouldLogContent)
        }, 100)
    }

    /**
     * Pending preview and trailer tasks are cancelled first, so quick focus moves start only the
     * last item's preview, while the detail text updates at once.
     */
    fun playPreview(data: ContentModel.Data) {
        if (previewTask != null) {
            mHandler.removeCallbacks(previewTask!!)
        }
        if (trailerTask != null) {
            mHandler.removeCallbacks(trailerTask!!)
        }
        bannerManager.loadDetailFromItem(data)
        previewTask = PreviewRunnable(data)
        mHandler.postDelayed(previewTask!!, 400)
    }

    /**
     * Refocusing happens with adapter keys locked so the focus change does not act as a key press.
     * The posted restoreFocus repeats the focus after layout and clears savedFocus.
     */
    override fun onResumeOrStart() {
        super.onResumeOrStart()
        if (savedFocus != null) {
            rowAdapter?.setLockKeyPressStatus(true)
            savedFocus?.requestFocus()
            rowAdapter?.setLockKeyPressStatus(false)
            val data = savedFocus?.tag as? ContentModel.Data
            if (data != null && enablePlayTrailer()) {
                playPreview(data)
            }
            bannerManager.resume()
            mHandler.post {
                restoreFocus()
            }
        } else {
            bannerManager.resume()
        }
        // On later resumes a survey is checked first, and the notification group is checked only
        // when no survey was shown.
        if (!isFirst) {
            if (!checkSurvey("1", { task -> task.firstOrNull { it.moduleId == moduleId } })) {
                checkNotificationGroup()
            }
            onResumeNotFirst()
            (activity() as? MainActivity)?.setVisibleIconScroll(iconScrollState)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // All keys are consumed while loading.
        if (keysLocked) {
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (recyclerView.selectedPosition == 0
            ) {
                // At the top row, up moves focus to search only while an ad is playing; the key
                // still passes to super.
                if (bannerManager.isPlayingAds()) {
                    searchView.requestFocus()
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Left from search, the play button or the kid search opens the left menu and consumes
            // the key.
            val findViewFocus = view?.findFocus()
            val viewId = findViewFocus?.id
            if (viewId == R.id.search_view) {
                MenuLeftController.showMenuLeftWithData(menuLeftData)
                return true
            }
            if (viewId == R.id.button_play) {
                MenuLeftController.showMenuLeftWithData(menuLeftData)
                return true
            }
            if (viewId == R.id.search_view_kid) {
                MenuLeftController.showMenuLeftWithData(menuLeftData)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // With trailers enabled, a key-up on a non-content view is consumed without reaching
        // super; a content item resets the player and starts a fresh preview.
        if (isKeycodeArrowKey(keyCode) && enablePlayTrailer()) {
            if (trailerEnabled) {
                val data = requireActivity().currentFocus?.tag as? ContentModel.Data
                    ?: return true
                bannerManager.resetPlayer()
                if (previewTask != null) {
                    mHandler.removeCallbacks(previewTask!!)
                }
                playPreview(data)
            } else {
                trailerEnabled = true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        // The local named activity holds the fragment's root view, whose focused child is saved.
        val activity = view
        savedFocus = activity?.findFocus()
        if (activity() is MainActivity) {
            // The icon state is read before the icon is hidden, so resume can restore what was
            // showing.
            iconScrollState = (activity() as MainActivity).stateIconScroll
        }
        (activity() as? MainActivity)?.setVisibleIconScroll(View.GONE)
        bannerManager.pause()
        if (previewTask != null) {
            mHandler.removeCallbacks(previewTask!!)
        }
        if (trailerTask != null) {
            mHandler.removeCallbacks(trailerTask!!)
        }
    }

    /**
     * Defaults to false, so the base fragment never starts previews from key-ups or resume.
     */
    open fun enablePlayTrailer(): Boolean {
        return false
    }

    /**
     * Each check runs only if the one before it showed nothing, so at most one of stop message,
     * promotion and survey appears. Notifications are checked only when none of them did.
     */
    fun checkShowPopup() {
        if (!checkShowStopMessage() &&
            !showNextPromotion() &&
            !checkSurvey("1", { task ->
                task.firstOrNull { it.moduleId == moduleId }
            })
        ) {
            checkNotificationGroup()
        }
    }

    open fun checkShowStopMessage(): Boolean = false

    /**
     * Only items with isPlayTrailerV2 equal to 1 play. In new-module mode, trailer type 1 plays
     * its path if non-empty, type 3 schedules a lookup and other types do nothing. Otherwise a
     * non-empty path plays and an empty one triggers a lookup.
     */
    inner class PreviewRunnable(private val data: ContentModel.Data) : Runnable {
        override fun run() {
            if (data.isPlayTrailerV2 != 1) {
                return
            }
            if (this@HomeContentFragment.getBooleanInArguments("setup_new_module", false)) {
                if (data.trailerType == 1) {
                    if (!TextUtils.isEmpty(data.trailerPath)) {
                        playTrailer(data.trailerPath, adTag = data.adTag)
                    }
                } else if (data.trailerType == 3) {
                    trailerTask = TrailerRunnable(
                        data.contentId,
                        data.typeId,
                        data.adTag
                    )
                    mHandler.postDelayed(trailerTask!!, 2600)
                }
            } else {
                if (!TextUtils.isEmpty(data.trailerPath)) {
                    playTrailer(data.trailerPath, adTag = data.adTag)
                } else {
                    trailerTask = TrailerRunnable(
                        data.contentId,
                        data.typeId,
                        data.adTag
                    )
                    mHandler.postDelayed(trailerTask!!, 2600)
                }
            }
        }
    }

    /**
     * Hook for fetching a trailer by content id; empty here, so the lookup path does nothing
     * unless overridden.
     */
    open fun getTrailer(
        contentId: String,
        typeId: String,
        adTag: String
    ) {

    }

    inner class TrailerRunnable(
        private val contentId: String,
        private val typeId: String,
        private val adTag: String
    ) : Runnable {
        override fun run() {
            getTrailer(
                contentId,
                typeId,
                adTag
            )
        }
    }

    /**
     * Start and end default to -1 and are passed through unchanged.
     */
    fun playTrailer(trailerPath: String, start: Long = -1L, end: Long = -1L, adTag: String = "") {
        bannerManager.playTrailer(trailerPath, start, end,adTag)
    }

    /**
     * Removes promotions from the front and skips expired or over-viewed ones by recursion. For
     * [expired, valid], the expired one is dropped and the valid one shown. An empty queue returns
     * false.
     */
    fun showNextPromotion(): Boolean {
        if (promotions.isNotEmpty()) {
            val data = promotions.removeAt(0) as AdvertiseModel
            if (PromotionManager.validateEndDate(data.endDate)
                && PromotionManager
                    .validateNumView(data)
            ) {
                return PromotionManager.showPromotion(
                    requireContext(),
                    data, PromotionCallback(data, this)
                )
            } else
                return showNextPromotion()
        }
        return false
    }
    /**
     * Replaces, rather than appends to, the menu items used whenever the left menu opens.
     */
    fun setMenuLeftData(data: List<MenuSupportModel>) {
        menuLeftData.clear()
        menuLeftData.addAll(data)
    }

    /**
     * Button type 1 acts on the model's processType. Any other button, including null, cancels the
     * promotion and reruns checkShowPopup, which offers the next queued promotion.
     */
    class PromotionCallback(val model: AdvertiseModel, val fragment: HomeContentFragment<*>) : AdvertiseCallback {
        override fun onCallback(button: AdvertiseModel.Button?, isClose: Boolean) {
            when(button?.typeButton) {
                1 -> {
                    when (model.processType) {
                        0 -> {
                            (fragment.activity() as? MainActivity)?.gotoServiceByPromotion(model.moduleCall)
                        }
                        1 -> {
                            // Emptying the queue stops further promotions from showing after the
                            // register screen opens with request code 1317.
                            fragment.promotions.clear()
                            val intent = Intent(fragment.activity(), PromotionRegisterActivity::class.java)
                            intent.putExtra("promotion_id", model.promotionId)
                            fragment.startActivityForResult(intent, 1317)
                        }
                        2 -> {
                            (fragment.activity() as? MainActivity)?.presenter?.checkPromotion(
                                model.advertiseId.toString(),
                                model.promotionId
                            )
                        }
                        3 -> {
                            if (model.menuLinkData != null) {
                                // menuLinkData is converted to a JSON string and parsed into the
                                // target model, here a menu item.
                                val menuSupportModel = JsonUtils.parse(
                                    JsonUtils.convertToString(model.menuLinkData),
                                    MenuSupportModel::class.java
                                )
                                MenuLeftController.onMenuLeftNormalClick(menuSupportModel)
                            }
                        }
                        4 -> {
                            if (model.menuLinkData != null) {
                                // The same JSON round trip turns the link into a content item for
                                // playback.
                                val data = JsonUtils.parse(
                                    JsonUtils.convertToString(model.menuLinkData),
                                    ContentModel.Data::class.java
                                )
                                ContentPlaybackRouter.playContent(
                                    fragment.activity(),
                                    data
                                )
                            }
                        }
                        else -> {}

                    }
                }
                else -> {
                    if (fragment.activity() is MainActivity) (fragment.activity() as MainActivity).cancelPromotion(
                        model.promotionId
                    )
                    fragment.checkShowPopup()
                }
            }
        }
    }
    companion object {

        /**
         * Does nothing while the main menu is shown. Otherwise it selects and focuses the item,
         * and starts a preview of the focused content only when shouldLogContent is true.
         */
        private fun focusAndPreview(
            manager: HomeContentFragment<*>,
            recycler: CustomHorizontalGridView,
            target: Int,
            shouldLogContent: Boolean = false
        ) {
            if ((manager.activity() is MainActivity && (manager.activity() as MainActivity).isShowingMenu)) {
                return
            }
            recycler.setSelectedPosition(target)
            recycler.requestFocus()
            if (!shouldLogContent)
                return
            val data = manager.requireActivity().currentFocus?.tag as? ContentModel.Data ?: return
            if (manager.previewTask != null) {
                manager.mHandler.removeCallbacks(manager.previewTask!!)
            }
            manager.playPreview(data)
        }

        /**
         * If the row's view holder is not laid out, no item gets focus, but adapter keys are still
         * unlocked. The item focus is posted to the inner grid's queue.
         */
        private fun selectRowAndFocus(
            manager: HomeContentFragment<*>,
            position: Int,
            target: Int,
            shouldLogContent: Boolean
        ) {
            manager.recyclerView.setSelectedPosition(position)
            manager.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<CustomHorizontalGridView?>(R.id.recycler)
                ?.let {
                    it.post {
                        focusAndPreview(
                            manager,
                            it,
                            target,
                            shouldLogContent,
                        )
                    }
                }
            manager.rowAdapter?.setLockKeyPressStatus(false)
        }

    }
}
