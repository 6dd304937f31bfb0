/*
 * Stores app state in the shared preferences held by App.sharePreference, one key per value, with
 * objects, maps and lists written as JSON strings through Gson. Every write opens its own editor
 * and calls apply, so a later get in the same process sees the new value. Keys passed through
 * keyForProfile get the current profile id appended, which keeps channel, notification, survey and
 * interactive data apart for each profile. Many saves are read-modify-write: they load the stored
 * value with the matching getter, change it and write it back. For that reason a getter and its
 * save must keep using the same key and format.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.ReminderModelV2
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AnswerSurveyModel
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.NotificationModel
import vn.brivinia.mytvb2c.model.WeatherArea
import com.google.gson.JsonSyntaxException

object SurveyPreferences {
    fun saveSession(session: String) {
        App.sharePreference.edit().putString("StorageUtils:Session", session).apply()
    }

    fun saveApiVersion(version: String) {
        App.sharePreference.edit().putString("StorageUtils:ApiVersion", version).apply()
    }

    fun getSession(): String {
        // The !! relies on getString returning the given non-null default when the key is absent,
        // so an unset session reads as an empty string; the other String getters below use the
        // same pattern.
        return App.sharePreference.getString("StorageUtils:Session", "")!!
    }

    fun getApiVersion(): String {
        return App.sharePreference.getString("StorageUtils:ApiVersion", "")!!
    }

    // Property forms of the getters above and below, as many callers read them.
    @get:JvmName("sessionValue") val session: String get() = getSession()
    @get:JvmName("apiVersionValue") val apiVersion: String get() = getApiVersion()
    @get:JvmName("tokenHSTValue") val tokenHST: String get() = getTokenHST()
    @get:JvmName("userInfoValue") val userInfo: Map<String, String>? get() = getUserInfo()
    @get:JvmName("responseValue") val response: JsonObject? get() = getResponse()
    @get:JvmName("authenDomainValue") val authenDomain: String get() = getAuthenDomain()
    @get:JvmName("authenDomainKidValue") val authenDomainKid: String get() = getAuthenDomainKid()
    @get:JvmName("authenPathValue") val authenPath: String get() = getAuthenPath()
    @get:JvmName("authenPathKidValue") val authenPathKid: String get() = getAuthenPathKid()
    @get:JvmName("environmentIdValue") val environmentId: Int get() = getEnvironmentId()
    @get:JvmName("isPromotionShowedValue") val isPromotionShowed: Boolean get() = isPromotionShowed()
    @get:JvmName("isEnableEMCModeValue") val isEnableEMCMode: Boolean get() = isEnableEMCMode()
    @get:JvmName("isAutoStartValue") val isAutoStart: Boolean get() = isAutoStart()

    /**
     * With the default true, deleteAuthenDomain first drops the API version, the authentication
     * path and the authentication domain. The Kid domain and Kid path are kept in both cases, and
     * passing false removes only the session key.
     */
    fun clearSession(deleteAuthenDomain: Boolean = true) {
        if (deleteAuthenDomain) {
            SurveyPreferences.deleteAuthenDomain()
        }
        App.sharePreference.edit().remove("StorageUtils:Session").apply()
    }

    fun getResponse(): JsonObject? {
        val temp = App.sharePreference.getString("Response", "")
        // An empty or missing value gives null. Text that Gson cannot parse is logged and also
        // gives null; apart from getNotificationLocals, the other Gson reads here do not catch
        // parse errors.
        return if (TextUtils.isEmpty(temp)) null else try {
            Gson().fromJson(temp, object : TypeToken<JsonObject>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun saveResponse(response: String) {
        App.sharePreference.edit().putString("Response", response).apply()
    }

    fun removeResponse() {
        App.sharePreference.edit().remove("Response").apply()
    }

    /**
     * This key is one of the three that deleteAllKeepConfigEnv keeps.
     */
    fun saveCtlCustomUrl(ctlCustomUrl: String) {
        App.sharePreference.edit().putString("StorageUtils:CtlCustomUrl", ctlCustomUrl)
            .apply()
    }

    fun getCtlCustomUrl(): String {
        return App.sharePreference.getString("StorageUtils:CtlCustomUrl", "")!!
    }

    /**
     * Only one break point is kept: each call overwrites the previous one under the same key,
     * whatever the content id. All four values go into the RequestParam as strings, so a
     * breakPoint of 125000 is stored and read back as "125000".
     */
    fun saveContentBreakPoint(
        contentId: String,
        partition: String,
        contentTypeId: String,
        breakPoint: Long
    ) {
        val requestParam = RequestParam()
        requestParam["content_id"] = contentId
        requestParam["partition"] = partition
        requestParam["type_id"] = contentTypeId
        requestParam["break_point"] = breakPoint.toString()
        App.sharePreference.edit().putString("StorageUtils:MovieBreakPoint", Gson().toJson(requestParam))
            .apply()
    }

    /**
     * Returns null when nothing was saved or after deleteMovieBreakPoint. Otherwise it returns the
     * RequestParam written by saveContentBreakPoint, with content_id, partition, type_id and
     * break_point.
     */
    fun getContentBreakPoint(): RequestParam? {
        val temp = App.sharePreference.getString("StorageUtils:MovieBreakPoint", "")
        return if (TextUtils.isEmpty(temp)) null else Gson().fromJson(
            temp,
            object : TypeToken<RequestParam>() {}.type
        )
    }

    fun deleteMovieBreakPoint() {
        App.sharePreference.edit().remove("StorageUtils:MovieBreakPoint").apply()
    }

    fun saveAuthenDomain(url: String) {
        App.sharePreference.edit().putString("StorageUtils:AuthenDomain", url).apply()
    }

    fun getAuthenDomain(): String {
        return App.sharePreference.getString("StorageUtils:AuthenDomain", "")!!
    }

    fun saveAuthenPath(authenPath: String) {
        App.sharePreference.edit().putString("StorageUtils:AuthenPath", authenPath).apply()
    }

    fun getAuthenPath(): String {
        return App.sharePreference.getString("StorageUtils:AuthenPath", "")!!
    }

    /**
     * The Kid domain and the Kid path are not removed by deleteAuthenDomain or clearSession. They
     * stay until they are overwritten or all preferences are cleared.
     */
    fun saveAuthenDomainKid(url: String) {
        App.sharePreference.edit().putString("StorageUtils:AuthenDomainKid", url).apply()
    }

    fun getAuthenDomainKid(): String {
        return App.sharePreference.getString("StorageUtils:AuthenDomainKid", "")!!
    }

    fun saveAuthenPathKid(authenPath: String) {
        App.sharePreference.edit().putString("StorageUtils:AuthenPathKid", authenPath).apply()
    }

    fun getAuthenPathKid(): String {
        return App.sharePreference.getString("StorageUtils:AuthenPathKid", "")!!
    }

    /**
     * Removes three keys in three separate edits: the API version, the authentication path and the
     * authentication domain. The session and the Kid variants stay, which is why clearSession
     * removes the session itself after calling this.
     */
    fun deleteAuthenDomain() {
        deleteApiVersion()
        deleteAuthPath()
        App.sharePreference.edit().remove("StorageUtils:AuthenDomain").apply()
    }

    fun deleteApiVersion() {
        App.sharePreference.edit().remove("StorageUtils:ApiVersion").apply()
    }

    fun deleteAuthPath() {
        App.sharePreference.edit().remove("StorageUtils:AuthenPath").apply()
    }

    fun getFirstTime(): Boolean {
        // Reads true until saveFirstTime stores another value.
        return App.sharePreference.getBoolean("StorageUtils:FirstTime", true)
    }

    fun saveFirstTime(firstTime: Boolean) {
        App.sharePreference.edit().putBoolean("StorageUtils:FirstTime", firstTime).apply()
    }

    /**
     * Each call also raises the trial counter, so saving the same date twice counts twice.
     * removeExpiredTrialDate leaves the counter as it is, and only removeExpiredTrialCount resets
     * it.
     */
    fun saveExpiredTrialDate(date: String) {
        App.sharePreference.edit().putString("ExpiredTrial", date).apply()
        saveExpiredTrialCount()
    }

    fun getExpiredTrialDate(): String {
        return App.sharePreference.getString("ExpiredTrial", "")!!
    }

    fun saveExpiredTrialCount() {
        // An unset counter reads as 0 and is stored as 1, then as 2 on the next call.
        val number = getExpiredTrialCount()
        App.sharePreference.edit().putInt("StorageUtils:ExpiredTrialCount", number + 1).apply()
    }

    fun getExpiredTrialCount(): Int {
        return App.sharePreference.getInt("StorageUtils:ExpiredTrialCount", 0)
    }

    fun removeExpiredTrialDate() {
        App.sharePreference.edit().remove("ExpiredTrial").apply()
    }

    fun removeExpiredTrialCount() {
        App.sharePreference.edit().remove("StorageUtils:ExpiredTrialCount").apply()
    }

    /**
     * Builds a JSON snapshot of every stored preference, with each value turned into text by
     * toString. Numbers and booleans come back as strings, for example true as "true", and a null
     * value becomes JSON null. Per-profile keys appear with their profile suffix.
     */
    fun getAll(): JsonObject {
        val result = JsonObject()
        val items = App.sharePreference.all
        for ((key, value) in items) {
            result.addProperty(key, value?.toString())
        }
        return result
    }

    // Appends the current profile id to the key so the value is kept per profile.
    fun keyForProfile(key: String, isPerUser: Boolean): String {
        // With isPerUser true and current profile id "7", "StorageUtils:LastChannelV2" becomes
        // "StorageUtils:LastChannelV2_7"; with false the key is returned unchanged. The profile id
        // is read on every call, so after a profile switch each per-profile getter sees that
        // profile's values.
        return if (isPerUser) {
            String.format("%s_%s", key, UserProfileCache.getCurrentProfileId())

        } else {
            key
        }
    }

    /**
     * Returns the raw stored text, including the profile prefix, or an empty string when this
     * profile has no saved channel.
     */
    fun getLastChannel(): String {
        return App.sharePreference.getString(
            keyForProfile("StorageUtils:LastChannelV2", true),
            ""
        )!!
    }

    fun saveLastChannel(channelId: String) {
        // Read back as "<profile>,<channel>": the channel id is the part after the first comma.
        App.sharePreference.edit().putString(
            keyForProfile("StorageUtils:LastChannelV2", true),
            "${UserProfileCache.getCurrentProfileId()},$channelId"
        )
            .apply()
    }

    /**
     * Clears only the current profile's last channel; entries of other profiles stay.
     */
    fun removeLastChannel() {
        App.sharePreference.edit().remove(
            keyForProfile(
                "StorageUtils:LastChannelV2", true
            )
        ).apply()
    }

    fun setRequireEndCCU(require: Boolean) {
        // Passing false deletes the key rather than storing false. Since isRequireEndCCU defaults
        // to false, both give the same read.
        if (!require) {
            App.sharePreference.edit().remove("StorageUtils:RequireEndCCU").apply()
        } else {
            App.sharePreference.edit().putBoolean("StorageUtils:RequireEndCCU", require).apply()
        }
    }

    fun isRequireEndCCU(): Boolean {
        return App.sharePreference.getBoolean("StorageUtils:RequireEndCCU", false)
    }

    fun saveTokenHST(tokenHST: String) {
        App.sharePreference.edit().putString("StorageUtils:TokenHST", tokenHST).apply()
    }

    fun getTokenHST(): String {
        return App.sharePreference.getString("StorageUtils:TokenHST", "")!!
    }

    /**
     * clearSession and deleteAuthenDomain do not remove this token; only this call or a full clear
     * does.
     */
    fun deleteTokenHST() {
        App.sharePreference.edit().remove("StorageUtils:TokenHST").apply()
    }

    fun saveAutoStart(autoStart: Boolean) {
        App.sharePreference.edit().putBoolean("StorageUtils:AutoStart", autoStart).apply()
    }

    fun isAutoStart(): Boolean {
        // Reads false until saveAutoStart stores a value.
        return App.sharePreference.getBoolean("StorageUtils:AutoStart", false)
    }

    fun saveUserInfo(
        username: String,
        password: String,
        mobile: String = "",
        accountType: Int = 0
    ) {
        // A LinkedHashMap keeps the JSON keys in insertion order: username, password, an optional
        // mobile, then account_type.
        val userInfo = LinkedHashMap<String, String>()
        userInfo["username"] = username
        userInfo["password"] = password
        // An empty mobile leaves the mobile key out, so getUserInfo then has no mobile entry
        // rather than an empty one. accountType is stored as text, so 2 becomes "2". Only the V2
        // key is written, and the legacy key is left as it is.
        if (mobile.isNotEmpty()) {
            userInfo["mobile"] = mobile
        }

        userInfo["account_type"] = accountType.toString()

        App.sharePreference.edit().putString("StorageUtils:UserInfoV2", Gson().toJson(userInfo)).apply()
    }

    fun deleteUserInfo() {
        // Removes both the legacy key and the V2 key, so getUserInfo returns null afterwards.
        App.sharePreference.edit().remove("StorageUtils:UserInfo").apply()
        App.sharePreference.edit().remove("StorageUtils:UserInfoV2").apply()
    }

    fun getUserInfo(): Map<String, String>? {
        var map: MutableMap<String, String>? = null

        // The V2 value wins: when it is non-empty it is parsed and returned as stored, and the
        // legacy key is not read.
        var temp = App.sharePreference.getString("StorageUtils:UserInfoV2", "")
        if (!TextUtils.isEmpty(temp)) {
            map = Gson().fromJson(
                temp,
                object : TypeToken<Map<String, String>>() {}.type
            )
            return map
        }

        // Fallback for records stored under the legacy key. The password field is passed through
        // AesCipher.decrypt with the key_encrypt_decrypt string resource, then through toMd5,
        // before the map is returned. The converted map is not written back, so this conversion
        // runs on every read until saveUserInfo stores a V2 value.
        temp = App.sharePreference.getString("StorageUtils:UserInfo", "")
        if (!TextUtils.isEmpty(temp)) {
            val data: MutableMap<String, String> = Gson().fromJson(
                temp,
                object : TypeToken<Map<String, String>>() {}.type
            )
            // A legacy record without a password key is returned unchanged.
            if (data.containsKey("password")) {
                var pass = data["password"] ?: ""
                val sp = AesCipher.decrypt(pass, App.instance.getString(R.string.key_encrypt_decrypt))
                pass = toMd5(sp)!!
                data["password"] = pass
            }
            return data
        }
        return null
    }

    fun saveEnvironmentId(id: Int) {
        App.sharePreference.edit().putInt("StorageUtils:Environment", id).apply()
    }

    fun getEnvironmentId(): Int {
        // Reads 1 when no environment id was ever saved.
        return App.sharePreference.getInt("StorageUtils:Environment", 1)
    }

    fun saveEMCMode(isEnableEMCMode: Boolean) {
        App.sharePreference.edit().putBoolean("StorageUtils:ConfigEmcMode", isEnableEMCMode).apply()
    }

    fun isEnableEMCMode(): Boolean {
        return App.sharePreference.getBoolean("StorageUtils:ConfigEmcMode", false)
    }

    fun saveAutoRemoteConnect(isAutoConnect: Boolean) {
        App.sharePreference.edit().putBoolean("StorageUtils:RemoteAutoConnect", isAutoConnect).apply()
    }

    fun isAutoRemoteConnect(): Boolean {
        // Until saveAutoRemoteConnect stores a choice, the default comes from the remote
        // controller config. Auto-connect is on only if its remoteAutoConnect equals 1, and a
        // missing config gives false. Once a value is saved, it wins over the config.
        return App.sharePreference.getBoolean(
            "StorageUtils:RemoteAutoConnect",
            AppConfigStore.remoteControllerConfig?.remoteAutoConnect == 1
        )
    }

    fun loadConfigHomePage(): Int {
        return App.sharePreference.getInt("StorageUtils:ConfigHomepage", 0)
    }

    fun saveConfigHomePage(configHomePage: Int) {
        // Updates the in-memory AppConfigStore.configHomepage as well as the stored value.
        // loadConfigHomePage reads only the stored value and gives 0 when it is unset.
        AppConfigStore.configHomepage = configHomePage
        App.sharePreference.edit().putInt("StorageUtils:ConfigHomepage", configHomePage).apply()
    }

    fun saveInfoDrmToday(requestParam: RequestParam?) {
        // A null requestParam deletes the stored value, so getInfoDrmToday returns null
        // afterwards.
        if (requestParam == null) {
            App.sharePreference.edit().remove("StorageUtils:DrmToday").apply()
        } else {
            App.sharePreference.edit().putString("StorageUtils:DrmToday", Gson().toJson(requestParam))
                .apply()
        }
    }

    fun getInfoDrmToday(): RequestParam? {
        val temp = App.sharePreference.getString("StorageUtils:DrmToday", "")
        return if (TextUtils.isEmpty(temp)) null else Gson().fromJson(
            temp,
            object : TypeToken<RequestParam>() {}.type
        )
    }

    fun saveLastDateUseRemote(date: String) {
        App.sharePreference.edit().putString("StorageUtils:LastDateUseRemote", date).apply()
    }

    fun getLastDateUseRemote(): String {
        return App.sharePreference.getString("StorageUtils:LastDateUseRemote", "") ?: ""
    }

    fun saveLastProfileId(profileId: String) {
        App.sharePreference.edit().putString("StorageUtils:LastProfileId", profileId).apply()
    }

    fun getLastProfileId(): String {
        return App.sharePreference.getString("StorageUtils:LastProfileId", "") ?: ""
    }

    fun deleteLastProfileId() {
        App.sharePreference.edit().remove("StorageUtils:LastProfileId").apply()
    }

    fun saveLastCheckNotificationGroup(value: Long) {
        // Stored per profile; getLastCheckNotificationGroup gives 0 for a profile that never saved
        // a value.
        App.sharePreference.edit().putLong(keyForProfile("StorageUtils:Last_Check_Notification_Group", true), value).apply()
    }

    fun getLastCheckNotificationGroup(): Long {
        return App.sharePreference.getLong(keyForProfile("StorageUtils:Last_Check_Notification_Group", true), 0)
    }

    fun saveDurationCheckNotificationGroup(value: Long) {
        App.sharePreference.edit()
            .putLong(keyForProfile("StorageUtils:Duration_Check_Notification_Group", true), value)
            .apply()
    }

    fun getDurationCheckNotificationGroup(): Long {
        // The default interval is 60 * 60 * 1000 = 3,600,000 milliseconds, one hour, until
        // saveDurationCheckNotificationGroup stores another value for this profile.
        return App.sharePreference.getLong(keyForProfile("StorageUtils:Duration_Check_Notification_Group", true), 60 * 60 * 1000)
    }

    fun saveNotificationGroup(notifications: List<NotificationModel>) {
        val key = keyForProfile("StorageUtils:Notification_Group", true)
        // The whole list replaces the previous one for the current profile. An empty list is
        // stored as "[]" and reads back as an empty list.
        App.sharePreference.edit().putString(key, Gson().toJson(notifications).toString()).apply()
    }

    fun getNotificationGroup(): List<NotificationModel> {
        // Starts as a new empty ArrayList, which is returned when nothing is stored for this
        // profile.
        var list: List<NotificationModel> = ArrayList()
        val key = keyForProfile("StorageUtils:Notification_Group", true)
        val temp = App.sharePreference.getString(key, "")
        if (!TextUtils.isEmpty(temp)) {
            list = Gson().fromJson(temp, object : TypeToken<List<NotificationModel>>() {}.type)
        }
        return list
    }

    fun getPromotionShowed(): HashMap<Int, String> {
        // Maps a promotion id to text of the form "count;date", as written by savePromotionShowed.
        // Gson writes the Int keys as JSON object names and parses them back to Int. An unset
        // value gives a new empty map.
        val temp = App.sharePreference.getString("StorageUtils:AdvertisesShowed", "")
        if (TextUtils.isEmpty(temp))
            return HashMap<Int, String>()
        else
            return Gson().fromJson(temp, object : TypeToken<HashMap<Int, String>>() {}.type)
    }

    fun savePromotionShowed(id: Int, dateShowed: String) {
        // Raises the show count for this id and records the latest date: a stored "2;old" becomes
        // "3;dateShowed", and an id seen for the first time gets "1;dateShowed". The part before
        // the first semicolon must parse as an Int, or toInt throws. The whole map is rewritten on
        // each call.
        val promotionShowed = getPromotionShowed()
        val value = if (promotionShowed.containsKey(id)) promotionShowed[id]!! else ""
        if (!TextUtils.isEmpty(value)) {
            val arr = value.split(";")
            val count = arr[0].toInt() + 1
            promotionShowed[id] = "$count;$dateShowed"
        } else {
            promotionShowed[id] = "1;$dateShowed"
        }

        App.sharePreference.edit().putString("StorageUtils:AdvertisesShowed", Gson().toJson(promotionShowed))
            .apply()
    }

    fun savePromotionShowStatus(status: Boolean) {
        // This single flag is separate from the per-id counts in StorageUtils:AdvertisesShowed.
        App.sharePreference.edit().putBoolean("StorageUtils:PromotionShowed", status).apply()
    }

    fun isPromotionShowed(): Boolean {
        return App.sharePreference.getBoolean("StorageUtils:PromotionShowed", false)
    }

    fun saveReminderShowedV2(obj: ReminderModelV2) {
        // Stamps obj.dateShowed with the current app time, using the pattern ddMMyyyy through
        // toDateTimeFormat, so the caller's object is changed too. It then stores the object as
        // the single reminder record, replacing any earlier one.
        val now = AppConfigStore.currentTime
        val date = "ddMMyyyy".toDateTimeFormat().format(now)
        obj.dateShowed = date
        App.sharePreference.edit().putString("StorageUtils:ReminderShowedV2", Gson().toJson(obj)).apply()
    }

    fun deleteReminderShowedV2() {
        App.sharePreference.edit().remove("StorageUtils:ReminderShowedV2").apply()
    }

    fun getReminderShowedV2(): ReminderModelV2? {
        val temp = App.sharePreference.getString("StorageUtils:ReminderShowedV2", "")
        // Parsed straight to ReminderModelV2; null when nothing is stored or after
        // deleteReminderShowedV2.
        return if (TextUtils.isEmpty(temp)) null else Gson().fromJson(
            temp,
            ReminderModelV2::class.java
        )
    }

    fun saveLastCheckSurvey(value: Long) {
        // Stored per profile; getLastCheckSurvey gives 0 for a profile that never saved a value.
        App.sharePreference.edit().putLong(keyForProfile("StorageUtils:Last_Check_Survey", true), value).apply()
    }

    fun getLastCheckSurvey(): Long {
        return App.sharePreference.getLong(keyForProfile("StorageUtils:Last_Check_Survey", true), 0)
    }

    fun saveDurationCheckSurvey(value: Long) {
        App.sharePreference.edit().putLong(keyForProfile("StorageUtils:Duration_Check_Survey", true), value)
            .apply()
    }

    fun getDurationCheckSurvey(): Long {
        return App.sharePreference.getLong(
            keyForProfile("StorageUtils:Duration_Check_Survey", true),
            60 * 60 * 1000
        ) // 1h
    }

    fun saveSurveyData(data: Map<String, String>, surveyId: String) {
        // The key is the per-profile prefix plus "_" plus the survey id. For profile "7" and
        // survey "42" that is "StorageUtils:Survey__7_42", with two underscores because the prefix
        // already ends in one. getSurveyData and deleteSurveyData build the same key, so all three
        // must change together.
        App.sharePreference.edit()
            .putString(keyForProfile("StorageUtils:Survey_", true) + "_" + surveyId, Gson().toJson(data))
            .apply()
    }

    fun getSurveyData(surveyId: String): MutableMap<String, String>? {
        // Stays null when nothing is stored for this survey and profile; otherwise a mutable map
        // parsed from the JSON.
        var map: MutableMap<String, String>? = null

        val temp =
            App.sharePreference.getString(keyForProfile("StorageUtils:Survey_", true) + "_" + surveyId, "")
        if (!TextUtils.isEmpty(temp)) {
            map = Gson().fromJson(
                temp,
                object : TypeToken<MutableMap<String, String>>() {}.type
            )
        }
        return map
    }

    fun deleteSurveyData(surveyId: String) {
        App.sharePreference.edit().remove(keyForProfile("StorageUtils:Survey_", true) + "_" + surveyId).apply()
    }

    fun getAnswerSurveyData(surveyId: String): AnswerSurveyModel? {
        var map: AnswerSurveyModel? = null

        // Answers use their own prefix, so for profile "7" and survey "42" the key is
        // "StorageUtils:Survey_Answer__7_42", apart from the survey data key.
        val temp =
            App.sharePreference.getString(
                keyForProfile(
                    "StorageUtils:Survey_Answer_",
                    true
                ) + "_" + surveyId, ""
            )
        if (!TextUtils.isEmpty(temp)) {
            map = Gson().fromJson(
                temp,
                object : TypeToken<AnswerSurveyModel>() {}.type
            )
        }
        return map
    }

    fun saveLastPositionSurveyData(lastPosition: Int, surveyId: String) {
        // Stored per survey and profile; getLastPositionSurveyData gives 0 when nothing was saved.
        App.sharePreference.edit()
            .putInt(
                keyForProfile("StorageUtils:Survey_Last_Position_", true) + "_" + surveyId,
                lastPosition
            )
            .apply()
    }

    fun getLastPositionSurveyData(surveyId: String): Int {
        return App.sharePreference.getInt(
            keyForProfile("StorageUtils:Survey_Last_Position_", true) + "_" + surveyId,
            0
        )
    }

    fun deleteLastPositionSurveyData(surveyId: String) {
        App.sharePreference.edit()
            .remove(keyForProfile("StorageUtils:Survey_Last_Position_", true) + "_" + surveyId).apply()
    }

    fun saveAnswerSurvey(answerSurveyModel: AnswerSurveyModel, surveyId: String) {
        // Overwrites the whole answer record for this survey and profile. getAnswerSurveyData
        // returns it, and deleteAnswerSurveyData clears it.
        App.sharePreference.edit()
            .putString(
                keyForProfile(
                    "StorageUtils:Survey_Answer_",
                    true
                ) + "_" + surveyId,
                Gson().toJson(answerSurveyModel).toString()
            )
            .apply()
    }

    fun deleteAnswerSurveyData(surveyId: String) {
        App.sharePreference.edit()
            .remove(
                keyForProfile(
                    "StorageUtils:Survey_Answer_",
                    true
                ) + "_" + surveyId
            ).apply()
    }

    fun getSurveyDoneId(): String {
        // Done ids are kept as one comma-delimited string that reads "," when unset.
        // saveSurveyDoneId appends "id,", so after surveys 12 and 34 it reads ",12,34,". Because
        // each id is wrapped in commas, a search for ",12," matches 12 but not 112 or 123, as
        // deleteSurveyExistId does.
        return App.sharePreference.getString(keyForProfile("StorageUtils:Surveys_Done_Id", true), ",")!!
    }

    fun saveSurveyDoneId(surveyId: String) {
        var surveys = getSurveyDoneId()
        // Appends without checking for an existing entry, so saving 12 twice gives ",12,12,".
        surveys += "$surveyId,"
        App.sharePreference.edit().putString(keyForProfile("StorageUtils:Surveys_Done_Id", true), surveys)
            .apply()
    }

    fun getAlertShowedId(): String {
        // Same comma-delimited format as the survey done ids, kept per profile.
        return App.sharePreference.getString(keyForProfile("StorageUtils:Alert_Showed_Id", true), ",")!!
    }

    fun saveAlertShowedId(notificationId: String) {
        var ids = getAlertShowedId()
        ids += "$notificationId,"
        App.sharePreference.edit().putString(keyForProfile("StorageUtils:Alert_Showed_Id", true), ids)
            .apply()
    }

    fun getSurveySupportExistId(): String {
        return App.sharePreference.getString(keyForProfile("StorageUtils:Surveys_Support_Exist_Id", true), ",")!!
    }

    fun deleteSurveySupportExistId(surveyId: String) {
        // Replaces the first-found pattern ",id," with a single comma, so ",12,34," minus 12 gives
        // ",34,". When the pattern is absent, nothing is written.
        val surveys = getSurveySupportExistId()
        val temp = ",$surveyId,"
        if (surveys.contains(temp)) {
            val surveysNew = surveys.replace(temp, ",")
            App.sharePreference.edit()
                .putString(keyForProfile("StorageUtils:Surveys_Support_Exist_Id", true), surveysNew).apply()
        }
    }

    fun saveSurveySupportExistId(surveyId: String) {
        var surveys = getSurveySupportExistId()
        surveys += "$surveyId,"
        App.sharePreference.edit()
            .putString(keyForProfile("StorageUtils:Surveys_Support_Exist_Id", true), surveys)
            .apply()
    }

    fun getVotingDoneId(): String {
        // Falls back with ?: where its sibling getters use !!. Because of the "," default, an
        // unset key still reads as ",".
        return App.sharePreference.getString(keyForProfile("StorageUtils:Voting_Done_Id", true), ",") ?: ""
    }

    fun saveVotingDoneId(voteId: String) {
        var voting = getVotingDoneId()
        voting += "$voteId,"
        App.sharePreference.edit().putString(keyForProfile("StorageUtils:Voting_Done_Id", true), voting)
            .apply()
    }

    fun getNotificationSurveyDoneId(): String {
        // Same comma-delimited format, kept per profile; saveNotificationSurveyDoneId appends
        // "id," without checking for duplicates.
        return App.sharePreference.getString(keyForProfile("StorageUtils:Notifications_Surveys_Done_Id", true), ",")!!
    }

    fun saveNotificationSurveyDoneId(notificationId: String) {
        var voting = getNotificationSurveyDoneId()
        voting += "$notificationId,"
        App.sharePreference.edit()
            .putString(keyForProfile("StorageUtils:Notifications_Surveys_Done_Id", true), voting).apply()
    }

    fun saveSurveyExistId(surveyId: String) {
        // Appends without checking for an existing entry; deleteSurveyExistId removes an entry
        // again.
        var surveys = getSurveyExistId()
        surveys += "$surveyId,"
        App.sharePreference.edit().putString(keyForProfile("StorageUtils:Surveys_Exist_Id", true), surveys)
            .apply()
    }

    fun getSurveyExistId(): String {
        return App.sharePreference.getString(
            keyForProfile("StorageUtils:Surveys_Exist_Id", true),
            ","
        ) ?: ""
    }

    fun deleteSurveyExistId(surveyId: String) {
        // Same removal as deleteSurveySupportExistId: ",12,34," minus 34 gives ",12,", and nothing
        // is written when the id is absent.
        val surveys = getSurveyExistId()
        val temp = ",$surveyId,"
        if (surveys.contains(temp)) {
            val surveysNew = surveys.replace(temp, ",")
            App.sharePreference.edit()
                .putString(keyForProfile("StorageUtils:Surveys_Exist_Id", true), surveysNew).apply()
        }
    }

    fun deleteAllKeepConfigEnv() {
        // Removes every key, per-profile ones included, except the environment id, the custom
        // control URL and the saved login list, each in its own edit. The session, user info and
        // all survey and notification data are gone afterwards, while getEnvironmentId and
        // getLastUsersLoginInfo keep their values.
        val keepKeys =
            arrayListOf("StorageUtils:Environment", "StorageUtils:CtlCustomUrl", "StorageUtils:UserInfoList")
        val items = App.sharePreference.all
        for ((key, value) in items) {
            if (!keepKeys.contains(key)) {
                App.sharePreference.edit().remove(key).apply()
            }
        }
    }

    fun deleteAllKeyStartWith(prefix: String) {
        val items = App.sharePreference.all
        for ((k, value) in items) {
            // An empty prefix matches every key, so deleteAllKeyStartWith("") clears all
            // preferences, including the three that deleteAllKeepConfigEnv keeps. startsWith
            // compares case-sensitively.
            if (prefix.isEmpty() || k.startsWith(prefix)) {
                App.sharePreference.edit().remove(k).apply()
            }
        }
    }

    fun saveShowSurveyDHSX(isExistConnectionAddSurvey: Boolean) {
        // Stored per profile; getShowSurveyDHSX gives false for a profile that never saved a
        // value.
        App.sharePreference.edit()
            .putBoolean(keyForProfile("StorageUtils:Show_Survey_DHSX", true), isExistConnectionAddSurvey)
            .apply()
    }

    fun getShowSurveyDHSX(): Boolean {
        return App.sharePreference.getBoolean(keyForProfile("StorageUtils:Show_Survey_DHSX", true), false)
    }

    fun saveInteractive(interactiveModel: InteractiveModel) {
        // One interactive record per profile; each save replaces the previous one, and
        // getInteractive returns null when none is stored.
        App.sharePreference.edit()
            .putString(
                keyForProfile(
                    "StorageUtils:Interactive",
                    true
                ), Gson().toJson(interactiveModel).toString()
            )
            .apply()
    }

    fun getInteractive(): InteractiveModel? {
        var interactive: InteractiveModel? = null

        val temp =
            App.sharePreference.getString(keyForProfile("StorageUtils:Interactive", true), "")
        if (!TextUtils.isEmpty(temp)) {
            interactive = Gson().fromJson(
                temp,
                object : TypeToken<InteractiveModel>() {}.type
            )
        }
        return interactive
    }

    fun getSurveyShowLimit(surveyId: String): MutableMap<String, Int>? {
        // Maps a module id to the number of times this survey was shown there, as counted by
        // saveSurveyShowLimit. Returns null when no record exists.
        var map: MutableMap<String, Int>? = null

        val temp =
            App.sharePreference.getString(
                keyForProfile(
                    "StorageUtils:Survey_Show_Limit_",
                    true
                ) + "_" + surveyId, ""
            )
        if (!TextUtils.isEmpty(temp)) {
            map = Gson().fromJson(
                temp,
                object : TypeToken<MutableMap<String, Int>>() {}.type
            )
        }
        return map
    }

    fun saveSurveyShowLimit(surveyId: String, moduleId: String) {
        // An unset record starts as an empty LinkedHashMap. A new moduleId gets 1 and an existing
        // one is raised by 1, so {"home":2} becomes {"home":3}. The whole map is then rewritten
        // under the survey's per-profile key.
        var data = getSurveyShowLimit(surveyId)
        if (data == null) {
            data = LinkedHashMap()
        }

        val count = data[moduleId]?.plus(1) ?: 1
        data[moduleId] = count

        App.sharePreference.edit()
            .putString(
                keyForProfile(
                    "StorageUtils:Survey_Show_Limit_",
                    true
                ) + "_" + surveyId,
                Gson().toJson(data)
            )
            .apply()
    }

    fun deleteSurveyShowLimit(surveyId: String) {
        App.sharePreference.edit()
            .remove(
                keyForProfile(
                    "StorageUtils:Survey_Show_Limit_",
                    true
                ) + "_" + surveyId
            ).apply()
    }

    fun getNotificationShowLimit(): MutableMap<Int, Int>? {
        // Maps a notification id to its show count for the current profile, or null when no record
        // exists.
        var data: MutableMap<Int, Int>? = null

        val temp =
            App.sharePreference.getString(
                keyForProfile(
                    "StorageUtils:Notification_Show_Limit",
                    true
                ), ""
            )
        if (!TextUtils.isEmpty(temp)) {
            data = Gson().fromJson(
                temp,
                object : TypeToken<MutableMap<Int, Int>>() {}.type
            )
        }
        return data
    }

    fun saveNotificationShowLimit(id: Int) {
        var data = getNotificationShowLimit()
        if (data == null) {
            data = LinkedHashMap()
        }

        // Same counting as saveSurveyShowLimit: a first show of id 5 stores {5:1}, and the next
        // call stores {5:2}.
        val count = data[id]?.plus(1) ?: 1
        data[id] = count

        App.sharePreference.edit()
            .putString(
                keyForProfile(
                    "StorageUtils:Notification_Show_Limit",
                    true
                ),
                Gson().toJson(data)
            )
            .apply()
    }

    fun saveReminderNotificationShowed(
        notify: NotificationModel,
        rangeDateShowed: String,
        rangeTimeShowed: String
    ) {
        // Stores one record holding the two ranges, the current app time as yyyy-MM-dd HH:mm:ss,
        // and the notification as a JSON string under "data", so the notification is nested as
        // text rather than as an object. Each call replaces the record and drops any click_pay or
        // reason_dismiss added earlier.
        val dateShowed = AppConfigStore.currentTime.toStringDateWithFormat("yyyy-MM-dd HH:mm:ss")
        val data = JsonObject()
        data.addProperty("range_date_showed", rangeDateShowed)
        data.addProperty("range_time_showed", rangeTimeShowed)
        data.addProperty("date_showed", dateShowed)
        data.addProperty("data", JsonUtils.convertToString(notify))
        App.sharePreference.edit()
            .putString("StorageUtils:ReminderNotification", JsonUtils.convertToString(data)).apply()
    }

    fun updateStatusClickPayReminderNotification() {
        // When getReminderNotificationShowed gives null, nothing is written. Otherwise click_pay
        // is added and the whole record is written back.
        val value = getReminderNotificationShowed() ?: return
        value.apply {
            this.addProperty("click_pay", true)
        }
        App.sharePreference.edit()
            .putString("StorageUtils:ReminderNotification", JsonUtils.convertToString(value)).apply()
    }

    fun updateReasonDismissReminderNotification(reasonDismiss: Int) {
        // A second call overwrites the earlier reason_dismiss, because addProperty replaces an
        // existing member of the same name.
        val value = getReminderNotificationShowed() ?: return
        value.apply {
            this.addProperty("reason_dismiss", reasonDismiss)
        }
        App.sharePreference.edit()
            .putString("StorageUtils:ReminderNotification", JsonUtils.convertToString(value)).apply()
    }

    fun getReminderNotificationShowed(): JsonObject? {
        val dataStr = App.sharePreference.getString("StorageUtils:ReminderNotification", "") ?: return null

        // Parses the record written by saveReminderNotificationShowed and updated by the two
        // methods above.
        return dataStr.toJsonObj()
    }

    fun removeReminderNotificationShowed() {
        App.sharePreference.edit().remove("StorageUtils:ReminderNotification").apply()
    }

    fun saveStatusDoNotShowReminderNotification(status: Boolean) {

        // Passing false deletes the key, which reads the same as false through the default of
        // getStatusDoNotShowReminderNotification.
        if (!status) {
            App.sharePreference.edit().remove("StorageUtils:DoNotShowReminderNotification").apply()
        } else {
            App.sharePreference.edit()
                .putBoolean("StorageUtils:DoNotShowReminderNotification", status)
                .apply()
        }
    }

    fun getStatusDoNotShowReminderNotification(): Boolean {
        return App.sharePreference.getBoolean("StorageUtils:DoNotShowReminderNotification", false)
    }

    fun saveNotificationLocal(notification: NotificationModel) {
        // Loads the profile's local list, adds the notification and writes the list back. A
        // non-empty list goes through replaceNotificationInList, so the new item takes the place
        // of a matching entry and ends up last.
        val notifiLocal = getNotificationLocals()
        if (notifiLocal.isEmpty()) {
            notifiLocal.add(notification)
        } else {
            replaceNotificationInList(notifiLocal, notification)
        }

        App.sharePreference.edit().putString(
            keyForProfile("StorageUtils:NotificationLocals", true),
            Gson().toJson(notifiLocal)
        ).apply()
    }

    fun removeNotificationLocal(notification: NotificationModel) {
        val notifiLocal = getNotificationLocals()
        // Removes the first element equal to notification, by NotificationModel's equals. The list
        // is rewritten even when nothing matched.
        notifiLocal.remove(notification)

        App.sharePreference.edit().putString(
            keyForProfile("StorageUtils:NotificationLocals", true),
            Gson().toJson(notifiLocal)
        ).apply()
    }

    // Type "4" keeps only the newest entry; other notifications replace the one with the same screen URL.
    fun replaceNotificationInList(
        items: MutableList<NotificationModel>,
        newItem: NotificationModel
    ) {
        val isRegister = newItem.notificationType == "4"
        if (isRegister) {
            // For type "4" the loop keeps overwriting index, so it ends at the last matching
            // entry, and only that one is removed: [4a, x, 4b] plus a new type-4 item gives [4a,
            // x, 4new].
            var index = -1
            for ((i, item) in items.withIndex()) {
                if (item.notificationType == "4") {
                    index = i
                }
            }
            if (index != -1) {
                items.removeAt(index)
            }
        } else {
            // Removes only the first item with an equal screenUrl. break ends the loop right after
            // removeAt, because going on with an iterator over a list that was just changed is not
            // allowed.
            for ((i, item) in items.withIndex()) {
                if (item.screenUrl == newItem.screenUrl) {
                    items.removeAt(i)
                    break
                }
            }
        }

        // The new item is always appended, whether or not anything was removed.
        items.add(newItem)
    }

    fun getNotificationLocals(): MutableList<NotificationModel> {
        var data = mutableListOf<NotificationModel>()
        val temp =
            App.sharePreference.getString(keyForProfile("StorageUtils:NotificationLocals", true), "")
        if (!TextUtils.isEmpty(temp)) {
            // A parse failure is printed and swallowed, so a corrupt value reads as an empty list,
            // and the next saveNotificationLocal overwrites it.
            try {
                data = Gson().fromJson(
                    temp,
                    object : TypeToken<MutableList<NotificationModel>>() {}.type
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return data
    }

    fun removeNotificationLocals() {
        App.sharePreference.edit().remove(
            keyForProfile("StorageUtils:NotificationLocals", true)
        ).apply()
    }

    fun getNotificationRead(): JsonObject {
        // Not passed through keyForProfile, so read state is shared by all profiles. The object
        // maps a category id to {is_read_all, list_id, time_read_all}, and an unset value gives an
        // empty object.
        val data = App.sharePreference.getString("StorageUtils:NotificationRead", "")
        if (!TextUtils.isEmpty(data)) {
            return Gson().fromJson(data, JsonObject::class.java)
        }
        return JsonObject()
    }

    fun saveNotificationRead(
        notificationId: String,
        cateId: String,
        isReadAll: Boolean,
        timeReadAll: Long
    ) {
        var idNew = notificationId
        val data = getNotificationRead()
        var json: JsonObject
        // An empty store, and a store without this category, both get a fresh entry built from the
        // given values.
        if (data.size() > 0) {

            val oldValue = data.getJsonObj(cateId)
            if (oldValue == null) {
                json = JsonObject()
                json.addProperty("is_read_all", isReadAll)
                json.addProperty("list_id", idNew)
                json.addProperty("time_read_all", timeReadAll)
                data.add(cateId, json)
            } else {
                var isReadAllOld = oldValue.getBoolean("is_read_all", false)
                // is_read_all only goes from false to true: once it is true, later calls with
                // false keep it true.
                isReadAllOld = isReadAllOld or isReadAll
                oldValue.addProperty("is_read_all", isReadAllOld)
                val idOld = oldValue.getString("list_id")
                // In read-all mode list_id collapses to one number, the larger of the new id and
                // the first stored id: a stored "5,9" with notificationId "7" gives "7", and both
                // must parse as Int. With an empty stored list the new id is used as it is.
                // Outside read-all mode the id is appended, giving "5,9,7".
                if (isReadAllOld) {
                    if (!TextUtils.isEmpty(idOld)) {
                        val old = idOld!!.split(",")[0].toInt()
                        idNew = Math.max(notificationId.toInt(), old).toString()
                    }
                } else {
                    idNew = idOld + "," + notificationId
                }

                oldValue.addProperty("list_id", idNew)
                // time_read_all is overwritten on every call, even when isReadAll is false.
                oldValue.addProperty("time_read_all", timeReadAll)
                data.add(cateId, oldValue)
            }

        } else {
            json = JsonObject()
            json.addProperty("is_read_all", isReadAll)
            json.addProperty("list_id", idNew)
            json.addProperty("time_read_all", timeReadAll)
            data.add(cateId, json)
        }
        App.sharePreference.edit().putString("StorageUtils:NotificationRead", Gson().toJson(data))
            .apply()
    }

    fun clearAllRecommendData() {
        App.sharePreference.edit().remove("recommend_launcher_v2").apply()
    }

    fun getAllRecommendData(): MutableList<JsonObject> {
        // Holds a list of per-channel records with channel_id, data and type. An unset value gives
        // a new empty list.
        val data = App.sharePreference.getString("recommend_launcher_v2", "")
        if (TextUtils.isEmpty(data)) {
            return arrayListOf()
        }
        return Gson().fromJson(
            data,
            object : TypeToken<MutableList<JsonObject>>() {}.type
        )
    }

    fun saveAllRecommendData(data: List<JsonObject>) {
        val temp = Gson().toJson(data)
        App.sharePreference.edit()
            .putString("recommend_launcher_v2", temp).apply()
    }

    @Synchronized
    fun saveRecommendDataV2(key: Long, type: String, data: List<JsonObject>) {
        // Empty data removes the first record whose channel_id equals key and saves the list.
        // Nothing is written when the list is empty or has no matching record.
        if (data.isEmpty()) {
            val all = getAllRecommendData()
            if (all.isEmpty()) {
                return
            }
            val itemDelete = all.firstOrNull { it.getLong("channel_id", 0L) == key }
                ?: return

            all.remove(itemDelete)
            saveAllRecommendData(all)
            return
        }

        val oldData = getAllRecommendData()
        // An existing record keeps its original type, and only its data is replaced. Data is
        // stored as a JSON string inside the record, so each channel's items are nested as text.
        // itemUpdate is the same object held in oldData, which is why changing it and then saving
        // oldData stores the update.
        var itemUpdate = oldData.firstOrNull { it.getLong("channel_id", 0L) == key }
        if (itemUpdate == null) {
            itemUpdate = JsonObject()
            itemUpdate.addProperty("channel_id", key)
            itemUpdate.addProperty("data", Gson().toJson(data))
            itemUpdate.addProperty("type", type)
            oldData.add(itemUpdate)
        } else {
            itemUpdate.addProperty("data", Gson().toJson(data))
        }

        saveAllRecommendData(oldData)
    }

    fun saveUserInfoToUserList(
        username: String,
        password: String,
        mobile: String = "",
        isMobileInfo: Boolean = false
    ) {
        val gson = Gson()

        // Unlike saveUserInfo, an empty mobile is kept as an empty string, and is_mobile is stored
        // as a boolean.
        val currentUser = JsonObject()
        currentUser.addProperty("username", username)
        currentUser.addProperty("password", password)
        currentUser.addProperty("is_mobile", isMobileInfo)
        currentUser.addProperty("mobile", mobile)

        val usersStr = App.sharePreference.getString("StorageUtils:UserInfoList", "")
        val users: JsonArray = if (!usersStr.isNullOrEmpty()) {
            toJsonArr(usersStr)
        } else {
            JsonArray()
        }
        var oldIndex: JsonObject? = null
        // Only the first entry with the same username is found. Entries without a username field
        // are skipped.
        for (item in users) {
            if (item.asJsonObject.has("username")) {
                if (item.asJsonObject.getString("username") == username) {
                    oldIndex = item.asJsonObject
                    break
                }
            }
        }

        if (oldIndex != null) {
            users.remove(oldIndex)
        } else {

            // A known username is moved to the end, and a new one evicts the oldest entry once
            // four are stored. [a,b,c,d] plus e gives [b,c,d,e], while saving b again gives
            // [a,c,d,e] minus b plus b, that is [a,c,d,b].
            if (users.size() >= 4) {
                users.remove(0)
            }
        }

        users.add(currentUser)
        // This key survives deleteAllKeepConfigEnv, so the saved logins outlast a reset.
        App.sharePreference.edit().putString("StorageUtils:UserInfoList", gson.toJson(users)).apply()
    }

    fun getLastUsersLoginInfo(): JsonArray {
        // Returns the list written by saveUserInfoToUserList, oldest first, or an empty array when
        // nothing is stored.
        val usersStr = App.sharePreference.getString("StorageUtils:UserInfoList", "")
        val arr: JsonArray = if (!usersStr.isNullOrEmpty()) {
            toJsonArr(usersStr)
        } else {
            JsonArray()
        }
        return arr
    }

    fun saveWeatherArea(area: WeatherArea) {
        // One weather area is kept; each save overwrites the previous one.
        val azStr = Gson().toJson(area)
        App.sharePreference.edit().putString("StorageUtils:WeatherArea", azStr).apply()
    }
}
