/*
 * Singleton that turns screen-behaviour records into JSON, keeps them as one line each in a cache
 * file and uploads them in batches. push stamps each item with the previous screen, then either
 * queues it in memory while an upload is running or flushes that queue and hands the item to
 * writeLogToFile. writeLogToFile sends the whole file once it holds limitLogCount lines and wipes
 * it once it holds limitLogCount plus maxErrorCount lines. initLogBehaviour must run first to set
 * logFile, and setBehaviourConfig must set baseUrl, or push drops everything. checkAndSend
 * bypasses the file and queue.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.common.App
import java.io.File
import java.io.IOException
import java.net.URI

object LogBehaviourHelper {
    /**
     * Stays null until initLogBehaviour; every file step is skipped through ?.let while it is
     * null.
     */
    private var logFile: File? = null
    /**
     * Holds items pushed while an upload is in flight; they reach the file on the next push made
     * while sending is false.
     */
    private val pendingLogs: ArrayList<BehaviourData> = ArrayList<BehaviourData>()
    /**
     * Screen of the previous push, copied into the next item's oldScreen; empty for the first
     * item.
     */
    private var lastScreen: String = ""
    private val api = LogRepositoryImpl()
    /**
     * Set before the background upload starts and cleared after it ends, whether the upload
     * succeeded or failed.
     */
    private var sending = false
    private var baseUrl = ""
    /**
     * Both thresholds can be overridden by setBehaviourConfig.
     */
    private var maxErrorCount = 5
    private var limitLogCount = 10
    /**
     * Builds a File for the fixed cache path on each call; it does not create the file.
     */
    fun getLogFile(): File {
        return File("${App.instance.cacheDir.absolutePath}/log_behaviour_v2.txt")
    }

    /**
     * The list is cleared even when logFile is null, so queued items are then dropped rather than
     * kept.
     */
    fun flushPending(pendings: MutableList<BehaviourData>) {
        pendings.forEach { data ->
            logFile?.let { cacheFile ->
                cacheFile.appendText(JsonUtils.convertToString(data) + "\n")
            }
        }
        pendings.clear()
    }

    fun writeLogToFile(
        behaviour: BehaviourData? = null
    ) {
        try {
            logFile?.let { cacheFile ->
                val content = cacheFile.readLines()
                // With the defaults 10 and 5: up to 9 lines, the item is only appended; 10 to 14
                // lines send everything; 15 or more lines reset the file to the new item. The file
                // is emptied only after a successful upload, so each failed attempt leaves it one
                // line longer.
                if (content.size >= limitLogCount) {
                    // Nếu quá số lần lỗi, bỏ hết log cũ
                    if (content.size >= limitLogCount + maxErrorCount) {
                        cacheFile.delete()
                        cacheFile.createNewFile()
                        behaviour?.let { b ->
                            cacheFile.appendText(JsonUtils.convertToString(b) + "\n")
                        }
                    } else {
                        // Lưu log, điều kiện để bắt đầu send
                        val jsonArr = JsonArray()
                        content.forEach {
                            if (it.isNotEmpty()) {
                                try {
                                    // A line that cannot be parsed is skipped for this batch but
                                    // stays in the file until it is cleared.
                                    jsonArr.add(JsonUtils.parse(it, BehaviourDataParser()).toJsonObject())
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }

                        behaviour?.let {
                            // The new item goes both to disk and into the batch, so it survives on
                            // disk if the upload fails.
                            cacheFile.appendText(JsonUtils.convertToString(behaviour) + "\n")
                            jsonArr.add(behaviour.toJsonObject())
                        }

                        // Returns at once; the upload and the clearing run on a background
                        // coroutine.
                        sendLogsAndClear(jsonArr, cacheFile)

                    }
                } else {
                    behaviour?.let { cacheFile.appendText(JsonUtils.convertToString(behaviour) + "\n") }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Khi behaviour được gửi sẽ không đi vào queue nữa
    fun checkAndSend(item: BehaviourData) {
        val jsonArr = JsonArray()
        try {
            jsonArr.add(item.toJsonObject())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        sendLogs(jsonArr)
    }

    fun sendLogs(jsonArr: JsonArray) {
        if (jsonArr.size() == 0) return
        val data = jsonArr.jsonArrToString()
        // Thử gửi log
        LogSender.sendLogBehaviour(baseUrl, data, null)
    }

    /**
     * Setting sending before launch makes concurrent pushes queue in pendingLogs instead of
     * touching the file during the upload.
     */
    fun sendLogsAndClear(jsonArr: JsonArray, file: File) {
        DebugLog2.d(
            this::class.java.simpleName,
            "data = ${jsonArr.jsonArrToString()}"
        )
        sending = true
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = jsonArr.jsonArrToString()
                api.sendLogBehaviourV2(baseUrl, data)
                // The file is recreated only when sendLogsAndClear's api call returns without
                // throwing; on failure the lines stay for a later attempt.
                file.delete()
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sending = false
        }
    }

    /**
     * Profile, member and user name come from global stores at conversion time, not at push time,
     * so old cached lines get current values. Zero ids and null or empty strings are left out.
     */
    fun BehaviourData.toJsonObject(): JsonObject {
        return JsonObject().apply {
            addProperty("start_time", timeViewCreated)
            addProperty("duration", time)
            addProperty("screen", screen)
            addProperty("old_screen", oldScreen)
            addProperty("type_id", typeId)
            addProperty("cate_id", cateId)
            addProperty("profile_id", UserProfileCache.currentProfileId)
            addProperty("member_id", AppConfigStore.response?.memberId ?: "")
            addProperty(
                "user_name",
                AppStorage.userInfo?.get("username") ?: ""
            )
            if (this@toJsonObject.advertiseId != 0) {
                addProperty("advertise_id", this@toJsonObject.advertiseId)
            }
            if (this@toJsonObject.notificationId != 0) {
                addProperty("notification_id", this@toJsonObject.notificationId)
            }
            if (this@toJsonObject.notificationStyle != 0) {
                addProperty("notification_style", this@toJsonObject.notificationStyle)
            }
            if (!this@toJsonObject.pritatroCampaignId.isNullOrEmpty()) {
                addProperty("campaign_id", this@toJsonObject.pritatroCampaignId)
            }
            if (!this@toJsonObject.requestId.isNullOrEmpty()) {
                addProperty("request_id", this@toJsonObject.requestId)
            }
            if (!this@toJsonObject.billNumber.isNullOrEmpty()) {
                addProperty("bill_number", this@toJsonObject.billNumber)
            }
            if (!this@toJsonObject.contentId.isNullOrEmpty()) {
                addProperty("content_id", this@toJsonObject.contentId)
            }
            refer?.let { screenRefer ->
                if (screenRefer.refer.isNotEmpty()) {
                    addProperty(
                        "refer",
                        replaceSpaceWithUnderscore(removeVNCharacter(screenRefer.refer))
                    )
                }
                // A row or col of -1 or lower means absent and is omitted.
                if (screenRefer.row > -1) {
                    addProperty("row", screenRefer.row)
                }
                if (screenRefer.col > -1) {
                    addProperty("col", screenRefer.col)
                }
                if (screenRefer.ruleId.isNotEmpty()) {
                    addProperty("rule_id", screenRefer.ruleId)
                }
                // Written after the item's own content_id, so this value replaces it under the
                // same key.
                if (screenRefer.contentId.isNotEmpty()) {
                    addProperty("content_id", screenRefer.contentId)
                }
            }
            addProperty("title", this@toJsonObject.screenTitle)
            addProperty("action", this@toJsonObject.action)
            this@toJsonObject.type?.let {
                if (it.isNotBlank()) {
                    addProperty("type", it)
                }
            }
            this@toJsonObject.dataAction?.let {
                add("action_data", it)
            }
        }
    }

    /**
     * Creates the file if it is missing and wipes it when its size in whole KB exceeds 1000; for
     * example, 1,025,024 bytes gives 1001 KB and is wiped.
     */
    fun initLogBehaviour() {
        logFile = getLogFile()
        if (logFile?.exists() == false) {
            logFile?.createNewFile()
        }

        try {
            logFile?.let {
                val sizeKByte = it.length() / 1024
                // nếu log file dung lượng hơn 1MB sẽ xóa
                if (sizeKByte > 1000) {
                    it.delete()
                    it.createNewFile()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns without logging when baseUrl is empty or the stored username equals the username_1
     * string resource.
     */
    fun push(
        item: BehaviourData,
    ) {
        if (baseUrl.isEmpty()) return
        AppStorage.userInfo?.let {
            if (it.containsKey("username")) {
                val username = it["username"] ?: ""
                if (username == App.instance.resources.getString(R.string.username_1))
                    return
            }
        }

        // oldScreen must be read from lastScreen before lastScreen is overwritten with this item's
        // screen.
        item.oldScreen = this.lastScreen
        this.lastScreen = item.screen
        DebugLog2.d(
            this::class.java.simpleName,
            "push log to stack: ${Gson().toJson(item)}"
        )
        // While an upload runs the item only waits in memory; otherwise the older queued items are
        // written first, keeping file order.
        if (this.sending) {
            pendingLogs.add(item)
        } else {
            // nếu đã gửi xong còn pending log thì viết vào file
            flushPending(this.pendingLogs)
            writeLogToFile(item)
        }
    }

    /**
     * Sends every cached line regardless of count; unlike writeLogToFile, a line that fails to
     * parse is not caught here and ends the call.
     */
    @Throws(IOException::class)
    fun sendOldLog() {
        logFile?.let { cacheFile ->
            val content = cacheFile.readLines()
            val jsonArr = JsonArray()
            content.forEach {
                if (it.isNotEmpty()) {
                    jsonArr.add(JsonUtils.parse(it, BehaviourDataReader()).toJsonObject())
                }
            }
            sendLogsAndClear(jsonArr, cacheFile)

        }
    }

    /**
     * baseUrl keeps only scheme and authority, so any path is dropped. For the query
     * max_error=0&limit_log=4, maxErrorCount falls back to 5 and limitLogCount is raised to 10;
     * other keys are ignored.
     */
    fun setBehaviourConfig(url: String?) {
        if (url.isNullOrEmpty()) return
        val uri = URI.create(url)
        baseUrl = "${uri.scheme}://${uri.rawAuthority}/"
        if (!uri.query.isNullOrEmpty()) {
            uri.query.split("&").forEach {
                val keyValue = it.split("=")
                when (keyValue[0]) {
                    "max_error" -> {
                        maxErrorCount = keyValue[1].toInt()
                        if (maxErrorCount <= 0) maxErrorCount = 5
                    }
                    "limit_log" -> {
                        limitLogCount = keyValue[1].toInt()
                        if (limitLogCount < 10) limitLogCount = 10
                    }
                }
            }
        }
    }

    /**
     * One recorded screen event; oldScreen is filled by push, and it is serialized both by Gson
     * for the file and by toJsonObject for upload.
     */
    data class BehaviourData(
        val screen: String,
        var oldScreen: String,
        val time: Long,
        val timeViewCreated: String,
        val typeId: String = "",
        val cateId: String = "",
        var refer: ScreenReferModel? = null,
        var screenTitle: String = "",
        var action: String = "",
        var notificationId: Int = 0,
        var notificationStyle: Int = 0,
        val requestId: String? = null,
        val billNumber: String? = null,
        val advertiseId: Int = 0,
        val pritatroCampaignId: String? = null,
        var contentId: String? = null,
        var type: String? = "",
        var dataAction: JsonObject? = null,
    ) {
        override fun toString(): String {
            return "Data(screen=$screen, oldScreen=$oldScreen, time=$time, timeViewCreated=$timeViewCreated, typeId=$typeId, cateId=$cateId, refer=$refer, screenTitle=$screenTitle, action=$action, notificationId=$notificationId, notificationStyle=$notificationStyle, requestId=$requestId, billNumber=$billNumber, advertiseId=$advertiseId, pritatroCampaignId=$pritatroCampaignId, contentId=$contentId, type=$type, dataAction=$dataAction)"
        }
    }
}
