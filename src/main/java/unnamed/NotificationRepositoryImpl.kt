/*
 * Builds request parameters for the notification calls and passes them, with an endpoint path, to
 * createObservable on the inherited service. The list call asks for ten items per page of one
 * category.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class NotificationRepositoryImpl : BaseRepository(), NotificationApi {
    override fun getNotiListV2(cateId: String, page: String): Observable<JsonObject> {
        val params = RequestParam.build().apply {
            put("category_id", cateId)
            put("page", page)
            put("num", "10")
        }
        return createObservable(service,
            ApiEndpoint.GetNotificationList.path, params)
    }

    override fun getCateListV2(): Observable<JsonObject> {
        return createObservable(service,
            ApiEndpoint.GetNotificationCateList.path, RequestParam.build())
    }
}
