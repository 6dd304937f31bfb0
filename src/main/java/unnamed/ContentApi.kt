/*
 * Declares the content endpoints a BaseApi implementation must provide. These cover playback links
 * for channels, clips, music, TVOD and HBO titles, series partitions, promotions, surveys, voting
 * points, QR codes and account changes. Every method returns an RxJava Observable of a raw
 * JsonObject, so callers parse the fields themselves.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

interface ContentApi : BaseApi {
    fun getRecommendLauncher(): Observable<JsonObject>

    fun getChannelUrl(streamId: String): Observable<JsonObject>

    fun getHBOChannelUrl(streamId: String): Observable<JsonObject>

    /**
     * deviceType is the only nullable parameter in this interface, so implementations must handle
     * a missing device description.
     */
    fun getClipUrl(data: ContentModel.Data, deviceType: JsonObject?, isVip: Boolean): Observable<JsonObject>

    fun getMusicUrl(data: ContentModel.Data): Observable<JsonObject>

    fun getTvodUrl(body: RequestParam, isMovie: Boolean): Observable<JsonObject>

    /**
     * Takes one selected item plus a list of items; getPlayListMusicUrl below has the same shape.
     */
    fun getPlayListClipUrl(data: ContentModel.Data, data2: List<ContentModel.Data>): Observable<JsonObject>

    fun getPlayListMusicUrl(data: ContentModel.Data, data2: List<ContentModel.Data>): Observable<JsonObject>

    fun getMovieSeriesPartition(movieId: String): Observable<JsonObject>

    fun getClipSeriesPartition(galleryId: String): Observable<JsonObject>

    fun cancelPromotion(promotionId: String): Observable<JsonObject>

    fun checkPromotion(promotionCode: String, promotionId: String): Observable<JsonObject>

    /**
     * The clip and movie detail calls differ only in the content kind; isBooking is forwarded as
     * given.
     */
    fun getClipDetailAndPlay(data: ContentModel.Data, isBooking: Boolean): Observable<JsonObject>

    fun getMovieDetailAndPlay(data: ContentModel.Data, isBooking: Boolean): Observable<JsonObject>

    fun getEventLink(shortName: String, authToken: String): Observable<JsonObject>

    fun submitSurvey(metaLink: String): Observable<JsonObject>

    fun getVNPTQrCode(): Observable<JsonObject>

    fun getAdExistApp(): Observable<JsonObject>

    fun getSurvey(id: String, appName: String): Observable<JsonObject>

    fun getSurveyLinkable(appKey: String): Observable<JsonObject>

    fun submitVpoint(data: String, optionId: String, questionId: String, appKey: String): Observable<JsonObject>

    /**
     * This call takes seven positional parameters, several of them adjacent Strings, so callers
     * must keep the exact order; the compiler will not catch swapped titles or ids.
     */
    fun getHBOMovieUrl(movieId: String, playerResource: String, playerTitle: String, movieSeasonId: String, isVip: Boolean, movieSeasonName : String, isTrailer: Boolean): Observable<JsonObject>

    fun getHBOMovieDetailAndPlay(movieId: String, images: String, description: String, startTime: String, isVip: Boolean): Observable<JsonObject>

    fun clearRedisRecommend(clearType: String): Observable<JsonObject>

    fun updateUserPrePaidToPostPaid() : Observable<JsonObject>
    fun updateContractToTrial() : Observable<JsonObject>
}
