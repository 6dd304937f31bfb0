/*
 * Fetches homepage pages, promotions, interactive and notification status and hashtags from
 * backend servers, wrapping each outcome in a Resource. The homepage and promotion calls use the
 * inherited service with fixed version parameters. The check calls first confirm that a plugin
 * server domain is set, then build a client for that domain. getHomePagePage1 chains two requests:
 * it loads page 1, then attaches the promotion list from getPromotionLandingPage.
 */
package unnamed

import android.text.TextUtils
import vn.brivinia.mytvb2c.data.models.AdvertiseModel
import vn.brivinia.mytvb2c.data.models.HomepagePage1Model
import vn.brivinia.mytvb2c.data.models.HomepagePage2Model
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.Resource

class HomeRepositoryImpl : BaseRepository(), HomeApi2 {

    /**
     * Lấy trang quảng cáo
     */
    suspend fun getPromotionLandingPage(): Resource<List<AdvertiseModel>?> {
        val requestParam = RequestParam.build()
        requestParam.put("ver_menu", "4")

        // The anonymous TypeToken subclass keeps the full generic List type, so the response can
        // be parsed into AdvertiseModel items.
        val typeToken = object : TypeToken<List<AdvertiseModel>>() {}

        return safeApiResult(
            { service.postAsync("admedia/get-advertise-loged", requestParam) }, typeToken,
            apiPath = "admedia/get-advertise-loged"
        )
    }

    override suspend fun checkInteractive(): Resource<InteractiveModel?> {
        // A null or empty interactive server domain returns an error Resource at once, so no
        // client is built and no request is sent.
        if (TextUtils.isEmpty(PluginServer.interactiveServer))
            return Resource.error(Throwable("Domain invalid"))
        val action = "interactive/check-v2"
        // The versioned path is used both as the request path and as the apiPath label.
        val apiPath = appendApiVersion(action)
        val requestParamV2 = RequestParam.build()

        val typeToken = object : TypeToken<InteractiveModel>() {}

        // A client is created on each call against the interactive server instead of the inherited
        // service.
        val apiService = ApiClientFactory.create(ApiService::class.java, PluginServer.interactiveServer)
        return safeApiResultWithoutReAuthenticateOld({ apiService.postAsync(apiPath, requestParamV2) }, typeToken, apiPath = apiPath, parameters = requestParamV2)
    }

    override suspend fun checkNotifications(): Resource<NotificationGroupModel?> {
        // Same domain guard as checkInteractive, applied to the addon server.
        if (TextUtils.isEmpty(PluginServer.getAddonServer()))
            return Resource.error(Throwable("Domain invalid"))
        val action = "notification/check-v3"
        val apiPath = appendApiVersion(action)
        val requestParamV2 = RequestParam.build()

        val typeToken = object : TypeToken<NotificationGroupModel>() {}

        val apiService = ApiClientFactory.create(ApiService::class.java, PluginServer.getAddonServer())
        return safeApiResultWithoutReAuthenticateOld({ apiService.postAsync(apiPath, requestParamV2) }, typeToken, apiPath = apiPath, parameters = requestParamV2)
    }

    override suspend fun getHashtag(): Resource<JsonObject?> {
        if (TextUtils.isEmpty(PluginServer.getAddonServer()))
            return Resource.error(Throwable("Domain invalid"))
        val action = "hashtag/check"
        val apiPath = appendApiVersion(action)
        val requestParamV2 = RequestParam.build()

        val typeToken = object : TypeToken<JsonObject>() {}

        val apiService = ApiClientFactory.create(ApiService::class.java, PluginServer.getAddonServer())
        return safeApiResultWithoutReAuthenticateOld({ apiService.postAsync(apiPath, requestParamV2) }, typeToken, apiPath = apiPath, parameters = requestParamV2)
    }

    override suspend fun getHomePagePage1(): Resource<HomepagePage1Model?> {
        val param = RequestParam.build()
        param.put("ver_app_show", "12")
        param.put("ver_menu", "4")

        // Name and interests come from the cached current profile, and both lookups yield null
        // when there is no current profile.
        param.put("profile_name_homepage", UserProfileCache.getCurrentProfile()?.profileName)
        param.put("interest_homepage", UserProfileCache.getCurrentProfile()?.interests)

        val typeToken = object : TypeToken<HomepagePage1Model>() {}
        val response = safeApiResult({ service.postAsync("home-page1", param) }, typeToken, apiPath = "home-page1")
        // A failed request returns its throwable, or a wrapper naming home-page1 when it has none.
        if (response.status !== Resource.ApiStatus.SUCCESS) {
            return Resource.error(response.throwable ?: ExceptionWrapper(Throwable("Unknown exception"), "home-page1"))
        }
        // A non-success code or a missing body still gives success status, with the server's
        // result and message but null data, and skips the promotion request.
        if (response.result != ResponseErrorCode.SUCCESS.value || response.data == null) {
            return Resource.success(response.result, response.message, null)
        }

        // Promotions are optional: a failure, a non-success code or null data yields null instead
        // of failing the page.
        val advertise: List<AdvertiseModel>? = getPromotionLandingPage().let {
            if (it.status === Resource.ApiStatus.SUCCESS && it.result == ResponseErrorCode.SUCCESS.value && it.data != null) {
                it.data
            } else {
                null
            }
        }

        // Copies the promotion list into advertises, or sets null when there is none, and returns
        // result 0 with page 1's message.
        return Resource.success(0, response.message, response.data!!.also { it.advertises = advertise?.toMutableList() })
    }

    override suspend fun getHomePagePage2(): Resource<HomepagePage2Model?> {
        val param = RequestParam.build()
        param.put("ver_app_show", "12")
        param.put("ver_menu", "4")

        param.put("profile_name_homepage", UserProfileCache.getCurrentProfile()?.profileName)
        param.put("interest_homepage", UserProfileCache.getCurrentProfile()?.interests)

        val typeToken = object : TypeToken<HomepagePage2Model>() {}
        // Page 2 is returned as is, without the checks or promotion merge applied to page 1.
        return safeApiResult({ service.postAsync("home-page2", param) }, typeToken, apiPath = "home-page2")
    }
}
