/*
 * Routes the app from a homepage service entry to its screen: a service record is looked up in the
 * shared services list, then startService dispatches on its id to a fragment, another app, a
 * dialog or an activity. Fragment routes mostly follow one pattern: if the target is already on
 * top, nothing or a light update happens; if it is deeper in the back stack, the stack is popped
 * back to it by tag; only otherwise is a new instance committed. Every lookup reads services, so
 * setData must have run with the homepage list first; until then each lookup returns null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction
import vn.brivinia.mytvb2c.views.eloplay.EloPlayActivity
import vn.brivinia.mytvb2c.views.home.MainActivity

object ServiceNavigator {
    /**
     * Process-wide list that every checkServiceExist* lookup searches; it is public and mutable,
     * so code outside setData can change it too. Order matters, because find returns the first
     * match.
     */
    val services= mutableListOf<HomepageServiceModel>()

    /**
     * Replaces the whole list instead of merging: after clear and addAll, an entry missing from
     * data is gone, and duplicates in data are kept, with the first one winning in lookups.
     */
    fun setData(data:List<HomepageServiceModel>){
        services.clear()
        services.addAll(data)
    }
    /**
     * Three cases in order: Support on top only switches its menu to selectedTab, ignoring
     * screenReferModel and bundle; Support deeper in the stack is popped to with the tab as
     * default_focus_id; otherwise a new SupportFragment gets the tab and the caller's bundle.
     */
    fun startSupport(activity: BaseActivity,selectedTab:String,screenReferModel: ScreenReferModel?,bundle: Bundle?){
        val fragment = activity.currentFragment
        if (activity.currentFragmentTag==SupportFragment::class.java.simpleName){
            (fragment as SupportFragment).performMenu(selectedTab)
            return
        }
        if (activity.checkFragmentExist(SupportFragment::class.java.simpleName)) {
            // The tab goes in under "default_focus_id". A bundle passed in by the caller is changed
            // in place; otherwise a new one is made.
            activity.fragmentHelper.popToFragmentWithTag(SupportFragment::class.java.simpleName,screenReferModel,
                bundle?.apply { putString("default_focus_id",selectedTab) }
                    ?: bundleOf("default_focus_id" to selectedTab))
            return
        }
        activity.commitFragment(SupportFragment.newInstance(
                selectedTab,
                screenReferModel,
                bundle
            ))

    }

    /**
     * A TVOD screen that is on top or in the stack is reused with no new arguments, so a different
     * serviceModel has no effect then; only a fresh TvodFragment reads logo and type_id.
     */
    fun startTvod(activity: BaseActivity,serviceModel: HomepageServiceModel?){
        if (activity.currentFragmentTag== TvodFragment::class.java.simpleName)
            return
        if (activity.checkFragmentExist(TvodFragment::class.java.simpleName)){
            activity.fragmentHelper.popToFragmentWithTag(TvodFragment::class.java.simpleName)
            return
        }

        val tvodFragment=TvodFragment()
        val bundle=Bundle()
        // A null model or null fields become empty strings, so the arguments always hold both
        // keys.
        bundle.putString("logo",serviceModel?.logoCate?:"")
        bundle.putString("type_id",serviceModel?.typeId?:"")
        tvodFragment.arguments=bundle

        activity.commitFragment(tvodFragment)

    }
    /**
     * If search is on top the call does nothing, even when bundle carries a new keyword; if it is
     * in the stack, the stack is popped to it and its keyword is replaced.
     */
    fun startSearch(activity: BaseActivity,screenReferModel: ScreenReferModel?,bundle: Bundle?){
        val fragment = activity.currentFragment
        if (activity.currentFragmentTag==CommonSearchFragment::class.java.simpleName)
            return
        if (activity.checkFragmentExist(CommonSearchFragment::class.java.simpleName)){
            activity.fragmentHelper.popToFragmentWithTag(CommonSearchFragment::class.java.simpleName)
            // The keyword is only updated when a bundle is given, with an empty string when
            // def_keyword is absent; the as? cast makes the update a no-op if the fragment now on
            // top is not a CommonSearchFragment.
            if (bundle!=null){
                (activity.currentFragment as? CommonSearchFragment)?.updateKeyword(bundle.getString("def_keyword",""))
            }
            return
        }
        // A new search opens only from a screen that reports screenTypeId and screenCateId, which
        // scope the search; from any other fragment the call does nothing.
        if (fragment is ScreenTrackingFragment){
            val currentCategory = fragment.screenTypeId
            val currentService = fragment.screenCateId
            val searchFragment=CommonSearchFragment.newInstance(
                defKeyword = bundle?.getString("def_keyword") ?: "",
                typeId = currentCategory,
                cateId = currentService,
                dataScreenRefer = screenReferModel
            )
            activity.commitFragment(searchFragment)
        }

    }
    /**
     * Same three-step flow as startSearch for the kid search fragment; the refer model is passed
     * as the fourth positional argument.
     */
    fun startKidSearch(activity: BaseActivity,screenReferModel: ScreenReferModel?,bundle: Bundle?){
        val fragment = activity.currentFragment
        if (activity.currentFragmentTag==KidSearchFragment::class.java.simpleName)
            return
        if (activity.checkFragmentExist(KidSearchFragment::class.java.simpleName)){
            activity.fragmentHelper.popToFragmentWithTag(KidSearchFragment::class.java.simpleName)
            if (bundle!=null){
                (activity.currentFragment as? KidSearchFragment)?.updateKeyword(bundle.getString("def_keyword",""))
            }
            return
        }
        if (fragment is ScreenTrackingFragment){
            val currentCategory = fragment.screenTypeId
            val currentService = fragment.screenCateId
            val searchFragment=KidSearchFragment.newInstance(
                defKeyword=bundle?.getString("def_keyword")?:"",
                typeId = currentCategory,
                cateId = currentService,
                screenReferModel)
            activity.commitFragment(searchFragment)
        }

    }

    /**
     * Pops back to the root fragment, dropping every screen above it.
     */
    fun gotoHome(activity: BaseActivity,) {
        activity.fragmentHelper.popToRootFragment()
    }

    fun startLuckyWheel(activity: BaseActivity,serviceModel: HomepageServiceModel?, screenReferModel: ScreenReferModel?) {
        // With null ids the tag is the same on every call, so one lucky wheel entry in the stack
        // is found and reused; there is no separate check for the screen being on top, as
        // startTvod has.
        val fullFragmentName = FragmentTagUtils.buildTagName(LuckyWheelFragment::class.java.simpleName,
            null,
            null)
        if (activity.checkFragmentExist(fullFragmentName)) {
            activity.fragmentHelper.popToFragmentWithTag(fullFragmentName,screenReferModel)
            return
        }
        val moduleFragment = LuckyWheelFragment()
        activity.commitFragment(moduleFragment)

    }

    fun startGalaxySupport(activity: BaseActivity, screenReferModel: ScreenReferModel ? = null) {
        // Same reuse-or-commit pattern as startLuckyWheel, keyed on a fixed tag.
        val fullFragmentName = FragmentTagUtils.buildTagName(FimPlusSettingFragment::class.java.simpleName, null, null)
        if (activity.checkFragmentExist(fullFragmentName)) {
            activity.fragmentHelper.popToFragmentWithTag(fullFragmentName,screenReferModel)
            return
        }

        val moduleFragment = FimPlusSettingFragment.newInstance()
        activity.commitFragment(moduleFragment)

    }

    // Menu codes: 0 music, 131 channels, 132 movies, 133 and 134 external apps
    fun startService(context: Context, menuId: Int) {
        // Only MainActivity can open these routes; from any other context the call does nothing,
        // and a menu id not listed below falls through the when with no effect.
        if (context !is MainActivity) return
        when (menuId) {
            133 -> {
                val message = context.getString(R.string.error_cannot_open_app)
                openApp(context, "com.liskovsoft.videomanager", message)
            }
            134 -> {
                val message = context.getString(R.string.error_cannot_open_app)
                openApp(context, "com.android.browser", message)

            }
            0 -> {
                // The menu id maps to a MenuType value that is looked up by service id alone; if
                // the homepage list has no such service, a toast is shown instead of navigating.
                val musicService = checkServiceExist(MenuType.MUSIC.value)
                if (musicService == null) {
                    showToastWith(context, R.string.message_service_is_not_available_on_mytv)
                    return
                }
                openVodHome(context as BaseActivity, musicService)

            }
            131 -> {
                val channelService = checkServiceExist(MenuType.CHANNEL.value)
                if (channelService == null) {
                    showToastWith(context, R.string.message_service_is_not_available_on_mytv)
                    return
                }
                openVodHome(context as BaseActivity, channelService)

            }
            132 -> {
                val movieService = checkServiceExist(MenuType.MOVIE.value)
                if (movieService == null) {
                    showToastWith(context, R.string.message_service_is_not_available_on_mytv)
                    return
                }
                openVodHome(context as BaseActivity, movieService)

            }
        }
    }
    fun startEloPlay(activity:BaseActivity,screenReferModel: ScreenReferModel?){
        val intent = Intent(activity,EloPlayActivity::class.java)
        // Started for a result with request code 1321, so the result comes back to this activity's
        // onActivityResult under that code.
        activity.startActivityForResult(intent,1321)

    }

    /**
     * Looks the service up by id and, when given, by type id. If none matches and a remote is
     * paired, the remote gets NOTIFY_NO_SHORTCUT with the configured remoteMessage; the !! throws
     * NullPointerException when remoteControllerConfig is null.
     */
    fun startService(activity: BaseActivity,serviceId:String,itemID:String? = null,screenReferModel: ScreenReferModel? = null){
        val service = checkServiceExist(serviceId,itemID)
        if (service == null){
            if (PairingManager.isPaired()){
                activity.startSocketWithActionV2(
                    action = SocketRequestAction.NOTIFY_NO_SHORTCUT,
                    bundle = Bundle().apply { putString("message",AppConfigStore.remoteControllerConfig!!.remoteMessage) }
                )
            }
            return
        }
        startService(activity,service,screenReferModel)
    }
    /**
     * Resolves by moduleId instead of service id; an empty or unknown id ends the call with no
     * feedback.
     */
    fun startServiceLink(activity: BaseActivity,moduleId:String,screenReferModel: ScreenReferModel? = null){
        val service = checkServiceExistWithModuleId(moduleId)
        if (service == null){return}
        startService(activity,service,screenReferModel)
    }
    /**
     * Central dispatch on serviceModel.id: TVOD, CloudGame, AppStore and FEATURED are checked
     * first, then Search, Support, ELOGAME, ConferenceTV and LuckyWheel; any other id opens a VOD
     * home for that service. The bundle reaches only the search and support routes.
     */
    fun startService(
        activity: BaseActivity,
        serviceModel: HomepageServiceModel,
        screenReferModel: ScreenReferModel? = null,
        bundle: Bundle? = null
    ){
        if (serviceModel.id == MenuType.TVOD.value) {
            startTvod(activity,serviceModel)
        }  else if (serviceModel.id == MenuType.CloudGame.value) {
            val message = activity.getString(R.string.error_cannot_open_app)
            openApp(activity, "jp.co.gcsample.game", message)
        }
        else if (serviceModel.id == MenuType.AppStore.value) {
            val message = activity.getString(R.string.error_cannot_open_app)
            openApp(activity, "vn.vnpt.media.mytvstore", message)
        }
        else if (serviceModel.id == MenuType.FEATURED.value){
            // A FEATURED entry acts only when typeId is "1" and the trimmed cateId parses to a
            // positive integer: cateId "12" passes, while "0" or "abc" give 0 and nothing happens.
            if ((serviceModel.typeId?:"")=="1"&&((serviceModel.cateId?:"").trim().toIntOrNull()?:0)>0) {
                // The channel is matched against the raw cateId string, not the parsed number, and
                // the first channel with that sortOrder is used.
                val data = ChannelManager.getChannelList().find { it.sortOrder == serviceModel.cateId?:""}
                if (data ==null){
                    showToastWith(activity,R.string.no_data)
                    // Only the b2catv app type closes the activity
                    if ("b2cott" == "b2catv") activity.finish()
                    return
                }
                // Only MainActivity fetches the channel's stream by contentId; in another activity
                // a found channel leads to nothing.
                if (activity is MainActivity) activity.getChannelUrl(data.contentId)
            }
        }

        else {

            if (serviceModel.id == MenuType.Search.value ){
                // The kid profile gets its own search screen; both routes receive the same refer
                // model and bundle.
                if (UserProfileCache.isKid()){

                    startKidSearch(activity = activity, screenReferModel =screenReferModel, bundle = bundle )

                }else{
                    startSearch(activity = activity, screenReferModel =screenReferModel, bundle = bundle )
                }

            } else if (serviceModel.id == MenuType.Support.value) {
                // An empty or null cateId becomes tab "0"; otherwise cateId is the tab, so cateId
                // "2" opens tab "2".
                startSupport(
                    activity,
                    if (TextUtils.isEmpty(serviceModel.cateId)) "0" else serviceModel.cateId ?: "0",
                    screenReferModel,
                    bundle
                )
            } else
                if (serviceModel.id==MenuType.ELOGAME.value)
                    startEloPlay(activity = activity, screenReferModel = screenReferModel)
                else if (serviceModel.id==MenuType.ConferenceTV.value)
                    // ConferenceTV shows an OTP dialog with the service's messageOTP, or an empty
                    // string when that is null, instead of opening a fragment.
                    EnterOtpConferenceDialog
                        .newInstance(serviceModel.messageOTP?:"")
                        .show(activity)
                else if (serviceModel.id == MenuType.LuckyWheel.value) {
                    startLuckyWheel(
                        activity,
                        serviceModel,
                        screenReferModel
                    )
                }
                else {
                    openVodHome(
                        activity = activity,
                        serviceModel = serviceModel,
                        screenReferModel = screenReferModel
                    )
                }

        }
    }

    /**
     * Needs the ConferenceTV service in the homepage list, or the call returns silently; unlike
     * the other fragment routes, it always commits a new fragment without checking the back stack.
     */
    fun startConferenceTV(activity: MainActivity, teleconferenceId:String){
        val conferenceService = checkServiceExist(MenuType.ConferenceTV.value)
        if (conferenceService == null){return}
        activity.commitFragment(TeleConferenceHomeFragment.newInstance(conferenceService,teleconferenceId))
    }

    /**
     * Each VOD home is tagged by its type and category ids, so services sharing both ids share one
     * screen, while a different pair gets its own.
     */
    fun openVodHome(activity: BaseActivity,serviceModel: HomepageServiceModel,screenReferModel: ScreenReferModel? = null){

        //check tag exist
        //build tag with tag name
        val fullFragmentName = FragmentTagUtils.buildTagName(VodHomeFragment::class.java.simpleName,
            serviceModel.typeId,
            serviceModel.cateId)
        if (activity.checkFragmentExist(fullFragmentName)){
            activity.fragmentHelper.popToFragmentWithTag(fullFragmentName,screenReferModel)
            return
        }
        // A different VOD home on top is popped first, so opening one VOD home from another
        // replaces it instead of stacking them.
        if (activity.currentFragment is VodHomeFragment) {
            activity.fragmentHelper.pop()
        }

        // setupNewModule is true only when serviceIdNew is exactly 1.
        val moduleFragment = VodHomeFragment.newInstance(
            serviceModel = serviceModel,
            setupNewModule = serviceModel.serviceIdNew == 1
        ,model = screenReferModel)

        activity.commitFragment(moduleFragment)
    }
    /**
     * An empty serviceId never matches. A non-empty typeId must also match; a null or empty typeId
     * matches on id alone, returning the first such entry in list order.
     */
    fun checkServiceExist(serviceId:String,typeId:String? = null):HomepageServiceModel?{
        if (serviceId.isEmpty()) return null
        return services.find {
            if (!TextUtils.isEmpty(typeId))
                it.id == serviceId && it.typeId == typeId
            else it.id == serviceId
        }
    }
    /**
     * Returns the first service with an equal moduleId; empty input gives null before any search.
     */
    fun checkServiceExistWithModuleId(moduleId:String):HomepageServiceModel?{
        if (moduleId.isEmpty()) return null
        return services.find {
            it.moduleId ==moduleId
        }
    }
    /**
     * Same rules as checkServiceExist but keyed on url: an empty url gives null, and a non-empty
     * typeId must also match.
     */
    fun checkServiceExistWithServiceUrl(serviceUrl:String,typeId:String? = null):HomepageServiceModel?{
        if (serviceUrl.isEmpty()) return null
        return services.find {
            if (!TextUtils.isEmpty(typeId))
                it.url == serviceUrl && it.typeId == typeId
            else it.url == serviceUrl
        }
    }
}
