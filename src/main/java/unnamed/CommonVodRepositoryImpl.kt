/*
 * Fetches VOD content over POST endpoints: home pages, paged content lists, favorite and personal
 * channel lists, categories, trailers, gift codes, left-menu entries and ads. Each method fills a
 * RequestParam with string fields and passes a postAsync lambda to safeApiResult, along with a
 * TypeToken subclass that names the type the response parses into. In several methods the
 * sessionId argument is the endpoint path. getHome and the list methods make their follow-up menu
 * and ads calls only after the main call succeeds, and they merge the results into one model.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV3
import vn.brivinia.mytvb2c.data.models.ListVodModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AdInfo
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.Resource.ApiStatus.SUCCESS
import vn.brivinia.mytvb2c.model.Resource.Companion.error
import vn.brivinia.mytvb2c.model.Resource.Companion.success
import com.google.gson.JsonElement

class CommonVodRepositoryImpl : LogRepositoryImpl(), VodApi {
    /**
     * Three calls run one after another: the home call, then menu-left, then ads. On full success
     * the result code is reported as 0, not the server's value. A failed menu call still yields an
     * empty list, and a failed ads call leaves adInfo null.
     */
    override suspend fun getHome(typeId: String, moduleId: String, sessionId: String, astv: String, origin: String): Resource<HomeVodModelV3> {
        val requestBuilder = RequestParam.build()
        // An empty or "0" typeId sends no type_id at all. For example, "0" omits the key, while
        // "5" sends type_id=5.
        if (!TextUtils.isEmpty(typeId) && typeId != "0") {
            requestBuilder.put("type_id", typeId)
        }
        requestBuilder.put("module_id", moduleId)
        requestBuilder.put("param_api", sessionId)
        requestBuilder.put("api_ver", astv)
        // GetHomeType makes data a JsonElement. The same sessionId is both the postAsync path and
        // the path handed to safeApiResult.
        val resultApi = safeApiResult({ service.postAsync(sessionId, requestBuilder) }, GetHomeType(), path = sessionId)
        return if (resultApi.status == SUCCESS) {
            val data = resultApi.data
            if (resultApi.result == ErrorCode.SUCCESS.value && data != null) {
                // These two requests are made only when the home call itself succeeded with data.
                // Each one adds a network round-trip before getHome returns.
                val resultMenu = getMenuLeft(moduleId)
                val resultAds = getAds(moduleId)
                // The list starts empty, so HomeVodModelV3 always gets a non-null list, even when
                // the menu request fails.
                val menuLeft = ArrayList<MenuSupportModel>()
                if (resultMenu.status == SUCCESS && resultMenu.result == ErrorCode.SUCCESS.value && resultMenu.data != null) {
                    menuLeft.addAll(resultMenu.data)
                }
                // A failed ads request leaves the home page without ads
                val adInfo: AdInfo? = if (resultAds.status == SUCCESS && resultAds.result == ErrorCode.SUCCESS.value) resultAds.data else null
                success(0, resultApi.message, HomeVodModelV3(data, menuLeft, adInfo, resultApi.dataOptional))
            } else {
                // The server's non-success code and message are passed through with null data, so
                // the status stays SUCCESS and the caller must check result.
                success(resultApi.result, resultApi.message, data = null)
            }
        } else {
            // A fallback ExceptionWrapper tagged with the path is built when safeApiResult gave no
            // throwable. Error results therefore always carry an exception.
            error(resultApi.throwable ?: ExceptionWrapper(Throwable("Unknown exception"), sessionId))
        }
    }

    /**
     * Requests one page of content under a category. remoteLog picks between a plain pass-through
     * and a version that also fetches the left menu for that category.
     */
    override suspend fun getList(
        categoryId: String,
        typeId: String,
        categoryCode: String,
        nodeType: String,
        parentId: String,
        posterLayout: Int,
        pageNum: Int,
        sessionId: String,
        astv: String,
        moduleId: String,
        remoteLog: Boolean
    ): Resource<ListVodModel> {
        val requestBuilder = RequestParam.build()
        if (!TextUtils.isEmpty(typeId) && typeId != "0") {
            requestBuilder.put("type_id", typeId)
        }
        requestBuilder.put("category_id", categoryId)
        // The same categoryId is sent under both category_id and cate_id.
        requestBuilder.put("cate_id", categoryId)
        requestBuilder.put("page", pageNum.toString())
        // The page size is fixed at 48 whatever pageNum is. For example, pageNum 3 sends page=3
        // and num=48.
        requestBuilder.put("num", "48")
        requestBuilder.put("cate_code", categoryCode)
        requestBuilder.put("cate_node_type", nodeType)
        // Here param_api carries astv, and sessionId is used only as the path.
        requestBuilder.put("param_api", astv)
        requestBuilder.put("parent_id", parentId)
        requestBuilder.put("poster_layout", posterLayout.toString())
        val resultApi = safeApiResult({ service.postAsync(sessionId, requestBuilder) }, GetListType(), path = sessionId)
        // Without remoteLog the list is returned without the left menu
        return if (!remoteLog) {
            // In this branch the server's result code and message pass through unchanged. Data is
            // wrapped even when it is null or the code is not a success.
            if (resultApi.status == SUCCESS) {
                success(
                        resultApi.result,
                        resultApi.message,
                    data = ListVodModel(data = resultApi.data)
                )
            } else {
                error(resultApi.throwable
                    ?: ExceptionWrapper(Throwable("Unknown exception"), sessionId))
            }
        } else {
            if (resultApi.status == SUCCESS) {
                resultApi.let {
                    // The menu is fetched only when isResponseCodeSuccess accepts the code and
                    // data is non-null. Otherwise the server code comes back with null data.
                    if (isResponseCodeSuccess(it.result) && it.data != null) {
                        // The menu here is scoped to the category by passing categoryId, unlike
                        // the single-argument call in getHome.
                        val resultMenu = getMenuLeft(moduleId, categoryId)
                        val menuLeft = ArrayList<MenuSupportModel>()
                        if (resultMenu.status == SUCCESS && resultMenu.result == ErrorCode.SUCCESS.value && resultMenu.data != null) {
                            menuLeft.addAll(resultMenu.data)
                        }
                        // dataOptional travels on the Resource, not inside ListVodModel as in
                        // getHome.
                        success(0, it.message, ListVodModel(data = it.data, menuLeft = menuLeft), resultApi.dataOptional)
                    } else {
                        success(it.result, it.message, data = null, dataOptional = resultApi.dataOptional)
                    }
                }
            } else {
                error(resultApi.throwable
                    ?: ExceptionWrapper(Throwable("Unknown exception"), sessionId))
            }
        }
    }

    /**
     * Uses the same two-branch pattern as getList, against the fixed "channel/cate-favorite" path
     * with an empty request body. The menu is fetched by moduleID alone.
     */
    override suspend fun getChannelFavList(
        moduleID: String,
        remoteLog: Boolean
    ): Resource<ListVodModel> {
        val resultApi = safeApiResult({ service.postAsync("channel/cate-favorite", RequestParam.build()) }, GetChannelFavListType(), path = "channel/cate-favorite")
        return if (!remoteLog) {
            if (resultApi.status == SUCCESS) {
                success(
                        resultApi.result,
                        resultApi.message,
                    data = ListVodModel(data = resultApi.data)
                )
            } else {
                error(resultApi.throwable
                    ?: ExceptionWrapper(Throwable("Unknown exception"), "channel/cate-favorite"))
            }
        } else {
            if (resultApi.status == SUCCESS) {
                resultApi.let {
                    if (isResponseCodeSuccess(it.result) && it.data != null) {
                        val resultMenu = getMenuLeft(moduleID)
                        val menuLeft = ArrayList<MenuSupportModel>()
                        if (resultMenu.status == SUCCESS && resultMenu.result == ErrorCode.SUCCESS.value && resultMenu.data != null) {
                            menuLeft.addAll(resultMenu.data)
                        }
                        success(0, it.message, ListVodModel(data = it.data, menuLeft = menuLeft), resultApi.dataOptional)
                    } else {
                        success(it.result, it.message, data = null, dataOptional = resultApi.dataOptional)
                    }
                }
            } else {
                error(resultApi.throwable
                    ?: ExceptionWrapper(Throwable("Unknown exception"), "channel/cate-favorite"))
            }
        }
    }

    /**
     * Mirrors getChannelFavList step for step, but uses the "channel/my-list" path and
     * GetChannelMyListType.
     */
    override suspend fun getChannelMyList(
        moduleID: String,
        remoteLog: Boolean
    ): Resource<ListVodModel> {
        val resultApi = safeApiResult({ service.postAsync("channel/my-list", RequestParam.build()) }, GetChannelMyListType(), path = "channel/my-list")
        return if (!remoteLog) {
            if (resultApi.status == SUCCESS) {
                success(
                        resultApi.result,
                        resultApi.message,
                    data = ListVodModel(data = resultApi.data)
                )
            } else {
                error(resultApi.throwable?: ExceptionWrapper(Throwable("Unknown exception"), "channel/my-list"))
            }
        } else {
            if (resultApi.status == SUCCESS) {
                resultApi.let {
                    if (isResponseCodeSuccess(it.result) && it.data != null) {
                        val resultMenu = getMenuLeft(moduleID)
                        val menuLeft = ArrayList<MenuSupportModel>()
                        if (resultMenu.status == SUCCESS && resultMenu.result == ErrorCode.SUCCESS.value && resultMenu.data != null) {
                            menuLeft.addAll(resultMenu.data)
                        }
                        success(0, it.message, ListVodModel(data = it.data, menuLeft = menuLeft), resultApi.dataOptional)
                    } else {
                        success(it.result, it.message, data = null, dataOptional = resultApi.dataOptional)
                    }
                }
            } else {
                error(resultApi.throwable
                    ?: ExceptionWrapper(Throwable("Unknown exception"), "channel/my-list"))
            }
        }
    }

    /**
     * Asks the add-on server, not the default service, for a trailer URL. With no add-on server
     * configured it returns success(-1, "") at once and makes no request.
     */
    override suspend fun getTrailer(
        movieId: String,
        typeId: String
    ): Resource<ContentUrlModel> {
        val addonServer = PluginServer.getAddonServer()
        if (TextUtils.isEmpty(addonServer)) {
            return success(-1, "")
        }
        // A new ApiService client bound to addonServer is created on every call.
        val apiV4 = ApiClientFactory.create(ApiService::class.java, addonServer)
        // The path goes through appendApiVersion, and the resulting url is also the path reported
        // to safeApiResult.
        val url = appendApiVersion("movie/play-trailer-v3")
        val requestBuilder = RequestParam.build()
        requestBuilder.put("movie_id", movieId)
        requestBuilder.put("type_id", typeId)
        return safeApiResult({ apiV4.postAsync(url, requestBuilder) }, GetTrailerType(), path = url)
    }

    /**
     * Unlike getHome and getList, type_id is always sent here, even when it is empty or "0".
     * categoryId goes under both cate_id and category_id.
     */
    override suspend fun getCategories(
        categoryId: String,
        typeId: String,
        sessionId: String,
        astv: String
    ): Resource<List<CateModel.Data>> {
        val requestBuilder = RequestParam.build()
        requestBuilder.put("param_api", astv)
        requestBuilder.put("cate_id", categoryId)
        requestBuilder.put("category_id", categoryId)
        requestBuilder.put("type_id", typeId)
        return safeApiResult({ service.postAsync(sessionId, requestBuilder) }, GetCategoriesType(), path = sessionId)
    }

    /**
     * Calls the fixed "menu-left" path. The callers in this class check status, result code and
     * non-null data themselves before adding any entries.
     */
    override suspend fun getMenuLeft(
        moduleId: String,
        categoryId: String
    ): Resource<List<MenuSupportModel>> {
        val requestBuilder = RequestParam.build()
        requestBuilder.put("module_id", moduleId)
        requestBuilder.put("cate_id", categoryId)
        return safeApiResult({ service.postAsync("menu-left", requestBuilder) }, GetMenuLeftType(), path = "menu-left")
    }

    /**
     * The request is built the same way as in getGiftCode: param_api set to astv, posted to the
     * sessionId path. The two differ only in the TypeToken class passed.
     */
    override suspend fun checkGiftCode(sessionId: String, astv: String): Resource<JsonObject> {
        val requestBuilder = RequestParam.build()
        requestBuilder.put("param_api", astv)
        val url = sessionId
        return safeApiResult({ service.postAsync(url, requestBuilder) }, CheckGiftCodeType(), path = url)
    }

    override suspend fun getGiftCode(sessionId: String, astv: String): Resource<JsonObject> {
        val requestBuilder = RequestParam.build()
        requestBuilder.put("param_api", astv)
        val url = sessionId
        return safeApiResult({ service.postAsync(url, requestBuilder) }, GetGiftCodeType(), path = url)
    }

    /**
     * Called by getHome after the home data arrives. Ads are requested for the module through
     * module_service_id, with ad_screen fixed at "3".
     */
    suspend fun getAds(moduleId: String): Resource<AdInfo> {
        val requestBuilder = RequestParam.build()
        requestBuilder.put("ad_screen", "3")
        requestBuilder.put("module_service_id", moduleId)
        val url = "admedia/get-advertise-tvc"
        return safeApiResult({ service.postAsync(url, requestBuilder) }, GetAdsType(), path = url)
    }

    /**
     * Each subclass keeps its generic type argument at runtime, which Gson's TypeToken needs in
     * order to parse generic lists despite erasure. GetListType, GetChannelFavListType and
     * GetChannelMyListType share the same element type.
     */
    class GetCategoriesType : TypeToken<List<CateModel.Data>>()
    class GetListType : TypeToken<List<ContentModel.Data>>()
    class GetChannelFavListType : TypeToken<List<ContentModel.Data>>()
    class GetChannelMyListType : TypeToken<List<ContentModel.Data>>()
    class GetMenuLeftType : TypeToken<List<MenuSupportModel>>()
    /**
     * The trailer response parses into a single ContentUrlModel, not a list.
     */
    class GetTrailerType : TypeToken<ContentUrlModel>()
    class GetGiftCodeType : TypeToken<JsonObject>()
    class GetAdsType : TypeToken<AdInfo>()
    class CheckGiftCodeType : TypeToken<JsonObject>()
    /**
     * Home responses parse as JsonElement. getHome then wraps this with the menu and ads into
     * HomeVodModelV3.
     */
    class GetHomeType : TypeToken<JsonElement>()
}
