/*
 * Account operations that mix suspend calls returning Resource (user info, logout) with RxJava
 * Observables of raw JSON for QR-code login description and generation.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable
import vn.brivinia.mytvb2c.model.AccountInfoItemModel
import vn.brivinia.mytvb2c.model.Resource

interface UserAccountRepository:BaseApi{
    suspend fun getUserInfoV2():Resource<List<AccountInfoItemModel>>
    fun getQRCodeLoginDesc() : Observable<JsonObject>
    fun genQRCodeLogin(deviceId: String, deviceName: String, platform: String) : Observable<JsonObject>
    suspend fun logout(): Resource<JsonObject>
}
