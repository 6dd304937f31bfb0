/*
 * Builds POST requests for status, sign-in, configuration, channel, home and playback data, each
 * returning an Observable of the raw JSON reply. authenticate posts to the given domain and, on a
 * success code, chains into getConfig. getConfig stores the API server, server time and menu list
 * in EnvironmentHelper and AppConfig, then chains into getChannelList. Most other methods build
 * their service from EnvironmentHelper.baseApiUrl at call time, so they reach whatever server
 * getConfig last stored. In every chain, a reply without a success code is emitted as-is and the
 * next request is not made.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import unnamed.Schedulers
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource
import vn.brivinia.mytvb2c.model.UserInfo

class EmcRepositoryImpl  : RepositoryImpl(), EmcRepository {

    override fun checkEMCStatus(): Observable<JsonObject> {
        // The base URL is read when this method is called, not when the Observable is subscribed.
        val apiService = RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
        return apiService.post(
            "check/emc",
            RequestParam().apply {
                addDefaultParamAuthen()
            }
        )
    }


    override fun authenticate(domain: String): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, domain)
            .post(
                "authen".appendApiVersion(),
                RequestParam().apply {
                    addDefaultParamAuthen()
                }
            )
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A reply without a result field reads as -1. A success code switches the stream
                // to getConfig on the same domain; any other code emits the authen reply itself.
                if (it.getInt("result", -1).isResponseCodeSuccess()) {
                    getConfig(domain)
                } else {
                    Observable.just(it)
                }
            }
    }

    fun getConfig(domain: String): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, domain)
            .post(
                "get-config".appendApiVersion(),
                RequestParam().apply {
                    addDefaultParamAuthen()
                }
            )
            .doOnNext {
                if (it.getInt("result", -1).isResponseCodeSuccess()) {
                    // If data is absent, baseApiUrl becomes an empty string.
                    EnvironmentHelper.baseApiUrl = it.getJsonObj("data")?.getString("api_server", "") ?: ""
                    AppConfig.mServerTime = it.getJsonObj("data")?.getString("server_time", "") ?: ""
                    val menuSupportArr = it.getJsonObj("data")?.getJsonArr("menu_support")?: JsonArray()
                    // A missing or empty menu_support array leaves the existing
                    // AppConfig.menuSupportList untouched; only a non-empty array replaces it.
                    if (menuSupportArr.size() > 0) {
                        // The anonymous TypeToken subclass keeps the generic element type so Gson
                        // can build MenuSupportModel items.
                        val listType = object : TypeToken<MutableList<MenuSupportModel>>() {}.type
                        AppConfig.menuSupportList.clear()
                        AppConfig.menuSupportList.addAll(Gson().fromJson(menuSupportArr, listType))
                    }
                }
            }
            .flatMap {
                if (it.getInt("result", -1).isResponseCodeSuccess()) {
                    getChannelList()
                } else {
                    Observable.just(it)
                }
            }
    }

    fun getChannelList(): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "channel/list",
                RequestParam().apply {
                    addDefaultParamAuthen()
                }
            )
            .flatMap {
                // The emitted object is rebuilt with only result and message, so callers never get
                // the channel array from this stream; the channels go to ChannelManager instead.
                var code = it.getInt("result", -1)
                var msg = it.getString("message")
                val res = JsonObject().apply {
                    addProperty("result", code)
                    addProperty("message", msg)
                }
                if (code.isResponseCodeSuccess()) {
                    val data = it.getJsonArr("data")
                    // An empty data array leaves ChannelManager's current list unchanged.
                    if (data.size() > 0) {
                        val listType = object : TypeToken<MutableList<ContentModel.Data>>() {}.type
                        ChannelManager.setChannelList(Gson().fromJson(data, listType))
                    }
                }
                // Emitted for success and failure codes alike.
                Observable.just(res)
            }
    }

    override fun getChannelHomeEMC(): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "channel/home",
                RequestParam().apply {
                    addDefaultParamAuthen()
                    put("ver", "3")
                }
            )
    }

    override fun getChannelCateList(): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "channel/category",
                RequestParam().apply {
                    addDefaultParamAuthen()
                }
            )
    }

    override suspend fun getUserInfoV2(): Resource<UserInfo> {
        // Unlike the Observable methods, this suspend call uses the inherited service and
        // safeApiResult, passing the same path and params along with the call and the UserInfo
        // type token.
        val params = RequestParam.build()
        return safeApiResult(
            { service.postAsync("account/info", params) },
            UserInfoTypeToken(),
            path = "account/info",
            params = params
        )
    }


    override fun getHomePageEMC(): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "home",
                RequestParam().apply {
                    addDefaultParamAuthen()
                    put("ver_app_show", "7")
                }
            )
    }

    override fun getChannelUrlEMC(channelId: String): Observable<JsonObject> {
        // Playback takes two requests: channel/detail, then channel/play with fields from the
        // detail reply.
        return getChannelUrl2(channelId)
    }

    fun getChannelUrl2(channelId: String): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "channel/detail",
                RequestParam().apply {
                    addDefaultParamAuthen()
                    put("channel_id", channelId)
                }
            )
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.getInt("result", -1).isResponseCodeSuccess()) {
                    // On success the detail payload must hold a data object; its fields feed the
                    // play request.
                    val data = it.get("data").asJsonObject
                    getChannelUrl(data)
                } else {
                    Observable.just(it)
                }
            }
    }

    fun getChannelUrl(data: JsonObject): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "channel/play",
                RequestParam().apply {
                    addDefaultParamAuthen()
                    // channel_id, mf_code and hd are each read with asString and copied unchanged
                    // into the play request.
                    put("channel_id", data["channel_id"].asString)
                    put("mf_code", data["mf_code"].asString)
                    put("hd", data["hd"].asString)
                }
            )
    }


    /**
     * The caller supplies the whole parameter set; no default authentication fields are added
     * here.
     */
    override fun getTimeshiftUrl(params: RequestParam): Observable<JsonObject> {
        return RetrofitFactory.create(Service::class.java, EnvironmentHelper.baseApiUrl)
            .post(
                "channel/timeshift",
                params
            )
    }
}
