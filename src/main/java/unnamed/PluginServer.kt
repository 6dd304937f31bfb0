package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonElement

/**
 * Plugin server addresses from the controller's plugin_server object. Each is empty when its key
 * is absent.
 */
object PluginServer {
    var interactiveServer: String = ""
        private set
    var logDurationServer: String = ""
        private set
    var logErrorPlayer: String = ""
        private set
    private var addonServer: String = ""

    fun getAddonServer(): String = addonServer

    fun reset() {
        interactiveServer = ""
        logDurationServer = ""
        logErrorPlayer = ""
        addonServer = ""
    }

    fun setPluginServer(data: JsonElement?) {
        // Null or any other type leaves all values unchanged.
        if (data is JsonObject) {
            interactiveServer = data.getString("interactive")
            addonServer = data.getString("addon")
            logDurationServer = data.getString("log_duration")
            logErrorPlayer = data.getString("log_error_player")
        }
    }
}
