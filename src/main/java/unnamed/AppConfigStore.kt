/*
 * Holds the app's session-wide configuration in one process-wide object. updateConfig reads a
 * server JSON object into typed models, menu lists and a few other holders such as
 * EnvironmentHolder and LogBehaviourHelper. The survey and notification methods keep maps keyed by
 * the current profile id from UserProfileCache. Surveys move through saveInteractive,
 * clearSurveys, classifySurveys, saveInteractiveAndPrune and deleteSurveyNotExist, so each save
 * rebuilds the in-memory maps and deletes stored data for survey ids that no longer arrive. Server
 * time is kept as an offset from elapsedRealtime and is recomputed whenever mServerTime is
 * assigned, and reset puts most fields back to their defaults.
 */
package unnamed

import android.os.SystemClock
import java.util.Date
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.data.models.ImaConfigModel
import vn.brivinia.mytvb2c.data.models.LastChannelConfigModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.data.models.RecommendContentConfigModel
import vn.brivinia.mytvb2c.model.AuthenResponseModel
import vn.brivinia.mytvb2c.model.BehaviourConfigModel
import vn.brivinia.mytvb2c.model.ChannelZeroModel
import vn.brivinia.mytvb2c.model.HSTInfoModel
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.LogoAppConfig
import vn.brivinia.mytvb2c.model.MulticamConfigModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.NotificationModel
import vn.brivinia.mytvb2c.model.PromotionInfoModel
import vn.brivinia.mytvb2c.model.RemoteControllerConfig
import vn.brivinia.mytvb2c.model.Support4KInfoModel
import vn.brivinia.mytvb2c.model.TrialInfoModel
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

object AppConfigStore {

    var advertisesLoaded: Boolean = false

    // Callers that reach the store through an instance (AppConfigStore.instance.reset()).
    val instance: AppConfigStore get() = this

    var response: AuthenResponseModel? = null

    /**
     * Falls back to "1" while no authentication response is stored, and otherwise reads userType
     * from the stored response.
     */
    val userType: String
        get() = if (response == null) "1" else response!!.userType

    var configHomepage: Int = 0

    var lastChannelConfig: LastChannelConfigModel? = null

    /**
     * Becomes true once updateConfig has parsed an hst_info object, and goes back to false when
     * reset clears hstInfoModel.
     */
    val isUserHST: Boolean
        get() = hstInfoModel != null

    /**
     * Assigned from the "response" key on every updateConfig call, so each call replaces the value
     * from the previous call.
     */
    var responseConfig: JsonObject? = null

    /**
     * Danh sách khuyến mại
     */
    val promotionModels: MutableList<PromotionInfoModel> = mutableListOf()

    var deviceIfa: String = ""

    /**
     * Trạng thái đã xuất hiện dialog hay chưa.
     */
    var isDialogShowing: Boolean = false

    /**
     * Holds the regular surveys (isDHSX == "0") for each profile id. classifySurveys fills it, and
     * clearSurveys and reset empty it.
     */
    var surveys: MutableMap<String, MutableList<InteractiveModel.ConfigModel>> = mutableMapOf()

    /**
     * Cấu hình IMA
     */
    var imaConfig: ImaConfigModel? = null

    /**
     * Danh sách menu hỗ trợ
     */
    val menuSupportList: MutableList<MenuSupportModel> = mutableListOf()

    val apiMapping: JsonArray = JsonArray()

    /**
     * theo dỗi số ngày kh có sự dụng điều khiển
     */
    var numDaysNoUseRemote: Int = 0

    var stopMessageShowed: MutableList<String> = mutableListOf()

    var messageRegisterDigilife: String = ""

    var isExpired: Boolean = false

    /**
     * Cấu hình cần load lại trang home
     */
    var requireReloadHomepage: Boolean = false

    var advertises: MutableList<AdvertiseModel> = mutableListOf()

