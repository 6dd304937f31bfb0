package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.exoplayer2.ui.StyledPlayerView

import java.util.concurrent.Callable

import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeKidModelV2
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.NotificationModel
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity
import vn.brivinia.mytvb2c.views.fimplus.activity.FimPlusSplashActivity
import vn.brivinia.mytvb2c.views.home.MainActivity

/**
 * Home screen for a kid profile, built on HomeContentFragment with views taken from
 * FragmentHomeKidBinding. setupView lays out the views and asks the presenter for the home data.
 * onSuccess then builds the rows, enables trailers, shows the kid left menu, schedules the first
 * focus and asks for the hashtag. Clicks on content, categories and notifications are routed from
 * here to fragments, activities or services.
 */
class HomeKidFragment() :
    HomeContentFragment<HomeKidContract>(),
    HomeKidView {

    /**
     * Stays false until addVodRows runs. enablePlayTrailer returns it, so no trailer may play
     * before the home rows exist.
     */
    private var trailerReady: Boolean = false

    /**
     * Taken from the home response. An empty value makes checkShowStopMessage return false without
     * a popup.
     */
    private var stopMessage: String = ""
    private var hashTag: String = ""

    /**
     * Posted 2000 ms after the data loads to hide the left menu and move focus to the first item.
     * onKeyDown removes it on up/down so it cannot pull focus away from a user who is already
     * navigating.
     */
    private val focusRunnable = Runnable {
        MenuLeftController.hideMenuLeft()
        requestFirstFocus()
    }

    override val layout: Int
        get() = R.layout.fragment_home_kid

    /**
     * Every view getter casts binding to FragmentHomeKidBinding, so these can only be read once
     * that binding is in place.
     */
    override val buttonNext: CustomImageView
        get() = (binding as FragmentHomeKidBinding).buttonNext

    override val buttonPlay: LinearLayoutCompat
        get() = (binding as FragmentHomeKidBinding).buttonPlay

    override val buttonPrev: CustomImageView
        get() = (binding as FragmentHomeKidBinding).buttonPrev

    override val contentView: ConstraintLayout
        get() = (binding as FragmentHomeKidBinding).content

    override val descriptionView: CustomTextView
        get() = (binding as FragmentHomeKidBinding).description

    override val groupEventView: LinearLayoutCompat
        get() = (binding as FragmentHomeKidBinding).groupEvent

    override val lineDescriptionView: View?
        get() = (binding as FragmentHomeKidBinding).lineDescription

    override val loadingView: FrameLayout
        get() = (binding as FragmentHomeKidBinding).loadingProgress.loading

    override val playerView: StyledPlayerView
        get() = (binding as FragmentHomeKidBinding).playerView

    override val postView: CustomImageView
        get() = (binding as FragmentHomeKidBinding).poster

    override val recyclerView: CustomVerticalGridView
        get() = (binding as FragmentHomeKidBinding).recycler

    override val searchView: LinearLayoutCompat
        get() = (binding as FragmentHomeKidBinding).searchView.container

    override val titleView: CustomTextView
        get() = (binding as FragmentHomeKidBinding).title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupView, which relies on presenter to call getHome().
        HomeKidPresenter(this, HomeKidRepositoryImpl())
    }

    private fun openAccountProfile(v: View) {
        val i = Intent(activity(), AccountProfileActivity::class.java)
        // The profile screen receives a "Start_In_App" flag set to true.
        i.putExtra("Start_In_App", true)
        startActivity(i)
    }

    private fun bindEvents() {
        (binding as FragmentHomeKidBinding).avatarContainer.setOnClickListener {
            openAccountProfile(it)
        }
    }

    private fun loadProfileAvatar() {
        (binding as FragmentHomeKidBinding).avatarContainer.visibility = View.VISIBLE

        // With no current profile the load model is null. Glide then shows the error drawable, as
        // it does when the load fails.
        GlideApp.with(activity())
            .load(UserProfileCache.getCurrentProfile()?.avatarImg)
            .circleCrop()
            .error(R.drawable.ic_default_avatar_singer)
            .into((binding as FragmentHomeKidBinding).avatar)
        // setOnClickListener replaces any earlier listener, so loading the avatar again does not
        // stack click handlers.
        bindEvents()
    }

    override fun setupView() {
        loadProfileAvatar()
        // Horizontal poster layouts get extra top and bottom padding. This is set before
        // super.setupView runs.
        if (posterLayout == ItemType.HORIZONTAL.value) {
            recyclerView.setPadding(
                0,
                resources.getDimension(R.dimen._30sdp).toInt(),
                0,
                resources.getDimension(R.dimen._76sdp).toInt()
            )
        }
        super.setupView()
        // Takes 40% of the screen width. On a 1920 px wide screen the title and description are
        // each 768 px wide.
        val halfScreen = (resources.displayMetrics.widthPixels * .4).toInt()

        descriptionView.layoutParams.width = halfScreen
        titleView.layoutParams.width = halfScreen

        buttonPlay.visibility = View.GONE
        buttonNext.visibility = View.GONE
        buttonPrev.visibility = View.GONE

        descriptionView.maxLines = 3

        // Cloning the current constraints means only the ones changed below are altered. The title
        // sits above line_center and the description below it.
        val cs = ConstraintSet()
        cs.clone(contentView)
        descriptionView.setPadding(0, 0, 0, 0)

        cs.connect(
            R.id.description, ConstraintSet.TOP,
            R.id.line_center, ConstraintSet.BOTTOM,
            resources.getDimension(R.dimen._3sdp).toInt()
        )
        cs.connect(
            R.id.title, ConstraintSet.BOTTOM,
            R.id.line_center, ConstraintSet.TOP,
            resources.getDimension(R.dimen._5sdp).toInt()
        )
        // Clearing the description's bottom link lets it grow downward, up to maxLines 3, instead
        // of being stretched between two anchors.
        cs.clear(R.id.description, ConstraintSet.BOTTOM)
        // applyTo is what makes the edited constraints take effect on contentView.
        cs.applyTo(contentView)

        setVisibleSearchView(View.VISIBLE)
        // Comes last so every view is configured before onSuccess fills the rows.
        presenter.getHome()
    }

    override fun onSuccess(dataJson: HomeKidModelV2) {
        // Throws if data is null. Rows must be added before setupTrailer so that trailerReady is
        // already true.
        stopMessage = dataJson.data!!.stopMessage ?: ""
        addVodRows(dataJson.data!!.dataHomeKid.toMutableList())
        setupTrailer()
        showData(true)
        MenuLeftController.setMenuKidData(dataJson.menuLeft)
        // The menu appears after 300 ms and focusRunnable runs at 2000 ms. The hashtag is only
        // requested once the home data has arrived.
        MenuLeftController.showMenuLeftKid(300L)
        mHandler.postDelayed(focusRunnable, 2000L)
        presenter.getHashTag()
    }

    override fun onHashTag(hashTag: String) {
        setHashTag(hashTag)
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        (requireActivity() as? MainActivity)?.loadConfig()
        // Notifications are not checked while isFirst is still true.
        if (isFirst.not()) {
            checkNotifications2()
        }
    }

    private fun checkNotifications2() {
        // A value of 0 or less means no check has been stored yet, so the presenter fetches right
        // away.
        if (AppStorage.lastCheckNotificationGroup <= 0L) {
            presenter.checkNotifications()
            return
        }

        // Example: the last check was at an elapsed time of 10,000 ms and it is now 50,000 ms, so
        // 40,000 ms have passed. With a duration of 60,000 the cached group is reused and no
        // request is sent.
        val durationMillis = SystemClock.elapsedRealtime() - AppStorage.lastCheckNotificationGroup
        if (AppStorage.durationCheckNotificationGroup >= durationMillis) {
            AppConfigStore.saveNotifications(AppStorage.notificationGroup)
            return
        }

        presenter.checkNotifications()
    }

    override fun onDataNull() {
        showMessageAndFinish(getString(R.string.no_data))
    }

    override fun onErrorWithResult(responseCode: Int, message: String) {
        showMessageAndFinish(message)
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    private fun setHashTag(string: String?) {
        // A null or empty hashtag leaves the search view's current text unchanged.
        hashTag = string ?: ""
        if (hashTag.isNotEmpty()) {
            (binding as FragmentHomeKidBinding).searchView.text.text = string
        }
    }

    override fun checkShowStopMessage(): Boolean {
        // The key pairs the service and the screen type. Once a key is in stopMessageShowed, that
        // message is not shown again for the same pair.
        val key = "${serviceId};${screenTypeId}"
        if (TextUtils.isEmpty(stopMessage)) {
            return false
        }

        if (AppConfigStore.stopMessageShowed.contains(key)) {
            return false
        }

        AppConfigStore.stopMessageShowed.add(key)
        val popup = MessageDialog2.newInstance(stopMessage)
        popup.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                // Dismissing the stop message passes control on to checkShowPopup. Returning true
                // tells the caller that a popup is already showing.
                checkShowPopup()
            }
        })
        popup.show(activity())
        return true

    }

    override fun onGetTrailer(responseCode: Int, message: String, model: ContentUrlModel?, adTag: String) {
        if (responseCode.isResponseCodeSuccess() && model != null) {
            // The stream URL is built from the model's url and encrypt values. The start time and
            // the total allowed play time go through unchanged.
            playTrailer(
                StreamUrlBuilder.buildUrl(requireContext(), model.url, model.encrypt),
                model.startTimePlay,
                model.totalTimeAllowPlay,
                adTag
            )
        } else {
            // Error text carries a platform code and the app version
            Toast.makeText(
                activity(),
                String.format(
                    "%s(" + (if ("b2cott" == "b2caosp") "p" else if ("b2cott" == "b2catv") "al" else "a") +
                        "3.72.0_451_2211131625".substringBeforeLast(".") + ",%s)",
                    getString(R.string.error_player_trailer),
                    "-51"
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun showLoading(loadingType: LoadingStyle) {
        // LoadingStyle.None suppresses the progress bar both when showing and when dismissing.
        if (loadingType != LoadingStyle.None)
            showProgressBar()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        if (loadingType != LoadingStyle.None)
            hideProgressBar()
    }

    override fun getTrailer(contentId: String, typeId: String, adTag: String) {
        presenter.getTrailer(contentId, typeId, adTag)
    }

    override fun enablePlayTrailer(): Boolean = trailerReady

    private fun addVodRows(itemTypes: MutableList<HomeVodModelV2>) {
        // Set before the loop, so trailers are enabled even if every row is later skipped.
        trailerReady = true
        itemTypes.forEach {
            if (it.data == null)
                return@forEach

            // An empty row with cateId "-100" gets a single placeholder item with id "-100" and
            // the row's typeId. onContentClick opens the support screen when that item has typeId
            // "20".
            if (it.data.isEmpty() && it.cateId == "-100") {
                it.data.add(ContentModel.Data("-100").apply {
                    imageRes = R.drawable.setting_galaxy
                    this.typeId = it.typeId
                })
            }

            // Example: a row with isViewMore 1, key "abc" and 5 items ends up with 6 items, the
            // last being the View_More tile. The top-ten and kenh keys never get this tile.
            if (it.isViewMore == 1 && it.shortTypeKey != "profile_kids_topten_recommend"
                && it.shortTypeKey != "profile_kids_kenh"
            ) {
                it.data.add(ContentModel.Data("View_More").apply {
                    isViewMore = true
                    this.posterLayout = it.posterLayout
                })
            }

            // Rows that are still empty after the additions above are not added.
            if (it.data.isEmpty())
                return@forEach

            // shortTypeKey only chooses which flag the HomeRow carries: top-ten, channel, or
            // neither.
            when (it.shortTypeKey) {
                "profile_kids_topten_recommend" -> addRow(
                    HomeRow(
                        title = it.cateName,
                        logo = "",
                        itemType = ItemType.find(it.posterLayout),
                        items = it.data,
                        rowInfo = it,
                        isTopTenKid = true
                    )
                )

                "profile_kids_kenh", "profile_kids_my_list_channel" -> addRow(
                    HomeRow(
                        title = it.cateName,
                        logo = "",
                        itemType = ItemType.find(it.posterLayout),
                        items = it.data,
                        rowInfo = it,
                        isChannelKid = true
                    )
                )

                else -> addRow(
                    HomeRow(
                        title = it.cateName,
                        logo = "",
                        itemType = ItemType.find(it.posterLayout),
                        items = it.data,
                        rowInfo = it
                    )
                )
            }
        }

        // Bottom padding for the recycler is set once, after all rows are added.
        setPaddingRecycler(0, 0, 0, resources.getDimension(R.dimen._24sdp).toInt())
    }

    override var screenName: String
        set(value) { super.screenName = value }
        get() {
        // The base name wins when it is non-empty. Otherwise the apiMapping entry whose "id"
        // matches serviceId supplies "screen_home", or "" if there is no match. The result is not
        // stored, so the lookup repeats on every read.
        var screenName = super.screenName
        if (!TextUtils.isEmpty(screenName))
            return screenName

        screenName =
            AppConfigStore.apiMapping.find { it.asJsonObject.getString("id") == serviceId }?.asJsonObject?.getString(
                "screen_home"
            ) ?: ""
        return screenName
    }

    override fun onContentClick(cateTitle: String, rowIndex: Int, itemIndex: Int, item: ContentModel.Data) {
        // A View_More tile uses its row's rowInfo and is ignored if either the row or its rowInfo
        // is missing.
        if (item.isViewMore) {
            val row = findRow(rowIndex) ?: return
            val rowInfo = row.rowInfo ?: return
            // When cateNodeType is "0", typeId "20" opens a splash activity with request 1010,
            // which onActivityResult handles. TypeId "25" copies the row's type, layout, URL and
            // params into the service before starting it. Any other typeId does nothing.
            if (rowInfo.cateNodeType == "0") {
                if (row.rowInfo!!.typeId == "20") {
                    startActivityForResult(Intent(activity(), FimPlusSplashActivity::class.java), 1010)
                } else if (row.rowInfo!!.typeId == "25") {
                    val service =
                        ServiceNavigator.checkServiceExist(MenuType.DANET.value) ?: return
                    service.typeId = row.rowInfo!!.typeId
                    service.posterLayout = row.rowInfo!!.posterLayout
                    service.apiUrl = row.rowInfo!!.apiHomeUrl
                    service.paramsApi = row.rowInfo!!.paramsHome
                    ServiceNavigator.startService(activity() as MainActivity, service)
                }
            } else
                commitFragment(
                    ContentGridFragment.newInstance(
                        row.rowInfo!!,
                        row.logo,
                        serviceId,
                        layout = posterLayout
                    )
                )
            return
        }

        // This is the placeholder tile created by addVodRows for an empty "-100" row.
        if (item.typeId == "20" && item.contentId == "-100") {
            commitFragment(SupportHomeFragment.newInstance())
            return
        }
        // Any other item is handed to ContentPlayer to play.
        ContentPlayer.playContent(activity() as MainActivity, item)
    }

    public override fun onCateClicked(logo: String, cate: CateModel.Data) {
        // The link's leading "/" is removed before it is passed to the channel list.
        if (serviceId == "hbo" && cate.cateLink?.isNotEmpty() == true) {
            commitFragment(
                ChannelListFragment2.newInstance(
                    getStringInArguments("type_id"),
                    cate.cateName,
                    cate.cateLink!!.removePrefix("/"), logo
                )
            )
            return
        }

        if (cate.cateId == "6916") {
            startActivityForResult(Intent(activity(), FimPlusSplashActivity::class.java), 1010)
            return
        }

        if (cate.cateId == "6963") {
            val service = ServiceNavigator.checkServiceExist(MenuType.DANET.value) ?: return
            ServiceNavigator.startService(activity() as MainActivity, service)
        } else if (cate.cateId!!.toInt() == ContentType.PLAYLIST.value) {
            commitFragment(
                PlayListFragment.newInstance(
                    cate.cateName!!,
                    screenTypeId,
                    logo
                )
            )
        } else {
            if (cate.cateId == "-100") {
                commitFragment(SupportHomeFragment.newInstance())
                return
            }

            commitFragment(
                ContentGridFragment.newInstance(
                    cate,
                    logo,
                    serviceId = serviceId,
                    layout = posterLayout
                )
            )
        }
    }

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        MenuLeftController.hideMenuLeft(true)
    }

    override fun sendLogDurationForPreview(item: ContentModel.Data, duration: Long) {
        // Nothing is sent when duration logging is set to 0 or the duration is 0.
        if (AppConfigStore.enableWriteLogDuration == 0 || duration == 0L)
            return

        LogSender.sendLogDuration(
            LogParams.createLogDurationParams(
                duration,
                item.contentId,
                item.typeId,
                item.contentTitle,
                RequestParam().apply { put("is_preview", "1") }
            )
        )
    }

    companion object {
        /**
         * The arguments fix the home API path and its query parameters, which include type_id=2
         * and poster_layout=3.
         */
        fun newInstance(
        ): HomeKidFragment {
            val fragment = HomeKidFragment()
            val bundle = Bundle()
            bundle.putString("api_url", "movie/home-v5")
            bundle.putString("param_api", "type_id=2&poster_layout=3")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from request 1010, which both splash launches use, starts the
        // service for that menu type.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            val service = ServiceNavigator.checkServiceExist(MenuType.GalaxyPlay.value) ?: return
            ServiceNavigator.startService(activity() as MainActivity, service)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Removing the pending focus task keeps the user's own up/down navigation from being
            // overridden.
            mHandler.removeCallbacks(focusRunnable)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCheckNotification(data: NotificationGroupModel) {
        MenuLeftController.hideMenuLeft(true)
        // Lấy ra danh sách dialog
        val dialogs = mutableListOf<NotificationModel>()
        val others = mutableListOf<NotificationModel>()
        data.notifications?.forEach {
            // Types "1" and "2" are shown as dialogs. All other types are saved in the store
            // without being shown.
            if (it.notificationType == "1" || it.notificationType == "2")
                dialogs.add(it)
            else
                others.add(it)
        }

        AppConfigStore.saveNotifications(others)
        // Records the update time for the group. checkNotifications2 compares against the stored
        // time and duration, not this call.
        AppConfigStore.setTimeUpdateNotificationGroup(data)
        showNotificationReminders(dialogs)
    }


    private fun showNotificationReminders(list: MutableList<NotificationModel>) {
        list.forEach {
            // Reminders go to the dispatcher. Other notifications are skipped if ",id," already
            // appears in alertShowedId, so ",12,34," would match id 34.
            if (it.isReminder == 1) {
                if (NotificationDispatcher.handleNotificationReminder(activity(), it).not())
                    return@forEach
            } else {
                if (AppStorage.alertShowedId.contains("," + it.notificationId + ",")) {
                    return@forEach
                }

                if (NotificationDispatcher.receiveNotification(activity(), it, true).not())
                    return@forEach
            }

            // The first notification whose handler returns true ends the method, so at most one is
            // shown per call.
            return
        }
    }
}
