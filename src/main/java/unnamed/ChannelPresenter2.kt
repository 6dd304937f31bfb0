/*
 * Fetches channel data from the repository and reports each result to the view. Every request goes
 * through callAPI with a TypeToken that names the type the response data is parsed into. The
 * success callback receives the code, the message and the parsed data, and the failure callback
 * receives one value. Every path ends in a view call: EMC status falls back to true, the category
 * list falls back to an empty list, and the URL requests report errors through onErrorCommon.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class ChannelPresenter2(
    view: ChannelViewContract,
    repository: EmcRepository,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ChannelPresenterContract, ChannelViewContract, EmcRepository>(
    view,
    repository,
    compositeDisposable
), ChannelPresenterContract {

    override fun checkEMCStatus() {
        callAPI(repository.checkEMCStatus(), EmcStatusToken(), { code, message, data ->
            if (isResponseCodeSuccess(code) && data != null) {
                // EMC mode counts as on only when is_mode_emc equals 1; any other value means off.
                view.onCheckEMCStatus(message, data.getInt("is_mode_emc") == 1)
            } else {
                // An unsuccessful code or a null body is treated as EMC mode on.
                view.onCheckEMCStatus(message, true)
            }
        }, {
            view.onCheckEMCStatus(it, true)
        })
    }

    override fun getChannelCateList() {
        callAPI(repository.getChannelCateList(), CateListToken(), { code, _, data ->
            if (isResponseCodeSuccess(code) && !data.isNullOrEmpty()) {
                view.onChannelCateList(data)
            } else {
                // An unsuccessful or empty response gives the view an empty list rather than an
                // error.
                view.onChannelCateList(ArrayList())
            }
        }, {
            view.onChannelCateList(ArrayList())
        })
    }

    override fun getChannelTimeShift(params: RequestParam) {
        callAPI(repository.getTimeshiftUrl(params), TimeShiftToken(), { code, message, data ->
            if (isResponseCodeSuccess(code) && data != null) {
                view.onChannelTimeShift(data)
            } else {
                // A null message is passed on as an empty string.
                view.onErrorCommon(message ?: "")
            }
        }, {
            view.onErrorCommon(it)
        })
    }

    /**
     * Unlike the other requests, the code is not checked here; the view gets the raw code, the
     * message, possibly null data and the requested item.
     */
    override fun getChannelUrl(item: ContentModel.Data, useCache: Boolean) {
        callAPI(repository.getChannelUrlEMC(item.contentId), ChannelUrlToken(), { code, message, data ->
            view.onChannelUrl(code, message, item, data)
        }, {
            view.onErrorCommon(it)
        })
    }

    /** Model for map the response data  */
    private class EmcStatusToken : TypeToken<JsonObject>()

    /**
     * Nullable, so a missing list parses to null, which the success branch turns into an empty
     * list.
     */
    private class CateListToken : TypeToken<List<CateModel.Data>?>()

    private class TimeShiftToken : TypeToken<ContentUrlModel?>()

    private class ChannelUrlToken : TypeToken<ContentUrlModel?>()
}
