/*
 * Runs a fixed chain of catch-up jobs over locally saved data: a content break point, local and
 * old logs, a pending end-content call, a DRM end request, then expired cache cleanup. sync()
 * starts them in that order on one IO coroutine in GlobalScope and returns at once. The break
 * point, end-content and DRM steps read SurveyPreferences and return early when nothing is
 * pending.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam

/**
 * Each step in sync() runs in its own try block, so an exception in one step does not skip later steps.
 */
object SyncMissingData {

    suspend fun clearExpiredCache() {
        RecommendRepositoryImpl(App.appDatabase).deleteExpiredValue()
    }

    /**
     * Sync break point
     */
    suspend fun syncContentBreakPoint() {
        val cachedDataBreakPoint = SurveyPreferences.getContentBreakPoint() ?: return
        val param = RequestParam.build()
        // Every cached entry becomes a request parameter under the same key.
        for (entry in cachedDataBreakPoint.entries) {
            param.put(entry.key, entry.value)
        }

        val service = RetrofitFactory.create(ApiService::class.java, ApiUrlConfig.baseApiUrl)
        service.postAsync(ApiEndpoint.MovieBreakPoint.path, param)
    }

    suspend fun syncCcu() {
        if (!SurveyPreferences.isRequireEndCCU()) return
        val qt = RetrofitFactory.create(ApiService::class.java, ApiUrlConfig.baseApiUrl)
        val rt = RequestParam.build()
        rt.put("time_call_api", (ApiConfig.currentTime).toString())

        val response = qt.postAsync("end-content", rt)
        val result = JsonUtils.getInt(response, "result", -1)
        // The flag is cleared only when the response's result counts as success, so a failed call
        // is retried on the next sync.
        if (JsonUtils.isResponseCodeSuccess(result)) SurveyPreferences.setRequireEndCCU(false)
    }

    suspend fun syncDrmToday() {
        val infoDrmToday = SurveyPreferences.getInfoDrmToday() ?: return
        // A stored time that is not numeric throws here, which runStep catches and logs.
        val time = infoDrmToday["time"]?.toLong() ?: return
        // Times above 600000 skip the request entirely.
        if (time > 10 * 60 * 1000) return
        val server = infoDrmToday["server"] ?: return
        // time and server are removed so only the remaining entries are passed to
        // drmTodayRequestV2.
        infoDrmToday.remove("time")
        infoDrmToday.remove("server")
        val service = RetrofitFactory.createV2(ApiService::class.java, server)
        service.drmTodayRequestV2(CslCommand.END.value, infoDrmToday)
    }

    @Throws(IOException::class)
    fun sendOldLogs() = LogBehaviourTracker.sendOldLog()

    fun sendLocalLogs() {
        LogDurationManager.checkAndSendLocal()
    }

    private suspend fun runStep(step: suspend () -> Unit) {
        try {
            step()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sync() {
        GlobalScope.launch(Dispatchers.IO) {
            runStep { syncContentBreakPoint() }
            runStep { sendLocalLogs() }
            runStep { sendOldLogs() }
            runStep { syncCcu() }
            runStep { syncDrmToday() }
            runStep { clearExpiredCache() }
        }
    }
}