    var isConfigHomepageLoaded: Boolean = false
    /**
     * A non-null config also copies its remoteUrlV2 into remoteUrl, or an empty string when that
     * is null. Assigning null leaves remoteUrl unchanged, so reset clears remoteUrl on its own.
     */
    var remoteControllerConfig: RemoteControllerConfig? = null
        set(value) {
            if (value != null) {
                remoteUrl = value.remoteUrlV2 ?: ""
            }
            field = value
        }

    var multicamConfig: MulticamConfigModel? = null

    /**
     * Holds the DHSX surveys (isDHSX == "1") for each profile, kept apart from the regular surveys
     * map.
     */
    var surveysDHSX: MutableMap<String, MutableList<InteractiveModel.ConfigModel>> =
        mutableMapOf()

    /**
     * Dữ liệu cấu hình menu bên trái của màn hình home.
     */
    var menuLeftHomePageData: MutableList<MenuSupportModel> = mutableListOf()

    var vnptMeeting: String = ""

    var channelZero: ChannelZeroModel? = null

    var messageVoucherDigilife: String = ""
    var socketConfig: JsonObject? = null
    var recommendContentConfig: RecommendContentConfigModel? = null

    /**
     * Trạng thái Của gói trial được đăng ký.
     */
    var trialInfoModel: TrialInfoModel? = null
    var support4KInfoModel: Support4KInfoModel? = null
    var hstInfoModel: HSTInfoModel? = null
    var logoAppConfig: LogoAppConfig? = null

    var enableWriteLogDuration: Int = 0

    var requestIdLogNotification: String? = null

    /**
     * Remote URL.
     */
    var remoteUrl: String = ""

    /**
     * Keeps at most one exit survey per profile. classifySurveys stores the first config with
     * isExit == 1 and ignores any later ones until the map is cleared.
     */
    var surveyExit: MutableMap<String, InteractiveModel.ConfigModel> = mutableMapOf()

    // độ lệch giữa thời gian server và elapsedRealtime
    private var serverTimeOffset: Long = 0L

    /**
     * Thời gian của server trả về.
     */
    var mServerTime: String = ""
        set(value) {
            // The string is stored first and the offset is then recomputed, so getCurrentTime
            // follows every assignment. This includes reset's empty string, which switches the
            // offset to the device clock.
            field = value
            serverTimeOffset = calculateTimeOffset(value)
        }

    /**
     * Thời gian hiện tại theo server.
     */
    fun getCurrentTime(): Long = SystemClock.elapsedRealtime() + serverTimeOffset

    /**
     * The property getter would otherwise share the JVM name getCurrentTime with the function, so
     * it is renamed. Both return the same value.
     */
    @get:JvmName("currentTimeValue")
    val currentTime: Long get() = getCurrentTime()

    /**
     * Phân loại khảo sát theo profile hiện tại.
     */
    fun classifySurveys(data: InteractiveModel) {
        // Only the ids of regular surveys are collected, and they form the set of ids that
        // survives pruning.
        val surveyIdList: MutableList<String> = mutableListOf()
        val profileId: String = UserProfileCache.getCurrentProfileId()
        // Without a current profile the method returns here, so nothing is classified, saved or
        // pruned.
        if (profileId.isEmpty()) return
        // The cases are checked in order, so a config with isExit == 1 never also lands in the
        // DHSX or regular lists. A config matching none of the three cases is dropped.
        data.configs?.forEach { config ->
            when {
                config.isExit == 1 -> {
                    if (surveyExit[profileId] == null) surveyExit[profileId] = config
                }

                config.isDHSX == "1" -> {
                    (surveysDHSX[profileId] ?: mutableListOf()).apply {
                        add(config)
                        // Putting the list back is what inserts a newly created list for a profile
                        // that had no entry yet. When the list already existed, it stores the same
                        // list again.
                        surveysDHSX[profileId] = this
                    }
                }

                config.isDHSX == "0" -> {
                    surveyIdList.add(config.interactiveId)
                    (surveys[profileId] ?: mutableListOf()).apply {
                        add(config)
                        surveys[profileId] = this
                    }
                }
            }
        }
        // Pruning runs only after the loop, so surveyIdList holds every regular survey id of this
        // data.
        saveInteractiveAndPrune(data, surveyIdList)
    }

