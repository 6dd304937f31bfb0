/*
 * Retrofit endpoints for fetching homepage recommendations and recording watched content, both
 * driven by maps of string parameters. The GET call sends its map as query parameters, and the
 * POST call sends it as form fields.
 */
package unnamed

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import vn.brivinia.mytvb2c.data.models.RecommendContentModel
import vn.brivinia.mytvb2c.data.models.ResponseModel
import com.google.gson.JsonElement

interface RecommendApi {

    /**
     * Because encoded is true, Retrofit adds the map's keys and values to the URL as they are,
     * without encoding them again.
     */
    @GET("api/v1/recommend/bzwatched-homepage")
    suspend fun getRecommendHome(
        @QueryMap(encoded = true) options: NonEmptyStringMap
    ): ResponseModel<List<RecommendContentModel>>

    @FormUrlEncoded
    @POST("api/v1/recommend/store")
    suspend fun saveContentWatched(
        @FieldMap(encoded = true) options: NonEmptyStringMap
    ): ResponseModel<JsonElement>

}
