package unnamed

/**
 * Each call takes its request parameters as one string and returns a raw JsonObject.
 */
interface SeriesApi : BaseApi {

    /**
     * Lấy thông tin chi tiết series
     */
    fun getDetail(params: String): bu2<JsonObject>

    /**
     * Lấy danh sách season
     */
    fun getSeasons(params: String): bu2<JsonObject>

    /**
     * Lấy danh sách partition
     */
    fun getSeriesPartition(params: String): bu2<JsonObject>
}