    /**
     * Lưu thông tin khảo sát và xoá khảo sát không còn tồn tại.
     */
    fun saveInteractiveAndPrune(data: InteractiveModel, surveyIdList: List<String>) {
        // The previously stored id list is read and split on commas before the new data is written
        // to storage.
        val surveyExistIdList = AppStorage.getSurveySupportExistId().split(",")
        AppStorage.saveInteractive(data)
        deleteSurveyNotExist(surveyIdList, surveyExistIdList)
    }

    /**
     * Xoá dữ liệu của các khảo sát không còn trong danh sách.
     */
    fun deleteSurveyNotExist(
        surveyIdList: List<String>,
        surveyExistIdList: List<String>
    ) {
        // Takes the ids stored before that are absent now, counting duplicates once. For example,
        // stored "a,b,c" and new ids [b, c, d] give {a}, so only survey a's data, answers and last
        // position are deleted.
        val notExistIdList = surveyExistIdList.toSet() - surveyIdList.toSet()
        notExistIdList.forEach { surveyId ->
            AppStorage.deleteSurveyData(surveyId)
            AppStorage.deleteAnswerSurveyData(surveyId)
            AppStorage.deleteLastPositionSurveyData(surveyId)
        }
    }

    /**
     * Tính độ lệch giữa thời gian server và elapsedRealtime.
     */
    fun calculateTimeOffset(serverTime: String): Long {
        // An empty string uses the device wall clock, so getCurrentTime then follows the device
        // time. A parsed time gives an offset that makes elapsedRealtime plus offset equal the
        // server instant. For example, 1,000,000 ms parsed at elapsedRealtime 200 gives an offset
        // of 999,800, and at elapsedRealtime 250 the current time reads 1,000,050. A null parse
        // result gives an offset of 0.
        return if (serverTime == "") {
            Date().time - SystemClock.elapsedRealtime()
        } else {
            "yyyy-MM-dd HH:mm:ss".toDateTimeFormat().parse(serverTime)?.time?.let { date ->
                date - SystemClock.elapsedRealtime()
            } ?: 0
        }
    }

    /**
     * Danh sách notification.
     */
    var notifications: MutableMap<String, MutableList<NotificationModel>> = mutableMapOf()

    /**
     * Empties the in-memory survey maps for every profile and leaves the survey data kept by
     * AppStorage untouched.
     */
    fun clearSurveys() {
        surveys.clear()
        surveysDHSX.clear()
        surveyExit.clear()
    }

    /**
     * Returns the session fields to their defaults. advertisesLoaded, numDaysNoUseRemote,
     * apiMapping and a few strings are not touched here and keep their values.
     */
    fun reset() {
        remoteUrl = ""
        // Goes through the mServerTime setter, so the offset is recomputed from the device clock
        // instead of keeping the old server offset.
        mServerTime = ""
        messageVoucherDigilife = ""
        enableWriteLogDuration = 0
        support4KInfoModel = null
        response = null
        trialInfoModel = null
        remoteControllerConfig = null
        isExpired = false
        promotionModels.clear()
        channelZero = null
        isDialogShowing = false
        configHomepage = 0
        hstInfoModel = null
        logoAppConfig = null
        multicamConfig = null
        socketConfig = null
        isConfigHomepageLoaded = false
        deviceIfa = ""
        advertises.clear()
        surveys.clear()
        surveysDHSX.clear()
        surveyExit.clear()
        menuSupportList.clear()
        stopMessageShowed.clear()
        menuLeftHomePageData.clear()
        notifications.clear()
        responseConfig = null
        requireReloadHomepage = false
        lastChannelConfig = null
        imaConfig = null
        recommendContentConfig = null
    }

    /**
     * The list is cleared first, so null simply empties the advertisements and skips
     * PromotionManager.syncStatus. Any non-null list, even an empty one, is copied and then
     * synced.
     */
    fun saveAdvertises(list: List<AdvertiseModel>?) {
        advertises.clear()
        if (list == null) return
        advertises.addAll(list)
        PromotionManager.syncStatus(advertises)
    }

