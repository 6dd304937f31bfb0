/*
 * Runs the startup authentication flow as a chain of RxJava JSON calls. callCTL posts to the CTL
 * endpoint, retrying on failure, and stores the returned authentication domains and paths.
 * Depending on the is_mode_emc flag, the resolved isp and the isConnect flag, it then either
 * passes the CTL reply through or goes on to advertise, authentication, profile and startup-ads
 * requests. Two fields carry state between steps: retryCount across CTL retries, and
 * configUnchanged, which updateAuthenConfig must set before callCTL's later step reads it. Failed
 * CTL and authentication calls surface as ExceptionWrapper errors, while failed ads calls are
 * folded into payloads with result 0.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.functions.Function
import unnamed.Schedulers
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AAAControllerModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.AuthenModel
import vn.brivinia.mytvb2c.model.AuthenResponseModel
import vn.brivinia.mytvb2c.model.CheckFirstModel

class AuthenCtlRepository : BaseRepository(), AuthenRepository {
    /**
     * Counts CTL retries made by this instance; retryCtl allows at most three before giving up.
     */
    private var retryCount = 0
    /**
     * Set by updateAuthenConfig and read by callCTL to decide whether a connected session can skip
     * re-authentication and go straight to profiles.
     */
    private var configUnchanged = false

    fun requestCtl(): Observable<JsonObject> {
        val param = RequestParam()
        // Default authentication params come first; user info entries are then copied onto the
        // same request.
        param.addDefaultParamAuthen()
        SurveyPreferences.getUserInfo()?.let { profile: Map<String, String> ->
            for ((key, value) in profile) {
                param[key] = value
            }
        }
        return RetrofitFactory.create(ApiService::class.java, ApiUrlConfig.CTL_URL)
                .post(ApiEndpoint.CTL.path, param)
                .onErrorResumeNext(Function { throwable: Throwable ->
                    throwable.printStackTrace()
                    // Each failure waits 10 seconds before retryCtl decides whether to try again.
                    // Every retried requestCtl has its own handler, so a failure there restarts
                    // this wait.
                    Observable.timer(10000, TimeUnit.MILLISECONDS)
                            .flatMap { aLong: Long -> retryCtl(throwable, aLong) }
                })
    }

    /**
     * Trace: the first attempt fails, and retries 1 and 2 reuse the current URL. Retry 3 refreshes
     * CTL_URL first. If that fourth attempt also fails, retryCount is 3 and the original error is
     * wrapped with the CTL path and emitted.
     */
    private fun retryCtl(throwable: Throwable, aLong: Long): Observable<JsonObject> {
        if (retryCount < 3) {
            retryCount++
            // Refresh the CTL url before the last retry
            if (retryCount == 3) ApiUrlConfig.CTL_URL = ApiUrlConfig.getCtlUrl()
            return requestCtl()
        } else
            return Observable.error<JsonObject>(ExceptionWrapper(throwable, ApiEndpoint.CTL.path))
    }

    /**
     * Failure path of getAdvertise2: the throwable is dropped and the CTL data is still returned
     * under data_ctl with result 0, so a failed advertise call never fails the chain.
     */
    fun advertiseError(aaaControllerModel: JsonObject,throwable: Throwable): Observable<JsonObject>{
        val data = JsonObject()
        data.add("data_ctl", aaaControllerModel)
        val response = JsonObject()
        response.addProperty("result", 0)
        response.add("data", data)
        return Observable.just(response)
    }

    /**
     * Always answers with result 0 and data_ctl. data_advertise is added only when the advertise
     * reply's result, read with -1 as the fallback, counts as success; its data is then nested one
     * level deeper as data_advertise.data.
     */
    fun advertiseSuccess(aaaControllerModel: JsonObject,it: JsonObject): Observable<JsonObject> {
        val result = it.getInt("result", -1)
        var data = JsonObject()
        data.add("data_ctl", aaaControllerModel)
        if (result.isResponseCodeSuccess()) {
            val advertiseObject = it.getJsonElement("data")
            val advertiseDataObject = JsonObject()
            advertiseDataObject.add("data", advertiseObject)
            data.add("data_advertise", advertiseDataObject)
        }
        val response = JsonObject()
        response.addProperty("result", 0)
        response.add("data", data)
        return Observable.just(response)
    }

    private fun saveAccountProfile(accountProfile: JsonObject) {
        val responseCode = accountProfile.getInt("result", -1)
        // A non-success profile reply leaves the current ProfileManager instance untouched.
        if (!responseCode.isResponseCodeSuccess()) return
        val response =
                Gson().fromJson(accountProfile["data"], AccountProfileModel::class.java)
        ProfileManager.setInstance(response)
    }
    /**
     * Sent to the authentication domain with only the base params; both outcomes end in a result 0
     * payload carrying the CTL data.
     */
    fun getAdvertise2(aaaControllerModel : JsonObject): Observable<JsonObject> {
        return RetrofitFactory.create(ApiService::class.java, ApiConfig2.getDomainAuthen())
                .post(appendApiVersion(ApiEndpoint.GetAdvertise.path), RequestParam.build())
                .subscribeOn(Schedulers.io())
                .flatMap<JsonObject> { t: JsonObject ->
                    advertiseSuccess(aaaControllerModel,t)
                }
                .onErrorResumeNext(Function { throwable: Throwable ->
                    advertiseError(aaaControllerModel,throwable)
                })
    }
    /**
     * Marks startup ads as failed inside the CTL data itself, so the caller still gets result 0
     * with ads_startup.error_desc. A socket timeout gives API_TIMEOUT; any other error gives
     * API_ERROR.
     */
    fun adsStartupError(aaaControllerModel: JsonObject, throwable: Throwable): Observable<JsonObject>{
        val advertiseObject= JsonObject()
        if(throwable is SocketTimeoutException){
            advertiseObject.addProperty("error_desc", PlayerErrorType.API_TIMEOUT.value)
        }else {
            advertiseObject.addProperty("error_desc", PlayerErrorType.API_ERROR.value)
        }
        // Mutates the passed object in place, the same one the caller handed to getAdsStartup2.
        aaaControllerModel.add("ads_startup",advertiseObject)
        val response = JsonObject()
        response.addProperty("result", 0)
        response.add("data", aaaControllerModel)
        return Observable.just(response)
    }
    /**
     * Adds ads_startup only on a successful reply; otherwise the CTL data is returned unchanged.
     * The wrapper's result is 0 in both cases.
     */
    fun adsStartupSuccess(aaaControllerModel: JsonObject,it: JsonObject): JsonObject{
        val result = it.getInt("result", -1)
        if (result.isResponseCodeSuccess()) {
            aaaControllerModel.add("ads_startup",it["data"])
        }
        val response = JsonObject()
        response.addProperty("result", 0)
        response.add("data",aaaControllerModel)
        return response
    }
    fun getAdsStartup2(aaaControllerModel: JsonObject): Observable<JsonObject> {
        // With no ads server configured, no request is made and the CTL data is returned as a
        // successful payload.
        if (ServerConfig.adsServer.isEmpty()) {
            val response = JsonObject()
            response.addProperty("result", 0)
            response.add("data", aaaControllerModel)
            return Observable.just(response)
        }
        val adsServer = ServerConfig.adsServer
        return RetrofitFactory.create(ApiService::class.java, adsServer, 1L, SurveyPreferences.getSession())
                .get("api/v1/ads/startup",  FieldMapParams().apply {
                    put("device_type", "9")
                    // area_code and manufacturer_id come from the stored authentication response
                    // and fall back to empty strings when none has been saved.
                    put("area_code", SurveyPreferences.getResponse()?.getString("area_code") ?:"")
                    put("platform", "android_tv")
                    put("ver", "451")
                    put("profile_id", ProfileManager.currentProfileId)
                    put("manufacturer_id", SurveyPreferences.getResponse()?.getString("manufacturer_id", "") ?: "")
                })
                .subscribeOn(Schedulers.io())
                .map<JsonObject> { t: JsonObject ->
                    adsStartupSuccess(aaaControllerModel,t)
                }
                .onErrorResumeNext(Function { throwable: Throwable ->
                    adsStartupError(aaaControllerModel,throwable)
                })
    }
    /**
     * Tags authentication failures with the current authentication path so callers can tell them
     * apart from CTL failures.
     */
    fun handleAuthenError(it: Throwable): Observable<JsonObject> {
        return Observable.error(ExceptionWrapper(it, ApiConfig2.getAuthenPath()))
    }
    /**
     * Does nothing unless the CTL reply succeeded, so configUnchanged keeps its previous value on
     * a failed reply.
     */
    fun updateAuthenConfig(it:JsonObject){
        val responseCode = it.getInt("result", -1)

        if (responseCode.isResponseCodeSuccess()) {
            val jsonObject = it["data"]
            val model = Gson().fromJson(jsonObject, AAAControllerModel::class.java)
            // Compared before the saves below overwrite the stored values. Reordering would make
            // the domain, path and version checks always match. The config also counts as changed
            // when there is no in-memory response or no saved session.
            configUnchanged = ApiConfig.response != null
                    && !TextUtils.isEmpty(SurveyPreferences.getSession())
                    && model.domainAuthen.domainAuthenMytv == SurveyPreferences.getAuthenDomain() &&
                    model.domainAuthen.domainAuthenKid == SurveyPreferences.getAuthenDomainKid() &&
                    model.apiVersion == SurveyPreferences.getApiVersion() &&
                    model.authenPath.authenPathMytv == SurveyPreferences.getAuthenPath() &&
                    model.authenPath.authenPathKid == SurveyPreferences.getAuthenPathKid()
            SurveyPreferences.saveAuthenDomain(model.domainAuthen.domainAuthenMytv)
            SurveyPreferences.saveAuthenDomainKid(model.domainAuthen.domainAuthenKid)
            SurveyPreferences.saveApiVersion(model.apiVersion)
            SurveyPreferences.saveAuthenPath(model.authenPath.authenPathMytv)
            SurveyPreferences.saveAuthenPathKid(model.authenPath.authenPathKid)
            PluginServer.setPluginServer(model.pluginServer)
            ServerConfig.setServiceServer(model.serviceServer)
            // deviceTypeNew is applied only when present and non-empty; otherwise the existing App
            // value stays.
            if (model.deviceTypeNew?.isNotEmpty() == true) {
                App.deviceTypeNew = model.deviceTypeNew
            }
        }
    }
    /**
     * Authentication request; a successful reply continues into the profile calls inside
     * handleAuthenResponse. Any error on the way, including errors from those follow-up calls, is
     * rethrown as ExceptionWrapper.
     */
    fun authenticate3(param: RequestParam): Observable<JsonObject>{
        return RetrofitFactory.create(
                ApiService::class.java,
                ApiConfig2.getDomainAuthen()
        )
                .post(
                        appendApiVersion(ApiConfig2.getAuthenPath()),
                        param
                )
                .subscribeOn(Schedulers.io())
                .flatMap<JsonObject> { t: JsonObject -> handleAuthenResponse(t) }
                .onErrorResumeNext(Function { throwable: Throwable ->
                    handleAuthenError(
                            throwable
                    )
                })
    }
    fun handleAuthenResponse(response: JsonObject):Observable<JsonObject> {
        val responseCode = response.getInt(
                "result",
                -1
        )
        if (responseCode.isResponseCodeSuccess()) {
            // The outer reply is parsed first; its response field is then parsed again into
            // AuthenResponseModel, which becomes the in-memory response and is saved with its
            // session (empty when missing).
            val model: AuthenModel = Gson().fromJson(
                    response,
                    AuthenModel::class.java
            )
            val authenResponseModel = Gson().fromJson(model.response, AuthenResponseModel::class.java)
            // A null parse result throws here; inside authenticate3's flatMap that becomes an
            // ExceptionWrapper error.
            ApiConfig.response = authenResponseModel!!
            val response2 = Gson().toJson(authenResponseModel)
            SurveyPreferences.saveResponse(response2)
            SurveyPreferences.saveSession(authenResponseModel.session ?: "")
            // Cleared before refilling so promotions from an earlier authentication never linger
            // when the new reply has none.
            ApiConfig.promotionModels.clear()
            if (model.promotionModels != null && model.promotionModels!!.isNotEmpty()) {
                ApiConfig.promotionModels.addAll(model.promotionModels!!)
            }
            // A first-time device checks the first-profile flag before listing profiles; other
            // devices list profiles directly.
            if (SurveyPreferences.getFirstTime()) {
                return checkFirstProfiles()
            } else {
                return getProfiles()
            }
        } else {
            // Unsuccessful replies are passed downstream unchanged rather than raised as errors.
            return Observable.just(response)
        }
    }

    /**
     * Lists profiles on the authentication domain; every emitted reply also updates ProfileManager
     * when its result is a success.
     */
    override fun getProfiles(): Observable<JsonObject>{
        return createObservable(
                RetrofitFactory.create(
                        ApiService::class.java,
                        ApiConfig2.getDomainAuthen()
                ), appendApiVersion(
                ProfileEndpoint.ProfileList.path
        ), RequestParam.build(), reAuthen = true
        ).doOnNext { accountProfile: JsonObject ->
            saveAccountProfile(
                    accountProfile
            )
        }
    }

    /**
     * Clears the stored first-time flag only on success, so a failed check is repeated on the next
     * login. The chain continues to getProfiles either way.
     */
    fun handleCheckFirst(it:JsonObject): Observable<JsonObject>{
        val responseCode = it.getInt("result", -1)
        if (responseCode.isResponseCodeSuccess()) {
            val jsonObject = it["data"]
            val isFirstTime =
                    Gson().fromJson(jsonObject, CheckFirstModel::class.java)
            ProfileManager.setIsFirst(isFirstTime.isFirst)
            SurveyPreferences.saveFirstTime(false)
        }
        return getProfiles()
    }
    override fun checkFirstProfiles(): Observable<JsonObject>{
        return createObservable(
                RetrofitFactory.create(
                        ApiService::class.java,
                        ApiConfig2.getDomainAuthen()
                ),
                appendApiVersion(
                        ProfileEndpoint.CheckFirst.path
                ), RequestParam.build(), reAuthen = true
        )
                .flatMap<JsonObject> { t: JsonObject -> handleCheckFirst(t) }
    }

    /**
     * No error handling here; failures reach the subscriber as they are.
     */
    override fun convertAccountLink(): Observable<JsonObject> {
        return RetrofitFactory.create(ApiService::class.java, ApiConfig2.getDomainAuthen())
                .post(appendApiVersion("hst/convert-link-account"), RequestParam.build())
    }

    override fun logoutOldDevice(memberIdLogout: String, areaCodeLogout: String): Observable<JsonObject> {
        val service = RetrofitFactory.create(ApiService::class.java, ApiConfig2.getDomainAuthen())
        val path = appendApiVersion("hst/logout-account-old")
        // The base params plus the member and area code of the account to log out.
        return service.post(path, RequestParam.build().apply {
            put("member_id_logout", memberIdLogout)
            put("area_code_logout", areaCodeLogout)
        })
    }

    /**
     * Example with isConnect false, is_mode_emc 0 and the hard-coded isp: the CTL data goes to
     * getAdvertise2, which emits result 0 with data_ctl and data_advertise. The final step is
     * skipped because isConnect is false.
     */
    override fun callCTL(isConnect:Boolean): Observable<JsonObject>{
        // Step1: Call CTL API
        return requestCtl()
                .doOnNext { t:JsonObject->
                    updateAuthenConfig(t)
                }
                .subscribeOn(Schedulers.io())
                .flatMap { t: JsonObject->
                    // Process CTL response data
                    val responseCode = t.getInt("result", -1)
                    // Username from stored user info, compared below against three configured
                    // usernames.
                    val cp = SurveyPreferences.getUserInfo()?.get("username") ?: ""
                    if (responseCode.isResponseCodeSuccess()) {
                        val isModeEmc: Int
                        // A missing data object or flag counts as 0.
                        isModeEmc = t.getJsonObj("data")?.getInt("is_mode_emc") ?: 0
                        if(isModeEmc == 1){
                            if(!isConnect){
                                val data = JsonObject()
                                data.add("data_ctl", t.getJsonObj("data"))
                                val response = JsonObject()
                                response.addProperty("result", 0)
                                response.add("data", data)
                                // Not connected: the CTL data is wrapped the same way as the
                                // advertise payloads.
                                return@flatMap Observable.just(response)
                            }else {
                                return@flatMap Observable.just(t)
                            }
                        }else {
                            // A missing data object or isp value falls back to "other".
                            val checkMobile = t.getJsonObj("data")?.getString("isp") ?: "other"
                            // The three configured usernames force the hard-coded isp; any other
                            // user keeps the isp from the CTL reply.
                            val isp = if (cp != App.instance.resources.getString(R.string.username_1) &&
                                    cp != App.instance.resources.getString(R.string.username_3)
                                    && cp != App.instance.resources.getString(R.string.username_2)) {
                                checkMobile
                            } else {
                                "vnpt"
                            }
                            // Writes the resolved isp back into the CTL data so later steps and
                            // subscribers see it.
                            t.getJsonObj("data")?.addProperty("isp", isp)
                            //check thuê bao vnpt
                            if(isp=="vnpt"){
                                // Connected sessions skip advertise and either reuse the existing
                                // authentication or authenticate again.
                                if(isConnect){
                                    if (configUnchanged) {
                                        if (SurveyPreferences.getFirstTime()) {
                                            return@flatMap checkFirstProfiles()
                                        } else {
                                            return@flatMap getProfiles()
                                        }
                                    } else {
                                        // Config changed or no session: authenticate anew with the
                                        // "2" parameter set.
                                        return@flatMap authenticate3(RequestParam.createParamsAuthenticate("2"))
                                    }
                                }
                                return@flatMap getAdvertise2(t.getJsonObj("data") ?: JsonObject())
                            }else {
                                // Any other isp returns the CTL reply with only the isp field
                                // adjusted.
                                return@flatMap Observable.just(t)
                            }
                        }
                    } else {
                        // A failed CTL result is passed through without further calls.
                        return@flatMap Observable.just(t)
                    }
                }
                .subscribeOn(Schedulers.io())
                .flatMap {t:JsonObject->
                    if(t.getInt("result", -1).isResponseCodeSuccess() && isConnect)
                        // Only for connected sessions with a successful result: startup ads are
                        // merged into the data object of whatever the previous step emitted, or
                        // into an empty object when it has none.
                        getAdsStartup2(t.getJsonObj("data")?:JsonObject())
                    else Observable.just(t)
                }
    }
}
