/*
 * Stateless helpers: they edit a text view one character at a time, map key codes to digits, and
 * read typed values from Gson JsonObjects and Fragment or AppDialogFragment argument Bundles,
 * falling back to defaults instead of throwing. They also format numbers, second counts and dates
 * as strings, parse JSON and dates, and hash text. No function here calls another except the date
 * helpers, which build their SimpleDateFormat through toDateTimeFormat. A caller would pair
 * getCharacter or isNumberKeyCode with appendCharacter and deleteLastCharacter.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.StringTokenizer
import java.util.regex.Pattern
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

/**
 * The new text is built with a string template, so any spans in the current CharSequence are
 * dropped and plain text is set.
 */
fun CustomTextView.appendCharacter(newCharacter: CharSequence) {
    text = "$text$newCharacter"
}

/**
 * Drops the final UTF-16 char. On empty text an empty string is written back.
 */
fun CustomTextView.deleteLastCharacter() {
    var newText = "$text"
    val length = newText.length
    if (length > 0) {
        newText = newText.substring(0, length - 1)
    }
    text = newText
}

/**
 * Returns capture group 1 of the first match. It returns "" when nothing matches or the group did
 * not take part. The pattern must define a group, or group(1) throws IndexOutOfBoundsException.
 */
fun String.extract(pattern: String): String {
    val p = Pattern.compile(pattern)
    val m = p.matcher(this)
    if (m.find()) {
        return m.group(1) ?: ""
    }
    return ""
}

/**
 * The return inside forEachIndexed leaves the whole function, because forEachIndexed is inline.
 */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int {
    this.forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    return -1
}

// Groups the integer part in threes with '.' and appends the part after ',' as decimals.
fun String.formatDecimalWithComma(): String {
    if (TextUtils.isEmpty(this)) {
        return "0"
    }
    var decimalPart = ""
    var intPart = this
    // StringTokenizer skips empty tokens. Only with two or more tokens are the first two taken as
    // integer and decimal parts, and any later ones are ignored.
    val tokenizer = StringTokenizer(intPart, ",")
    val totalToken = tokenizer.countTokens()
    if (totalToken > 1) {
        intPart = tokenizer.nextToken()
        decimalPart = tokenizer.nextToken()
    }

    var x = intPart.length - 1
    var j = 0
    var tmp = ""
    // A trailing comma survives here only when it produced no second token. For "1234," the comma
    // is held in tmp and skipped, giving "1.234,".
    if (intPart[intPart.length - 1] == ',') {
        x--
        tmp = ","
    }
    // Walks right to left and puts '.' before every fourth digit. For "1234567,5" this gives
    // "1.234.567", and then ",5" is appended.
    while (x >= 0) {
        if (j == 3) {
            tmp = ".$tmp"
            j = 0
        }
        tmp = "${intPart[x]}$tmp"
        j++
        x--
    }
    if (decimalPart.isNotEmpty()) {
        tmp = "$tmp,$decimalPart"
    }
    return tmp
}

fun String.formatHHmm(): String {
    if (TextUtils.isEmpty(this)) {
        return this
    }
    // The receiver is a number of seconds as text, and toInt throws NumberFormatException
    // otherwise. Minutes wrap at 60, hours do not, and seconds are dropped: "3725" gives "01h02",
    // and 360000 gives "100h00".
    val timeInSecond = this.toInt()
    val minute = timeInSecond / 60 % 60
    val hout = if (minute > 9) minute.toString() else "0$minute"
    val h = timeInSecond / 3600
    val result = if (h == 0) "00h${hout}" else "${(if (h > 9) "$h" else "0$h")}h${hout}"
    return result
}

/**
 * The key must exist and hold a primitive, so JSON null, objects and arrays give defVal. A
 * primitive string that cannot convert, such as "abc" read as a number, still throws from Gson.
 */
fun JsonObject.getBoolean(key: String, defVal: Boolean = false): Boolean {
    return if (has(key) && get(key).isJsonPrimitive) this[key].asBoolean else defVal
}

/**
 * Bundle.getBoolean also returns def when the key is absent.
 */
fun Fragment.getBooleanInArguments(key: String, def: Boolean = false): Boolean {
    return if (arguments != null) arguments!!.getBoolean(key, def) else def
}