    /**
     * Every call first drops the in-memory surveys of all profiles. When configs is null the
     * method stops there, so nothing is written to storage or pruned.
     */
    fun saveInteractive(data: InteractiveModel) {
        clearSurveys()
        if (data.configs == null) return
        classifySurveys(data)
    }

    /**
     * Replaces rather than appends the current profile's notification list and saves the same data
     * through AppStorage. Other profiles keep their lists, and with no current profile nothing is
     * stored in memory or in AppStorage.
     */
    fun saveNotifications(data: List<NotificationModel>) {
        val profileId: String = UserProfileCache.getCurrentProfileId()
        if (profileId.isEmpty()) return
        (notifications[profileId] ?: mutableListOf()).apply {
            clear()
            addAll(data)
            notifications[profileId] = this
            AppStorage.saveNotificationGroup(data)
        }
    }

    /**
     * durationTime is read as minutes and stored in milliseconds, so 5 becomes 5 * 60 * 1000 =
     * 300,000. The check time is an elapsedRealtime value, which is only comparable with other
     * elapsedRealtime readings from the same boot.
     */
    fun setTimeUpdateInteractive(data: InteractiveModel) {
        AppStorage.saveDurationCheckSurvey(data.durationTime * 60 * 1000L)
        AppStorage.saveLastCheckSurvey(SystemClock.elapsedRealtime())
    }

    /**
     * Uses the same minutes-to-milliseconds conversion and elapsedRealtime stamp as
     * setTimeUpdateInteractive, but for the notification group check.
     */
    fun setTimeUpdateNotificationGroup(data: NotificationGroupModel) {
        AppStorage.saveDurationCheckNotificationGroup(data.durationTime * 60 * 1000L)
        AppStorage.saveLastCheckNotificationGroup(SystemClock.elapsedRealtime())
    }

