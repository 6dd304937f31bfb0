/*
 * Wraps account-profile endpoints as suspend calls that each return a Result holding a
 * ResponseModel, with Gson decoding the payload through an anonymous TypeToken. Every public
 * method follows the same path: it gets an ApiService from RetrofitFactory and builds the
 * versioned path. It then posts through safeApiResultWithoutReAuthenticate and checks the result
 * code. On a session-invalid code, control passes to authenticateDefault and then authenticate. On
 * success, authenticate writes the new login state to AuthenManager.response and
 * SurveyPreferences. That write happens before the retried post, so the order of steps matters.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.ResponseModel
import vn.brivinia.mytvb2c.data.models.create
import vn.brivinia.mytvb2c.model.AccountProfileAvatarModel
import vn.brivinia.mytvb2c.model.AccountProfileFavouriteModel
import vn.brivinia.mytvb2c.model.AccountProfileModel
import vn.brivinia.mytvb2c.model.AuthenModel
import vn.brivinia.mytvb2c.model.AuthenResponseModel
import vn.brivinia.mytvb2c.model.UserGuideModel
import com.google.gson.JsonElement

/**
 * Every method here builds its ApiService against domainAuthen and POSTs to a versioned path. A
 * session-invalid result code makes it re-authenticate and then repeat the call once, with
 * params built anew so they carry the new session.
 */
