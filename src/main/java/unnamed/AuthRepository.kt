/*
 * Declares suspend calls checking a login account and a DigiLife OTP, each giving a Resource of
 * JSON.
 */
package unnamed

import com.google.gson.JsonObject
import vn.brivinia.mytvb2c.model.Resource

interface AuthRepository: BaseApi {
    suspend fun checkLogin(account: String): Resource<JsonObject>
    suspend fun checkOtpDigiLife(mobile: String, otp: String, requestId: String, serviceId: String): Resource<JsonObject>
}
