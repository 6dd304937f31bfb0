/*
 * Wraps a config JSON object; isVod is read once at construction, so reassigning data later leaves
 * it unchanged.
 */
package unnamed

import org.json.JSONObject

data class ConfigData(
    var data: JSONObject
) {

    val isVod: Boolean = data.optBoolean("isVod")
}
