/*
 * Builds the request parameters for a viewing-duration log and keeps one such log in shared
 * preferences so it can be sent later. createLogDurationParams fills in the duration and content
 * fields, attaches a pending notification request id once, and adds screen referral fields before
 * copying in any extra referral params. saveData and clearLocalData write and remove the single
 * stored entry, and checkAndSendLocal parses that entry and hands it to LogSender.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam

object LogDurationManager {
    fun createLogDurationParams(
        durationTime: Long,
        contentId: String,
        typeId: String,
        contentName: String,
        screenRefer: RequestParam? = null,
        screenRefer2: ScreenReferModel? = null
    ): RequestParam {
        val params = RequestParam.build()
        params.put("duration", durationTime.toString())
        params.put("content_id", contentId)
        params.put("type_id", typeId)
        params.put("content_name", contentName)

        // The notification request id is sent once, then cleared
        val requestId = AppConfigStore.requestIdLogNotification
        if (!requestId.isNullOrEmpty()) {
            params.put("request_id", AppConfigStore.requestIdLogNotification)
            AppConfigStore.requestIdLogNotification = null
        }

        screenRefer2?.let {
            params.put("old_screen", it.oldScreen)
            params.put("refer", it.refer)
            params.put("col", it.col.toString())
            params.put("row", it.row.toString())
            params.put("rule_id", it.ruleId)
        }

        params.copyFrom(screenRefer)

        return params
    }

    fun saveData(data: RequestParam) {
        // Stored as JSON under one key, so each save replaces any earlier unsent log.
        App.sharePreference.edit().putString("log_duration", JsonUtils.convertToString(data)).apply()
    }

    fun clearLocalData() {
        App.sharePreference.edit().remove("log_duration").apply()
    }

    fun checkAndSendLocal() {
        // A missing entry falls back to the empty default, so nothing is sent.
        val logDuration = App.sharePreference.getString("log_duration", "") ?: ""
        if (!TextUtils.isEmpty(logDuration)) {
            // A stored value that parses to null is not sent.
            val params: RequestParam? = JsonUtils.parse(logDuration, LogDurationTypeToken())

            // Sending does not remove the stored entry; only clearLocalData does that.
            params?.let { LogSender.sendLogDuration(it) }
        }
    }

    /**
     * The subclass captures RequestParam as the generic type that Gson deserialises into.
     */
    private class LogDurationTypeToken : TypeToken<RequestParam?>()
}