fun JsonObject.getDouble(key: String, defVal: Double = 0.0): Double {
    return if (has(key) && get(key).isJsonPrimitive) this[key].asDouble else defVal
}

fun JsonObject.getInt(key: String, defVal: Int = 0): Int {
    return if (has(key) && get(key).isJsonPrimitive) this[key].asInt else defVal
}

fun Fragment.getIntInArguments(key: String, defVal: Int): Int {
    return if (arguments != null) arguments!!.getInt(key, defVal) else defVal
}

/**
 * Missing or non-array values yield a new empty JsonArray. Adding to it does not change this
 * object.
 */
fun JsonObject.getJsonArr(key: String): JsonArray {
    return if (has(key) && get(key).isJsonArray) this[key].asJsonArray else JsonArray()
}

/**
 * Unlike the typed getters, an explicit JSON null comes back as a JsonNull element, not as null.
 */
fun JsonObject.getJsonElement(key: String): JsonElement? {
    return if (has(key)) this[key] else null
}

fun JsonObject.getJsonObj(key: String): JsonObject? {
    return if (has(key) && get(key).isJsonObject) this[key].asJsonObject else null
}

fun JsonObject.getLong(key: String, defVal: Long = 0): Long {
    return if (has(key) && get(key).isJsonPrimitive) this[key].asLong else defVal
}

fun <T : Parcelable> Bundle.getParcelableArrayListByKey(key: String, defVal: ArrayList<T>): ArrayList<T> {
    // defVal is returned both when the key is absent and when the stored list is null.
    return if (containsKey(key)) getParcelableArrayList<T>(key) ?: defVal else defVal
}

fun <T : Parcelable> Fragment.getParcelableArrayListByKey(key: String, defVal: ArrayList<T> = ArrayList()): ArrayList<T> {
    return if (arguments != null) {
        arguments?.getParcelableArrayListByKey(key, defVal) ?: defVal
    } else defVal
}

fun <T : Parcelable> Bundle.getParcelableByKey(key: String): T? {
    return if (containsKey(key)) getParcelable<T>(key) else null
}

fun <T : Parcelable> Fragment.getParcelableByKey(key: String): T? {
    return arguments?.getParcelableByKey(key)
}

fun JsonObject.getString(key: String, defVal: String = ""): String {
    return if (has(key) && get(key).isJsonPrimitive) this[key].asString else defVal
}

fun Fragment.getStringInArguments(key: String, def: String = ""): String {
    // Bundle.getString returns def both for an absent key and for a stored null.
    return if (arguments != null) arguments!!.getString(key, def) else def
}

fun isNumberKeyCode(keyCode: Int): Boolean {
    val keys = mutableListOf(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
        KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8,
        KeyEvent.KEYCODE_9
    )
    return keyCode in keys
}

/**
 * True for objects and arrays, and for primitives whose text is not literally "null". So
 * {"a":"null"} gives false and {"a":0} gives true.
 */
fun JsonObject.isPropertyNotNull(key: String): Boolean =
    has(key) && (!get(key).isJsonNull && !get(key).isJsonPrimitive || get(key).isJsonPrimitive && get(key).asString != null && get(key).asString != "null")

fun JsonArray.jsonArrToString(): String {
    return Gson().toJson(this)
}

fun AppDialogFragment.getBooleanInArguments(key: String, def: Boolean = false): Boolean {
    return if (arguments != null) arguments!!.getBoolean(key, def) else def
}

fun AppDialogFragment.getIntInArguments(key: String, defVal: Int = 0): Int {
    return if (arguments != null) arguments!!.getInt(key, defVal) else defVal
}

fun <T : Parcelable> AppDialogFragment.getParcelableByKey(key: String): T? {
    // With null arguments the check is null, which is != false. The branch runs and the safe call
    // yields null.
    return if (arguments?.containsKey(key) != false)
        arguments?.getParcelable<T>(key)
    else null
}

fun <T : Parcelable> AppDialogFragment.getParcelableArrayListByKey(key: String, defVal: ArrayList<T> = ArrayList()): ArrayList<T> {
    // When arguments or the list is null, the elvis operator returns defVal.
    return if (arguments?.containsKey(key) != false)
        arguments?.getParcelableArrayList(key) ?: defVal
    else defVal
}