    /**
     * Cập nhật cấu hình từ server.
     */
    fun updateConfig(config: JsonObject) {
        // Plain values here are overwritten on every call. The typed models below are replaced
        // only when their key holds an object, so a missing key keeps the model from an earlier
        // call.
        responseConfig = config.getJsonObj("response")
        enableWriteLogDuration = config.getInt("enable_write_log_duration", 0)
        // Assigning through the setter recomputes the time offset. A missing key yields "", which
        // switches the offset to the device clock.
        mServerTime = config.getString("server_time", "")
        // The shared base API URL is always written, including an empty string when the key is
        // missing.
        EnvironmentHolder.baseApiUrl = config.getString("api_server", "")
        val gson = JsonUtils.gson
        val channelZeroModelJson = config.getJsonObj("channel_zero")
        if (channelZeroModelJson != null) {
            channelZero = gson.fromJson(channelZeroModelJson, ChannelZeroModel::class.java)
        }

        val remoteControllerConfig = config.getJsonObj("remote_controller_config")
        if (remoteControllerConfig != null) {
            // Assigning through the property rather than the field also refreshes remoteUrl from
            // remoteUrlV2.
            this.remoteControllerConfig =
                gson.fromJson(remoteControllerConfig, RemoteControllerConfig::class.java)
        }

        val trialInfoJson = config.getJsonObj("trial_info")
        if (trialInfoJson != null) {
            trialInfoModel =
                gson.fromJson(trialInfoJson, TrialInfoModel::class.java)
        }

        val supportFor4KJson = config.getJsonObj("4k_info")
        if (supportFor4KJson != null) {
            support4KInfoModel =
                gson.fromJson(supportFor4KJson, Support4KInfoModel::class.java)
        }

        val hstInfoJson = config.getJsonObj("hst_info")
        if (hstInfoJson != null) {
            hstInfoModel = gson.fromJson(hstInfoJson, HSTInfoModel::class.java)
        }

        val logoAppConfigJson = config.getJsonObj("logo_config")
        if (logoAppConfigJson != null) {
            logoAppConfig = gson.fromJson(logoAppConfigJson, LogoAppConfig::class.java)
        }

        // socket config
        socketConfig = config.getJsonObj("socket_config")

        val multicamConfig = config.getJsonObj("multicam_config")
        if (multicamConfig != null) {
            // A fresh model is built from only two keys, with interval falling back to 60 when it
            // is missing. All its other fields keep the model's defaults.
            this.multicamConfig = MulticamConfigModel()
            this.multicamConfig?.let {
                it.logo = multicamConfig.getString("logo", "")
                it.interval = multicamConfig.getInt("interval", 60)
            }
        }

        // number of day user don't use remote
        numDaysNoUseRemote = config.getInt("number_day_no_use_remote", 0)

        // menu support
        val jsonArr = config.getJsonArr("menu_support")
        // An empty array leaves the previous menu list in place, while a non-empty one replaces it
        // completely.
        if (jsonArr.size() > 0) {
            // The TypeToken subclass keeps the generic List<MenuSupportModel> type at runtime, so
            // Gson builds MenuSupportModel elements. menu_left_v2 below is handled the same way.
            val itemType = MenuSupportListTypeToken().type
            menuSupportList.clear()
            val list = gson.fromJson<List<MenuSupportModel>>(jsonArr, itemType)
            menuSupportList.addAll(list)
        }

        val jsonArrMenuLeft = config.getJsonArr("menu_left_v2")
        if (jsonArrMenuLeft.size() > 0) {
            val itemType = MenuLeftListTypeToken().type
            menuLeftHomePageData.clear()
            val list = gson.fromJson<List<MenuSupportModel>>(jsonArrMenuLeft, itemType)
            menuLeftHomePageData.addAll(list)
        }

        config.getLong("low_latency_conf", 5000L)
        // the behaviour log's server and its batch settings
        config.getJsonObj("behaviour_config")?.let {
            // Only the behaviourUrl of the parsed model is passed on to LogBehaviourHelper.
            LogBehaviourHelper.setBehaviourConfig(gson.fromJson(it, BehaviourConfigModel::class.java).behaviourUrl)
        }
        // Gán thông tin log debug
        DebugLog.setDebugInfo(config.getJsonObj("account_log_debug"))
        vnptMeeting = config.getString("vnpt_meeting", "")
        // config last channel
        if (config.getJsonObj("last_channel_config") != null) {
            lastChannelConfig = gson.fromJson(
                config.getJsonObj("last_channel_config"), LastChannelConfigTypeToken().type
            )

            // check xem phiên bản home page cũ hay mới?
            val loadConfigHomePage = AppStorage.loadConfigHomePage()
            // Keeps the stored home page setting in step with delay: a non-zero delay maps to 1
            // and zero maps to 0. A write happens only when the stored value is 0 or 1 and
            // disagrees. For example, stored 0 with delay 3 saves 1, stored 1 with delay 3 writes
            // nothing, and any other stored value is never changed here.
            lastChannelConfig?.let { model ->
                val delay = model.delay

                // đồng bộ cấu hình home page theo delay của kênh gần nhất
                if ((loadConfigHomePage == 0 && delay != 0) || (loadConfigHomePage == 1 && delay == 0)) {
                    AppStorage.saveConfigHomePage(if (delay != 0) 1 else 0)
                }
            }
        }

        // Update trạng thái IMA config
        val imaConfigJson = config.getString("ima_config")
        // ima_config and realtime_recommend arrive as JSON strings rather than objects and are
        // parsed separately. An empty string keeps the previously parsed model.
        if (imaConfigJson.isNotEmpty()) {
            imaConfig = JsonUtils.parse(imaConfigJson, ImaConfigModel::class.java)
        }
        val content = config.getString("realtime_recommend")
        if (content.isNotEmpty()) {
            recommendContentConfig =
                JsonUtils.parse(content, RecommendContentConfigModel::class.java)
        }
    }

    class MenuSupportListTypeToken : TypeToken<List<MenuSupportModel>>()

    class MenuLeftListTypeToken : TypeToken<List<MenuSupportModel>>()

    class LastChannelConfigTypeToken : TypeToken<LastChannelConfigModel>()

}
