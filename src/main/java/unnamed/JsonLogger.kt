/*
 * Writes debug messages to Logcat and serializes any extra objects to JSON with Gson.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson

class JsonLogger : DebugLogger {
    private val gson = Gson()

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun d(message: String, objects: Array<out Any?>) {
        // Tags the message with the simple name of the runtime class.
        d(this::class.java.simpleName, message, *objects)
    }

    private fun d(tag: String, message: String, vararg objects: Any?) {
        if (objects.isEmpty()) {
            // With no objects, the bare message is logged under the JsonLogger tag and the tag
            // argument is ignored.
            Log.d(JsonLogger::class.java.simpleName, message)
        } else {
            val jsonStringBuilder = StringBuilder()
            // A comma follows each object's JSON, so the list ends with one: 1 and "a" give
            // 1,"a",.
            objects.forEach {
                jsonStringBuilder.append(gson.toJson(it))
                jsonStringBuilder.append(",")
            }
            Log.d(tag, "%s, objects: %s".format(message, jsonStringBuilder.toString()))
        }
    }
}
