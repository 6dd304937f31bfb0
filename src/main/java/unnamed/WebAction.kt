/*
 * Wraps a JSON message string by parsing it once when constructed. The constructor throws
 * JSONException if the payload is not valid JSON or lacks a "data" object.
 */
package unnamed

import org.json.JSONObject

class WebAction(val payload: String) {

    val action = JSONObject(payload)
    val data: JSONObject = action.getJSONObject("data")

    enum class WebActionType {
        LOAD_CONFIG_SUCCESS,
        OVERLAY_VISIBILITY_CHANGE,
        USER_VOTED,
        USER_PURCHASE,
        TOKEN_EXPIRE,
        LOGIN,
        CLOSE_PROFILE_PAGE,
        DETAIL_VIDEO,
        DETAIL_CATEGORY,
        OVELAY_DISPLAY,
        ADS_REQUEST_START,
        ADS_REQUEST_SUCCESS,
        ADS_REQUEST_ERROR,
        ADS_EVENT,
        UNKNOWN
    }

    /**
     * Recomputed on each access. A missing type reads as an empty string, and any string not
     * matched exactly, spelling included, maps to UNKNOWN.
     */
    val type: WebActionType get() {
        return when (action.optString("type")) {
            "LOAD_CONFIG_SUCCESS" -> WebActionType.LOAD_CONFIG_SUCCESS
            "OVERLAY_VISIBILITY_CHANGE" -> WebActionType.OVERLAY_VISIBILITY_CHANGE
            "USER_VOTED" -> WebActionType.USER_VOTED
            "USER_PURCHASE" -> WebActionType.USER_PURCHASE
            "TOKEN_EXPIRE" -> WebActionType.TOKEN_EXPIRE
            "LOGIN" -> WebActionType.LOGIN
            "CLOSE_PROFILE_PAGE" -> WebActionType.CLOSE_PROFILE_PAGE
            "DETAIL_VIDEO" -> WebActionType.DETAIL_VIDEO
            "DETAIL_CATEGORY" -> WebActionType.DETAIL_CATEGORY
            "OVELAY_DISPLAY" -> WebActionType.OVELAY_DISPLAY
            "ADS_REQUEST_START" -> WebActionType.ADS_REQUEST_START
            "ADS_REQUEST_SUCCESS" -> WebActionType.ADS_REQUEST_SUCCESS
            "ADS_REQUEST_ERROR" -> WebActionType.ADS_REQUEST_ERROR
            "ADS_EVENT" -> WebActionType.ADS_EVENT
            else -> WebActionType.UNKNOWN
        }
    }

    /**
     * Equality compares the raw payload text, so the same JSON with different whitespace or key
     * order counts as unequal; for example, {"a":1} and { "a": 1 } differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is WebAction) {
            if (this.payload == other.payload) {
                return true;
            }
        }
        return false
    }

    /**
     * Hashes the same payload string that equals compares, so equal actions always have equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "WebAction(payload=$payload)"
    }

}
