/*
 * Holds one shared Gson instance and wraps its JSON serialize and parse calls.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonProvider {

    val gson = Gson()

    fun convertToString(source: Any): String {
        return gson.toJson(source)
    }

    /**
     * Use this overload for generic types such as lists, whose element type a Class cannot carry.
     */
    fun <T> parse(source: String, clz: TypeToken<T>): T {
        return gson.fromJson(source, clz.type)
    }

    fun <T> parse(source: String, clz: Class<T>): T {
        return gson.fromJson(source, clz)
    }

}
