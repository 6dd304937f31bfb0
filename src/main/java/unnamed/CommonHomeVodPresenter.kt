/*
 * Connects a gift-code and trailer view to a repository. Each override runs one repository call
 * through the inherited callAPI helper and chooses a loading style for it. It then passes the
 * outcome to the matching view callback. Some failures hand the view a lambda that repeats the
 * same request with the same arguments.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV3
import vn.brivinia.mytvb2c.model.Resource

class CommonHomeVodPresenter(view: GiftCodeAndTrailerView, private val repository: VodApi, uiContext: CoroutineContext = Dispatchers.Main) :
    BasePresenterImpl<ContentApi2, GiftCodeAndTrailerView>(view, uiContext),
    ContentApi2 {
    override fun checkGiftCode(apiEndPoint: String, paramsApi: String) {
        // Uses dialog loading. The view receives code, message and data unchanged, so it decides
        // what each code means.
        callAPI(action = { repository.checkGiftCode(apiEndPoint, paramsApi) }, loadingType = LoadingType.Dialog, onSuccess = { code, message, data ->
            view.onCheckGiftCode(code, message, data)
        }, onFailed = {

        })
    }

    override fun getGiftCode(apiEndPoint: String, paramsApi: String) {
        callAPI(action = { repository.getGiftCode(apiEndPoint, paramsApi) }, loadingType = LoadingType.None, onSuccess = { code, message, data ->
            view.onGetGiftCode(code, message, data)
        }, onFailed = {
            it?.let { e -> view.onErrorWithThrowable(e) { getGiftCode(apiEndPoint, paramsApi) } }
        })
    }

    override fun getHome(typeId: String, moduleId: String, apiPath: String, mode: String, apiVer: String) {
        callAPI(action = {
            repository.getHome(typeId, moduleId, apiPath, mode, apiVer)
        }, loadingType = LoadingType.ProgressBar, onSuccess = { code: Int, msg: String, v: HomeVodModelV3? ->
            if (isResponseCodeSuccess(code)) {
                // A success code with a null body goes to onDataNull, not onSuccess. A non-success
                // code goes to onErrorWithResult with its message.
                if (v != null) view.onSuccess(v)
                else view.onDataNull()
            } else view.onErrorWithResult(code, msg)
        }, onFailed = {
            it?.let { e -> view.onErrorWithThrowable(e) { getHome(typeId, moduleId, apiPath, mode, apiVer) } }
        })
    }

    override fun getTrailer(contentId: String, typeId: String, adTag: String) {
        callAPI(action = {
            repository.getTrailer(contentId, typeId)
        }, loadingType = LoadingType.None, onSuccess = { code: Int, msg: String, bodyModel: ContentUrlModel? ->
            view.onGetTrailer(code, msg, bodyModel, adTag)
        }, onFailed = {
            view.onGetTrailer(-99, "", null)
        })
    }

}
