package unnamed

import io.reactivex.Observable

/**
 * Responses stay raw JsonObject, so callers do their own parsing.
 */
interface NotificationApi : BaseApi {

    /**
     * Lấy danh sách phân loại thông báo
     */
    fun getCateListV2(): Observable<JsonObject>

    /**
     * Lấy danh sách thông báo
     */
    fun getNotiListV2(params: String, _data: String): Observable<JsonObject>
}
