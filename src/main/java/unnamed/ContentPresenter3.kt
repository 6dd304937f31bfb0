/*
 * Turns view requests for playable content, series partitions, surveys, promotions, account
 * changes and launcher recommendations into repository calls, and routes each reply back to the
 * PlaybackView. Each method builds one repository request and hands it to the inherited callAPI
 * with a Gson TypeToken naming the expected payload type. It also passes a success lambda that
 * receives code, message and result, and usually an onError or onFailure handler. Playback
 * requests that carry a LogNotificationModel report the response code through
 * sendLogNotificationPlayer before the view sees the result, or -1 when the request threw. Retry
 * lambdas given to onErrorWithThrowable re-issue a request with the original arguments, and the
 * class keeps no state beyond what the constructor passes to the base.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.ContentDetailAndUrlModel
import vn.brivinia.mytvb2c.data.models.EventPlayModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AdInfo
import vn.brivinia.mytvb2c.model.ChannelDetailModel
import vn.brivinia.mytvb2c.model.ClipDetailModel
import vn.brivinia.mytvb2c.model.LauncherRecommendModel
import vn.brivinia.mytvb2c.model.LogNotificationModel
import vn.brivinia.mytvb2c.model.MovieDetailModel
import vn.brivinia.mytvb2c.model.SurveyModel
import vn.brivinia.mytvb2c.model.VNPTPayQrModel
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonElement

/**
 * Implements ContentService2 by extending BasePresenter parameterised with the service, view and
 * repository types; the three constructor arguments go straight to the base, and the method bodies
 * read them back as view and repository.
 */
