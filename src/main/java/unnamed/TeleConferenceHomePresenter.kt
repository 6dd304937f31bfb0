/*
 * Loads a conference room and the URLs of its live or recorded stream, and turns each outcome into
 * a call on the view. Each method starts one callAPI request, and only getHome names a loading
 * style. An error that carries a throwable reaches the view with a lambda that repeats the same
 * call.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * Presenter of the conference room page: the room (`api_url` of the service, by
 * teleconference_id), its live stream (`teleconference/live-play`) and its recording
 * (`teleconference/tvod-play`). The stream calls carry the conference's fields on to the view.
 */
class TeleConferenceHomePresenter(view: TeleConferenceHomeView, private val repository: TeleConferenceService) :
    BasePresenterImplV2<StreamUrlView, TeleConferenceHomeView>(view, Dispatchers.Main), StreamUrlView {

    override fun getHome(teleconferenceId: String, apiUrl: String) {
        callAPI(
            func = { repository.getHome(teleconferenceId, apiUrl) },
            loadingType = LoadingStyle.ProgressBar,
            onSuccess = { code, message, data ->
                when {
                    // Checked first, so a failing code is reported even when data came back; a
                    // null message becomes an empty string.
                    !isResponseCodeSuccess(code) -> view.onErrorWithResult(code, message ?: "")
                    data == null -> view.onDataNull()
                    else -> view.onData(data)
                }
            },
            onError = { e -> e?.let { view.onErrorWithThrowable(it) { getHome(teleconferenceId, apiUrl) } } }
        )
    }

    override fun getLiveUrl(teleconferenceId: String, contentId: String, mfCode: String, startTime: String, title: String, rollCall: Boolean) {
        callAPI(
            func = { repository.getLiveUrl(teleconferenceId) },
            onSuccess = { code, message, data -> view.onLiveUrl(code, message ?: "", data, contentId, mfCode, startTime, title, rollCall) },
            onError = { e -> e?.let { view.onErrorWithThrowable(it) { getLiveUrl(teleconferenceId, contentId, mfCode, startTime, title, rollCall) } } }
        )
    }

    override fun getTvodUrl(teleconferenceId: String, contentId: String, mfCode: String, startTime: String, title: String) {
        callAPI(
            func = { repository.getTvodUrl(teleconferenceId) },
            onSuccess = { code, message, data -> view.onTvodUrl(code, message ?: "", data, contentId, mfCode, startTime, title) },
            onError = { e -> e?.let { view.onErrorWithThrowable(it) { getTvodUrl(teleconferenceId, contentId, mfCode, startTime, title) } } }
        )
    }
}
