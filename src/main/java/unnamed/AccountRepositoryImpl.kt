/*
 * Implements user-account requests on top of BaseRepository. The QR-login calls return Observables
 * built by createObservable. User info and logout are suspend calls wrapped by safeApiResult,
 * which parses the response with a Gson TypeToken. A successful logout also clears cached
 * recommendations through the DAO.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.AccountInfoItemModel
import vn.brivinia.mytvb2c.model.Resource
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

class AccountRepositoryImpl(
    private val recommendContentDB: RecommendContentDao2,
) : BaseRepository(), UserAccountRepository {

    override fun genQRCodeLogin(
        username: String,
        password: String,
        mobile: String
    ): Observable<JsonObject> {
        val param = RequestParam.build()
        param.put("username", username)
        // The password is sent with the MD5 of a fixed string prepended to it, not on its own.
        param.put("password", "${toMd5("YOUR_PASSWORD_SALT")}$password")
        param["mobile"] = mobile
        return createObservable(service, "account/generate-qr-info", param)
    }

    override fun getQRCodeLoginDesc(): Observable<JsonObject> {
        val param = RequestParam.build()
        return createObservable(service, "account/get-qr-login-desc", param)
    }

    override suspend fun getUserInfoV2(): Resource<List<AccountInfoItemModel>> {
        val endpoint = "account/info-v4"
        val param = RequestParam.build()
        return safeApiResult(
            block = { service.postAsync(endpoint, param) },
            typeToken = UserInfoListType(),
            apiPath = endpoint,
            parameters = param
        )
    }

    /**
     * Subclassing TypeToken keeps the List element type at runtime, so Gson can parse the list.
     */
    class UserInfoListType : TypeToken<List<AccountInfoItemModel>>()

    override suspend fun logout(): Resource<JsonObject> {
        val path = ApiEndpoint.Logout.path
        val param = RequestParam.build()
        return safeApiResult(
            block = { service.postAsync(path, param) },
            typeToken = ResponseType(),
            apiPath = path,
            parameters = param
        ).apply {
            // Local recommendations are deleted only when the call succeeded and the server's
            // result code is success; every other outcome leaves the table untouched.
            if (status == Resource.ApiStatus.SUCCESS && result == ResultCode.SUCCESS.value) {
                recommendContentDB.deleteAllRecommendContent()
            }
        }
    }

    class ResponseType : TypeToken<JsonObject>()
}