class AccountProfileRepositoryImpl : AccountProfileLoadingRepositoryImpl(), AccountProfileRepository {
    /**
     * Sends six fields from the profile: name, avatar, gender, interests, age and type_id, which
     * is taken from profile.type. The payload is decoded as one Profile. Only a successful Result
     * whose code counts as session-invalid leads to authentication. A failed Result from the first
     * post is returned unchanged, with no retry.
     */
    override suspend fun addProfile(profile: AccountProfileModel.Profile): Result<ResponseModel<AccountProfileModel.Profile>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileCreate.path)
        // Declared as a local function rather than a value, so each call to params() creates a new
        // RequestParam. The first post and the retry each call it separately.
        fun params() = RequestParam.build().apply {
            put("profile_name", profile.profileName)
            put("avatar_id", profile.avatarId)
            put("gender", profile.gender)
            put("interests", profile.interests)
            put("age", profile.age)
            put("type_id", profile.type)
        }
        // The post is passed as a lambda, not as its result, so the request runs inside
        // safeApiResultWithoutReAuthenticate. The anonymous TypeToken subclass keeps the generic
        // target type that Gson needs at runtime.
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<AccountProfileModel.Profile>() {},
                path = path
        )
        // Re-authenticate and retry once the session is reported invalid
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            // getOrElse is inline, so the return inside its lambda exits addProfile itself with
            // the failure. CancellationException is rethrown first so that coroutine cancellation
            // still propagates instead of becoming an ordinary failed Result.
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                // The retry repeats the request once without another session check, so what
                // the caller gets is the retry's outcome.
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<AccountProfileModel.Profile>() {}, path = path)
            } else {
                // Authentication answered, but not with a success code. The caller gets a
                // successful Result whose ResponseModel holds the authentication's result code and
                // message, not the profile call's, and only those two fields are set here. If the
                // answer has no "result" key, -1 is the fallback passed to getInt.
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * The id is sent under the key profile_update_id, the same key that the update, interest and
     * detail calls use. The payload is kept as a raw JsonElement, so Gson accepts any JSON shape
     * for it.
     */
    override suspend fun deleteProfile(profileId: String): Result<ResponseModel<JsonElement>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileDelete.path)
        fun params() = RequestParam.build().apply {
            put("profile_update_id", profileId)
        }
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<JsonElement>() {},
                path = path
        )
        // With isSuccess checked first, the -1 fallback is what gets tested only when the model is
        // null or its result code is null.
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<JsonElement>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Sends id, name, avatar, gender and age only. Interests and type are not part of this
     * request; interests go to their own path through editFavouriteProfile.
     */
    override suspend fun editProfile(profile: AccountProfileModel.Profile): Result<ResponseModel<AccountProfileModel.Profile>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileUpdate.path)
        fun params() = RequestParam.build().apply {
            put("profile_update_id", profile.profileId)
            put("profile_name", profile.profileName)
            put("avatar_id", profile.avatarId)
            put("gender", profile.gender)
            put("age", profile.age)
        }
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<AccountProfileModel.Profile>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            // If posting or parsing the authentication throws, editProfile ends with that failure
            // and the update is never posted a second time.
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<AccountProfileModel.Profile>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * interests is sent as the single String given here, while addProfile sends profile.interests.
     * The answer is decoded as a full Profile.
     */
    override suspend fun editFavouriteProfile(profileId: String, interests: String): Result<ResponseModel<AccountProfileModel.Profile>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileUpdateInterest.path)
        fun params() = RequestParam.build().apply {
            put("profile_update_id", profileId)
            put("interests", interests)
        }
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<AccountProfileModel.Profile>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<AccountProfileModel.Profile>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Posts a RequestParam with no fields added. The payload is decoded as a list of avatar models
     * through the List TypeToken.
     */
    override suspend fun getProfileAvatars(): Result<ResponseModel<List<AccountProfileAvatarModel>>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileAvatar.path)
        fun params() = RequestParam.build()
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<List<AccountProfileAvatarModel>>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<List<AccountProfileAvatarModel>>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Fetches one profile by id, which is sent under profile_update_id like the edit and delete
     * calls. A session-invalid answer is handled by the same authenticate-then-retry flow.
     */
    override suspend fun getProfileDetail(profileId: String): Result<ResponseModel<AccountProfileModel.Profile>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileInfo.path)
        fun params() = RequestParam.build().apply {
            put("profile_update_id", profileId)
        }
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<AccountProfileModel.Profile>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<AccountProfileModel.Profile>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Follows the same empty-parameter flow as getProfileAvatars, but decodes a list of favourite
     * models instead.
     */
    override suspend fun getProfileFavourites(): Result<ResponseModel<List<AccountProfileFavouriteModel>>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileInterest.path)
        fun params() = RequestParam.build()
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<List<AccountProfileFavouriteModel>>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<List<AccountProfileFavouriteModel>>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Unlike the other list-style calls, the payload is decoded as a single AccountProfileModel
     * rather than as a List.
     */
    override suspend fun getProfiles(): Result<ResponseModel<AccountProfileModel>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.ProfileList.path)
        fun params() = RequestParam.build()
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, params()) },
                object : TypeToken<AccountProfileModel>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, params()) }, object : TypeToken<AccountProfileModel>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Has no params() helper. Each of the two post lambdas calls RequestParam.build() itself, so
     * the retry also gets a new instance built after authentication.
     */
    override suspend fun getUserGuide(): Result<ResponseModel<List<UserGuideModel>>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.GetUserGuide.path)
        val response = safeApiResultWithoutReAuthenticate(
                { api.postAsync(path, RequestParam.build()) },
                object : TypeToken<List<UserGuideModel>>() {},
                path = path
        )
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, RequestParam.build()) }, object : TypeToken<List<UserGuideModel>>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Posts with no fields and keeps the payload as a raw JsonElement, the same decoding that
     * deleteProfile uses.
     */
    override suspend fun updateFirst(): Result<ResponseModel<JsonElement>> {
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiPath.UpdateFirst.path)
        val response = safeApiResultWithoutReAuthenticate(
            { api.postAsync(path, RequestParam.build()) },
            object : TypeToken<JsonElement>() {},
            path = path
        )
        // As in the other methods, only a successful Result with a session-invalid code reaches
        // authentication. Any failed Result skips straight to the final return.
        if (response.isSuccess && JsonUtils.isResponseCodeSessionInvalid(response.getOrNull()?.result ?: -1)) {
            val jsonRespond = runCatching { authenticateDefault() }
                .getOrElse { if (it is CancellationException) throw it; return Result.failure(it) }
            return if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(jsonRespond, "result", -1))) {
                safeApiResultWithoutReAuthenticate({ api.postAsync(path, RequestParam.build()) }, object : TypeToken<JsonElement>() {}, path = path)
            } else {
                Result.success(create {
                    this.result = JsonUtils.getInt(jsonRespond, "result", -1)
                    this.message = JsonUtils.getString(jsonRespond, "message")
                })
            }
        }
        return response
    }

    /**
     * Every retry path in this class authenticates through here with the same fixed argument to
     * createParamsAuthenticate, so all methods share one set of authentication params.
     */
    private suspend fun authenticateDefault(): JsonObject {
        return authenticate(RequestParam.createParamsAuthenticate("1"))
    }

    /**
     * postAsync is called directly rather than through safeApiResultWithoutReAuthenticate, so any
     * exception it throws reaches the caller. The retry branch of each method returns it as a
     * failed Result.
     */
    suspend fun authenticate(params: RequestParam): JsonObject {
        // Uses the same domainAuthen base as the profile calls, but the path comes from
        // ApiConfig.instance.authenPath rather than from ApiPath.
        val api = RetrofitFactory.create(ApiService::class.java, ApiConfig.instance.domainAuthen)
        val path = appendApiVersion(ApiConfig.instance.authenPath)
        val response = api.postAsync(path, params)
        // State is written only when the result code is success. On any other code nothing is
        // stored, and the raw answer is returned for the caller to inspect.
        if (JsonUtils.isResponseCodeSuccess(JsonUtils.getInt(response, "result", -1))) {
            // Decoding happens in two steps: the whole answer into AuthenModel, then its response
            // member into AuthenResponseModel. If the second step yields null, the !! throws a
            // NullPointerException. That exception reaches the caller the same way an exception
            // from postAsync does.
            val apiResponse = Gson().fromJson(response, AuthenModel::class.java)
            val authenticate = Gson().fromJson(apiResponse.response, AuthenResponseModel::class.java)
            // AuthenManager.response is set before anything is saved to SurveyPreferences. If one
            // of the save calls throws, the in-memory state has already been replaced.
            AuthenManager.response = authenticate!!
            val jsonResponse = Gson().toJson(authenticate)
            // The full model is stored as JSON, and the session string is also saved on its own.
            SurveyPreferences.saveResponse(jsonResponse)
            SurveyPreferences.saveSession(authenticate?.session ?: "")
        }
        // The unparsed JsonObject is returned in both branches. The repository methods read its
        // "result" key to decide whether to retry, and read "message" when they report a failed
        // authentication.
        return response
    }
}
