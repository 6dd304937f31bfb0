/*
 * Sends log payloads to a server through a LogApi client built per call from the given domain URL.
 * Behaviour logs wrap the data string in a fixed map of device fields. The three non-suspend
 * senders run fire-and-forget on a GlobalScope IO coroutine and only print exceptions. Local
 * cleanup (the file or the duration data) happens only after a request returns without throwing.
 * sendLogBehaviourV2 suspends instead and lets failures reach its caller.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam

open class LogRepositoryImpl: BaseRepository(), LogRepository, ComposableSubscription {
    override fun sendLogBehaviour(domainUrl: String, data: String, file: File?) {
        // A null or empty domain sends nothing and leaves the file untouched.
        if (TextUtils.isEmpty(domainUrl)) return
        // LinkedHashMap keeps the fields in insertion order in the request body.
        val bodyParam: MutableMap<String, String> = LinkedHashMap()
        // device_id, stb_id and manufacturer_id all carry the same App.androidId value.
        bodyParam["device_id"] = App.androidId
        bodyParam["platform"] = "b2c-android"
        bodyParam["device_type"] = "9"
        bodyParam["data"] = data
        bodyParam["stb_id"] = App.androidId
        bodyParam["manufacturer_id"] = App.androidId
        bodyParam["version_number"] = "451"
        bodyParam["ver_code"] = "451"
        bodyParam["os_version"] = Build.VERSION.RELEASE
        bodyParam["os_sdk"] = Build.VERSION.SDK_INT.toString()
        bodyParam["device_manu"] = AppUtils.deviceManu
        bodyParam["device_model"] = AppUtils.deviceModel
        bodyParam["device_name"] = AppUtils.deviceName
        bodyParam["is_tv"] = DeviceUtils.isTvOrBox(App.instance).toString()
        bodyParam["app_version"] = "451"


        // The base URL is domain, then API version, then "/kafka/"; for example, domain "d/" and
        // version "v1" give "d/v1/kafka/".
        val api = ApiClientFactory.create(LogApi::class.java,"$domainUrl${AppStorage.getApiVersion()}/kafka/")

        // GlobalScope is tied to no lifecycle, so the send continues after the caller is gone and
        // cannot be cancelled from here.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                api.sendLogBehaviour(bodyParam)
                // Reached only when the request did not throw, so a failed send keeps the file.
                file?.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun sendLogDurationKafka(domainUrl: String, params: RequestParam) {
        // This base URL ends after the version segment, without the "/kafka/" suffix.
        val api = ApiClientFactory.create(LogApi::class.java,"$domainUrl${AppStorage.getApiVersion()}/")

        GlobalScope.launch(Dispatchers.IO) {
            try {
                api.sendLogDurationKafka(params)
                // Duration data is cleared only after a send that did not throw, so failed sends
                // keep it locally.
                LogDurationManager.clearLocalData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun sendLogErrorPlayer(domainUrl: String, params: RequestParam) {
        // domainUrl is used as the base URL exactly as given, with no version segment appended.
        val api = ApiClientFactory.create(LogApi::class.java,domainUrl)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                api.sendLogErrorPlayer(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs in the caller's coroutine; exceptions from the request propagate instead of being
     * caught.
     */
    override suspend fun sendLogBehaviourV2(domainUrl: String?, data: String?) {
        if (TextUtils.isEmpty(domainUrl)) return
        // The map values are nullable because data may be null here.
        val bodyParam: MutableMap<String, String?> = LinkedHashMap()
        bodyParam["device_id"] = App.androidId
        bodyParam["platform"] = "b2c-android"
        bodyParam["device_type"] = "9"
        bodyParam["data"] = data
        bodyParam["stb_id"] = App.androidId
        bodyParam["manufacturer_id"] = App.androidId
        bodyParam["version_number"] = "451"
        bodyParam["ver_code"] = "451"
        bodyParam["os_version"] = Build.VERSION.RELEASE
        bodyParam["os_sdk"] = Build.VERSION.SDK_INT.toString()
        bodyParam["device_manu"] = AppUtils.deviceManu
        bodyParam["device_model"] = AppUtils.deviceModel
        bodyParam["device_name"] = AppUtils.deviceName
        bodyParam["is_tv"] = DeviceUtils.isTvOrBox(App.instance).toString()
        bodyParam["app_version"] = "451"

        val api = ApiClientFactory.create(LogApi::class.java,"$domainUrl${AppStorage.getApiVersion()}/kafka/")
        api.sendLogBehaviour(bodyParam)
    }
}
