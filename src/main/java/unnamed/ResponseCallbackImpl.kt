/*
 * Wraps channel and session endpoints in two call styles. Observable<JsonObject> methods go
 * through createObservable, while suspend methods go through safeApiResult and yield a Resource
 * holding a parsed list. Each suspend method builds one RequestParam first and shares it between
 * the postAsync lambda and the params argument, and a TypeToken subclass tells the parser which
 * list type to produce. refreshToken alone builds its own service for a given domain instead of
 * using the inherited one.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource

class ResponseCallbackImpl : BaseRepository(), ResponseCallback {
    /**
     * Subclassing TypeToken keeps the generic List<CateModel.Data> type available at runtime,
     * which a plain class literal would lose to erasure.
     */
    class CateListToken : TypeToken<List<CateModel.Data>>()

    override fun getChannelCateList(): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = "channel/category-v2",
            params = RequestParam.build(),
        )
    }

    override suspend fun getChannelCateListV2(): Resource<List<CateModel.Data>> {
        val params = RequestParam.build()
        // The path string is repeated in the call lambda and in the path argument, so both must be
        // changed together or the request sent and the path reported alongside it will disagree.
        return safeApiResult(
            call = { service.postAsync("channel/category-v2", params) },
            token = CateListToken(),
            path = "channel/category-v2",
            params = params,
        )
    }

    class FavoriteListToken : TypeToken<List<ContentModel.Data>>()


    override fun getChannelFavoriteList(): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = ApiEndpoint.ChannelFavList.path,
            params = RequestParam.build(),
        )
    }

    override suspend fun getChannelFavoriteListV2(): Resource<List<ContentModel.Data>> {
        val params = RequestParam.build()
        return safeApiResult(
            call = { service.postAsync("channel/cate-favorite", params) },
            token = FavoriteListToken(),
            path = "channel/cate-favorite",
            params = params,
        )
    }

    /**
     * These three tokens describe the same list type as FavoriteListToken, with one class per
     * endpoint.
     */
    class SortOrderListToken : TypeToken<List<ContentModel.Data>>()
    class ResetSortOrderToken : TypeToken<List<ContentModel.Data>>()
    class SaveSortOrderToken : TypeToken<List<ContentModel.Data>>()

    override suspend fun getChannelsConfigSortOrder(): Resource<List<ContentModel.Data>> {
        val params = RequestParam.build()
        return safeApiResult(
            call = { service.postAsync("channel/member-sort-order-list", params) },
            token = SortOrderListToken(),
            path = "channel/member-sort-order-list",
            params = params,
        )
    }

    override suspend fun resetChannelSortOrder(): Resource<List<ContentModel.Data>> {
        val params = RequestParam.build()
        return safeApiResult(
            call = { service.postAsync("channel/reset-member-sort-order", params) },
            token = ResetSortOrderToken(),
            path = "channel/reset-member-sort-order",
            params = params,
        )
    }

    /**
     * Both values go into the request as strings, and the response is parsed as a channel list
     * like the other sort-order calls.
     */
    override suspend fun updateChannelSortOrder(channelId: String, sortOrder: String): Resource<List<ContentModel.Data>> {
        val params = RequestParam.build().apply {
            put("channel_id", channelId)
            put("sort_order", sortOrder)
        }
        return safeApiResult(
            call = { service.postAsync("channel/save-member-sort-order", params) },
            token = SaveSortOrderToken(),
            path = "channel/save-member-sort-order",
            params = params,
        )
    }


    override fun getSchedule(channelId: String?): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = ApiConfig2.channelSchedulePath,
            params = RequestParam.build().apply {
                put("channel_id", channelId)
            },
        )
    }

    /**
     * The caller supplies a ready RequestParam, so the timeshift fields are chosen outside this
     * method.
     */
    override fun getTimeshiftUrl(params: RequestParam): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = ApiEndpoint.ChannelTimeShift.path,
            params = params,
        )
    }

    override fun sendBreakPoint(params: RequestParam): Observable<JsonObject> {// chưa co api
        return Observable.error(Throwable("Do not implement"))
    }


    /**
     * Refresh token, khi access token hết hạn, để cấp lại access token
     * @param domain custom domain
     * @param refreshToken refresh token
     */
    fun refreshToken(domain: String, refreshToken: String): Observable<JsonObject> {
        //service tự custome, chỉ phục vụ riêng refresh token
        val service = RetrofitFactory.create(ApiService::class.java, domain)

        // The request is sent with the domain-specific service built above rather than the
        // inherited one. It carries the fixed pass value plus the caller's refresh token under the
        // api/refresh-token path.
        val param = RequestParam.build()
        param.put("pass", "<REFRESH_TOKEN_PASS>")
        param.put("refresh_token", refreshToken)
        return createObservable(service, "api/refresh-token", param)
    }

}
