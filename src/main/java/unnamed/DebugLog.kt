/*
 * Collects debug JSON and either posts it to a log endpoint or appends it to a file in the app
 * cache. setDebugInfo reads the flags, the endpoint and a per-day file name from server JSON, then
 * uploads the stored file or deletes the previous day's file. Until setDebugInfo runs, logging is
 * off, so push writes to locallog.log. Saves and uploads run on IO coroutines, and nothing is sent
 * while the endpoint is empty.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.brivinia.mytvb2c.common.App
import java.io.File
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date

object DebugLog {
    private var debugLogEnabled = false
    private var debugEnabled = false
    private var forceDebugEnabled = false
    private var apiLogUrl = ""

    /**
     * Every read, write and delete below uses this name, except deleteFile, which takes its own
     * name.
     */
    private var logFileName = "locallog.log"

    enum class LogType {
        ERROR_PLAYER,
        ERROR_API,
        ERROR_COMMON,
        ERROR_SOCKET,
        SHARE_PREF,
        PAYMENT_CARD
    }

    private fun deleteFile(nameFile: String) {
        val path = "${App.instance.cacheDir.absolutePath}/$nameFile"
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    private fun saveToFile(dataInput: JsonObject) {
        with(GlobalScope) {
            launch(Dispatchers.IO) {
                // Locks on DebugLog so two saves launched close together cannot both read the old
                // file and lose an entry.
                synchronized(DebugLog) {
                try {
                    val path = "${App.instance.cacheDir.absolutePath}/$logFileName"
                    val file = File(path)
                    val dataArr = if (file.exists()) toJsonArr(file.readText(Charset.defaultCharset())) else JsonArray()
                    // Drops the oldest entry before adding, so a file holding 6 entries goes to 5
                    // and back to 6. Only one entry is removed per save.
                    if (dataArr.size() > 5) {
                        dataArr.remove(0)
                    }

                    val jsonParam = JsonObject()
                    jsonParam.add(AppConfigStore.instance.currentTime.toString(), dataInput)
                    dataArr.add(jsonParam)
                    file.writeText(Gson().toJson(dataArr))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                }
            }
        }
    }

    private fun sendToServer(data: JsonObject, file: File? = null) {
        // With no endpoint, nothing is sent and any file passed in is left in place.
        if (TextUtils.isEmpty(apiLogUrl)) {
            return
        }

        val service = ApiClientFactory.create(LogApi::class.java, apiLogUrl)

        with(GlobalScope) {
            launch(Dispatchers.IO) {
                try {
                    service.sendLogAsync("log.php", data)
                    // The file is removed only if sendLogAsync returns without throwing; otherwise
                    // it stays for a later upload.
                    file?.delete()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun deleteLogLocal() {
        try {
            val path = "${App.instance.cacheDir.absolutePath}/$logFileName"
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {

        }
    }

    fun getEnableDebug(): Boolean {
        // Either the server flag or the forced flag turns debugging on.
        return debugEnabled || forceDebugEnabled
    }

    fun push(data: JsonObject) {
        // When logging is on, the entry is sent at once in a one-element array with username and
        // platform. Otherwise it waits in the file for sendLogLocal.
        if (debugLogEnabled) {
            val jsonParam = JsonObject()
            jsonParam.add(AppConfigStore.instance.currentTime.toString(), data)
            val dataArr = JsonArray()
            dataArr.add(jsonParam)

            val jsonObj = JsonObject()

            jsonObj.addProperty("username", AppStorage.getUserInfo()?.get("username") ?: "")
            jsonObj.addProperty("platform", "b2c-androidtv")
            jsonObj.add("data", dataArr)
            sendToServer(jsonObj)
        } else {
            saveToFile(data)
        }
    }

    fun sendInfoSharePrefs() {
        val dataArr = AppStorage.getAll()

        val jsonParam = JsonObject()
        jsonParam.addProperty("tag", LogType.SHARE_PREF.name)
        jsonParam.add("data", dataArr)

        val jsonObj = JsonObject()
        jsonObj.addProperty("username", AppStorage.getUserInfo()?.get("username") ?: "")
        jsonObj.addProperty("platform", "b2c-androidtv")
        // Here data is a tagged object holding all stored preferences, not an array of timed
        // entries.
        jsonObj.add("data", jsonParam)

        sendToServer(jsonObj)
    }

    fun sendLogLocal() {
        try {
            val path = "${App.instance.cacheDir.absolutePath}/$logFileName"
            val file = File(path)
            if (file.exists()) {
                val dataArr = toJsonArr(file.readText(Charset.defaultCharset()))
                val jsonObj = JsonObject()
                jsonObj.addProperty("username", AppStorage.getUserInfo()?.get("username") ?: "")
                jsonObj.addProperty("platform", "b2c-androidtv")
                jsonObj.add("data", dataArr)
                // Passing the file lets sendToServer delete it after the whole stored array is
                // sent.
                sendToServer(jsonObj, file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDebugInfo(json: JsonObject?) {
        val curTime = AppConfigStore.instance.currentTime
        // Names the file after the current day, so each day's entries collect in their own file.
        logFileName = "local_log_${"dd-MM-yyyy".toDateTimeFormat().format(Date(curTime))}.log"

        // Only a value of 1 turns a flag on. A null json turns both flags off and clears the
        // endpoint.
        debugLogEnabled = json?.getInt("log", -1) == 1
        debugEnabled = json?.getInt("debug", -1) == 1
        apiLogUrl = json?.getString("api_log") ?: ""

        if (debugLogEnabled) {
            sendLogLocal()
        } else {
            val cal = Calendar.getInstance()
            cal.timeInMillis = curTime
            // Moves back one day, so only the previous day's file is deleted; older files are not
            // touched here.
            cal.add(Calendar.DAY_OF_WEEK, -1)
            deleteFile("local_log_${"dd-MM-yyyy".toDateTimeFormat().format(cal.time)}.log")
        }
    }

    fun setForceEnableDebug(enable: Boolean) {
        forceDebugEnabled = enable
    }
}
