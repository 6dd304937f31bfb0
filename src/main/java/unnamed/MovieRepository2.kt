/*
 * Fetches movie data from API endpoints as Rx observables of raw JSON. getDetail calls the detail
 * endpoint on the io scheduler. When the result code is a success, it chains a recommendation
 * request built from the movie's TYPE_ID, merges the recommendations into the detail data, and
 * emits the recommendation response that carries that data instead of the detail response. When
 * the detail result fails, the detail response passes through unchanged. Series partition and
 * break point calls go straight to their endpoints with the given parameters.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable
import unnamed.Schedulers
import vn.brivinia.mytvb2c.data.models.RequestParam

class MovieRepository2 : BaseRepository(), BaseViewModelContract, SeriesApi {

    private fun buildDetailResult(movieId: String, response: JsonObject): Observable<JsonObject> {
        var result: Observable<JsonObject> = Observable.just(response)
        if (response.getInt("result", -1).isResponseCodeSuccess()) {
            // On success, data.info_movie.TYPE_ID must be present; if any key is missing, the call
            // throws inside flatMap and the observable ends in an error.
            var typeId = response.get("data").asJsonObject.get("info_movie")
                .asJsonObject.get("TYPE_ID").asString
            // Requests the first page of 10 recommendations for the same movie and type, in
            // partition 0.
            var param = RequestParam.build().apply {
                put("movie_id", movieId)
                put("type_id", typeId)
                put("partition", "0")
                put("page", "1")
                put("num", "10")
            }
            result = getRecommendations3(response.get("data").asJsonObject, param)
        }
        return result
    }

    /**
     * On success, model gains the recommendations array (data.data) and becomes tf's data. Subscribers then
     * receive the recommendation envelope with the detail data inside. On failure, tf passes
     * through with its own data.
     */
    private fun attachRecommendations(model: JsonObject, tf: JsonObject) {
        if (tf.getInt("result", -1).isResponseCodeSuccess()) {
            // The list comes under data.data, as buildMovieRecommendationBody reads it.
            tf.getJsonObj("data")?.let { model.add("recommendations", it.getJsonArr("data")) }
            tf.add("data", model)
        }
    }

    private fun getRecommendations3(tf: JsonObject, param: RequestParam): Observable<JsonObject> {
        // doOnNext changes the emitted object before downstream subscribers receive it, so they
        // get the merged envelope.
        return createObservable(service, ApiEndpoint.MovieRecommendation.path, param).doOnNext {
            attachRecommendations(tf, it)
        }
    }

    override fun getDetail(movieId: String): Observable<JsonObject> {
        return with (ApiEndpoint.MovieDetail) {
            val call =
                createObservable(service, path, RequestParam.build().apply { put("movie_id", movieId) })
            call.subscribeOn(Schedulers.io()).flatMap {
                buildDetailResult(movieId, it)
            }
        }
    }

    override fun getSeasons(movieId: String): Observable<JsonObject> {
        return Observable.error(Throwable("Not yet implement"))
    }

    override fun getSeriesPartition(movieId: String): Observable<JsonObject> {
        return with (ApiEndpoint.MovieSeriesPartition) {
            createObservable(service, path, RequestParam.build().apply { put("movie_id", movieId) })
        }
    }

    override fun sendBreakPoint(params: RequestParam): Observable<JsonObject> {
        return with (ApiEndpoint.MovieBreakPoint) {
            createObservable(service, path, params)
        }
    }
}
