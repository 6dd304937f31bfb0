package unnamed

import io.reactivex.Observable

/**
 * Each call takes its request parameters as one string and returns a raw JsonObject.
 */
interface SeriesApi : BaseApi {

    /**
     * Lấy thông tin chi tiết series
     */
    fun getDetail(params: String): Observable<JsonObject>

    /**
     * Lấy danh sách season
     */
    fun getSeasons(params: String): Observable<JsonObject>

    /**
     * Lấy danh sách partition
     */
    fun getSeriesPartition(params: String): Observable<JsonObject>
}
