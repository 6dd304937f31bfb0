/*
 * Fetches clip lists, schedules, content ids and playback URLs from the repository and forwards
 * each result to the view. Every request goes through callAPI with a Gson TypeToken naming the
 * parsed type. On a thrown error, four of the five methods hand the view a lambda that repeats the
 * same request, so the view can retry it. getSchedule instead reports an empty schedule with an
 * empty message.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.ChannelZeroContentModel
import vn.brivinia.mytvb2c.model.ChannelZeroScheduleModel
import io.reactivex.disposables.CompositeDisposable

class ChannelZeroPresenter(view: ChannelZeroView, repository: ChannelZeroRepository, compositeDisposable: CompositeDisposable)
	: BasePresenter<ChannelContentApi, ChannelZeroView, ChannelZeroRepository>(view, repository, compositeDisposable), ChannelContentApi {

	override fun getClipList() {
		repository.getClipList().callAPI(ClipListTypeToken(), onSuccess = { code, _, list: MutableList<ChannelZeroContentModel>? ->
			if (code.isResponseCodeSuccess() && list != null) {
				view.onList(list)
			} else {
				// A failed code or a null body still calls onList, with an empty list, rather than
				// leaving the view without a call.
				view.onList(arrayListOf())
			}
		}, onError = {
			view.onErrorWithThrowable(it) { getClipList() }
		})
	}

	override fun getContentId() {
		// Code, message and content are passed on unchecked, so the view decides what a failed
		// code or null content means.
		repository.getContentId().callAPI(ScheduleModelTypeToken(), onSuccess = { code, message, content: ChannelZeroScheduleModel? ->
			view.onGetContentId(code, message, content)
		}, onError = {
			view.onErrorWithThrowable(it) { getContentId() }
		})
	}

	override fun getLiveUrl(channelId: String, mfCode: String) {
		repository.getLiveUrl(channelId, mfCode).callAPI(LiveUrlTypeToken(), onSuccess = { code, message, url: ContentUrlModel? ->
			if (code.isResponseCodeSuccess() && url != null) {
				view.onLiveUrl(url)
			} else {
				// The server message is reported as a link error when the code fails or the URL is
				// null.
				view.onGetLinkError(message)
			}
		}, onError = {
			view.onErrorWithThrowable(it) { getLiveUrl(channelId, mfCode) }
		})
	}

	override fun getSchedule() {
		repository.getSchedule().callAPI(ScheduleListTypeToken(), onSuccess = { code, message, list: MutableList<ChannelZeroScheduleModel>? ->
			if (code.isResponseCodeSuccess() && list != null) {
				view.onSchedule(list, message)
			} else {
				view.onSchedule(arrayListOf(), message)
			}
		}, onFailed = { _ ->
			view.onSchedule(arrayListOf(), "")
		})
	}

	override fun getZone2Url(model: ChannelZeroContentModel) {
		repository.getClipUrl(model.contentId).callAPI(Zone2UrlTypeToken(), onSuccess = { code, _, url: ContentUrlModel? ->
			if (code.isResponseCodeSuccess() && url != null) {
				view.onZone2Url(model, url)
			}
		}, onError = {
			view.onErrorWithThrowable(it) { getZone2Url(model) }
		})
	}
}
