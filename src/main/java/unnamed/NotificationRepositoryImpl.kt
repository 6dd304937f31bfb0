package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam

class NotificationRepositoryImpl : BaseRepository(), NotificationApi {
    override fun getNotiListV2(cateId: String, page: String): ApiCall<JsonObject> {
        val params = RequestParam.build().apply {
            put("category_id", cateId)
            put("page", page)
            // The page size is fixed at 10 items per request.
            put("num", "10")
        }
        return createObservable(service,
            ApiEndpoint.GetNotificationList.path, params)
    }

    override fun getCateListV2(): ApiCall<JsonObject> {
        // The category list sends only the base parameters from RequestParam.build().
        return createObservable(service,
            ApiEndpoint.GetNotificationCateList.path, RequestParam.build())
    }
}
