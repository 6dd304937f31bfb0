/*
 * Turns view requests for channels, playlists, DRM sessions, timeshift URLs, gift codes, likes,
 * my-list, voting and conference actions into repository calls, and sends each answer back to the
 * ApiCallback view. Nearly every method passes the inherited callAPI an Observable, a TypeToken
 * subclass naming the payload type, and success and error lambdas. The success lambda receives a
 * code, a message and the parsed data, and most methods check isResponseCodeSuccess before they
 * touch the view. The two DRM methods use callDrmToday instead and pick the repository call from
 * the ActionType. Some methods take the repository as an argument, while others build one inline
 * for each call.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ChannelModel
import vn.brivinia.mytvb2c.model.PlayListModel
import vn.brivinia.mytvb2c.model.TvodModel
import vn.brivinia.mytvb2c.model.interf.CheckSocketModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonElement

/**
 * The constructor hands the view, repository and CompositeDisposable to BasePresenter, and the
 * class adds no fields of its own; every view call below uses a null-safe call, so it is skipped
 * once the view is null.
 */
class ContentPresenter constructor(view: ApiCallback,
                                   repository: ComposableSubscription,
                                   compositeDisposable: CompositeDisposable) :
        BasePresenter<PresenterContract, ApiCallback, ComposableSubscription>(view, repository, compositeDisposable),
        PresenterContract {

    /**
     * The view always receives a list, never null: an empty one when the code fails, when the data
     * is null or empty, or when the request errors. This method uses LoadingStyle.None, while the
     * category list below uses showLoading = false.
     */
    override fun getChannelFavList(repository: ChannelRepository) {
        callAPI(
                repository.getChannelFavoriteList(),
                ChannelFavListCallback(),
                onAPISuccess = { code, _, data ->
                    if (isResponseCodeSuccess(code) && data.isNullOrEmpty().not()) {
                        view?.onChannelFavList(data)
                    } else {
                        view?.onChannelFavList(arrayListOf())
                    }
                    Unit
                },
                onAPIError = { view?.onChannelFavList(arrayListOf()) },
                loadingStyle = LoadingStyle.None
        )
    }

    /**
     * Follows the same pattern as the favourite list, with category data: any failure, including
     * an empty result, becomes an empty list for onChannelCateList.
     */
    override fun getChannelCateList(repository: ChannelRepository) {
        callAPI(
                repository.getChannelCateList(),
                ChannelCateListCallback(),
                onAPISuccess = { code, _, data ->
                    if (isResponseCodeSuccess(code) && data.isNullOrEmpty().not()) {
                        view?.onChannelCateList(data)
                    } else {
                        view?.onChannelCateList(arrayListOf())
                    }
                    Unit
                },
                onAPIError = { view?.onChannelCateList(arrayListOf()) },
                showLoading = false
        )
    }

    /**
     * The view hears only about success codes; a response with a failure code reaches neither
     * onAddPlayList nor onCommonError, while request errors go to onCommonError.
     */
    override fun addPlayList(name: String, typeId: String, repository: PlayListService) {
        callAPI(
                repository.addPlayList(name, typeId),
                AddPlayListCallback(),
                onAPISuccess = { code, message, _ ->
                    if (isResponseCodeSuccess(code)) {
                        view?.onAddPlayList(code, message)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * The repository takes typeId before idPlayList, which is the reverse of this method's
     * parameter order, so keep the positions aligned when editing either side.
     */
    override fun addContentPlayList(idPlayList: String, typeId: String, contentId: String, repository: PlayListService) {
        callAPI(
                repository.addContentPlayList(typeId, idPlayList, contentId),
                AddContentPlayListCallback(),
                onAPISuccess = { code, message, _ ->
                    if (isResponseCodeSuccess(code)) {
                        view?.onAddContentPlayList(code, message)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Only null data is rejected, so an empty playlist page still reaches onGetPlayList together
     * with its code and message.
     */
    override fun getPlayList(page: Int, typeId: String, repository: PlayListService) {
        callAPI(
                repository.getPlayList(page, typeId),
                PlayListCallback(),
                onAPISuccess = { code, message, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        view?.onGetPlayList(code, message, data)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Runs fire-and-forget: a fresh ContentApiRepository is built per call, and both lambdas
     * discard the outcome, so the view never learns whether the points were submitted.
     */
    override fun submitVPoint(name: String, point: String, type: String, id: String) {
        callAPI(
                ContentApiRepository().submitVpoint(name = name, point = point, type = type, id = id),
                SubmitVpointCallback(),
                onAPISuccess = { _, _, _ -> Unit },
                onAPIError = { _ -> },
                showLoading = false
        )
    }

    /**
     * The view gets the TvodModel only if its schedules list has entries; for example, data with
     * an empty schedules list, a failure code, or an error all produce onChannelTvod(null). This
     * request shows a dialog-style loading indicator.
     */
    override fun getChannelTvod(channelId: String, repository: ChannelRepository) {

        callAPI(
                repository.getSchedule(channelId),
                ChannelTvodCallback(),
                onAPISuccess = { code, _, data ->
                    if (isResponseCodeSuccess(code) && data?.schedules.isNullOrEmpty().not()) {
                        view?.onChannelTvod(data)
                    } else {
                        view?.onChannelTvod(null)
                    }
                    Unit
                },
                onAPIError = { view?.onChannelTvod(null) },
                loadingStyle = LoadingStyle.Dialog
        )
    }

    /**
     * The three timeshift methods differ only in where the Observable comes from. Each delivers a
     * ContentUrlModel to onChannelTimeShift and sends the server message to onCommonError on a
     * failure code or null data. None passes a loading argument, so callAPI's default applies.
     */
    override fun getConferenceTimeShift(params: RequestParam) {
        callAPI(
                ConferenceTvRepository().getConferenceTimeShift(params),
                ConferenceTimeShiftCallback(),
                onAPISuccess = { code, message, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        view?.onChannelTimeShift(data)
                    } else {
                        view?.onCommonError(message)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) }
        )
    }

    /**
     * This method builds a new TimeshiftUrlProvider per call; otherwise it behaves like the
     * conference and channel variants.
     */
    override fun getEventTimeShift(params: RequestParam) {
        callAPI(
                TimeshiftUrlProvider().getTimeshiftUrl(params),
                EventTimeShiftCallback(),
                onAPISuccess = { code, message, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        view?.onChannelTimeShift(data)
                    } else {
                        view?.onCommonError(message)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) }
        )
    }

    /**
     * This variant uses the caller's ChannelRepository, and its success and error handling matches
     * the two methods above.
     */
    override fun getChannelTimeShift(params: RequestParam, repository: ChannelRepository) {
        callAPI(
                repository.getTimeshiftUrl(params),
                ChannelTimeShiftCallback(),
                onAPISuccess = { code, message, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        view?.onChannelTimeShift(data)
                    } else {
                        view?.onCommonError(message)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) }
        )
    }

    /**
     * Drives a DRM session step for a channel. The chosen request's String response is handed to
     * the view together with the secondAction, channel and URL model that the caller passed in.
     */
    override fun drmTodayAction(action: ActionType, drmModel: DrmModel, repository: DrmTodayApi, secondAction: ActionType?, data: ChannelModel?, urlModel: ContentUrlModel?, reconnect: Boolean) {
        // PING_FIRST and PING_SECOND both go to pingDrmToday carrying their own action, END goes
        // to endDrmToday, and every other ActionType falls through to refreshDrmToday.
        val serviceAPI: Observable<String> = when (action) {
            ActionType.PING_FIRST -> repository.pingDrmToday(ActionType.PING_FIRST, drmModel)
            ActionType.PING_SECOND -> repository.pingDrmToday(ActionType.PING_SECOND, drmModel)
            ActionType.END -> repository.endDrmToday(drmModel)
            else -> repository.refreshDrmToday(drmModel)
        }

        // When reconnect is true, a successful response is dropped and only errors reach the view,
        // through onDrmTodayError tagged with the action.
        callDrmToday(
                serviceAPI,
                onResult = { response ->
                    if (reconnect.not())
                        view?.onDrmTodayAction(action, response, secondAction, data, urlModel, reconnect)
                },
                onError = { view?.onDrmTodayError(action, it) },
                addToDisposable = true,
        )
    }

    /**
     * Mirrors drmTodayAction but carries ContentModel.Data and reports to onDrmTodayActionContent;
     * the action-to-request mapping is written out twice, so changes must be made in both places.
     */
    override fun drmTodayActionContent(action: ActionType, drmModel: DrmModel, repository: DrmTodayApi, secondAction: ActionType?, data: ContentModel.Data?, urlModel: ContentUrlModel?, reconnect: Boolean) {
        val serviceAPI: Observable<String> = when (action) {
            ActionType.PING_FIRST -> repository.pingDrmToday(ActionType.PING_FIRST, drmModel)
            ActionType.PING_SECOND -> repository.pingDrmToday(ActionType.PING_SECOND, drmModel)
            ActionType.END -> repository.endDrmToday(drmModel)
            else -> repository.refreshDrmToday(drmModel)
        }

        callDrmToday(
                serviceAPI,
                onResult = { response ->
                    if (reconnect.not())
                        view?.onDrmTodayActionContent(action, response, secondAction, data, urlModel, reconnect)
                },
                onError = { view?.onDrmTodayError(action, it) },
                addToDisposable = true,
        )
    }

    /**
     * On a success code the view gets back the same action string it sent, which lets it update
     * the like state without reading the response data.
     */
    override fun likeContent(contentId: String, typeId: String, action: String, isHB0: String) {

        callAPI(
                ContentRepositoryImpl().likeContent(
                        contentId = contentId,
                        typeId = typeId,
                        action = action,
                        isHBO = "0"
                ),
                LikeContentCallback(),
                onAPISuccess = { code, _, _ ->
                    if (isResponseCodeSuccess(code)) {
                        view?.onLikeContent(action)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Passes false for showErr, showLoading, isRetry and isCheckToken, gives no error lambda, and
     * ignores success, so nothing from this call ever reaches the view.
     */
    override fun doEndCCU() {
        callAPI(
                ContentRepositoryImpl().doEndCCU(),
                EndCcuCallback(),
                onAPISuccess = { _, _, _ -> },
                showErr = false,
                showLoading = false,
                isRetry = false,
                isCheckToken = false
        )
    }

    /**
     * Passes no success or error lambdas at all, so whatever callAPI does by default is the only
     * handling; it uses the same four false flags as doEndCCU.
     */
    override fun sendBreakPoint(params: RequestParam, repository: BreakPointApi) {
        callAPI(
                repository.sendBreakPoint(params),
                SendBreakPointCallback(),
                showErr = false,
                showLoading = false,
                isRetry = false,
                isCheckToken = false
        )
    }

    /**
     * Builds a new ChannelRepositoryImpl per call and forwards only the "token" field of the JSON
     * reply; a failure code is silently ignored, while request errors go to onCommonError.
     */
    override fun refreshToken(domain: String, refreshToken: String) {
        callAPI(
                ChannelRepositoryImpl().refreshToken(domain, refreshToken),
                RefreshTokenCallback(),
                onAPISuccess = { code, _, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        // Reads the new token from the field named "token" in the parsed
                        // JsonObject.
                        val newToken = data.getString("token")
                        view?.onRefreshToken(newToken)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Forwards every response, whatever its code, so the view must judge success itself; request
     * errors are swallowed here, unlike in getGiftCode.
     */
    override fun checkGiftCode(apiEndPoint: String, paramsApi: String) {
        callAPI(
                ContentRepositoryImpl().giftCodeApi(apiEndPoint, paramsApi),
                CheckGiftCodeCallback(),
                onAPISuccess = { code, message, data -> view?.onCheckGiftCode(code, message, data) },
                onAPIError = { _ -> },
                showLoading = false
        )
    }

    /**
     * Calls the same giftCodeApi with the endpoint and parameters the caller supplies, and differs
     * from checkGiftCode only in the view method it calls and in sending errors to onCommonError.
     */
    override fun getGiftCode(apiEndPoint: String, paramsApi: String) {
        callAPI(
                ContentRepositoryImpl().giftCodeApi(apiEndPoint, paramsApi),
                GetGiftCodeCallback(),
                onAPISuccess = { code, message, data -> view?.onGetGiftCode(code, message, data) },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * The caller's myListStatus and moduleServiceId go straight to the repository; on a success
     * code onAddMyList is called with no arguments, so the view gets no response detail.
     */
    override fun addMyList(typeId: String, contentId: String, isChannel: String, isHB0: String, myListStatus: ItemMode, moduleServiceId: String) {
        callAPI(
                ContentRepositoryImpl().addMyList(
                        typeId,
                        contentId,
                        isChannel,
                        isHBO = "0",
                        myListStatus,
                        moduleServiceId
                ),
                AddMyListCallback(),
                onAPISuccess = { code, _, _ ->
                    if (isResponseCodeSuccess(code)) {
                        view?.onAddMyList()
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Like refreshToken, this passes only the "token" field to the view, and only when the code
     * succeeds and the data is non-null.
     */
    override fun getTokenPritatro() {
        callAPI(
                InteractiveRepository().getTokenPritatro(),
                GetTokenPritatroCallback(),
                onAPISuccess = { code, message, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        view?.onGetTokenPritatro(data.getString("token"))
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Every response code reaches onSubmitVoting, together with the voteId. On a request error the
     * view instead gets code -1, the error as the message and an empty voteId, while name and
     * vpoint are passed back unchanged either way.
     */
    override fun submitVoting(answer: String, voteId: String, name: String, vpoint: String) {
        val vote = InteractiveRepository().submitVoting(answer = answer, voteId = voteId)

        callAPI(
                vote,
                SubmitVotingCallback(),
                onAPISuccess = { code, message, _ ->
                    view?.onSubmitVoting(code, message, voteId, name, vpoint)
                },
                onAPIError = { view?.onSubmitVoting( -1, it, "", name, vpoint) },
                showLoading = false
        )
    }

    /**
     * Forwards the code, message and JsonObject data unfiltered, so failure codes also arrive at
     * onRollupConference.
     */
    override fun rollupTeleconference(teleconferenceId: String) {
        callAPI(
                ConferenceTvRepository().rollupConference(teleconferenceId),
                RollupConferenceCallback(),
                onAPISuccess = { code, message, data ->
                    view?.onRollupConference(code, message, data)
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Check trạng thái vote
     * */
    override fun checkVotingSocket(channelId: String) {
        // A fresh InteractiveRepository is built per call, and the parsed CheckSocketModel reaches
        // the view only on a success code with non-null data.
        callAPI(
                InteractiveRepository().checkVotingSocket(channelId),
                CheckVotingSocketCallback(),
                onAPISuccess = { code, message, data ->
                    if (isResponseCodeSuccess(code) && data != null) {
                        view?.onCheckVotingSocket(code, message, data)
                    }
                    Unit
                },
                onAPIError = { view?.onCommonError(it) },
                showLoading = false
        )
    }

    /**
     * Each subclass fixes the payload type callAPI parses for one request. The JsonElement ones are
     * used by requests whose data is ignored.
     */
    class CheckGiftCodeCallback : TypeToken<JsonObject>()
    /**
     * Both gift code requests parse their data as a JsonObject, which is what their view callbacks
     * receive unchanged.
     */
    class GetGiftCodeCallback : TypeToken<JsonObject>()
    class GetTokenPritatroCallback : TypeToken<JsonObject>()
    class SendBreakPointCallback : TypeToken<JsonElement>()
    class AddMyListCallback : TypeToken<JsonElement>()
    class EndCcuCallback : TypeToken<JsonElement>()
    class AddPlayListCallback : TypeToken<JsonElement>()
    class AddContentPlayListCallback : TypeToken<JsonElement>()
    /**
     * The list type named here is the data type that getPlayList passes to onGetPlayList.
     */
    class PlayListCallback : TypeToken<ArrayList<PlayListModel>>()
    class SubmitVpointCallback : TypeToken<JsonObject>()
    class LikeContentCallback : TypeToken<JsonElement>()
    /**
     * The favourite and category tokens name List types, which is what lets their success lambdas
     * test the data with isNullOrEmpty.
     */
    class ChannelFavListCallback : TypeToken<List<ContentModel.Data>>()
    class ChannelCateListCallback : TypeToken<List<CateModel.Data>>()
    /**
     * getChannelTvod reads schedules from this TvodModel to decide between passing the data and
     * passing null.
     */
    class ChannelTvodCallback : TypeToken<TvodModel>()
    /**
     * The three timeshift tokens share ContentUrlModel, which is why their success lambdas can all
     * call onChannelTimeShift.
     */
    class ChannelTimeShiftCallback : TypeToken<ContentUrlModel>()
    class EventTimeShiftCallback : TypeToken<ContentUrlModel>()
    class ConferenceTimeShiftCallback : TypeToken<ContentUrlModel>()
    /**
     * refreshToken and getTokenPritatro both rely on a JsonObject payload for their "token" field
     * lookup.
     */
    class RefreshTokenCallback : TypeToken<JsonObject>()
    class SubmitVotingCallback : TypeToken<JsonObject>()
    /**
     * checkVotingSocket's data arrives already parsed as a CheckSocketModel rather than raw JSON.
     */
    class CheckVotingSocketCallback : TypeToken<CheckSocketModel>()
    class RollupConferenceCallback : TypeToken<JsonObject>()
}
