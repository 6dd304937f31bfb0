/*
 * Wraps one ad event held as JSON. The event type is read from the top-level "eventType" field,
 * and other values, such as the campaign id, come from the nested "eventData" object.
 */
package unnamed

import org.json.JSONObject

data class AdEvent2(
    val data: JSONObject
) {

    enum class AdEventType {
        REQUEST,
        START,
        IMPRESSION,
        CLICK,
        COMPLETE,
        SKIPPED,
        USER_AD_BLOCK,
        VOLUME_MUTED,
        VOLUME_ON,
        ERROR
    }

    /**
     * The org.json getJSONObject call throws JSONException when "eventData" is missing or is not
     * an object, so such an event cannot be constructed.
     */
    val eventData: JSONObject = data.getJSONObject("eventData")

    /**
     * Throws JSONException when the key is absent, because getString does not fall back to a
     * default.
     */
    fun getEventData(key: String): String {
        return eventData.getString(key)
    }

    val campaignId: String
        get() {
            return getEventData("campaignId")
        }

    val eventType: AdEventType
        get() {
            // optString yields an empty string for a missing field, so a missing or unrecognised
            // type maps to REQUEST.
            return when (data.optString("eventType")) {
                "START" -> AdEventType.START
                "IMPRESSION" -> AdEventType.IMPRESSION
                "CLICK" -> AdEventType.CLICK
                "COMPLETE" -> AdEventType.COMPLETE
                "SKIPPED" -> AdEventType.SKIPPED
                "ERROR" -> AdEventType.ERROR
                "USER_AD_BLOCK" -> AdEventType.USER_AD_BLOCK
                "VOLUME_MUTED" -> AdEventType.VOLUME_MUTED
                "VOLUME_ON" -> AdEventType.VOLUME_ON
                "REQUEST" -> AdEventType.REQUEST
                else -> AdEventType.REQUEST
            }
        }

    override fun toString(): String {
        return "AdEvent(data=$data)"
    }
}
