/*
 * Holds service addresses read from a server response as app-wide values that only this object can
 * write.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonElement

object ServerConfig {
    var apiRecommend: String = ""
        private set
    var liveScoreServer: String = ""
        private set
    var adsServer: String = ""
        private set

    /**
     * Clears only apiRecommend; the ads and live score addresses keep their values.
     */
    fun reset() {
        apiRecommend = ""
    }

    fun setServiceServer(data: JsonElement?) {
        // Does nothing unless data is a JSON object; then each of the three keys sets its field,
        // and a missing or null key sets that field to the empty string.
        if (data is JsonObject) {
            apiRecommend = if (data.isPropertyNotNull("recommend")) data.getString("recommend")
            else ""

            adsServer = if (data.isPropertyNotNull("ad_startup")) data.getString("ad_startup")
            else ""

            liveScoreServer = if (data.isPropertyNotNull("livescore")) data.getString("livescore")
            else ""
        }
    }
}
