package unnamed

import kotlin.collections.List
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.LogNotificationModel

/**
 * Every method returns Unit, so no result comes back to the caller of these functions. The
 * interface also extends Unsubscribable.
 */
interface ContentService2 : Unsubscribable {
    /**
     * @description mục recommend
     */
    fun getRecommendLauncher()

    /**
     * @description lấy url của live stream
     */
    fun getChannelUrl(param: String, isAutoPlay: Boolean, log: LogNotificationModel?, refer: ScreenReferModel?)

    /**
     * @description lấy url của phim
     */
    fun getTvodUrl(params: RequestParam, isTrial: Boolean, isAutoPlay: Boolean)

    /**
     * @description lấy url của phim
     */
    fun getClipURL(data: ContentModel.Data, isAutoPlay: Boolean, isTrailer: Boolean, log: LogNotificationModel?, refer: ScreenReferModel?)

    /**
     * @description lấy url của phim
     */
    fun getMovieDetailAndPlay(data: ContentModel.Data, isAutoPlay: Boolean, isTrailer: Boolean, log: LogNotificationModel?, refer: ScreenReferModel?)

    /**
     * @description lấy url của phim
     */
    fun getClipDetailAndPlay(data: ContentModel.Data, isAutoPlay: Boolean, isTrailer: Boolean, log: LogNotificationModel?, refer: ScreenReferModel?)

    /**
     * @description: lấy detail phim HBO
     */
    fun getHBOMovieDetailAndPlay(movieId: String, movieName: String, movieType: String, movieCode: String, isAutoPlay: Boolean, isTrailer: Boolean, log: LogNotificationModel?, refer: ScreenReferModel?)

    /**
     * @description lấy url nhạc
     */
    fun getMusicUrl(data: ContentModel.Data, log: LogNotificationModel?)

    /**
     * @description lấy url HBO truyền id phim, ...
     */
    fun getHBOMovieUrl(movieId: String, movieName: String, movieType: String, movieCode: String, isFree: Boolean, movieParam: String, isAutoPlay: Boolean = false, isTrailer: Boolean = false, refer: ScreenReferModel?)

    /**
     * @description lấy url HBO truyền channelCode, ...
     */
    fun getHBOChannelUrl(channelCode: String, refer: ScreenReferModel?)

    /**
     * All five event identifiers are non-null Strings and must be supplied together with the
     * screen refer model.
     */
    fun getEventLink(eventParam: String, eventCode: String, eventType: String, eventName: String, eventId: String, refer: ScreenReferModel?)

    fun getSurvey(surveyId: String, surveyName: String, surveyCode: String, isShowRating: Boolean)

    /**
     * selectedAnswer is a single String, so any answer has to be sent in that one value.
     */
    fun submitSurvey(surveyId: String, surveyName: String, surveyCode: String, selectedAnswer: String)

    fun getSurveyLinkable(surveyId: String, surveyName: String)

    /**
     * Unlike getSurvey, isShowRating is passed here as a String, not a Boolean.
     */
    fun submitSurveyLinkable(surveyId: String, surveyName: String, surveyCode: String, selectedAnswer: String, isShowRating: String)

    /**
     * All four vpoint values are required non-null Strings.
     */
    fun submitVpoint(vpointId: String, extra: String, vpointCode: String, vpointVerify: String)

    fun getAdExistApp()

    fun cancelPromotion(promotion: String)

    fun checkPromotion(promotion: String, phone: String)

    /**
     * @description lấy qrcode
     */
    fun getVNPTPayQrCode()

    /**
     * @description api trả về list tập (phim bộ/series)
     */
    fun getClipSeriesPartition(movieID: String)

    /**
     * @description api trả về list tập (phim bộ/series)
     */
    fun getMovieSeriesPartition(movieID: String)

    fun updateUserPrePaidToPostPaid()

    fun updateContractTolTrial()

    /**
     * The current clip is passed next to the whole list it comes from, not as an index into it.
     */
    fun getPlayListClipUrl(currentClip: ContentModel.Data, clips: List<ContentModel.Data>, isTrailer: Boolean)

    /**
     * The current track is passed next to the whole list it comes from, not as an index into it.
     */
    fun getPlayListMusicUrl(currentMusic: ContentModel.Data, musics: List<ContentModel.Data>, isTrailer: Boolean)
}
