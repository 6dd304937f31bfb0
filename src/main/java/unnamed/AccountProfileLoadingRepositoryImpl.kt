/*
 * Requests a profile switch, the channel list and the app config, and turns each answer into a
 * Result. changeProfile and getConfig post to the authentication domain. When their result code
 * marks the session invalid, they call authenticate, which stores the new session in AuthenData
 * and SessionStorage, and then repeat the request once. If authenticate throws, the call returns
 * Result.failure, but a CancellationException is rethrown so coroutine cancellation still works.
 * getChannelList posts to the base API URL and never retries.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.data.models.create
import vn.brivinia.mytvb2c.model.AuthenModel
import vn.brivinia.mytvb2c.model.AuthenResponseModel
import com.google.gson.JsonElement

abstract class AccountProfileLoadingRepositoryImpl: BaseRepository(), AccountProfileRepository {

    override suspend fun changeProfile(profileId: String): Result<ResponseModel<JsonElement>> {
        val path = appendApiVersion(ApiPath.ChangeProfile.path)
        // params is a local function, so each attempt, including the retry, builds its own
        // RequestParam.
        fun params() = RequestParam.build().apply { put("profile_update_id", profileId) }
        val service = RetrofitFactory.create(ApiService::class.java, ApiConfig.domainAuthen)
        val response = safeApiResultWithoutReAuthenticate(
            { service.postAsync(path, params()) },
            object : TypeToken<JsonElement>() {},
            path = path
        )
        if (!response.isSuccess) {
            return response
        }
        // A failed body or a missing result code becomes -1 before the session check.
        val resultCode = response.getOrNull()?.result ?: -1
        if (!isResponseCodeSessionInvalid(resultCode)) {
            return response
        }
        // Session expired: authenticate again, then retry the request
        val authenResult = runCatching { authenticate(RequestParam.createParamsAuthenticate("1")) }
            .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
        // When re-authentication is refused, the caller gets a successful Result carrying the
        // authentication result code and message instead of the original response, so the server's
        // reason is shown rather than a second request.
        if (!isResponseCodeSuccess(authenResult.getInt("result", -1))) {
            return Result.success(create<JsonElement> {
                result = authenResult.getInt("result", -1)
                message = authenResult.getString("message")
            })
        }
        // The request is repeated once after re-authentication; a second session-invalid answer
        // is returned as-is.
        return safeApiResultWithoutReAuthenticate(
            { service.postAsync(path, params()) },
            object : TypeToken<JsonElement>() {},
            path = path
        )
    }

    override suspend fun getChannelList(): Result<ResponseModel<List<ContentModel.Data>>> {
        // Unlike the other two calls, a session-invalid code here is returned to the caller as-is.
        val path = ApiConfig.pathChannelList
        val params = RequestParam.build()
        val service = RetrofitFactory.create(ApiService::class.java, ServerConfig.baseApiUrl)
        return safeApiResultWithoutReAuthenticate(
            { service.postAsync(path, params) },
            object : TypeToken<List<ContentModel.Data>>() {},
            path = path
        )
    }

    override suspend fun getConfig(): Result<ResponseModel<JsonElement>> {
        val path = ApiConfig.pathGetConfig
        // The values are read again on each params() call, so the retry sends the current drm
        // level, Google Play availability and TV flag.
        fun params() = RequestParam.build().apply {
            put("ver_menu", "4")
            put("drm_level", App.drmLevel)
            put("has_google_play", PlayServicesHelper.isGooglePlayAvailable().toString())
            put("is_tv", DisplayUtils.isTvOrBox(App.instance).toString())
        }
        val service = RetrofitFactory.create(ApiService::class.java, ApiConfig.domainAuthen)
        val response = safeApiResultWithoutReAuthenticate(
            { service.postAsync(path, params()) },
            object : TypeToken<JsonElement>() {},
            path = path
        )
        if (!response.isSuccess) {
            return response
        }
        // Same as in changeProfile: a missing body or result code becomes -1 before the session
        // check.
        val resultCode = response.getOrNull()?.result ?: -1
        if (!isResponseCodeSessionInvalid(resultCode)) {
            return response
        }
        // Session expired: authenticate again, then retry the request
        val authenResult = runCatching { authenticate(RequestParam.createParamsAuthenticate("1")) }
            .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
        if (!isResponseCodeSuccess(authenResult.getInt("result", -1))) {
            return Result.success(create<JsonElement> {
                result = authenResult.getInt("result", -1)
                message = authenResult.getString("message")
            })
        }
        // Single retry after successful re-authentication, matching changeProfile.
        return safeApiResultWithoutReAuthenticate(
            { service.postAsync(path, params()) },
            object : TypeToken<JsonElement>() {},
            path = path
        )
    }

    /**
     * Posts to the versioned authentication path and always returns the raw JSON, so callers must
     * check its result code themselves. Only on a success code is the session parsed and saved.
     * Network and parsing exceptions propagate to the caller's runCatching.
     */
    private suspend fun authenticate(param: RequestParam): JsonObject {
        val service = RetrofitFactory.create(ApiService::class.java, ApiConfig.domainAuthen)
        val result = service.postAsync(appendApiVersion(ApiConfig.authenPath), param)
        if (isResponseCodeSuccess(result.getInt("result", -1))) {
            val authenModel: AuthenModel = Gson().fromJson(result, AuthenModel::class.java)
            // The response field of AuthenModel holds the session data, which is parsed a second
            // time into AuthenResponseModel.
            val response = Gson().fromJson(authenModel.response, AuthenResponseModel::class.java)
            AuthenData.response = response!!
            SessionStorage.saveResponse(Gson().toJson(response))
            // A null session is saved as an empty string.
            SessionStorage.saveSession(response.session ?: "")
        }
        return result
    }
}
