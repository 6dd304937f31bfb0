package unnamed

import android.util.Log
import com.google.gson.Gson

/**
 * Writes debug logs under the "Socket Service" tag. All three overloads end in the single-string
 * log, which drops output while enabled is false. enabled starts false and can only be changed
 * inside this object.
 */
object SocketLogger {
	var enabled = false
	         private set

	fun log(message: String) {
		if (!enabled) return
		Log.d("Socket Service", message)
	}

	fun log(vararg messages: String) {
		log(messages.joinToString(","))
	}

	fun log(vararg arrObj: Any?) {
		val temp = StringBuilder()
		arrObj.forEach {
			// Each argument, null included, is turned into JSON and followed by a comma, so the
			// output ends with a trailing comma.
			temp.append(Gson().toJson(it)).append(",")
		}
		log(temp.toString())
	}
}
