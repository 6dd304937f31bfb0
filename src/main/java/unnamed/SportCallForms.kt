package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.model.Resource

// The sport schedule's call forms: LiveScoreRepositoryImpl names the request's path `apiName`,
// the base's calls name it `apiPath`.

suspend fun <T : Any> RepositoryImpl.safeApiResultWithoutReAuthenticateOld(
    block: suspend () -> JsonObject, typeToken: TypeToken<T>, apiName: String
): Resource<T> = safeApiResultWithoutReAuthenticateOld(block, typeToken, apiPath = apiName)

suspend fun <T : Any> RepositoryImpl.safeApiResult(
    block: suspend () -> JsonObject, typeToken: TypeToken<T>, apiName: String
): Resource<T> = safeApiResult(block, typeToken, apiPath = apiName)
