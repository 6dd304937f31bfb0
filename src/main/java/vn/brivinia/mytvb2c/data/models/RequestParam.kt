/*
 * Builds the key/value parameters sent with server requests, reading every value from global
 * stores (AppStorage, AppConfigStore, UserProfileCache, App, device and network helpers) at the
 * moment it is called. build() fills a new instance through addDefaultParam. That method first
 * calls addDefaultParamAuthen for app, device and profile fields, then adds session, trial and
 * stored response and user-info entries. createParamsAuthenticate uses only the
 * addDefaultParamAuthen fields, plus a fixed key, round and hash id, the app hash computed from
 * them, and the stored credentials. Entries from AppStorage.response and AppStorage.userInfo are
 * assigned last, so a stored key with a default's name is written after that default.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Build
import android.text.TextUtils

import unnamed.AppConfigStore
import unnamed.AppHashUtils
import unnamed.AppStorage
import unnamed.AppUtils
import unnamed.DeviceUtils2
import unnamed.NetworkUtils
import unnamed.NonEmptyStringMap
import unnamed.UserProfileCache
import unnamed.getCurrentProfile

import vn.brivinia.mytvb2c.common.App

/**
 * Model dùng để tạo param đi kèm khi gửi request gọi lên server
 */
class RequestParam : NonEmptyStringMap() {

    /**
     * The order matters: the authentication and device fields go first, and the stored response
     * and user info are copied at the end.
     */
    fun addDefaultParam() {
        addDefaultParamAuthen()

        this["4kcapable"] = if (DeviceUtils2.isSupport4K) {
            "1"
        } else {
            "0"
        }

        this["session"] = AppStorage.session
        this["token_hst"] = AppStorage.tokenHST
        // This is "1" only when tokenHST is non-empty; a null or "" token gives "0".
        this["is_user_eco"] = if (TextUtils.isEmpty(AppStorage.tokenHST)) "0" else "1"
        this["interactive_platform"] = "ANDROID_TV"

        val trialInfo = AppConfigStore.trialInfoModel
        // When no trial info is stored, none of the register_info_* keys are added.
        trialInfo?.let {
            //Register info
            if (it.expiredDate != null) {
                this["register_info_expired_day"] = it.expiredDay.toString()
            }

            this["register_info_type_member"] = it.typeMember.toString()
            if (it.expiredDate != null) {
                this["register_info_expired_date"] = it.expiredDate
            }

            if (it.paymentCode != null) {
                this["register_info_payment_code"] = it.paymentCode
            }

            this["register_info_register_trial"] = it.registerTrial.toString()
        }

        val response = AppStorage.response
        if (response != null) {
            val keySet = response.keySet()
            if (keySet.isNotEmpty()) {
                for (key in keySet) {
                    // Each key comes from the object's own key set, so the lookup returns a value.
                    // Each value is sent through its string form.
                    val element = response[key]!!
                    this[key] = element.asString
                }
            }
        }

        val userInfo = AppStorage.userInfo
        if (userInfo != null) {
            // User-info values are copied unchanged and assigned after the response values, so
            // they are written last for any shared key.
            for (childKey in userInfo.keys) {
                this[childKey] = userInfo[childKey]
            }
        }
    }

    fun addDefaultParamAuthen() {
        this["fk"] = "first#key"
        this["device_type"] = "9"
        this["ver"] = "0"
        this["stb_id"] = App.androidId
        this["manufacturer_id"] = App.androidId
        this["language"] = "vi"
        this["version_number"] = "451"
        this["version_name"] = "3.72.0_451_2211131625"
        this["os_version"] = Build.VERSION.RELEASE
        this["os_sdk"] = "" + Build.VERSION.SDK_INT
        this["device_manu"] = AppUtils.deviceManu
        this["device_model"] = AppUtils.deviceModel
        this["device_name"] = AppUtils.deviceName
        this["device_brand"] = Build.BRAND
        this["app_version"] = "451"
        this["profile_id"] = UserProfileCache.getCurrentProfileId()
        this["profile_type"] = UserProfileCache.getCurrentProfile()?.type
        // When an older device id exists, both the current and the old ids are sent, so the server
        // receives the two side by side.
        if (!TextUtils.isEmpty(App.androidIdOld)) {
            this["stb_id"] = App.androidId
            this["manufacturer_id"] = App.androidId

            this["old_stb_id"] = App.androidIdOld
            this["old_manufacturer_id"] = App.androidIdOld
        }
        // The wlan0 MAC address is preferred. The ethernet address is used only when the wlan0
        // lookup is empty, and the wlan0 lookup runs a second time to read the value.
        this["mac_address"] = if (!TextUtils.isEmpty(NetworkUtils.getMacAddress("wlan0"))) {
            NetworkUtils.getMacAddress("wlan0")
        } else {
            NetworkUtils.getEthernetMacAddress()
        }
        this["app_date_time"] = AppConfigStore.currentTime.toString()
        val subDeviceType = App.deviceTypeNew
        // device_type_new is omitted entirely when the sub-device type is an empty string.
        if (subDeviceType.length > 0) {
            this["device_type_new"] = subDeviceType
        }
    }

    companion object {
        /**
         * Tạo param mặc định khi thực hiện request lên server
         */
        fun build(): RequestParam {
            val requestParam = RequestParam()
            requestParam.addDefaultParam()
            return requestParam
        }

        /**
         * If no authenType is given, "1" is sent as authen_type.
         */
        fun createParamsAuthenticate(authenType: String = "1"): RequestParam {
            val requestParam = RequestParam()
            requestParam.addDefaultParamAuthen()
            val keyData = "2018_12_03_10_24_14_292_9_25"
            requestParam["key"] = keyData

            // The same round and hash id values (1 and 1) are sent and also passed to
            // calculateAppHash, so the hash matches the parameters that go with it.
            val round = 1
            requestParam["round"] = 1.toString()
            val hashId = 1
            requestParam["hash_id"] = 1.toString()
            val appHash = AppHashUtils.calculateAppHash(keyData, round, hashId)
            requestParam["app_hash"] = appHash

            val userInfo = AppStorage.userInfo
            if (userInfo != null) {
                // A missing username or password is sent as an empty string. The mobile entry is
                // chosen by whether the key exists.
                val username = if (userInfo["username"] == null) "" else userInfo["username"].toString()
                val password = if (userInfo["password"] == null) "" else userInfo["password"].toString()
                val phone = if (userInfo.containsKey("mobile")) {
                    userInfo["mobile"].toString()
                } else {
                    ""
                }

                requestParam["username"] = username
                requestParam["password"] = password
                requestParam["mobile"] = phone
            }
            requestParam["authen_type"] = authenType
            val tokenHSTLocal = AppStorage.tokenHST
            // token_hst and is_user_eco are derived here the same way addDefaultParam derives
            // them.
            requestParam["token_hst"] = tokenHSTLocal
            requestParam["is_user_eco"] = if (TextUtils.isEmpty(tokenHSTLocal)) "0" else "1"
            return requestParam
        }
    }
}
