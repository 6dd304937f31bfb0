/*
 * Gathers the JSON, argument, text and date helpers under one object so callers can write
 * JsonUtils.x. Every member only forwards its arguments unchanged to an extension, to
 * GsonProvider, to DisplayUtils or to a top-level function, so its behaviour on bad input is that
 * of the target.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.reflect.TypeToken

/**
 * Call form of the JSON/argument helpers: each member hands over to the top-level function of
 * CommonUtilsKt, to GsonProvider or to DisplayUtils.
 */
object JsonUtils {
    /**
     * This is a getter, so each read asks GsonProvider again rather than keeping an instance here.
     */
    val gson get() = GsonProvider.gson

    fun loadJson(ctx: Context, filename: String): String = DisplayUtils.loadJson(ctx, filename)

    fun convertToString(source: Any): String = GsonProvider.convertToString(source)

    fun <T> parse(source: String, clz: TypeToken<T>): T = GsonProvider.parse(source, clz)

    fun <T> parse(source: String, clz: Class<T>): T = GsonProvider.parse(source, clz)

    /**
     * The package prefix is needed: without it the call would resolve to this member itself and
     * recurse without end.
     */
    fun isResponseCodeSuccess(responseCode: Int): Boolean = unnamed.isResponseCodeSuccess(responseCode)

    fun isResponseCodeSessionInvalid(responseCode: Int): Boolean = unnamed.isResponseCodeSessionInvalid(responseCode)

    /**
     * The defaults here (empty string, 0, false) are the fallback values these getters pass on to
     * the extensions.
     */
    fun getString(json: JsonObject, key: String, defVal: String = ""): String = json.getString(key, defVal)

    fun getInt(json: JsonObject, key: String, defVal: Int = 0): Int = json.getInt(key, defVal)

    fun getBoolean(json: JsonObject, key: String, defVal: Boolean = false): Boolean = json.getBoolean(key, defVal)

    fun getStringInArguments(fragment: Fragment, key: String, def: String = ""): String = fragment.getStringInArguments(key, def)

    fun getBooleanInArguments(fragment: Fragment, key: String, def: Boolean = false): Boolean = fragment.getBooleanInArguments(key, def)

    fun <T : Parcelable> getParcelableByKey(fragment: Fragment, key: String): T? = fragment.getParcelableByKey(key)

    fun <T : Parcelable> getParcelableByKey(bundle: Bundle, key: String): T? = bundle.getParcelableByKey(key)

    fun toHtml(source: String): Spanned = source.toHtml()

    fun toMd5(source: String): String = source.toMd5()

    fun toJsonArr(source: String): JsonArray = source.toJsonArr()

    fun toDateTimeFormat(pattern: String): SimpleDateFormat = pattern.toDateTimeFormat()

    fun toDateTimeWithFormat(source: String, format: String): Date = source.toDateTimeWithFormat(format)

    fun toStringDateWithFormat(time: Long, format: String): String = time.toStringDateWithFormat(format)
}
