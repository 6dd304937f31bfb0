package unnamed

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The log servers: behaviour logs (under the kafka path), watch durations, player errors and the
 * debug log upload.
 */
interface LogApi {
    @FormUrlEncoded
    @POST("log-behaviour")
    suspend fun sendLogBehaviour(@FieldMap body: Map<String, @JvmSuppressWildcards String?>): JsonObject

    @FormUrlEncoded
    @POST("memcache/write-duration-v2")
    suspend fun sendLogDurationKafka(@FieldMap(encoded = true) body: NonEmptyStringMap): JsonObject

    @FormUrlEncoded
    @POST("log/error-player")
    suspend fun sendLogErrorPlayer(@FieldMap(encoded = true) body: NonEmptyStringMap): JsonObject

    @POST("{path}")
    suspend fun sendLogAsync(@Path(value = "path", encoded = true) path: String, @Body data: JsonObject): JsonObject
}
