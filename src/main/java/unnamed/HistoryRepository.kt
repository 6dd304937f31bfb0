package unnamed

import com.google.gson.JsonObject

interface HistoryRepository : BaseApi {

    /**
     * All ids go in one string.
     */
    fun deleteContents(ids: String): ApiCall<JsonObject>
    /**
     * type selects which history is cleared.
     */
    fun deleteAll(type: Int): ApiCall<JsonObject>
}
