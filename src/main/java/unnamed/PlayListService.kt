package unnamed

import com.google.gson.JsonObject

/**
 * Every reply is a raw JsonObject; playlist ids are Int except in addContentPlayList, which takes
 * a String.
 */
interface PlayListService : BaseApi {

    fun addPlayList(name: String, description: String): ApiCall<JsonObject>

    fun getPlayList(id: Int, type: String): ApiCall<JsonObject>

    fun addContentPlayList(contentId: String, playListId: String, contentType: String): ApiCall<JsonObject>

    fun deletePlayList(id:Int): ApiCall<JsonObject>

    fun editPlayList(id:Int,
                     name: String): ApiCall<JsonObject>
}
