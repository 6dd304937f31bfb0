/*
 * Declares account-profile and device-session requests; every method returns an RxJava Observable
 * of a raw Gson JsonObject, leaving parsing to callers.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface AccountProfileRepository2 : BaseApi {

    fun checkFirstProfiles(): Observable<JsonObject>

    fun getProfiles(): Observable<JsonObject>

    fun callCTL(
        isGetCTLForProfile: Boolean,
    ): Observable<JsonObject>

    fun logoutOldDevice(
        deviceId: String,
        deviceToken: String,
    ): Observable<JsonObject>

    fun convertAccountLink(): Observable<JsonObject>

}
