/*
 * Calls the authentication service for two steps: checking whether an account can log in and
 * verifying a DigiLife OTP. Each call creates an ApiService client for the auth domain and posts
 * form parameters to a version-prefixed path. It then wraps the result code, the message and the
 * optional data object in a Resource. Any exception is logged and returned as an error Resource
 * tagged with the request path, so callers never see it thrown.
 */
package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.Resource

class LoginRepositoryImpl : BaseRepository(), AuthRepository {
    override suspend fun checkLogin(account: String): Resource<JsonObject> {
        return try {
            val mService = ApiClientFactory.create(
                ApiService::class.java,
                ApiPaths.domainAuthen
            )
            val url = "vnptid/check-login"
            val params = RequestParam.build().apply {
                // security_code is the MD5 of the salt string followed by the account, sent
                // together with the plain account.
                put("security_code", toMd5("YOUR_SECURITY_SALT" + account))
                put("account_login", account)
            }
            val json = mService.postAsync(appendApiVersion(url), params)
            val data: JsonObject? = json.getJsonObj("data")
            // A missing result becomes -1 and a missing message becomes empty; data stays null
            // when the response has no data object.
            Resource.success(json.getInt("result", -1), json.getString("message", ""), data)
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error(ExceptionWrapper(e, "vnptid/check-login"))
        }
    }

    override suspend fun checkOtpDigiLife(
        mobileLogin: String, otp: String, cookie: String, voucher: String
    ): Resource<JsonObject> {
        return try {
            val mService = ApiClientFactory.create(
                ApiService::class.java,
                ApiPaths.domainAuthen
            )
            val params = RequestParam.build().apply {
                put("mobile_login", mobileLogin)
                put("otp", otp)
                put("cookie", cookie)
                put("voucher", voucher)
            }
            // The four values are passed through unchanged; the response is unpacked the same way
            // as in checkLogin.
            val json = mService.postAsync(appendApiVersion("vnptid/verify-otp"), params)
            val data: JsonObject? = json.getJsonObj("data")
            Resource.success(json.getInt("result", -1), json.getString("message", ""), data)
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error(ExceptionWrapper(e, "vnptid/verify-otp"))
        }
    }
}
