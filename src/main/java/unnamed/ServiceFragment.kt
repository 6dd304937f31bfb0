/*
 * Shows the home screen of one service. setupView sizes the views for the poster layout and the
 * service, then asks the presenter for the home data. onSuccess parses that data in one of two
 * shapes, either a list of sections or a single module with banner, category and content rows, and
 * adds them as rows. Clicks on content, categories and view-more items then go to other fragments,
 * activities or services through ServiceNavigator and ContentPlaybackRouter. Optional response
 * data can start a gift code check that runs through GiftCodeHelper and back into the presenter.
 * Trailers play only once addHomeRows has set rowsLoaded, and adInfo is stored before the rows
 * that read it are built.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import com.google.gson.JsonObject
import pio.enf.navigatiON.R
import java.util.ArrayList
import java.util.concurrent.Callable
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.BannerModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeVodModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.data.models.HomeVodModelV3
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AdInfo
import vn.brivinia.mytvb2c.views.fimplus.activity.FimPlusSplashActivity
import vn.brivinia.mytvb2c.views.home.MainActivity

class ServiceFragment : HomeContentFragment<ContentApi2>(), GiftCodeAndTrailerView {
    /**
     * Set from each onSuccess response. addHomeRows puts its tag on the first item of the first
     * eligible section, and setupBannerRow passes it on with the banner.
     */
    private var adInfo: AdInfo? = null
    /**
     * Only addHomeRows sets this, and only the section-list shape calls addHomeRows.
     * enablePlayTrailer returns it, so the single-module shape never turns trailers on.
     */
    private var rowsLoaded: Boolean = false
    /**
     * onSuccess computes this for either response shape. When true, MainActivity is asked to show
     * its scroll icon.
     */
    private var hasMultipleSections: Boolean = false
    /**
     * Rebuilt by each addCateRow call: cleared, refilled from the response, and for GalaxyPlay
     * given an extra support entry at the end.
     */
    private val cateList: MutableList<CateModel.Data> = mutableListOf()
    /**
     * Only the single-module response fills this. checkShowStopMessage shows it at most once per
     * service and type pair.
     */
    private var stopMessage = ""
    /**
     * Kept from the optional data when check_giftcode is 1, just before the presenter check runs.
     */
    private var giftCodeApiUrl = ""
    private var giftCodeParams = ""

    /**
     * The inherited URL wins when it is not empty. Otherwise the first apiMapping entry whose id
     * equals serviceId supplies its api_home, and the result is empty when no entry matches.
     */
    override val apiUrl: String
        get() {
            val url = super.apiUrl
            if (url.isNotEmpty()) return url
            val serviceData = AppConfigStore.apiMapping.firstOrNull {
                val s = it.asJsonObject
                s.getString("id") == serviceId
            }
            if (serviceData != null) {
                val obj = serviceData.asJsonObject
                return obj.getString("api_home")
            }
            return ""
        }

    /**
     * The setter only forwards to the parent. The getter repeats the apiUrl lookup but reads
     * screen_home from the matching mapping entry.
     */
    override var screenName: String
        set(value) { super.screenName = value }
        get() {
            val name = super.screenName
            if (name.isNotEmpty()) return name
            val serviceData = AppConfigStore.apiMapping.firstOrNull {
                val s = it.asJsonObject
                s.getString("id") == serviceId
            }
            if (serviceData != null) {
                val obj = serviceData.asJsonObject
                return obj.getString("screen_home")
            }
            return ""
        }

    /**
     * For horizontal, livestream and channel posters, the list is fixed at _140sdp high and
     * contentView gets the same bottom margin, so the detail area ends where the list begins.
     * These params are set before super.setupView() runs.
     */
    override fun setupView() {
        if (posterLayout == ItemType.HORIZONTAL.value || posterLayout == ItemType.LIVESTREAM.value || posterLayout == ItemType.CHANNEL.value) {
            val layoutParams = recyclerView.layoutParams as FrameLayout.LayoutParams
            layoutParams.apply {
                height = resources.getDimension(R.dimen._140sdp).toInt()
            }
            recyclerView.layoutParams = layoutParams
            val layoutParamsList = contentView.layoutParams as FrameLayout.LayoutParams
            layoutParamsList.apply {
                bottomMargin = resources.getDimension(R.dimen._140sdp).toInt()
            }
            contentView.layoutParams = layoutParamsList
        }
        super.setupView()

        // This is the layout for movie, GalaxyPlay, DANET or new modules. Title and description
        // each take 40% of the screen width, so a 1920 px wide screen gives 768 px. The play, next
        // and previous buttons are hidden, and the description is capped at three lines.
        if (serviceId == MenuType.MOVIE.value || serviceId == MenuType.GalaxyPlay.value || serviceId == MenuType.DANET.value || getBooleanInArguments("setup_new_module", false)) {
            val sizeDescription = (resources.displayMetrics.widthPixels * 0.4).toInt()
            descriptionView.layoutParams.width = sizeDescription
            titleView.layoutParams.width = sizeDescription
            buttonPlay.visibility = View.GONE
            buttonNext.visibility = View.GONE
            buttonPrev.visibility = View.GONE
            descriptionView.maxLines = 3
            // Cloning copies the current constraints of contentView, so applyTo changes only the
            // connections set below.
            val builder = ConstraintSet()
            builder.clone(contentView)
            descriptionView.setPadding(0, 0, 0, 0)
            // The description and title are tied to each other in both directions and to the
            // parent's top and bottom. Together these links form a vertical chain, with a _12sdp
            // gap under the title.
            builder.connect(
                R.id.description,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            builder.connect(
                R.id.description,
                ConstraintSet.TOP,
                R.id.title,
                ConstraintSet.BOTTOM,
                0
            )
            builder.connect(
                R.id.title,
                ConstraintSet.BOTTOM,
                R.id.description,
                ConstraintSet.TOP,
                resources.getDimension(R.dimen._12sdp).toInt()
            )
            builder.connect(
                R.id.title,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )

            // Packed style keeps title and description together as one block. Because the chain
            // ends on the parent's top and bottom, the block sits at the chain's bias, which
            // defaults to the centre.
            builder.setVerticalChainStyle(
                R.id.description,
                ConstraintSet.CHAIN_PACKED
            )
            builder.setVerticalChainStyle(
                R.id.title,
                ConstraintSet.CHAIN_PACKED
            )
            builder.applyTo(contentView)
        }
        // The event icon is shown only for the CeeShow service.
        iconEvent.visibility = if (serviceId == MenuType.CeeShow.value) View.VISIBLE else View.GONE

        // The home request carries the type id, the module, the resolved apiUrl, the params and
        // the mapped service type. Its answer arrives in onSuccess or in one of the error
        // callbacks below.
        presenter.getHome(screenTypeId, moduleId, apiUrl, paramsApi, mapServiceToTypeId(serviceId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new instance is not stored here. It receives this fragment as its view, and later
        // calls go through the inherited presenter property.
        CommonHomeVodPresenter(this, HomeVodRepository())
    }

    /** The service's type, as the navigator hands it on ("type_id"): its home, its playlists and its background follow it. */
    override val screenTypeId: String get() = getStringInArguments("type_id")

    /**
     * Channel maps to "1" and clip maps to "2". Every other service, including an empty id, maps
     * to "0".
     */
    private fun mapServiceToTypeId(serviceId: String): String {
        return when (serviceId) {
            MenuType.CHANNEL.value -> "1"
            MenuType.CLIP.value -> "2"
            else -> "0"
        }
    }

    /**
     * Picks the category item selector by serviceId. For clip the choice also depends on
     * screenTypeId: "41" picks the news selector, and any unlisted type falls back to the kid
     * selector. Unlisted services use the parent's drawable.
     */
    override val backgroundCate: Int get() {
        return when (serviceId) {
            "music" -> R.drawable.background_item_music_cate_selector
            "ceeshow" -> R.drawable.background_item_event_cate_selector
            "clip" -> when (screenTypeId) {
                "6" -> R.drawable.background_item_kid_cate_selector
                "7" -> R.drawable.background_item_karaoke_cate_selector
                "8" -> R.drawable.background_item_comedy_cate_selector
                "9" -> R.drawable.background_item_life_style_cate_selector
                "11" -> R.drawable.background_item_health_cate_selector
                "12" -> R.drawable.background_item_sport_cate_selector
                "41" -> R.drawable.background_item_news_cate_selector
                "43" -> R.drawable.background_item_education_cate_selector
                "48" -> R.drawable.background_item_vtvcabon_cate_selector
                else -> R.drawable.background_item_kid_cate_selector
            }
            "hbo" -> R.drawable.background_item_hbo_cate_selector
            "channel" -> R.drawable.background_item_channel_cate_selector
            "4k" -> R.drawable.background_item_content4k_cate_selector
            "galaxyplay" -> R.drawable.background_item_galaxy_play_cate_selector
            "danet" -> R.drawable.background_item_danet_cate_selector
            else -> super.backgroundCate
        }
    }

    /**
     * data.data is parsed either as a list of sections or as one HomeVodModel, depending on the
     * service and the setup_new_module flag. adInfo and the left menu are set first because the
     * row builders read adInfo.
     */
    override fun onSuccess(data: HomeVodModelV3) {
        val service = serviceId

        val gson = JsonUtils.gson
        adInfo = data.adInfo
        setMenuLeftData(data.menuLeft)

        if ((service == MenuType.MOVIE.value) || (service == MenuType.GalaxyPlay.value) || (service == MenuType.DANET.value) || getBooleanInArguments("setup_new_module", false)) {
            // The token keeps the generic element type, so Gson builds HomeVodModelV2 objects
            // rather than untyped maps.
            val type = HomeVodListType().type
            val temp = gson.fromJson<List<HomeVodModelV2>>(data.data, type)
            // Each section flagged isViewMore == 1 that has data gets a trailing View_More
            // placeholder carrying the section's poster layout. onContentClick recognises it by
            // isViewMore and opens the full list.
            temp.forEach {
                if (it.data != null && it.isViewMore == 1) {
                    it.data.add(ContentModel.Data(contentId = "View_More").apply {
                        isViewMore = true
                        posterLayout = it.posterLayout
                    })
                }
            }
            // Two or more sections make this true; a single section makes it false.
            hasMultipleSections = temp.size > 1
            addHomeRows(temp)
            // setupTrailer runs after the rows exist and after addHomeRows has already set
            // rowsLoaded.
            setupTrailer()

            showData(true)
        } else {
            // The single-module shape: the stop message, banner row, category row and content row
            // are taken from one object and added in that order.
            val moduleData = gson.fromJson(data.data, HomeVodModel::class.java)
            stopMessage = moduleData.stopMessage
            setupBannerRow(moduleData.banner)
            addCateRow(moduleData.cate)
            addContentRow(moduleData.content)
            // True only when both the categories and the content have items; a banner alone never
            // counts.
            hasMultipleSections = moduleData.cate?.data?.isNotEmpty() == true && moduleData.content?.data?.isNotEmpty() == true
            showData()
        }
        // Optional data is handled after the rows are in place, and it may start the gift code
        // check.
        data.dataOptional?.let { onOptionalData(it) }
        // Search is hidden only for the channel service and shown for every other one.
        setVisibleSearchView(if (serviceId == MenuType.CHANNEL.value) View.GONE else View.VISIBLE)
        if (hasMultipleSections) {
            (activity() as? MainActivity)?.setVisibleIconScroll(View.VISIBLE)
        }
    }

    /**
     * Only the progress bar and dialog styles have a view here; any other style is ignored, and
     * dismissLoading does the same.
     */
    override fun showLoading(loadingType: LoadingStyle) {
        when (loadingType) {
            LoadingStyle.ProgressBar -> showProgressBar()
            LoadingStyle.Dialog -> showLoadingView()
            else -> {}
        }
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        when (loadingType) {
            LoadingStyle.ProgressBar -> hideProgressBar()
            LoadingStyle.Dialog -> dismissLoadingView()
            else -> {}
        }
    }

    /**
     * Empty data and a server error code both show a message and finish the screen.
     */
    override fun onDataNull() {
        showMessageAndFinish(getString(R.string.no_data))
    }

    override fun onErrorWithResult(code: Int, message: String) {
        showMessageAndFinish(message)
    }

    /**
     * A thrown error shows a QR code error view, which receives the failed call as func.
     */
    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    /**
     * The check runs only when check_giftcode equals 1; a missing key reads as -1 and skips it.
     * The URL and params are stored in the fields before the presenter call.
     */
    override fun onOptionalData(optionalObj: JsonObject) {
        super.onOptionalData(optionalObj)

        if (optionalObj.getInt("check_giftcode", -1) == 1) {
            giftCodeApiUrl = optionalObj.getString("url_api")
            giftCodeParams = optionalObj.getString("param_api")
            presenter.checkGiftCode(giftCodeApiUrl, giftCodeParams)
        }
    }

    /**
     * This is the reply to presenter.getGiftCode, and GiftCodeHelper handles all of it.
     */
    override fun onGetGiftCode(code: Int, message: String, payload: JsonObject?) {
        GiftCodeHelper.onGetGiftCode(this, code, message, payload)
    }

    /**
     * GiftCodeHelper reads the check result and may call back with an api and params. Those fetch
     * the code through the presenter, whose reply comes back in onGetGiftCode.
     */
    override fun onCheckGiftCode(code: Int, message: String, payload: JsonObject?) {
        GiftCodeHelper.onCheckGiftCode(this, code, message, payload) { api, params ->
            presenter.getGiftCode(api, params)
        }
    }

    /**
     * Nothing is sent when duration logging is off (enableWriteLogDuration 0) or when the duration
     * is 0. Otherwise the log params are marked with is_preview=1.
     */
    override fun sendLogDurationForPreview(item: ContentModel.Data, duration: Long) {
        if (AppConfigStore.enableWriteLogDuration == 0 || duration == 0.toLong()) return
        val params =
            LogDurationManager.createLogDurationParams(duration, item.contentId, item.typeId, item.contentTitle, RequestParam().apply {
                put("is_preview", "1")
            })

        LogSender.sendLogDuration(params)
    }

    /**
     * Trailers are allowed only after addHomeRows has built the section rows.
     */
    override fun enablePlayTrailer(): Boolean {
        return rowsLoaded
    }

    override fun getTrailer(contentId: String, typeId: String, adTag: String) {
        presenter.getTrailer(contentId, typeId, adTag)
    }

    /**
     * A failed code or a missing model ends the request here with a long toast, and no trailer
     * plays.
     */
    override fun onGetTrailer(code: Int, message: String, model: ContentUrlModel?, adTag: String) {
        if (!isResponseCodeSuccess(code) || model == null) {
            val format = "%s(" +
                (if ("b2cott" == "b2caosp") "p" else if ("b2cott" == "b2catv") "al" else "a") +
                "3.72.0_451_2211131625".substringBeforeLast(".") + ",%s)"
            // The first %s takes the trailer error text and the last %s takes the code "-51".
            val errorMessage = String.format(format, getString(R.string.error_player_trailer), "-51")
            Toast.makeText(activity(), errorMessage, Toast.LENGTH_LONG).show()
            return
        }
        // The playable URL is built from model.url and its encrypt value. The start time, the
        // allowed play time and the ad tag are then passed straight to playTrailer.
        val trailerUrl = UrlDecryptor.buildUrl(requireContext(), model.url, model.encrypt)
        playTrailer(trailerUrl, model.startTimePlay, model.totalTimeAllowPlay, adTag)
    }

    /**
     * Request 1010 is the FimPlus splash, started either from a view-more row or from a category
     * click. On RESULT_OK the GalaxyPlay service starts, but only if the navigator has it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            val model = ServiceNavigator.checkServiceExist(MenuType.GalaxyPlay.value)
            if (model != null) {
                ServiceNavigator.startService(activity() as MainActivity, model)
            }
        }
    }

    /**
     * The checks run in this order: view-more placeholders, then the support item, then normal
     * playback through the new or the old router.
     */
    override fun onContentClick(
        cateTitle: String,
        rowIndex: Int,
        itemIndex: Int,
        item: ContentModel.Data,
    ) {
        if (item.isViewMore) {
            // A missing row or a row without rowInfo ends the click silently.
            val row = findRow(rowIndex) ?: return
            row.rowInfo ?: return
            // cateTypeLink "2" rows lead to another service, looked up by the module URL and type
            // id of the row's dataLink. If no service is found, nothing happens.
            if (row.rowInfo!!.cateTypeLink == "2") {
                val model = ServiceNavigator.checkServiceExistWithServiceUrl(
                    row.rowInfo!!.dataLink!!.moduleUrl,
                    row.rowInfo!!.dataLink!!.typeId
                ) ?: return

                ServiceNavigator.startService(activity(), model)
                return
            }
            // cateNodeType "0" rows never open a list. typeId "20" opens the FimPlus splash, and
            // "25" starts DANET with the row's type, poster layout, home API and params copied
            // onto the service model. Any other type does nothing.
            if (row.rowInfo!!.cateNodeType == "0") {
                if (row.rowInfo!!.typeId == "20") {
                    val intent = Intent(activity(), FimPlusSplashActivity::class.java)
                    startActivityForResult(intent, 1010)
                } else if (row.rowInfo!!.typeId == "25") {
                    val model = ServiceNavigator.checkServiceExist(MenuType.DANET.value) ?: return
                    model.typeId = row.rowInfo!!.typeId
                    model.posterLayout = row.rowInfo!!.posterLayout
                    model.apiUrl = row.rowInfo!!.apiHomeUrl
                    model.paramsApi = row.rowInfo!!.paramsHome

                    ServiceNavigator.startService(activity() as MainActivity, model)
                }
                return
            }
            // All other view-more rows open VodListFragment with the row info, and this fragment's
            // poster layout serves as the default.
            commitFragment(
                VodListFragment.newInstance(
                    row.rowInfo!!,
                    row.logo,
                    serviceId,
                    moduleId,
                    getBooleanInArguments("setup_new_module", false),
                    defaultPosterLayout = posterLayout
                )
            )
            return
        }

        // The support placeholder is the one addHomeRows adds to an empty "-100" section; it opens
        // SupportHomeFragment instead of playing anything.
        if (item.typeId == "20" && item.contentId == "-100") {
            commitFragment(SupportHomeFragment.newInstance())
            return
        }

        // In new modules the item is tagged with this moduleId before routing. Both branches send
        // the same screen refer, built from the category title and the row and column indices.
        if (getBooleanInArguments("setup_new_module", false)) {
            ContentPlaybackRouter.playContentV2(
                helper = activity() as MainActivity,
                item = item.apply {
                    moduleServiceId = moduleId
                },
                screenRefer = ScreenReferModel(
                    refer = cateTitle,
                    row = rowIndex,
                    col = itemIndex,
                    oldScreen = screenName,
                    contentId = item.contentId
                ),
            )
        } else {
            ContentPlaybackRouter.playContent(
                context = activity() as MainActivity,
                item = item,
                screenRefer = ScreenReferModel(
                    refer = cateTitle,
                    row = rowIndex,
                    col = itemIndex,
                    oldScreen = screenName,
                    contentId = item.contentId,
                ),
            )
        }
    }

    /**
     * The key joins service and type, for example "clip;41". The message shows only while that key
     * is missing from stopMessageShowed. The method returns true when a dialog is shown, and
     * closing the dialog calls checkShowPopup.
     */
    override fun checkShowStopMessage(): Boolean {
        val key = "$serviceId;$screenTypeId"
        if (!TextUtils.isEmpty(stopMessage) && key !in AppConfigStore.stopMessageShowed) {
            // The key is recorded before the dialog opens, so a second call returns false even
            // while the first dialog is still on screen.
            AppConfigStore.stopMessageShowed.add(key)
            val dialog = MessageDialog2.newInstance(stopMessage).apply {
                callback = object : MessageDialog.Callback {
                    override fun onCallback() {
                        checkShowPopup()
                    }
                }
            }
            dialog.show(activity())
            return true
        }
        return false
    }

    /**
     * Banner clicks go through goNext with row 0 and the clicked column as the screen refer.
     */
    private fun setupBannerRow(bannerModel: BannerModel?) {
        setupBanner(bannerModel, adInfo) { item, itemIndex ->
            ContentPlaybackRouter.goNext(
                context = activity(),
                item = item,
                screenRefer = ScreenReferModel(
                    refer = "Danh sách banner",
                    row = 0,
                    col = itemIndex
                )
            )
        }
    }

    /**
     * A null or empty model adds no row. For GalaxyPlay a support entry with id "-100" is
     * appended, which onCateClicked opens as SupportHomeFragment. Entries with an empty name or id
     * are left out of the row but stay in cateList.
     */
    private fun addCateRow(cateModel: CateModel?) {
        if (cateModel != null && cateModel.data.isNotEmpty()) {
            cateList.clear()
            cateList.addAll(cateModel.data)
            if (serviceId == MenuType.GalaxyPlay.value) {
                cateList.add(CateModel.Data("-100", getString(R.string.title_main_support)))
            }

            addRow(
                HomeRow(
                    title = "",
                    logo = cateModel.logo,
                    itemType = ItemType.UNDEFINE,
                    items = cateList.filter { item -> !TextUtils.isEmpty(item.cateName) && !TextUtils.isEmpty(item.cateId) }.toMutableList(),
                    cateRow = true
                )
            )
        }
    }

    /**
     * A null or empty model adds no row. The row's logo comes from the "logo" argument, and its
     * item type comes from this fragment's poster layout.
     */
    private fun addContentRow(contentModel: ContentModel?) {
        if (contentModel != null && contentModel.data.isNotEmpty()) {
            addRow(
                HomeRow(
                    title = contentModel.title,
                    logo = getStringInArguments("logo"),
                    itemType = ItemType.find(posterLayout),
                    items = contentModel.data,
                )
            )
        }
    }

    /**
     * An empty "-100" section gets one placeholder item with the GalaxyPlay settings image, so the
     * support row still appears. Every other empty or null section adds no row.
     */
    private fun addHomeRows(response: List<HomeVodModelV2>) {
        rowsLoaded = true

        // tìm dòng quảng cáo
        var showedAd = false

        response.forEach {
            if (it.data != null) {
                if (it.data.isEmpty() && it.cateId == "-100") {
                    it.data.add(ContentModel.Data(contentId = "-100").apply {
                        imageRes = R.drawable.setting_galaxy
                        typeId = it.typeId
                    })
                }

                if (it.data.isNotEmpty()) {
                    // nếu có adInfo, thì show quảng cáo cho item đầu tiên
                    if (!adInfo?.adInfo.isNullOrEmpty() && it.cateId != "-100" && !showedAd) {
                        it.data.first().adTag = adInfo!!.adInfo
                        showedAd = true
                    }

                    addRow(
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
        }

        // padding of recyclerview
        setPaddingRecycler(0, 0, 0, resources.getDimension(R.dimen._24sdp).toInt())
    }

    /**
     * The 4k and hbo services are handled before any cateId check.
     */
    override fun onCateClicked(logo: String, cate: CateModel.Data) {
        if (serviceId == "4k") {
            openCateByType(cate, logo)
            return
        }

        // For hbo, a category with a link opens ChannelListFragment2 with the link's leading slash
        // removed, so "/abc" becomes "abc". Without a link it falls through to the id checks.
        if (serviceId == "hbo" && !cate.cateLink.isNullOrEmpty()) {
            val serviceTypeId = getStringInArguments("type_id")
            val cateTitle = cate.cateName
            val cateLink = cate.cateLink!!
            commitFragment(
                ChannelListFragment2.newInstance(
                    serviceTypeId,
                    cateTitle,
                    cateLink.removePrefix("/"),
                    logo
                )
            )
            return
        }

        if (cate.cateId == "6916") {
            val intent = android.content.Intent(activity(), FimPlusSplashActivity::class.java)
            startActivityForResult(intent, 1010)
            return
        } else if (cate.cateId == "6963") { // check danet
            val model = ServiceNavigator.checkServiceExist(MenuType.DANET.value) ?: return
            ServiceNavigator.startService(activity() as MainActivity, model)
        } else if (cate.cateId.toInt() == ContentType.PLAYLIST.value) {
            commitFragment(PlayListFragment.newInstance(cate.cateName, screenTypeId, logo))
        } else if (cate.cateId == "-100") {
            commitFragment(SupportHomeFragment.newInstance())
        } else if (cate.cateId == "-12") {
            commitFragment(SportScheduleFragment.newInstance(moduleId, logo))
        } else {
            commitFragment(
                VodListFragment.newInstance(
                    cate,
                    logo,
                    serviceId,
                    moduleId,
                    defaultPosterLayout = posterLayout
                )
            )
        }
    }

    /**
     * typeId "1" leads to the channel service, "2" to the movie service, and anything else to the
     * clip service. If that service does not exist, the click ends silently.
     */
    private fun openCateByType(data: CateModel.Data, logo: String) {
        when (data.typeId) {
            "1" -> {
                val model = ServiceNavigator.checkServiceExist(MenuType.CHANNEL.value) ?: return
                // Node type "1" opens the channel home as a new ServiceFragment. Any other node
                // builds a list model from the category's id, type, name, node type, layout, list
                // API and params, with every other field blank.
                if (data.cateNodeType == "1") {
                    commitFragment(
                        newInstance(
                            model
                        )
                    )
                } else {
                    val homeVod = HomeVodModelV2(
                        data.cateId,
                        data.typeId ?: "",
                        data.cateName,
                        data.cateNodeType ?: "",
                        data.posterLayout,
                        model.id ?: "",
                        "",
                        "",
                        "",
                        "",
                        data.apiListUrl.orEmpty(),
                        data.paramsList,
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        ArrayList()
                    )

                    commitFragment(
                        VodListFragment.newInstance(
                            homeVod,
                            logo,
                            model.id ?: "",
                            defaultPosterLayout = ItemType.HORIZONTAL.value
                        )
                    )
                }
            }

            "2" -> {
                val model = ServiceNavigator.checkServiceExist(MenuType.MOVIE.value) ?: return

                // For movies only node types "1" and "2" do anything. Type "2" builds the same
                // kind of list model as the channel branch and opens it with horizontal posters.
                if (data.cateNodeType == "1") {
                    commitFragment(
                        newInstance(
                            model
                        )
                    )
                } else if (data.cateNodeType == "2") {
                    val homeVod = HomeVodModelV2(
                        data.cateId,
                        data.typeId ?: "",
                        data.cateName,
                        data.cateNodeType ?: "",
                        data.posterLayout,
                        model.id ?: "",
                        "",
                        "",
                        "",
                        "",
                        data.apiListUrl.orEmpty(),
                        data.paramsList,
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        ArrayList()
                    )

                    commitFragment(
                        VodListFragment.newInstance(
                            homeVod,
                            logo,
                            model.id ?: "",
                            defaultPosterLayout = ItemType.HORIZONTAL.value
                        )
                    )
                }
            }



            else -> {
                // Clip categories open a list that uses the clip service's own poster layout, or 0
                // when it has none.
                val model = ServiceNavigator.checkServiceExist(MenuType.CLIP.value) ?: return

                commitFragment(
                    VodListFragment.newInstance(
                        data,
                        logo,
                        model.id ?: "",
                        moduleId,
                        defaultPosterLayout = model.posterLayout ?: 0,
                    )
                )
            }
        }
    }

    companion object {

        /**
         * posterLayout is force-unwrapped, so it must not be null; a null typeId is stored as an
         * empty string. data_screen_refer is written only when a model is given.
         */
        fun newInstance(serviceModel: HomepageServiceModel, setupNewModule : Boolean = false, model: ScreenReferModel? = null): ServiceFragment {
            return ServiceFragment().apply {
                arguments = Bundle().apply {
                    putString("type_id", serviceModel.typeId.orEmpty())
                    putInt("poster_layout", serviceModel.posterLayout!!)
                    putString("module_id", serviceModel.moduleId)
                    putString("service_id", serviceModel.id)
                    putString("api_url", serviceModel.apiUrl)
                    putString("param_api", serviceModel.paramsApi)
                    putBoolean("setup_new_module", setupNewModule)
                    putString("logo", serviceModel.logoCate)
                    if (model != null){
                        putParcelable("data_screen_refer", model)
                    }
                }
            }
        }
    }
}
