package unnamed

import vn.brivinia.mytvb2c.data.models.RecommendContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.ResponseModel

interface RecommendContentApi : BaseApi {

	/**
	 * The outcome comes wrapped in Result, so callers check for success or failure.
	 */
	suspend fun saveContentWatched(param: RequestParam): Result<ResponseModel<HomeData>>

	suspend fun getRecommendContentHome(): Result<ResponseModel<List<RecommendContentModel>>>
}
