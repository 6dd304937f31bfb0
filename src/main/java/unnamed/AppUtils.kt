/*
 * Device, Google Play, URL and text helpers in one object with no state of its own. Each member
 * reads platform or app state at call time: Build fields, the package manager, MediaDrm,
 * AppConfigStore's current time and the stored response. Several members catch failures and return
 * a fallback such as the input URL, "unknown", "Unknown", null or 0 instead of throwing.
 * getLiveStatus compares a programme's start and end strings with the current time.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaDrm
import android.os.Build
import android.text.TextUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import unnamed.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.format.DateTimeFormat
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import java.util.UUID

object AppUtils {

    /**
     * True when the package "com.android.vending" is installed and its label is anything other
     * than "Market". A missing package counts as unavailable, and the result is logged on every
     * read.
     */
    val isGooglePlayStoreAvailable: Boolean
        get() {
            val pm = App.instance.packageManager
            var isGooglePlayFound = false

            try {
                val appInfo = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
                val label = appInfo.applicationInfo!!.loadLabel(pm) as String
                isGooglePlayFound = label != "Market"
            } catch (e: PackageManager.NameNotFoundException) {
                isGooglePlayFound = false
            }

            if (isGooglePlayFound) {
                DebugLog2.d("Google Play Store is available")
            } else {
                DebugLog2.d("Google Play Store is not available")
            }

            return isGooglePlayFound
        }

    val googlePlayServicesStatus: Int
        get() {
            val apiAvailability = GoogleApiAvailabilityLight.getInstance()
            return apiAvailability.isGooglePlayServicesAvailable(App.instance)
        }

    /**
     * Keeps only the c, q and rkey query parameters, in the order they first appear; e.g.
     * "h/p?a=1&q=x&c=2" gives "h/p?q=x&c=2". Parameters without "=" are dropped, and a repeated
     * key keeps its first position with its last value. A URL with no "?" throws inside the try
     * and is returned unchanged. With no allowed key, the result ends in a bare "?".
     */
    fun buildShortUrl(sourceUrl: String): String {
        try {
            val quryNames = arrayListOf<String>(
                    "c",
                    "q",
                    "rkey"
            )
            val elemQuery = sourceUrl.split("?")
            val elems = elemQuery[1].split("&")
            val params = LinkedHashMap<String, String>()
            for (elem in elems) {
                val item = elem.split("=", limit = 2)
                if (item.size > 1) {
                    params[item[0]] = item[1]
                }
            }

            val builder = StringBuilder()
            builder.append(elemQuery[0])
            builder.append("?")
            for ((key, value) in params) {
                if (quryNames.contains(key)) {
                    builder.append(key + "=" + value + "&")
                }
            }

            return builder.toString().removeSuffix("&")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sourceUrl
    }

    /**
     * Appends type and category ids only when non-empty; e.g. ("Home", "3", null) gives
     * "Home&=type_id=3".
     */
    fun buildTagName(clzName: String, typeId: String?, cateId: String?): String {
        var fileName = clzName
        if (!TextUtils.isEmpty(typeId)) {
            fileName += "&=type_id=" + typeId
        }

        if (!TextUtils.isEmpty(cateId)) {
            fileName += "&=cate_id=" + cateId
        }

        return fileName
    }

    /**
     * Upper-cases only the first character. Null or empty gives "", and a string that already
     * starts upper-case is returned as is.
     */
    fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * The bill number is the prefix followed by the numeric sum currentTime + member_id + 9, with
     * member_id 0 when no response is stored. For example, prefix "B", time 1000 and member 5 give
     * "B1014". Any exception falls back to prefix + currentTime.
     */
    fun createBillNumber(prefix: String): String {
        var strBill = ""
        val currentTime = AppConfigStore.currentTime
        try {

            val response = AppStorage.getResponse()
            val profile = if (response != null) getInt(response, "member_id", 0) else 0
            strBill = prefix + (currentTime + profile + Integer.parseInt("9"))
        } catch (e: Exception) {
            e.printStackTrace()
            strBill = prefix + currentTime
        }

        return strBill
    }

    /**
     * Returns null instead of throwing when encoding fails, so callers must handle a missing
     * bitmap.
     */
    fun createQRCode(data: String, width: Int = 400, height: Int = 400): Bitmap? {
        var bmp: Bitmap? = null
        try {
            bmp = BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bmp
    }

    val deviceManu: String
        get() = if ("b2cott" == "b2caosp")
            ""
        else
            Build.MANUFACTURER

    val deviceModel: String
        get() = if ("b2cott" == "b2caosp")
            ""
        else {
            val model = Build.MODEL
            if (!TextUtils.isEmpty(model)) model else ""
        }

    /**
     * Avoids repeating the maker when the model already starts with it; the check is
     * case-sensitive. For example, "samsung" with "SM-G" gives "Samsung SM-G".
     */
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

    /**
     * Stays "unknown" below Android O or when Build.getSerial throws, for instance with a
     * SecurityException.
     */
    val deviceSerial: String
        get() {
            var serial = "unknown"
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial()
                }
            } catch (ignored: Exception) {
            }

            return serial
        }

    /**
     * Opens a MediaDrm session for the fixed UUID and reads the property named by the
     * drm_security_level string resource. The session is released in finally, so it is freed even
     * when the read throws. Any failure to create the session or read the property gives
     * "Unknown".
     */
    val drmLevel: String
        get() {
            var drmLevel: String

            try {
                val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
                val drm = MediaDrm(widevineUuid)
                try {
                    drmLevel = drm.getPropertyString(App.instance.getString(R.string.drm_security_level))
                } finally {
                    drm.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                drmLevel = "Unknown"
            }

            return drmLevel
        }

    /**
     * Returns 0 when the programme has ended or a time fails to parse, 1 when it is on now, 2 when
     * it starts later today and 3 when it starts on a later day. Both arguments use "yyyy-MM-dd
     * HH:mm:ss".
     */
    fun getLiveStatus(startTime: String, endTime: String): Int {
        try {

            val tia = AppConfigStore.currentTime
            val today = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(tia)

            val streamTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(startTime)
            // Round-tripping through "dd/MM/yyyy" drops the time of day, leaving midnight of that
            // date for the day and hour counts.
            val streamDate = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(DateTimeFormat.forPattern("dd/MM/yyyy").print(streamTime))

            val endDateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(endTime)
            val endDate = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(DateTimeFormat.forPattern("dd/MM/yyyy").print(endDateTime))

            val currentTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(today)
            val currentDate = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(DateTimeFormat.forPattern("dd/MM/yyyy").print(currentTime))

            val enddays = Days.daysBetween(currentDate, endDate).days

            if (enddays < 0) {
                return 0
            }

            // On the end day the clock times decide, so now 22:00 against an end of 22:00 already
            // counts as ended.
            if (enddays == 0) {
                if (DeviceUtils2.getTime(today.split(" ")[1]) >= DeviceUtils2.getTime(endTime.split(" ")[1])) {
                    return 0
                }
            }

            val ds = Days.daysBetween(currentDate, streamDate)
            val times = ds.days

            // A start on an earlier day that has not yet ended counts as live.
            if (times < 0) {
                return 1
            }

            // Both values are midnights, so 24 or more hours means a later day. Below that the
            // start is today, and the clock times pick 1 or 2; e.g. start 20:00, end 22:00 and now
            // 19:00 give 2.
            val hours = Hours.hoursBetween(currentDate, streamDate).hours
            if (hours >= 24) {
                return 3
            } else {
                return if (DeviceUtils2.getTime(today.split(" ")[1]) >= DeviceUtils2.getTime(startTime.split(" ")[1])) {
                    1
                } else {
                    2
                }
            }

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        return 0
    }

    fun isGooglePlayAvailable(): Int =
        if (isGooglePlayStoreAvailable || googlePlayServicesStatus == ConnectionResult.SUCCESS) 1 else 0

    /**
     * Values 1 to 7 match the numbering of java.util.Calendar's DAY_OF_WEEK, where SUNDAY is 1.
     * Any other value returns an empty string, never null.
     */
    fun getNameOfDay(dayOfWeek: Int): String? {
        var dayOfWeekName: String? = ""

        when (dayOfWeek) {
            2 -> dayOfWeekName = "Thứ 2"
            3 -> dayOfWeekName = "Thứ 3"
            4 -> dayOfWeekName = "Thứ 4"
            5 -> dayOfWeekName = "Thứ 5"
            6 -> dayOfWeekName = "Thứ 6"
            7 -> dayOfWeekName = "Thứ 7"
            1 -> dayOfWeekName = "Chủ nhật"

        }
        return dayOfWeekName
    }
}
