/*
 * Both calls suspend and return a ResponseModel wrapped in Result, so callers check the Result
 * instead of subscribing to an Observable.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RecommendContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.ResponseModel
import com.google.gson.JsonElement

interface RecommendContentApi : BaseApi {

	suspend fun saveContentWatched(param: RequestParam): Result<ResponseModel<JsonElement>>

	suspend fun getRecommendContentHome(): Result<ResponseModel<List<RecommendContentModel>>>
}
