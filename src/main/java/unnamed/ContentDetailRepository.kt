package unnamed

import com.google.gson.JsonObject

interface ContentDetailRepository : BreakPointApi, BaseApi {

    fun getDetail(contentId: String): ApiCall<JsonObject>
}
