package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam

/**
 * Every call returns raw JsonObject. Parsing into models is left to the caller.
 */
interface ContentApi : BaseApi {
    fun getRecommendLauncher(): ApiCall<JsonObject>

    fun getChannelUrl(streamId: String): ApiCall<JsonObject>

    fun getHBOChannelUrl(streamId: String): ApiCall<JsonObject>

    fun getClipUrl(data: ContentModel.Data, deviceType: JsonObject?, isVip: Boolean): ApiCall<JsonObject>

    fun getMusicUrl(data: ContentModel.Data): ApiCall<JsonObject>

    fun getTvodUrl(body: RequestParam, isMovie: Boolean): ApiCall<JsonObject>

    /**
     * The playlist variants take the selected item plus a second list, data2.
     */
    fun getPlayListClipUrl(data: ContentModel.Data, data2: List<ContentModel.Data>): ApiCall<JsonObject>

    fun getPlayListMusicUrl(data: ContentModel.Data, data2: List<ContentModel.Data>): ApiCall<JsonObject>

    fun getMovieSeriesPartition(movieId: String): ApiCall<JsonObject>

    fun getClipSeriesPartition(galleryId: String): ApiCall<JsonObject>

    fun cancelPromotion(promotionId: String): ApiCall<JsonObject>

    fun checkPromotion(promotionCode: String, promotionId: String): ApiCall<JsonObject>

    fun getClipDetailAndPlay(data: ContentModel.Data, isBooking: Boolean): ApiCall<JsonObject>

    fun getMovieDetailAndPlay(data: ContentModel.Data, isBooking: Boolean): ApiCall<JsonObject>

    fun getEventLink(shortName: String, authToken: String): ApiCall<JsonObject>

    fun submitSurvey(metaLink: String): ApiCall<JsonObject>

    fun getVNPTQrCode(): ApiCall<JsonObject>

    fun getAdExistApp(): ApiCall<JsonObject>

    fun getSurvey(id: String, appName: String): ApiCall<JsonObject>

    fun getSurveyLinkable(appKey: String): ApiCall<JsonObject>

    fun submitVpoint(data: String, optionId: String, questionId: String, appKey: String): ApiCall<JsonObject>

    /**
     * There are many String parameters in a row. Swapping two of them still compiles, so pass them
     * by name.
     */
    fun getHBOMovieUrl(movieId: String, playerResource: String, playerTitle: String, movieSeasonId: String, isVip: Boolean, movieSeasonName : String, isTrailer: Boolean): ApiCall<JsonObject>

    /**
     * This has the same positional risk as getHBOMovieUrl. Keep the argument order exact.
     */
    fun getHBOMovieDetailAndPlay(movieId: String, images: String, description: String, startTime: String, isVip: Boolean): ApiCall<JsonObject>

    fun clearRedisRecommend(clearType: String): ApiCall<JsonObject>

    fun updateUserPrePaidToPostPaid() : ApiCall<JsonObject>
    fun updateContractToTrial() : ApiCall<JsonObject>
}