fun AppDialogFragment.getStringInArguments(key: String, def: String = ""): String {
    return if (arguments != null) arguments!!.getString(key, def) else def
}

/**
 * Gives non-empty output for exactly the ten codes isNumberKeyCode accepts.
 */
fun getCharacter(keyCode: Int): String {
    when (keyCode) {
        KeyEvent.KEYCODE_0 -> return "0"
        KeyEvent.KEYCODE_1 -> return "1"
        KeyEvent.KEYCODE_2 -> return "2"
        KeyEvent.KEYCODE_3 -> return "3"
        KeyEvent.KEYCODE_4 -> return "4"
        KeyEvent.KEYCODE_5 -> return "5"
        KeyEvent.KEYCODE_6 -> return "6"
        KeyEvent.KEYCODE_7 -> return "7"
        KeyEvent.KEYCODE_8 -> return "8"
        KeyEvent.KEYCODE_9 -> return "9"
        else -> return ""
    }
}

fun isKeycodeArrowKey(keyCode: Int): Boolean {
    return keyCode == KeyEvent.KEYCODE_DPAD_LEFT
            || keyCode == KeyEvent.KEYCODE_DPAD_UP
            || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
}

fun isResponseCodeSessionInvalid(responseCode: Int): Boolean {
    // Only the five codes -20 to -24 count.
    return responseCode == -20
            || responseCode == -21
            || responseCode == -22
            || responseCode == -23
            || responseCode == -24
}

fun isResponseCodeSuccess(responseCode: Int): Boolean {
    return responseCode == 0
}

fun Context.openApp(uri: String, msgError: String) {
    val pm = packageManager
    try {
        // Throws NameNotFoundException when the package is not installed, which sends control to
        // the catch.
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
        val launchIntent: Intent? = pm.getLaunchIntentForPackage(uri)
        launchIntent?.addCategory(Intent.CATEGORY_LAUNCHER)
        startActivity(launchIntent)
    } catch (ignored: Exception) {
        // An empty msgError silences the failure.
        if (!TextUtils.isEmpty(msgError)) {
            Toast.makeText(this, msgError, Toast.LENGTH_SHORT).show()
        }
    }
}

fun randomInt(min: Int, max: Int): Int {
    // Both ends are inclusive: randomInt(1, 6) is nextInt(6) + 1, in 1..6. If max < min the bound
    // is not positive, and nextInt throws IllegalArgumentException.
    return Random().nextInt(max + 1 - min) + min
}

fun String.removeVNCharacter(): String {
    // NFD splits accented letters into a base letter plus combining marks, and the regex strips
    // those marks, so "Việt" becomes "viet". "đ" has no decomposition and is kept.
    val temp: String = Normalizer.normalize(this.lowercase(), Normalizer.Form.NFD)
    val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    return pattern.matcher(temp).replaceAll("")
}

fun String.toDateTimeFormat(locale: Locale = Locale.getDefault()): SimpleDateFormat = SimpleDateFormat(this, locale)

/**
 * Parses with the default locale. SimpleDateFormat.parse throws ParseException when the text does
 * not match.
 */
fun String.toDateTimeWithFormat(format: String): Date = format.toDateTimeFormat().parse(this)

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Malformed JSON or a non-array value yields an empty array.
 */
fun String.toJsonArr(): JsonArray = try {
    Gson().fromJson(this, JsonArray::class.java)
} catch (e: Exception) {
    JsonArray()
}

fun String.toJsonObj(): JsonObject? {
    // Empty or null-free blank input returns null before Gson is called.
    if (TextUtils.isEmpty(this)) return null
    return try {
        Gson().fromJson(this, JsonObject::class.java)
    } catch (e: Exception) {
        null
    }
}

fun String.toMd5(): String {
    // toByteArray encodes as UTF-8. Each byte becomes two lowercase hex digits, so the result is
    // 32 characters.
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    return bytes.joinToString("") { "%02x".format(it) }
}

fun Long.toStringDateWithFormat(format: String): String {
    // The receiver is epoch milliseconds. An invalid pattern throws IllegalArgumentException,
    // which is printed, and "" is returned.
    return try {
        format.toDateTimeFormat().format(Date(this))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
