/*
 * Builds content API requests that return Gson JsonObject observables. Each method fills a
 * RequestParam with its fields and passes it, together with an endpoint path, to the inherited
 * createObservable. Most of the methods move the request onto the RxJava io scheduler. The class
 * holds no state, and its only side effect is that doEndCCU clears a stored flag in StorageUtils
 * once the server reports success.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable
import unnamed.Schedulers
import vn.brivinia.mytvb2c.data.models.RequestParam

class ContentRepositoryImpl : BaseRepository(), MyListRepository {

    override fun addMyList(
        typeId: String,
        contentId: String,
        isChannel: String,
        isHBO: String,
        myListStatus: ItemMode,
        moduleServiceId: String): Observable<JsonObject> {
        // Any myListStatus other than ItemMode.ADD sends the request to the remove endpoint, so
        // the same parameters serve both adding and removing.
        return createObservable(
            api = service,
            path = if (myListStatus == ItemMode.ADD) ApiEndpoint.ContentAddMyList.path else ApiEndpoint.ContentRemoveMyList.path,
            params = RequestParam.build().apply {
                put("type_id", typeId)
                put("content_id", contentId)
                put("is_channel", isChannel)
                put("is_hbo", isHBO)
                // An empty moduleServiceId leaves the key out of the request entirely instead of
                // sending a blank value.
                if (moduleServiceId.isNotEmpty())
                    put("module_service_id", moduleServiceId)
            }
        ).subscribeOn(Schedulers.io()).map {
            it
        }
    }

    fun doEndCCU(): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = "end-content",
            params = RequestParam.build().apply {
                put("time_call_api", AppConfig.getCurrentTime().toString())
            }
        ).subscribeOn(Schedulers.io()).map {
            // A missing result field reads as -1. The flag is cleared only when the code passes
            // isResponseCodeSuccess, so any other outcome keeps the end call required. The
            // response is passed on either way, and the flag change happens only once a subscriber
            // receives it.
            val result = it.getInt("result", -1)
            if (result.isResponseCodeSuccess()) {
                StorageUtils.setRequireEndCCU(false)
            }
            it
        }
    }

    fun likeContent(
        contentId: String,
        typeId: String,
        action: String,
        isHBO: String,
    ): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = ApiEndpoint.ContentLike.path,
            params = RequestParam.build().apply {
                put("content_id", contentId)
                put("type_id", typeId)
                put("action", action)
                put("is_hbo", isHBO)
            }
        ).subscribeOn(Schedulers.io()).map {
            it
        }
    }

    fun giftCodeApi(
        apiEndPoint: String,
        paramsApi: String,
    ): Observable<JsonObject> {
        return createObservable(
            api = service,
            path = apiEndPoint,
            params = RequestParam.build().apply {
                put("param_api", paramsApi)
            }
        )
    }

}
