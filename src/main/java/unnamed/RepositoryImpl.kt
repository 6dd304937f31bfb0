/*
 * Sends POST requests through ApiService and adds session recovery, retries and error logging, in
 * both an RxJava Observable form and a coroutine form. When a reply carries a session-invalid
 * result code, the code calls the controller (CTL) endpoint, stores the authentication domains,
 * paths and API version it returns, authenticates to get a new session, fetches config, and then
 * repeats the original request once. Three counters on the instance limit re-authentication to one
 * attempt per request, CTL retries to three and network-wait retries to three, and every request
 * made through the same instance shares them. Most entry points first check that baseApiUrl
 * contains the stored API version, and return a restart-required result without any network call
 * when it does not. Failures are logged to DebugLog and wrapped in ExceptionWrapper together with
 * the request path.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import io.reactivex.Observable
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.data.models.create
import vn.brivinia.mytvb2c.model.AAAControllerModel
import vn.brivinia.mytvb2c.model.AuthenModel
import vn.brivinia.mytvb2c.model.AuthenResponseModel
import vn.brivinia.mytvb2c.model.Resource

/**
 * Open, so subclasses can build their requests on createObservable and safeApiResult. It
 * implements BaseApi.
 */
open class RepositoryImpl : BaseApi {
    /**
     * 0 or 1. It is set to 1 while a re-authentication is running, so a second session-invalid
     * reply is returned to the caller instead of starting another one. Every path that ends a
     * request sets it back to 0.
     */
    private var reAuthenCount = 0
    /**
     * Counts CTL retries from 0 to 3, in both callCTL and callCTLV2. At 2 the CTL domain is
     * switched before the retry, and the next failure after 3 resets it and gives up.
     */
    private var retryCTL = 0
    /**
     * Counts retries after UnknownHostException or ConnectException in createObservable, up to 3.
     * It is reset on any reply that needs no re-authentication, and on final failure.
     */
    private var retryWaitingNetwork = 0

    /**
     * Built once, when the instance is created, from the base URL held at that moment.
     */
    val service = ApiClientFactory.create(ApiService::class.java, EnvironmentHolder.baseApiUrl)

    /**
     * Builds the ERROR_API log entry used for -404 results and failed requests, and hands it to
     * DebugLog. The parameters are serialized with Gson, and stackTrace is empty unless a caller
     * passes one.
     */
    fun pushDebugLog(apiPath: String, parameters: RequestParam, messageError: String, stackTrace: String = "") {
        val debugLog = JsonObject().apply {
            addProperty("tag", DebugLog.LogType.ERROR_API.name)
            add("data",
                JsonObject().apply {
                    addProperty("api_path", apiPath)
                    addProperty("api_domain", EnvironmentHolder.baseApiUrl)
                    addProperty("api_param", Gson().toJson(parameters))
                    addProperty("message_error", messageError)
                    addProperty("stack_trace", stackTrace)
                })
        }
        DebugLog.push(debugLog)
    }

