/*
 * Recognises two set-top box models by Build.MODEL and Build.MANUFACTURER and reads and writes
 * device settings on them: System settings on one model, Secure settings on the other, and nothing
 * elsewhere. loadSerial can swap App.androidId for the device serial and keep the previous value.
 * Every exception is printed and swallowed.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.util.Locale
import vn.brivinia.mytvb2c.common.App

object DeviceUtils {

    fun isTvOrBox(context: Context): Boolean = DisplayUtils.isTvOrBox(context)

    fun isBox3(): Boolean {
        return Build.MODEL == "VNPT SmartBox 3" && Build.MANUFACTURER == "SDMC"
    }

    fun checkIsBox2(): Boolean {
        return Build.MODEL == "VNPT SmartBox 2x" && Build.MANUFACTURER == "SDMC"
    }

    /**
     * Returns "" on other devices or on any exception. A missing key yields a null that fails
     * Kotlin's non-null check, so it is caught and also ends as "".
     */
    fun getInfo(key: String): String {
        var value = ""
        try {
            if (checkIsBox2()) {
                value = Settings.System.getString(
                    App.instance.contentResolver,
                    key
                )
            } else if (isBox3()) {
                value = Settings.Secure.getString(
                    App.instance.contentResolver,
                    key
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }
    /**
     * True exactly when isBox3 or checkIsBox2 would be true.
     */
    fun isVNPTAndroidTV(): Boolean {
        val model = Build.MODEL
        return (model == "VNPT SmartBox 2x" || model == "VNPT SmartBox 3") && Build.MANUFACTURER == "SDMC"
    }

    fun loadSerial() {
        try {
            val token: String?
            if (isBox3()) {
                token = AppUtils.deviceSerial
            } else if (checkIsBox2()) {
                token = Settings.System.getString(
                    App.instance.contentResolver,
                    "Device.DeviceInfo.SerialNumber"
                )
            } else {
                token = ""
            }
            // The id is replaced only by a non-empty serial other than "unknown" in any letter
            // case. Calling again after success copies the serial itself into androidIdOld.
            if (!TextUtils.isEmpty(token) && token!!.lowercase(Locale.ROOT) != "unknown") {
                App.androidIdOld = App.androidId
                App.androidId = token
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes without the needed settings permission throw SecurityException, which is caught, so
     * the value is silently not stored.
     */
    fun saveInfo(key: String, value: String) {
        try {
            if (checkIsBox2()) {
                Settings.System.putString(
                    App.instance.contentResolver,
                    key,
                    value
                )
            } else if (isBox3()) {
                Settings.Secure.putString(
                    App.instance.contentResolver,
                    key,
                    value
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
