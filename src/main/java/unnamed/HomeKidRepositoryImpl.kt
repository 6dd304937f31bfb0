/*
 * Loads home-screen data for the current profile and fetches trailers, notifications and hashtags
 * from a separate addon server. getHome first posts to the home path, then on a successful result
 * calls getMenuLeft and merges both into HomeKidModelV2. A failed menu request still yields the
 * home data without a menu. Home and menu calls use the inherited service through safeApiResult.
 * The addon calls build a fresh client for PluginServer.getAddonServer() on each call and use
 * safeApiResultWithoutReAuthenticateOld.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeKidModel
import vn.brivinia.mytvb2c.data.models.HomeKidModelV2
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.MenuLeftKidModel
import vn.brivinia.mytvb2c.model.NotificationGroupModel
import vn.brivinia.mytvb2c.model.Resource

/**
 * Repository for the kid profile home screen, its left menu, trailers, notifications and hashtags
 */
class HomeKidRepositoryImpl:LogBehaviourApi(),HomeContentService{

    override suspend fun getHome(): Resource<HomeKidModelV2> {

        val api = ApiPath.Home.path
        val param = RequestParam.build()
        // The ?. makes both values null when there is no current profile.
        param.put(
                "profile_name_homepage",
                UserProfileCache.getCurrentProfile()?.profileName
        )
        param.put(
                "interest_homepage",
                UserProfileCache.getCurrentProfile()?.interests
        )

        val response = safeApiResult(
                { service.postAsync(api, param) },
                object : TypeToken<HomeKidModel>() {},
                apiPath = api
        )

        // A transport or parse failure becomes an error; if no throwable was captured, an
        // ExceptionWrapper naming the api path is used.
        if (response.status != Resource.ApiStatus.SUCCESS) {
            return Resource.error(
                    response.throwable ?: ExceptionWrapper(
                            Throwable("Unknown exception"),
                            api
                    )
            )
        }

        // A server-side failure code or missing data still comes back as a success Resource,
        // carrying the server's result and message but null data, so callers must check result as
        // well as status.
        if (response.result != ErrorCode.SUCCESS.value || response.data == null) {
            return Resource.success(response.result, response.message, null)
        }

        // The menu is requested only after home succeeds, so the two calls run one after the
        // other.
        val menuResponse = getMenuLeft()
        return if (menuResponse.status == Resource.ApiStatus.SUCCESS &&
                menuResponse.result == ErrorCode.SUCCESS.value &&
                menuResponse.data != null
        ) {
            // Both branches report result 0 and keep the home response's message.
            Resource.success(
                    0,
                    response.message,
                    HomeKidModelV2(
                            response.data,
                            menuResponse.data.toMutableList()
                    )
            )
        } else {
            // A failed or empty menu is not passed on, and home data is returned without the menu
            // list.
            Resource.success(
                    0,
                    response.message,
                    HomeKidModelV2(
                            response.data
                    )
            )
        }

    }

    override suspend fun getTrailer(movieId: String, typeId: String):
            Resource<ContentUrlModel> {
        // With no addon server address, this returns a success Resource with result -1 and makes
        // no request.
        if (TextUtils.isEmpty(PluginServer.getAddonServer())) {
            return Resource.success(-1, "")
        }

        // A new client is built for each call because the addon server differs from the base
        // service's host.
        val service = ApiClientFactory.create(
                ApiService::class.java,
                PluginServer.getAddonServer()
        )

        val api = appendApiVersion("movie/play-trailer-v3")

        val param = RequestParam.build().apply {
            this.put("movie_id", movieId)
            this.put("type_id", typeId)
        }

        val response = safeApiResultWithoutReAuthenticateOld(
                { service.postAsync(api, param) },
                object : TypeToken<ContentUrlModel>() {},
                apiPath = api
        )

        return response
    }

    /**
     * Not part of the interface; getHome calls it and fails softly on any non-success outcome.
     */
    suspend fun getMenuLeft(): Resource<List<MenuLeftKidModel>> {
        val param = RequestParam.build()
        val response = safeApiResult(
                { service.postAsync("common/menu-left", param) },
                object : TypeToken<List<MenuLeftKidModel>>() {},
                apiPath = "common/menu-left"
        )
        return response

    }

    override suspend fun checkNotifications():
            Resource<NotificationGroupModel> {
        // Uses the same no-server guard as getTrailer, returning result -1 without a request.
        if (TextUtils.isEmpty(PluginServer.getAddonServer())) {
            return Resource.success(-1, "")
        }

        val service = ApiClientFactory.create(
                ApiService::class.java,
                PluginServer.getAddonServer()
        )

        val api = appendApiVersion("notification/check-v3")
        val param = RequestParam.build()

        val response = safeApiResultWithoutReAuthenticateOld(
                { service.postAsync(api, param) },
                object : TypeToken<NotificationGroupModel>() {},
                apiPath = api
        )
        return response
    }


    override suspend fun getHashtag(): Resource<JsonObject> {
        if (TextUtils.isEmpty(PluginServer.getAddonServer())) {
            // Unlike the trailer and notification calls, a missing addon server yields an error
            // Resource here.
            return Resource.error(Throwable("Domain invalid"))
        }

        val api = appendApiVersion("hashtag/check")
        val param = RequestParam.build()
        val service = ApiClientFactory.create(
                ApiService::class.java,
                PluginServer.getAddonServer()
        )

        // Unlike the other addon calls, this one also passes the request parameters to the
        // wrapper.
        val response = safeApiResultWithoutReAuthenticateOld(
                { service.postAsync(api, param) },
                object : TypeToken<JsonObject>() {},
                apiPath = api,
                parameters = param
        )

        return response
    }
}
