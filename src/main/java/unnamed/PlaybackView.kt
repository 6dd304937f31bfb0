/*
 * Callbacks through which a playback presenter reports results back to a screen. These cover
 * movie, clip, music, channel and event links, playlist items, surveys, promotions, ads, QR
 * payment and contract changes. Most methods take a response code and message next to a nullable
 * payload, so an implementer must check both. Several also carry the ScreenReferModel of the
 * request, so the screen can pass it on.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentDetailAndUrlModel
import vn.brivinia.mytvb2c.data.models.EventPlayModel
import vn.brivinia.mytvb2c.model.AdInfo
import vn.brivinia.mytvb2c.model.ChannelDetailModel
import vn.brivinia.mytvb2c.model.ContentPartitionModel
import vn.brivinia.mytvb2c.model.LauncherRecommendModel
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.SurveyModel
import vn.brivinia.mytvb2c.model.VNPTPayQrModel

interface PlaybackView : BaseView<ContentService2> {

    /**
     * detail is null on failure, and showInterruptScreen and log are passed through from the
     * request.
     */
    fun onMovieUrl(
        code: Int,
        message: String,
        detail: ContentDetailAndUrlModel?,
        isContentHBO: ContentModel.Data,
        showInterruptScreen: Boolean,
        screenRefer: ScreenReferModel?,
        log: LogNotificationModel?,
    )

    /**
     * Unlike onMovieUrl, this takes a non-null ResponseData rather than a nullable detail.
     */
    fun onHBOMovieUrl(
        code: Int,
        message: String,
        detail: ResponseData,
        playInterrupt: Boolean,
        screenRefer: ScreenReferModel?,
    )

    fun onClipUrl(
        code: Int,
        message: String,
        detail: ContentDetailAndUrlModel?,
        contentData: ContentModel.Data,
        showInterruptScreen: Boolean,
        screenRefer: ScreenReferModel?,
    )

    fun onMusicUrl(code: Int, message: String, detail: ContentDetailAndUrlModel?, contentData: ContentModel.Data)

    fun onErrorCommon(message: String)

    /**
     * Takes the resolved url together with an optional external app name and package for the
     * event.
     */
    fun onEventLink(code: Int, message: String, eventModel: EventPlayModel?, url: String, description: String, externalApp: String, externalAppPackage: String, screenRefer: ScreenReferModel?)

    fun onPlayListClipUrl(
        code: Int,
        message: String,
        detail: ContentDetailAndUrlModel?,
        contentData: ContentModel.Data,
        isContentHBO: Boolean
    )

    fun onPlayListMusicUrl(
        code: Int,
        message: String,
        detail: ContentDetailAndUrlModel?,
        contentData: ContentModel.Data,
        isContentHBO: Boolean
    )

    fun onTvodUrl(code: Int, message: String, channelDetailModel: ChannelDetailModel?)

    fun sendLogNotificationPlayer(log: LogNotificationModel, url: String, playlistId: Int)

    fun onChannelUrl(
        code: Int,
        message: String,
        channelDetail: ChannelDetailModel?,
        url: String,
        screenRefer: ScreenReferModel?
    )

    fun onHBOChannelUrl(
        code: Int,
        message: String,
        channelDetail: ChannelDetailModel?,
        url: String,
        screenRefer: ScreenReferModel?
    )

    /**
     * Has no code or message, so it reports only partition data and the contract id.
     */
    fun onSeriesPartition(partitions: List<ContentPartitionModel>, contractId: String)

    fun onRecommendData(recommends: List<LauncherRecommendModel>)

    /**
     * showAfterPlay tells the screen whether the survey belongs after playback.
     */
    fun onGetSurvey(code: Int, message: String, surveyModel: SurveyModel?, screen: String, showAfterPlay: Boolean)

    fun onSubmitSurvey(code: Int, message: String, surveyId: String, questionId: String, answer: String)

    fun onGetSurveyLinkable(code: Int, message: String, surveyModel: SurveyModel?, screen: String)

    /**
     * Echoes the survey, question and answer that were sent, plus the screen that asked.
     */
    fun onSubmitSurveyLinkable(code: Int, message: String, surveyId: String, questionId: String, answer: String, screen: String)

    fun onCheckPromotion(code: Int, message: String, data: ResponseData)

    fun onAdExistApp(adInfo: AdInfo?)

    fun onVNPTPayQr(code: Int, message: String, model: VNPTPayQrModel?)

    /**
     * Failure path of onVNPTPayQr that carries only a message.
     */
    fun onVNPTPayQrError(message: String)

    /**
     * Has no arguments; the implementer reacts to the change alone.
     */
    fun onUpdateUserToPostPaid()

    fun onUpdateContractToTrial()
}