    /**
     * Calls the CTL endpoint, stores what it returns, and then authenticates. Failures are retried
     * after 10 seconds each. The emitted value is whatever the last step produced: a failed CTL
     * reply, a failed authentication reply, or the config reply.
     */
    private fun callCTL(reAuthen: Boolean = false): Observable<JsonObject> {
        val params = RequestParam().apply {
            addDefaultParamAuthen()
            // Every entry of userInfo is sent. When userInfo is null, only the default
            // authentication parameters go out.
            AppStorage.userInfo?.forEach { (key, value) ->
                put(key, value)
            }
        }

        // A new client is created on each call, so a CTL_URL switched by the retry logic below
        // takes effect on the next attempt.
        return ApiClientFactory.create(ApiService::class.java, EnvironmentHolder.CTL_URL).post(ApiEndpoint.CTL.path, params)
            .doOnNext { ctlResponse ->
                if (ctlResponse.getInt("result", -1).isResponseCodeSuccess()) {
                    // Block 1: Parse & save AAAController data
                    ctlResponse.getJsonObj("data")?.let { dataObj ->
                        Gson().fromJson(dataObj, AAAControllerModel::class.java).apply {
                            // This doOnNext runs before the flatMap below for the same reply, so
                            // these values are stored before createAuthen builds its request.
                            AppStorage.saveAuthenDomain(domainAuthen.domainAuthenMytv)
                            AppStorage.saveAuthenDomainKid(domainAuthen.domainAuthenKid)
                            AppStorage.saveApiVersion(apiVersion)
                            AppStorage.saveAuthenPath(authenPath.authenPathMytv)
                            AppStorage.saveAuthenPathKid(authenPath.authenPathKid)
                            PluginServer.setPluginServer(pluginServer)
                            ServerConfig.setServiceServer(serviceServer)

                            // Only a non-empty deviceTypeNew replaces App.deviceTypeNew. A null or
                            // empty value keeps the previous one.
                            deviceTypeNew?.takeIf { it?.length!! > 0 }?.let {
                                App.deviceTypeNew = deviceTypeNew
                            }
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .flatMap { resultCTL ->
                if (resultCTL.getInt("result", -1).isResponseCodeSuccess()) {
                    // Block 2: Call Authenticate after getAAA
                    val authenParam = RequestParam.createParamsAuthenticate("1")
                    // With reAuthen false, createAuthen also saves the new session and chains
                    // getConfig, so the config reply is what flows on.
                    createAuthen(authenParam, reAuthen)
                } else {
                    // A failed CTL reply is passed through as is. createObservable's second step
                    // then sees a non-success result and hands that reply to its subscriber.
                    Observable.just(resultCTL)
                }
            }
            .doOnNext { retryCTL = 0 }
            .onErrorResumeNext { e: Throwable ->
                Observable.timer(10000, TimeUnit.MILLISECONDS)
                        .flatMap {
                            // Trace: the first failure retries with the count at 1, and the second
                            // with the count at 2. The third failure finds 2, switches the CTL
                            // domain and retries with the count at 3. A fourth failure finds 3,
                            // resets the count and emits the error.
                            if (retryCTL < 3) {
                                if (retryCTL == 2) {
                                    // Switch domain CTL
                                    EnvironmentHolder.CTL_URL = EnvironmentHolder.getCtlUrl()
                                }
                                // The retry uses the default reAuthen of false.
                                retryCTL++
                                callCTL()
                            } else {
                                retryCTL = 0
                                // The error flows into createObservable's error handler, which
                                // applies its own network-wait retry or logs it.
                                Observable.error(e)
                            }
                        }
            }
    }

    /**
     * The main Rx entry point. It posts path with parameters, repeats the request once after a
     * successful re-authentication, and retries on connection failures. Everything except the
     * version check runs on the io scheduler.
     */
    fun createObservable(
        service: ApiService, path: String, parameters: RequestParam = RequestParam.build(), retryConfig: RetryConfig? = null,
        reAuthen: Boolean = false
    ): Observable<JsonObject> {
        // Check API_VERSION
        if (!reAuthen) {
            // Skipped when reAuthen is true. It fails when either value is empty, or when the
            // stored API version is not a substring of baseApiUrl.
            if (TextUtils.isEmpty(EnvironmentHolder.baseApiUrl) || TextUtils.isEmpty(AppStorage.apiVersion)
                || !EnvironmentHolder.baseApiUrl.contains(AppStorage.apiVersion)
            ) {
                // The restart result is emitted as a normal reply, not an error, so subscribers
                // must check the result code.
                return Observable.just(JsonObject().apply {
                    addProperty("result", ErrorCode.ERROR_SHOULD_RESTART_AFTER_CRASH.value)
                    addProperty(
                        "message",
                        App.instance.resources.getString(R.string.msg_should_restart_to_use_app)
                    )
                })
            }
        }

        // Set by the first flatMap when it starts re-authentication, and read by the second flatMap
        // to decide whether to repeat the original request. It belongs to this request alone.
        var callReAuthen = false
        // The first flatMap decides whether to re-authenticate. The second decides whether to
        // repeat the request or pass the reply on.
        return service.post(path, parameters)
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                val result = response.getInt("result", -1)
                if (result.isResponseCodeSessionInvalid()) {
                    // Trace: with the count at 0, it becomes 1 and the CTL chain starts. If the
                    // repeated request is again session-invalid, the count is already 1, so it is
                    // reset to 0 and that reply goes to the caller.
                    if (reAuthenCount < 1) {
                        reAuthenCount++
                        callReAuthen = true
                        // The CTL chain's emission replaces the original reply as the input to the
                        // next flatMap.
                        callCTL()
                    } else {
                        reAuthenCount = 0
                        callReAuthen = false
                        Observable.just(response)
                    }
                } else {
                    if (result == -404) {
                        // A -404 is logged but still delivered as a normal reply.
                        pushDebugLog(path, parameters, "")
                    }
                    Observable.just(response)
                }
            }
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                if (callReAuthen) {
                    // Success of the re-authentication chain triggers the repeat. That success may
                    // come from the config reply, or from a CTL or authentication reply that
                    // passed through.
                    if (response.getInt("result", -1).isResponseCodeSuccess()) {
                        callReAuthen = false
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                            .flatMap {
                                // The caller's RequestParam object is changed in place to carry
                                // the new session.
                                parameters.put("session", AppStorage.session)
                                // reAuthenCount stays at 1 during this repeat, which blocks a
                                // second re-authentication for the same request.
                                createObservable(service, path, parameters, retryConfig, reAuthen)
                            }
                    } else {
                        // The failed re-authentication reply is returned, not the original
                        // session-invalid reply.
                        reAuthenCount = 0
                        callReAuthen = false
                        Observable.just(response)
                    }
                } else {
                    // A reply that needed no re-authentication clears both flags and the network
                    // retry counter, so the next request starts fresh.
                    reAuthenCount = 0
                    callReAuthen = false
                    retryWaitingNetwork = 0
                    Observable.just(response)
                }
            }
            .onErrorResumeNext { e: Throwable ->
                e.printStackTrace()

                // Only these two connection failures wait for the network. Every other error is
                // logged and emitted at once.
                if (e is UnknownHostException || e is ConnectException) {
                    // Each retry waits 10 seconds plus 200 ms. After three retries, a fourth
                    // failure ends the request with an error.
                    return@onErrorResumeNext Observable.timer(10000, TimeUnit.MILLISECONDS)
                        .flatMap {
                            if (retryWaitingNetwork < 3) {
                                retryWaitingNetwork++
                                Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .flatMap {
                                        // The session is refreshed on the caller's parameters
                                        // before each retry, as in the re-authentication path.
                                        parameters.put("session", AppStorage.session)
                                        // reAuthen takes its default of false here, so the
                                        // API-version check runs again on each retry.
                                        createObservable(
                                            service,
                                            path,
                                            parameters,
                                            retryConfig
                                        )
                                    }
                            } else {
                                reAuthenCount = 0
                                retryWaitingNetwork = 0
                                // ExceptionWrapper adds the request path to the original
                                // exception.
                                Observable.error(ExceptionWrapper(e, path))
                            }
                        }
                } else {
                    // The exception message, or an empty string, is logged.
                    pushDebugLog(path, parameters, e.message ?: "")

                    retryWaitingNetwork = 0
                    reAuthenCount = 0
                    Observable.error(ExceptionWrapper(e, path))
                }
            }
    }

    /**
     * The form the player's repositories call: the service, the path and the parameters by these
     * names.
     */
    fun createObservable(api: ApiService, path: String, params: RequestParam): Observable<JsonObject> =
        createObservable(api, path, params, null)

    /**
     * Forwards to the full safeApiResult with ignoreCheckBaseUrl false and no retryConfig, so any
     * failure is reported at once.
     */
    suspend fun <T : Any> safeApiResult(call: suspend () -> JsonObject, token: TypeToken<T>, path: String = "", params: RequestParam = RequestParam.build()): Resource<T> =
        safeApiResult(call, token, false, path, params)

    /**
     * A plain request with no session or version handling. Errors are retried only while the given
     * retryConfig allows it, 6 seconds apart.
     */
    fun createObservableWithoutReAuthenticate(
        service: ApiService, path: String, parameters: RequestParam = RequestParam.build(), retryConfig: RetryConfig? = null
    ): Observable<JsonObject> {
        return service.post(path, parameters)
            .onErrorResumeNext { e: Throwable ->
                e.printStackTrace()

                // With no retryConfig, the first error is final.
                if (retryConfig != null && retryConfig.shouldRetry()) {
                    return@onErrorResumeNext Observable.timer(6000, TimeUnit.MILLISECONDS)
                        .flatMap {
                            // The retry is counted before the next attempt, so shouldRetry sees
                            // the updated state on the next failure.
                            retryConfig.updateRetryError()
                            createObservableWithoutReAuthenticate(service, path, parameters, retryConfig)
                        }
                } else {
                    // The same log shape as pushDebugLog, but without stack_trace.
                    DebugLog.push(JsonObject().apply {
                        addProperty("tag", DebugLog.LogType.ERROR_API.name)
                        add("data", JsonObject().apply {
                            addProperty("api_path", path)
                            addProperty("api_domain", EnvironmentHolder.baseApiUrl)
                            addProperty("message_error", e.message ?: "")
                            addProperty("api_param", Gson().toJson(parameters))
                        })
                    })
                    // Unlike createObservable, the original exception is emitted unwrapped.
                    Observable.error(e)
                }
            }
    }

    /**
     * The coroutine form of authentication. It returns the raw reply whether or not it succeeded,
     * and stores the session only on success.
     */
    suspend fun authenticateV2(params: RequestParam): JsonObject {
        val baseApiForAuthenUrl = ApiClientFactory.create(ApiService::class.java, ApiPaths.getDomainAuthen())
        val resultAuthenV2 = baseApiForAuthenUrl.postAsync(ApiPaths.getAuthenPath().appendApiVersion(), params)
        val resultCode = resultAuthenV2.getInt("result", -1)

        if (resultCode.isResponseCodeSuccess()) {
            // The reply is parsed twice: first into AuthenModel, then its response field into
            // AuthenResponseModel.
            val authenModel = Gson().fromJson<AuthenModel>(resultAuthenV2, AuthenModel::class.java)
            val authenResponseModel = Gson().fromJson<AuthenResponseModel>(
                authenModel.response,
                AuthenResponseModel::class.java
            )
            // Kept in memory in AppConfigStore and also saved as JSON. A null session is stored as
            // an empty string.
            AppConfigStore.response = authenResponseModel!!
            AppStorage.saveResponse(Gson().toJson(authenResponseModel))
            AppStorage.saveSession(authenResponseModel.session ?: "")
        }

        return resultAuthenV2
    }

    /**
     * The coroutine form of callCTL. It returns the CTL reply and throws after the retries run
     * out.
     */
    suspend fun callCTLV2(): JsonObject {
        val baseApiForCTLUrl = ApiClientFactory.create(ApiService::class.java, EnvironmentHolder.CTL_URL)

        val params = RequestParam().apply {
            addDefaultParamAuthen()

            // Unlike callCTL, only username and password are copied from userInfo, and both are
            // skipped when userInfo is null.
            AppStorage.userInfo?.let {
                put("username", it["username"])
                put("password", it["password"])
            }
        }

        return try {
            // apply returns the reply itself, so a non-success CTL reply is returned to the caller
            // unchanged.
            baseApiForCTLUrl.postAsync(ApiEndpoint.CTL.path, params).apply {
                val resultCode = getInt("result", -1)
                if (resultCode.isResponseCodeSuccess()) {
                    Gson().fromJson(getJsonObj("data"), AAAControllerModel::class.java).apply {
                        AppStorage.saveAuthenDomain(domainAuthen.domainAuthenMytv)
                        AppStorage.saveAuthenDomainKid(domainAuthen.domainAuthenKid)
                        AppStorage.saveApiVersion(apiVersion)
                        AppStorage.saveAuthenPath(authenPath.authenPathMytv)
                        AppStorage.saveAuthenPathKid(authenPath.authenPathKid)
                        PluginServer.setPluginServer(pluginServer)
                        ServerConfig.setServiceServer(serviceServer)

                        deviceTypeNew?.takeIf { it.length > 0 }?.let {
                            App.deviceTypeNew = deviceTypeNew
                        }
                    }
                }
                // Reset after any reply, successful or not. Only thrown exceptions count as failed
                // attempts.
                retryCTL = 0
            }
        } catch (e: Exception) {
            // Retry up to 3 times, waiting 10 seconds before each attempt
            if (retryCTL < 3) {
                // The third retry goes to the switched CTL domain, following the same count
                // pattern as callCTL.
                if (retryCTL == 2) {
                    // Switch domain CTL
                    EnvironmentHolder.CTL_URL = EnvironmentHolder.getCtlUrl()
                }
                retryCTL++
                delay(10_000)
                // The retry's reply, or its exception, becomes the result of this call.
                callCTLV2()
            } else {
                retryCTL = 0
                // The count is reset before rethrowing, so the next caller starts again from three
                // retries.
                throw e
            }
        }
    }

    /**
     * Runs CTL, authentication and config in that order. The first step with a non-success result
     * stops the chain and its reply is returned. Exceptions thrown by any step propagate to the
     * caller.
     */
    suspend fun reAuthenticate(): JsonObject {
        val resultCallCTL = callCTLV2()
        if (!resultCallCTL.getInt("result", -1).isResponseCodeSuccess()) return resultCallCTL

        val authenParam = RequestParam.createParamsAuthenticate("1")
        val resultCreateAuthen = authenticateV2(authenParam)
        if (!resultCreateAuthen.getInt("result", -1).isResponseCodeSuccess()) return resultCreateAuthen

        val resultGetConfig = getConfigV2()
        if (!resultGetConfig.getInt("result", -1).isResponseCodeSuccess()) return resultGetConfig

        // A reply built in this method, not taken from the server, that reports success with
        // result 0 and an empty message.
        return JsonObject().apply {
            addProperty("result", 0)
            addProperty("message", "")
        }
    }

    /**
     * The main coroutine entry point. It runs block, re-authenticates once on a session-invalid
     * result, and parses data into T using typeToken. It turns exceptions into Resource.error, or
     * retries them through retryConfig.
     */
    suspend fun <T : Any> safeApiResult(
        block: suspend () -> JsonObject,
        typeToken: TypeToken<T>,
        ignoreCheckBaseUrl: Boolean = false, apiPath: String = "", parameters: RequestParam = RequestParam.build(),
        retryConfig: RetryConfig? = null
    ): Resource<T> {
        // Check API_VERSION
        if (TextUtils.isEmpty(EnvironmentHolder.baseApiUrl) || TextUtils.isEmpty(AppStorage.apiVersion)
            || !EnvironmentHolder.baseApiUrl.contains(AppStorage.apiVersion)
        ) {
            // Returned as Resource.success carrying the restart code, so callers must check the
            // code, not only the success state.
            return Resource.success(
                ErrorCode.ERROR_SHOULD_RESTART_AFTER_CRASH.value,
                App.instance.resources.getString(R.string.msg_should_restart_to_use_app)
            )
        }

        var data: T? = null
        
        try {
            val gson = Gson()
            val jsonBody = block()

            val code = jsonBody.getInt("result", -1)
            val message = jsonBody.getString("message", "")

            // Invalid session: re-authenticate once, then repeat the call
            if (code.isResponseCodeSessionInvalid()) {
                // Trace: with the count at 0, it waits 1 second, sets the count to 1 and
                // re-authenticates. On success the call repeats with the count still at 1, so a
                // second session-invalid result resets the count and returns that code with no
                // data.
                if (reAuthenCount < 1) {
                    delay(1000)
                    reAuthenCount++
                    val resultReAuthen = reAuthenticate()
                    if (resultReAuthen.getInt("result", -1).isResponseCodeSuccess()) {
                        // block is invoked again, so it must make a new request on each call.
                        // parameters is not updated with the session here, because in this method
                        // it only feeds the debug log.
                        return safeApiResult(block, typeToken, ignoreCheckBaseUrl, apiPath, parameters, retryConfig)
                    }
                    reAuthenCount = 0
                    // A failed re-authentication returns its own result code and message, with no
                    // data.
                    return Resource.success(resultReAuthen.getInt("result", -1), resultReAuthen.getString("message"))
                }
                reAuthenCount = 0
                return Resource.success(code, message, null)
            }

            // Catch Error -404
            if (code == -404) {
                pushDebugLog(apiPath, parameters, "")
            }

            // Parse data
            if (jsonBody.getJsonElement("data")?.isJsonNull == false && jsonBody.getJsonElement("data") != null) {
                // typeToken.type keeps generic arguments, so T can be a parameterized type such as
                // a list.
                data = gson.fromJson(jsonBody.getJsonElement("data"), typeToken.type)
            }

            // Parse optional
            val optional = jsonBody.getJsonObj("optional")

            // A reply that needs no re-authentication clears the counter for the next request.
            reAuthenCount = 0

            return Resource.success(code, message, data, optional)
        } catch (e: Exception) {
            e.printStackTrace()
            reAuthenCount = 0
            // Cancellation is rethrown so a cancelled coroutine is not turned into an error or
            // retried. The counter has already been reset by this point.
            if (e is CancellationException) throw e

            // Without a retryConfig, or once it allows no more retries, the error is logged and
            // returned as a value, not thrown.
            if (retryConfig == null || !retryConfig.shouldRetry()) {
                pushDebugLog(apiPath, parameters, e.message ?: "")
                return Resource.error(ExceptionWrapper(e, apiPath))
            } else {
                // The repeat starts again from the version check, and the retry state lives in
                // retryConfig, which is passed along unchanged.
                delay(retryConfig.getDelay())
                retryConfig.updateRetryError()

                // Recursion Call
                return safeApiResult(block, typeToken, ignoreCheckBaseUrl, apiPath, parameters, retryConfig)
            }
        }
    }

    /**
     * The same parsing as safeApiResult, without the version check or session recovery. A
     * session-invalid code is returned like any other result.
     */
    suspend fun <T: Any> safeApiResultWithoutReAuthenticateOld(
        block: suspend () -> JsonObject,
        typeToken: TypeToken<T>,
        ignoreCheckBaseUrl: Boolean = false, apiPath: String = "", parameters: RequestParam = RequestParam.build(),
        retryConfig: RetryConfig? = null
    ): Resource<T> {
        var data: T? = null

        try {
            val gson = Gson()
            val jsonBody = block()

            val code = jsonBody.getInt("result", -1)
            val message = jsonBody.getString("message", "")

            // Catch Error -404
            if (code == -404) {
                pushDebugLog(apiPath, parameters, "")
            }

            // Parse data
            if (jsonBody.getJsonElement("data")?.isJsonNull == false && jsonBody.getJsonElement("data") != null) {
                data = gson.fromJson(jsonBody.getJsonElement("data"), typeToken.type)
            }

            // Parse optional
            val optional = jsonBody.getJsonObj("optional")

            return Resource.success(code, message, data, optional)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (retryConfig == null || !retryConfig.shouldRetry()) {
                pushDebugLog(apiPath, parameters, e.message ?: "")
                return Resource.error(ExceptionWrapper(e, apiPath))
            } else {
                delay(retryConfig.getDelay())
                retryConfig.updateRetryError()

                // Recursion Call
                return safeApiResultWithoutReAuthenticateOld(block, typeToken, ignoreCheckBaseUrl, apiPath, parameters, retryConfig)
            }
        }
    }

    /**
     * Returns a Kotlin Result of ResponseModel in place of Resource. The version check and session
     * recovery are also left out here.
     */
    suspend fun <T: Any> safeApiResultWithoutReAuthenticate(
        block: suspend () -> JsonObject,
        typeToken: TypeToken<T>,
        ignoreCheckBaseUrl: Boolean = false, path: String = "", parameters: RequestParam = RequestParam.build(),
        retryConfig: RetryConfig? = null
    ): Result<ResponseModel<T>> {
        var data: T? = null
        
        try {
            val gson = Gson()
            val jsonBody = block()

            val code = jsonBody.getInt("result", -1)
            val message = jsonBody.getString("message", "")

            // Catch Error -404
            if (code == -404) {
                pushDebugLog(path, parameters, "")
            }

            // Parse data
            if (jsonBody.getJsonElement("data")?.isJsonNull == false && jsonBody.getJsonElement("data") != null) {
                data = gson.fromJson(jsonBody.getJsonElement("data"), typeToken.type)
            }

            // Parse optional
            val optional = jsonBody.getJsonObj("optional")

            // Every reply that parses becomes Result.success, whatever its result code.
            // Result.failure is used only for exceptions.
            return Result.success(
                create {
                    result = code
                    this.message = message
                    this.data = data
                    this.optionalObj = optional
                })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (retryConfig == null || !retryConfig.shouldRetry()) {
                pushDebugLog(path, parameters, e.message ?: "")
                return Result.failure(ExceptionWrapper(e, path))
            } else {
                delay(retryConfig.getDelay())
                retryConfig.updateRetryError()

                // Recursion Call
                return safeApiResultWithoutReAuthenticate(
                    block,
                    typeToken,
                    ignoreCheckBaseUrl,
                    path,
                    parameters,
                    retryConfig
                )
            }
        }
    }

    /**
     * Posts to the authentication domain for the config, and on success passes its data to
     * AppConfigStore. The reply itself is emitted unchanged.
     */
    private fun getConfig(): Observable<JsonObject> {
        val baseApiUrlForAuthenUrl = ApiClientFactory.create(ApiService::class.java, ApiPaths.getDomainAuthen())

        // The config request sends the menu version 4, the DRM level, and the Google Play and
        // TV-device flags as strings.
        val params = RequestParam.build().apply {
            put("ver_menu", "4")
            put("drm_level", App.drmLevel)
            put("has_google_play", AppUtils.isGooglePlayAvailable().toString())
            put("is_tv", DeviceUtils2.isTvOrBox(App.instance).toString())
        }

        return baseApiUrlForAuthenUrl.post(ApiPaths.getPathGetConfig(), params)
            .doOnNext { getConfigResponse ->
                // Update Resource Config Information
                val resultCode = getConfigResponse.getInt("result", -1)

                if (resultCode.isResponseCodeSuccess()) {
                    // A successful reply without a data object still updates the config, using an
                    // empty object.
                    val dataElement = getConfigResponse.getJsonObj("data") ?: JsonObject()
                    AppConfigStore.updateConfig(dataElement)
                }
            }
    }

    /**
     * The coroutine form of getConfig. It uses the fixed path get-config-v4 with appendApiVersion
     * applied, and returns the reply whether or not it succeeded.
     */
    suspend fun getConfigV2(): JsonObject {
        val baseApiUrlForAuthenUrl = ApiClientFactory.create(ApiService::class.java, ApiPaths.getDomainAuthen())

        val params = RequestParam.build().apply {
            put("ver_menu", "4")
            put("drm_level", App.drmLevel)
            put("has_google_play", AppUtils.isGooglePlayAvailable().toString())
            put("is_tv", DeviceUtils2.isTvOrBox(App.instance).toString())
        }

        val getConfigResponse = baseApiUrlForAuthenUrl.postAsync("get-config-v4".appendApiVersion(), params)

        // Update Resource Config Information
        if (getConfigResponse.getInt("result", -1).isResponseCodeSuccess()) {
            AppConfigStore.updateConfig(getConfigResponse.getJsonObj("data") ?: JsonObject())
        }

        return getConfigResponse
    }

    /**
     * Posts to the authentication domain. Only a successful reply with reAuthen false is saved and
     * followed by getConfig. Any other reply is emitted as it is.
     */
    fun createAuthen(params: RequestParam, reAuthen: Boolean): Observable<JsonObject> {
        val baseApiForAuthenUrl = ApiClientFactory.create(ApiService::class.java, ApiPaths.getDomainAuthen())

        return baseApiForAuthenUrl.post(ApiPaths.getAuthenPath().appendApiVersion(), params)
            .subscribeOn(Schedulers.io())
            .flatMap { createAuthenResponse ->
                if (createAuthenResponse.getInt("result", -1).isResponseCodeSuccess() && !reAuthen) {
                    // Save Authen Response
                    val authenModel = Gson().fromJson<AuthenModel>(
                        createAuthenResponse,
                        AuthenModel::class.java
                    )
                    // As in authenticateV2, the reply's response field is parsed a second time to
                    // get the session data.
                    val authenResponseModel = Gson().fromJson<AuthenResponseModel>(
                        authenModel.response,
                        AuthenResponseModel::class.java
                    )
                    AppConfigStore.response = authenResponseModel!!
                    AppStorage.saveResponse(Gson().toJson(authenResponseModel))
                    AppStorage.saveSession(authenResponseModel.session ?: "")
                    // Callers then receive the config reply, not the authentication reply, so a
                    // later success check tests the config result.
                    getConfig()
                } else Observable.just(createAuthenResponse)
            }
    }
}
