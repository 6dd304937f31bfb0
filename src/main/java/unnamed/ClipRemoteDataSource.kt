package unnamed

import io.reactivex.Observable
import vn.brivinia.mytvb2c.data.models.RequestParam

class ClipRemoteDataSource : RepositoryImpl(), ContentDetailRepository {

    companion object {
        /**
         * On a successful detail response, chains a recommendations request built from the
         * detail's TYPE_ID. On any other result code, the detail response is passed through
         * unchanged.
         */
        private fun handleDetailResponse(
            dataSource: ClipRemoteDataSource,
            contentId: String,
            it: JsonObject
        ): Observable<JsonObject> {
            return if (it.getInt("result", -1).isResponseCodeSuccess()) {
                val detailObj = it.get("data").asJsonObject
                val infoObj = detailObj.get("info_content").asJsonObject
                // Throws if "data", "info_content" or "TYPE_ID" is absent, so a success response
                // must carry all three.
                val typeId = infoObj.get("TYPE_ID").asString
                val param = RequestParam.build()
                param.put("content_id", contentId)
                param.put("type_id", typeId)
                // 0 when the next episode is not requested
                param.put("partition", "0")
                param.put("page", "1")
                param.put("num", "10")

                val obj = it.get("data").asJsonObject
                // The detail "data" object becomes the model that the recommendations response is
                // rewritten to carry.
                dataSource.getRecommendations(obj, param)
            } else Observable.just(it)
        }

        /**
         * Mutates both objects. After a success, response "data" is the detail model with a
         * "recommendations" array. On failure the response is emitted untouched and has no detail.
         */
        private fun attachRecommendations(model: JsonObject, response: JsonObject) {
            if (response.getInt("result", -1).isResponseCodeSuccess()) {
                val array = response.get("data").asJsonArray
                model.add("recommendations", array)
                response.add("data", model)
            }
        }
    }

    fun getRecommendations(model: JsonObject, param: RequestParam): Observable<JsonObject> {
        return createObservable(
            service,
            ApiEndPoint.ClipRecommendation.path,
            param
        ).doOnNext { attachRecommendations(model, it) }
    }

    override fun getDetail(contentId: String): Observable<JsonObject> {
        return createObservable(
            service,
            ApiPaths.getClipDetailPath(),
            run {
                val param = RequestParam.build()
                param.put("content_id", contentId)
                param
            })
            .subscribeOn(Schedulers.io())
            .flatMap {
                handleDetailResponse(this, contentId, it)
            }
    }

    override fun sendBreakPoint(params: RequestParam): Observable<JsonObject> {
        return createObservable(service, ApiEndPoint.ClipBreakPoint.path, params)
    }
}
