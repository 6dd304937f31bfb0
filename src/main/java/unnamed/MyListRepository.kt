package unnamed

import com.google.gson.JsonObject

interface MyListRepository : BaseApi {
    fun addMyList(
        contentId: String, contentType: String, categoryId: String, contentName: String, mode: ItemMode, method: String=""
    ): ApiCall<JsonObject>
}
