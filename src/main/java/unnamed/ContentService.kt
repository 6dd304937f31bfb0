package unnamed

import com.google.gson.JsonObject

/**
 * Every reply is parsed as a raw JsonObject, so callers read fields themselves.
 */
interface ContentService: BaseApi {

    fun getContentId(): ApiCall<JsonObject>

    fun getSchedule(): ApiCall<JsonObject>

    fun getLiveUrl(channelId: String, type: String): ApiCall<JsonObject>

    fun getClipUrl(clipId: String): ApiCall<JsonObject>

    fun getClipList(): ApiCall<JsonObject>
}
