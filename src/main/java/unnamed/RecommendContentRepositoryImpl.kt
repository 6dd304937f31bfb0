/*
 * Fetches home recommendations and records watched content against the recommendation server,
 * creating a RecommendApi client on each call from ServerConfig.apiRecommend with the stored
 * session token. With no server URL configured, both return Result.success holding result -1 and
 * message "error", so callers must check result inside a success.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RecommendContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.data.models.create
import kotlin.coroutines.cancellation.CancellationException
import com.google.gson.JsonElement

class RecommendContentRepositoryImpl : BaseRepository(), RecommendContentApi {
    override suspend fun getRecommendContentHome(): Result<ResponseModel<List<RecommendContentModel>>> {
        if (ServerConfig.apiRecommend.isEmpty()) {
            return Result.success(
                create<List<RecommendContentModel>> {
                    result = -1
                    message = "error"
                }
            )
        }
        val params = RequestParam()
        // The profile comes from UserProfileCache; a null AppStorage.response gives an empty
        // manufacturer id.
        params[PROFILE_ID] = UserProfileCache.currentProfileId
        params[MANUFACTURER_ID] =
            AppStorage.response?.getString(MANUFACTURER_ID, "").orEmpty()
        params[PLATFORMS] = PLATFORM_VALUE
        params[VERS] = "451"

        // Built per call, so a changed URL or session is picked up on the next request.
        val service = ApiClientFactory.create(
            RecommendApi::class.java,
            baseUrl = ServerConfig.apiRecommend,
            timeout = 1L,
            token = AppStorage.session
        )

        // Any exception from the call, other than cancellation, becomes Result.failure instead of propagating.
        return try {
            val response = service.getRecommendHome(params)
            Result.success(response)
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a
            // failed call.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun saveContentWatched(param: RequestParam
    ): Result<ResponseModel<JsonElement>> {
        if (ServerConfig.apiRecommend.isEmpty()) {
            return Result.success(
                create<JsonElement> {
                    result = -1
                    message = "error"
                }
            )
        }
        val momoRetrofit = ApiClientFactory.create(
            RecommendApi::class.java,
            baseUrl = ServerConfig.apiRecommend,
            timeout = 1L,
            token = AppStorage.session
        )

        return try {
            // These keys are written into the caller's RequestParam, inside the try, so a failure
            // here also becomes Result.failure.
            param[PLATFORMS] = PLATFORM_VALUE
            param[VERS] = "451"
            val response = momoRetrofit.saveContentWatched(param)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/**
 * Request keys and the platform value shared by both calls.
 */
const val PROFILE_ID = "profile_id"
const val MANUFACTURER_ID = "manufacturer_id"
const val PLATFORMS = "platform"
const val PLATFORM_VALUE = "ANDROID_TV"
const val VERS = "ver"
