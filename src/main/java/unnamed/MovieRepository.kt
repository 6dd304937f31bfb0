/*
 * Issues movie and series requests through the base observable helper, each building a
 * RequestParam and pointing it at an endpoint path. Loading a detail is chained. If the detail
 * response's result code marks success, its TYPE_ID is used to request the first page of ten
 * recommendations, which are then merged into the detail data object. A failed detail response
 * passes through unchanged, and a failed recommendation call still yields the detail data with
 * result 0.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable
import unnamed.Schedulers
import vn.brivinia.mytvb2c.data.models.RequestParam

class MovieRepository : BaseRepository(), ChannelListApi, BreakPointApi, SeriesApi {
    override fun sendBreakPoint(params: RequestParam): Observable<JsonObject> {
        return createObservable(getService(), ApiEndpoint.MovieBreakPoint.path, params)
    }

    /**
     * The caller supplies the full endpoint path, and the request carries no parameters.
     */
    override fun getChannelList(path: String): Observable<JsonObject> {
        val param = RequestParam.build()
        return createObservable(getService(), path, param)
    }

    override fun getDetail(movieId: String): Observable<JsonObject> {
        val service = getService()
        val path = ApiEndpoint.HBOMovieDetail.path
        val param = RequestParam.build().apply { put("movie_id", movieId) }
        // The detail request is subscribed on the io scheduler, and each response goes to
        // onDetailResponse, which may start a second request.
        return createObservable(service, path, param)
            .subscribeOn(Schedulers.io())
            .flatMap { response: JsonObject ->
                onDetailResponse(movieId, response)
            }
    }

    override fun getSeasons(movieId: String): Observable<JsonObject> {
        val service = getService()
        val path = ApiEndpoint.HBOMovieSeasons.path
        val param = RequestParam.build().apply { put("movie_id", movieId) }
        return createObservable(service, path, param)
    }

    override fun getSeriesPartition(movieId: String): Observable<JsonObject> {
        val service = getService()
        val path = ApiEndpoint.MovieSeriesPartition.path
        val param = RequestParam.build().apply { put("movie_id", movieId) }
        return createObservable(service, path, param)
    }

    private fun onDetailResponse(movieId: String, response: JsonObject): Observable<JsonObject> {
        val apiCode = response.getInt("result", -1)
        return if (apiCode.isResponseCodeSuccess()) {
            // Expects data.info_movie.TYPE_ID on a successful response. If a field is missing, the
            // Gson accessor throws inside flatMap, and the stream ends with an error.
            val typeId =
                response.get("data").asJsonObject.get("info_movie").asJsonObject.get("TYPE_ID").asString
            val params = RequestParam.build()
                .apply {
                    put("movie_id", movieId)
                    put("type_id", typeId)
                    put("partition", "0")
                    put("page", "1")
                    put("num", "10")
                }

            getRecommendations(
                response.get("data").asJsonObject,
                params
            )
        } else {
            Observable.just(response)
        }
    }

    /**
     * On success with data, the recommendation array is added to the detail model under
     * recommendations, and the response's data is replaced by that model. A successful response
     * without data is returned untouched. On failure, a new object is built holding result 0 and
     * the bare model.
     */
    private fun mergeRecommendations(model: JsonObject, response: JsonObject): JsonObject {
        val apiCode = response.getInt("result", -1)
        return if (apiCode.isResponseCodeSuccess()) {
            if (response.has("data")) {
                model.add("recommendations", response.get("data").asJsonArray)
                response.add("data", model)
            }
            response
        } else {
            JsonObject().apply {
                addProperty("result", 0)
                add("data", model)
            }
        }
    }

    /**
     * The recommendation response is merged on the computation scheduler, so the merge runs off
     * the io thread.
     */
    fun getRecommendations(model: JsonObject, params: RequestParam): Observable<JsonObject> {
        return createObservable(
            getService(),
            ApiEndpoint.HBOMovieRecommend.path,
            params
        ).observeOn(Schedulers.computation())
            .map { response: JsonObject ->
                mergeRecommendations(
                    model,
                    response
                )
            }
    }
}