internal class ContentPresenter3(
    view: PlaybackView,
    repository: ContentApi,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ContentService2, PlaybackView, ContentApi>(view, repository, compositeDisposable), ContentService2 {

    override fun getMovieDetailAndPlay(
        item: ContentModel.Data,
        shouldPlay: Boolean,
        isTrial: Boolean,
        logNotificationModel: LogNotificationModel?,
        screenRefer: ScreenReferModel?
    ) {
        // Among the detail-and-play calls, only this one passes skipDataOnError = false; its
        // result is deserialised as ContentDetailAndUrlModel, like the clip and music URL
        // requests.
        callAPI(repository.getMovieDetailAndPlay(item, isTrial),
            object : TypeToken<ContentDetailAndUrlModel>() {},
            { code, message, result ->
                logNotificationModel?.let {
                    // Logging runs before the view callback and uses the raw response code whether
                    // or not it means success, so a failed lookup is still recorded with its
                    // server code.
                    view.sendLogNotificationPlayer(it, item.contentId, code)
                }
                // Unlike onClipUrl, onMovieUrl also receives the logNotificationModel itself,
                // alongside the original item and the shouldPlay and screenRefer flags.
                view.onMovieUrl(code, message, result, item, shouldPlay, screenRefer, logNotificationModel)
            },
            onError = { throwable ->
                logNotificationModel?.let {
                    // -1 takes the place of a response code when the request threw, so the
                    // notification log still gets a code even though no response arrived.
                    view.sendLogNotificationPlayer(it, item.contentId, -1)
                }
                view.onErrorWithThrowable(throwable) {
                    // The retry lambda rebuilds the whole request from the same arguments,
                    // including logNotificationModel, so a retried attempt is logged again.
                    getMovieDetailAndPlay(item, shouldPlay, isTrial, logNotificationModel, screenRefer)
                }
            },
            loadingType = LoadingStyle.Dialog,
            skipDataOnError = false
        )
    }

    override fun getMovieSeriesPartition(movieId: String) {
        callAPI(repository.getMovieSeriesPartition(movieId),
            object : TypeToken<MovieDetailModel>() {},
            { code, message, data ->
                if (!isResponseCodeSuccess(code) || data == null || data.partitionModelList.isNullOrEmpty()) {
                    // Any of three conditions collapses to an empty list plus the server message:
                    // a non-success code, a null body, or a null or empty partitionModelList. For
                    // example, a success code with partitionModelList = [] gives
                    // onSeriesPartition([], message), so the view handles one shape for no
                    // partitions.
                    view.onSeriesPartition(ArrayList(), message)
                    return@callAPI
                }
                // On success the view gets a blank message rather than the server's one.
                view.onSeriesPartition(data.partitionModelList, "")
            },
            onFailure = {
                view.onSeriesPartition(ArrayList(), it)
            },
            showLoading = true,
            loadingType = LoadingStyle.Dialog
        )
    }

    /**
     * Same flow as the movie detail-and-play request, but the result goes to onClipUrl, which
     * takes no logNotificationModel, and skipDataOnError is left unset.
     */
    override fun getClipDetailAndPlay(
        item: ContentModel.Data,
        shouldPlay: Boolean,
        isTrial: Boolean,
        logNotificationModel: LogNotificationModel?,
        screenRefer: ScreenReferModel?
    ) {
        callAPI(repository.getClipDetailAndPlay(item, isTrial),
            object : TypeToken<ContentDetailAndUrlModel>() {},
            { code, message, result ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, item.contentId, code)
                }
                view.onClipUrl(code, message, result, item, shouldPlay, screenRefer)
            },
            onError = { throwable ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, item.contentId, -1)
                }
                view.onErrorWithThrowable(throwable) {
                    getClipDetailAndPlay(item, shouldPlay, isTrial, logNotificationModel, screenRefer)
                }
            },
            loadingType = LoadingStyle.Dialog
        )
    }

    override fun getClipSeriesPartition(contentId: String) {
        // Same three-way check as the movie partition request, only deserialised as
        // ClipDetailModel; both requests feed the single onSeriesPartition callback, whose
        // arguments do not say which request produced the list.
        callAPI(repository.getClipSeriesPartition(contentId),
            object : TypeToken<ClipDetailModel>() {},
            { code, message, data ->
                if (!isResponseCodeSuccess(code) || data == null || data.partitionModelList.isNullOrEmpty()) {
                    view.onSeriesPartition(ArrayList(), message)
                    return@callAPI
                }
                view.onSeriesPartition(data.partitionModelList, "")
            },
            onFailure = {
                view.onSeriesPartition(ArrayList(), it)
            },
            showLoading = true,
            loadingType = LoadingStyle.Dialog
        )
    }

    override fun getClipURL(
        item: ContentModel.Data,
        shouldPlay: Boolean,
        isTrial: Boolean,
        logNotificationModel: LogNotificationModel?,
        screenRefer: ScreenReferModel?
    ) {
        // The repository gets null as its second argument; the reply goes to onClipUrl, the same
        // callback the detail request uses, so the view sees one callback shape from either path.
        callAPI(repository.getClipUrl(item, null, isTrial),
            object : TypeToken<ContentDetailAndUrlModel>() {},
            { code, message, result ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, item.contentId, code)
                }
                view.onClipUrl(code, message, result, item, shouldPlay, screenRefer)
            },
            onError = { throwable ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, item.contentId, -1)
                }
                // Retry goes through the detail-and-play request
                view.onErrorWithThrowable(throwable) {
                    getClipDetailAndPlay(item, shouldPlay, isTrial, logNotificationModel, screenRefer)
                }
            },
            loadingType = LoadingStyle.Dialog
        )
    }

    override fun getMusicUrl(
        item: ContentModel.Data,
        logNotificationModel: LogNotificationModel?
    ) {
        // Passes neither showLoading nor loadingType and carries no shouldPlay or screenRefer;
        // otherwise it mirrors the clip flow, with logging and a retry that re-runs this method.
        callAPI(repository.getMusicUrl(item),
            object : TypeToken<ContentDetailAndUrlModel>() {},
            { code, message, result ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, item.contentId, code)
                }
                view.onMusicUrl(code, message, result, item)
            },
            onError = { throwable ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, item.contentId, -1)
                }
                view.onErrorWithThrowable(throwable) {
                    getMusicUrl(item, logNotificationModel)
                }
            }
        )
    }

    override fun getRecommendLauncher() {
        // A null result and a failure both produce an empty list, so onRecommendData gets a
        // non-null list from both handlers shown; the response code and message are ignored.
        callAPI(
            repository.getRecommendLauncher(),
            object : TypeToken<List<LauncherRecommendModel>>() {},
            { _, _, data ->
                view.onRecommendData(data ?: ArrayList())
            }, onFailure = {
                view.onRecommendData(ArrayList())
            },
            showLoading = false
        )
    }

    override fun getPlayListClipUrl(item: ContentModel.Data, recommendations: List<ContentModel.Data>, isAutoPlay: Boolean) {
        // No notification logging and no retry lambda here: failures go to onErrorCommon.
        // isAutoPlay is not sent to the repository and only travels to the view callback.
        callAPI(repository.getPlayListClipUrl(item, recommendations),
            object : TypeToken<ContentDetailAndUrlModel>() {},
            { code, message, result ->
                view.onPlayListClipUrl(code, message, result, item, isAutoPlay)
            },
            onFailure = { throwable ->
                view.onErrorCommon(throwable)
            },
            loadingType = LoadingStyle.Dialog
        )
    }

    override fun getPlayListMusicUrl(item: ContentModel.Data, recommendations: List<ContentModel.Data>, isAutoPlay: Boolean) {
        // Mirrors the clip playlist request, differing only in the repository call and in
        // reporting through onPlayListMusicUrl.
        callAPI(repository.getPlayListMusicUrl(item, recommendations),
            object : TypeToken<ContentDetailAndUrlModel>() {},
            { code, message, result ->
                view.onPlayListMusicUrl(code, message, result, item, isAutoPlay)
            },
            onFailure = { throwable ->
                view.onErrorCommon(throwable)
            },
            loadingType = LoadingStyle.Dialog
        )
    }

    override fun getAdExistApp() {
        // onAdExistApp receives null both when the request errors and when the reply carries a
        // null result, and the response code is not checked.
        callAPI(repository.getAdExistApp(),
            object : TypeToken<AdInfo>() {},
            { _, _, result ->
                view.onAdExistApp(result)
            },
            onError = {
                view.onAdExistApp(null)
            },
            showLoading = false
        )
    }

    override fun getSurvey(surveyId: String, configId: String, moduleId: String, isFromNotification: Boolean) {
        // The real code is replaced by -4 whenever there is no usable survey: a non-success code,
        // a null body, or a failed call. For example, a success code with null dataSurvey yields
        // onGetSurvey(-4, message, null, moduleId, isFromNotification). moduleId and
        // isFromNotification are not sent and are only echoed back.
        callAPI(repository.getSurvey(surveyId, configId),
            object : TypeToken<SurveyModel>() {},
            { code, message, dataSurvey ->
                if (isResponseCodeSuccess(code) && dataSurvey != null) {
                    view.onGetSurvey(code, message, dataSurvey, moduleId, isFromNotification)
                } else {
                    view.onGetSurvey(-4, message, null, moduleId, isFromNotification)
                }
            }, onFailure = {
                view.onGetSurvey(-4, it, null, moduleId, isFromNotification)
            }, showLoading = false, loadingType = LoadingStyle.Dialog
        )
    }

    override fun getSurveyLinkable(surveyId: String, notificationId: String) {
        // Same -4 substitution as getSurvey; notificationId is not sent to the repository and only
        // returns to the view.
        callAPI(repository.getSurveyLinkable(surveyId),
            object : TypeToken<SurveyModel>() {},
            { code, message, dataSurvey ->
                if (isResponseCodeSuccess(code) && dataSurvey != null) {
                    view.onGetSurveyLinkable(code, message, dataSurvey, notificationId)
                } else {
                    view.onGetSurveyLinkable(-4, message, null, notificationId)
                }
            }, onFailure = {
                view.onGetSurveyLinkable(-4, it, null, notificationId)
            }, showLoading = false, loadingType = LoadingStyle.Dialog
        )
    }

    override fun submitSurvey(answer: String, surveyId: String, surveyName: String, vpoint: String) {
        // Only a success code reaches the view; a non-success reply produces no callback at all,
        // while a failed call goes to onErrorCommon. surveyId, surveyName and vpoint are only
        // echoed to onSubmitSurvey.
        callAPI(repository.submitSurvey(answer),
            object : TypeToken<JsonObject>() {},
            { code, message, _ ->
                if (isResponseCodeSuccess(code)) {
                    view.onSubmitSurvey(code, message, surveyId, surveyName, vpoint)
                }
            }, onFailure = {
                view.onErrorCommon(it)
            }, showLoading = true, loadingType = LoadingStyle.Dialog
        )
    }

    override fun submitSurveyLinkable(answer: String, surveyId: String, notificationId: String, surveyName: String, vpoint: String) {
        // Sends the same repository.submitSurvey request as the plain submission; the extra
        // arguments only reach onSubmitSurveyLinkable, which takes notificationId before surveyId.
        callAPI(repository.submitSurvey(answer),
            object : TypeToken<JsonObject>() {},
            { code, message, _ ->
                if (isResponseCodeSuccess(code)) {
                    view.onSubmitSurveyLinkable(code, message, notificationId, surveyId, surveyName, vpoint)
                }
            }, onFailure = {
                view.onErrorCommon(it)
            }, showLoading = true, loadingType = LoadingStyle.Dialog
        )
    }

    override fun submitVpoint(name: String, point: String, type: String, id: String) {
        callAPI(repository.submitVpoint(name, point, type, id),
            object : TypeToken<JsonObject>() {},
            { _, _, _ ->
            }, onFailure = { }, showLoading = true, loadingType = LoadingStyle.Dialog
        )
    }

    override fun checkPromotion(advertiseId: String, promotionId: String) {
        // The raw JsonObject result and code go to the view unchecked, so onCheckPromotion must
        // handle non-success codes itself.
        callAPI(repository.checkPromotion(advertiseId, promotionId),
            object : TypeToken<JsonObject>() {},
            { code, message, result ->
                view.onCheckPromotion(code, message, result)
            }, onFailure = {
                view.onErrorCommon(it)
            }, showLoading = true, loadingType = LoadingStyle.Dialog
        )
    }

    override fun cancelPromotion(promotionId: String) {
        callAPI(
            repository.cancelPromotion(promotionId),
            object : TypeToken<JsonElement>() {},
            { _, _, _ ->
            },
            showLoading = false
        )
    }

    override fun getTvodUrl(params: RequestParam, isTrial: Boolean, isShowLoading: Boolean) {
        // isShowLoading sets the loading indicator for this call and, because the retry lambda
        // passes it again, for every retried attempt too.
        callAPI(repository.getTvodUrl(params, isTrial),
            object : TypeToken<ChannelDetailModel>() {},
            { code, message, result ->
                view.onTvodUrl(code, message, result)
            }, onError = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    getTvodUrl(params, isTrial, isShowLoading)
                }
            }, showLoading = isShowLoading
        )
    }

    override fun getEventLink(vodType: String, contentId: String, contentName: String, startTime: String, endTime: String, screenRefer: ScreenReferModel?) {
        // Only vodType and contentId go to the repository; contentName, startTime, endTime and
        // screenRefer are echoed to onEventLink.
        callAPI(repository.getEventLink(vodType, contentId),
            object : TypeToken<EventPlayModel>() {},
            { code, message, result ->
                view.onEventLink(code, message, result, contentId, contentName, startTime, endTime, screenRefer)
            }, onError = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    getEventLink(vodType, contentId, contentName, startTime, endTime, screenRefer)
                }
            },
            showLoading = true
        )
    }

    override fun updateContractTolTrial() {
        // Success and failure both end in onUpdateContractToTrial, so the view continues the same
        // way whatever the outcome, and the reply body is ignored.
        callAPI(repository.updateContractToTrial(),
            object : TypeToken<JsonElement>() {},
            { _, _, _ ->
                view.onUpdateContractToTrial()
            },
            onFailure = {
                view.onUpdateContractToTrial()
            }
        )
    }

    override fun updateUserPrePaidToPostPaid() {
        // As with the trial update, both handlers call onUpdateUserToPostPaid and the response is
        // not inspected.
        callAPI(repository.updateUserPrePaidToPostPaid(),
            object : TypeToken<JsonElement>() {},
            { _, _, _ ->
                view.onUpdateUserToPostPaid()
            },
            onFailure = {
                view.onUpdateUserToPostPaid()
            }
        )
    }

    override fun getHBOMovieUrl(
        movieId: String,
        movieName: String,
        typeId: String,
        partition: String,
        isSeries: Boolean,
        isRecommendation: String,
        shouldPlay: Boolean,
        isTrial: Boolean,
        screenRefer: ScreenReferModel?
    ) {
        // shouldPlay and screenRefer stay local for the view callback, and every other argument
        // goes to the repository; the result reaches the view as an untyped JsonObject.
        callAPI(repository.getHBOMovieUrl(movieId, movieName, typeId, partition, isSeries, isRecommendation, isTrial),
            object : TypeToken<JsonObject>() {},
            { code, message, result ->
                view.onHBOMovieUrl(code, message, result, shouldPlay, screenRefer)
            }, onError = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    getHBOMovieUrl(movieId, movieName, typeId, partition, isSeries, isRecommendation, shouldPlay, isTrial, screenRefer)
                }
            }, loadingType = LoadingStyle.Dialog
        )
    }

    override fun getHBOMovieDetailAndPlay(
        movieId: String,
        typeId: String,
        partition: String,
        isRecommendation: String,
        shouldPlay: Boolean,
        isTrial: Boolean,
        logNotificationModel: LogNotificationModel?,
        screenRefer: ScreenReferModel?
    ) {
        // Reports through the same view callback as the preceding movie URL request, adding
        // notification logging keyed by movieId instead of a content item's contentId.
        callAPI(repository.getHBOMovieDetailAndPlay(movieId, typeId, partition, isRecommendation, isTrial),
            object : TypeToken<JsonObject>() {},
            { code, message, result ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, movieId, code)
                }
                view.onHBOMovieUrl(code, message, result, shouldPlay, screenRefer)
            }, onError = { throwable ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, movieId, -1)
                }
                view.onErrorWithThrowable(throwable) {
                    getHBOMovieDetailAndPlay(movieId, typeId, partition, isRecommendation, shouldPlay, isTrial, logNotificationModel, screenRefer)
                }
            }, loadingType = LoadingStyle.Dialog
        )
    }

    override fun getVNPTPayQrCode() {
        // Failures go to a dedicated error callback instead of onErrorCommon, and no retry lambda
        // is offered.
        callAPI(
            repository.getVNPTQrCode(), object : TypeToken<VNPTPayQrModel>() {}, { code, message, result ->
                view.onVNPTPayQr(code, message, result)
            }, onFailure = { throwable ->
                view.onVNPTPayQrError(throwable)
            }
        )
    }

    override fun getChannelUrl(channelId: String, isShowLoading: Boolean, logNotificationModel: LogNotificationModel?, screenReferModel: ScreenReferModel?) {
        callAPI(repository.getChannelUrl(channelId),
            object : TypeToken<ChannelDetailModel>() {},
            { code, message, result ->
                logNotificationModel?.let {
                    // Logging is keyed by the channelId string, since this request has no content
                    // item.
                    view.sendLogNotificationPlayer(it, channelId, code)
                }
                view.onChannelUrl(code, message, result, channelId, screenReferModel)
                // The view is notified first. Then, if the code equals
                // ERROR_CANNOT_GET_DETAIL_CHANNEL's value, a separate clearRecommendCache request
                // is issued for this channel, so that code yields onChannelUrl(...) followed by
                // clearRecommendCache(channelId).
                if (code == ErrorCode.ERROR_CANNOT_GET_DETAIL_CHANNEL.value) clearRecommendCache(channelId)
            }, onError = { throwable ->
                logNotificationModel?.let {
                    view.sendLogNotificationPlayer(it, channelId, -1)
                }
                view.onErrorWithThrowable(throwable) {
                    getChannelUrl(channelId, isShowLoading, logNotificationModel, screenReferModel)
                }
            }, showLoading = isShowLoading
        )
    }

    override fun getHBOChannelUrl(channelId: String, screenRefer: ScreenReferModel?) {
        // Same follow-up on the detail-channel error code as getChannelUrl, but without
        // notification logging or a showLoading choice.
        callAPI(repository.getHBOChannelUrl(channelId),
            object : TypeToken<ChannelDetailModel>() {},
            { code, message, result ->
                view.onHBOChannelUrl(code, message, result, channelId, screenRefer)
                if (code == ErrorCode.ERROR_CANNOT_GET_DETAIL_CHANNEL.value) clearRecommendCache(channelId)
            }, onError = { throwable ->
                view.onErrorWithThrowable(throwable) {
                    getHBOChannelUrl(channelId, screenRefer)
                }
            }
        )
    }

    /**
     * Not an override of ContentService2, yet public; its result, code and message are all
     * ignored, and the channel URL handlers above call it on ERROR_CANNOT_GET_DETAIL_CHANNEL.
     */
    fun clearRecommendCache(channelId: String) {
        callAPI(repository.clearRedisRecommend(channelId),
            object : TypeToken<JsonObject>() {},
            { _, _, _ ->
            }
        )
    }
}
