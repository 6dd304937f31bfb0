/*
 * Declares Retrofit calls whose path is inserted as-is, because encoded = true keeps its slashes
 * and escapes from being re-encoded. Form POST and GET each have an RxJava Observable form and a
 * suspend form, and both return JsonObject.
 */
package unnamed

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.Observable

interface ApiService {
    @FormUrlEncoded
    @POST("{path}")
    fun post(@Path(value = "path", encoded = true) path: String, @FieldMap(encoded = true) body: NonEmptyStringMap): Observable<JsonObject>

    @FormUrlEncoded
    @POST("{path}")
    suspend fun postAsync(@Path(value = "path", encoded = true) path: String, @FieldMap(encoded = true) body: NonEmptyStringMap): JsonObject

    @GET("{path}")
    fun get(@Path(value = "path", encoded = true) path: String, @QueryMap(encoded = true) query: NonEmptyStringMap): Observable<JsonObject>

    @GET("{path}")
    suspend fun getAsync(@Path(value = "path", encoded = true) path: String, @QueryMap(encoded = true) params: NonEmptyStringMap): JsonObject

    /**
     * Unlike get, this query map is not marked encoded, so Retrofit percent-encodes its keys and
     * values, and the body comes back as a raw String.
     */
    @GET("{path}")
    fun drmTodayRequest(@Path(value = "path", encoded = true) path: String, @QueryMap query: NonEmptyStringMap): Observable<String>

    @GET("{path}")
    suspend fun drmTodayRequestV2(@Path(value = "path", encoded = true) path: String, @QueryMap query: NonEmptyStringMap): String
}
