/*
 * Device-list operations for multiscreen and K+ devices, each returning an RxJava Observable of
 * the raw JSON response.
 */
package unnamed

import com.google.gson.JsonObject
import io.reactivex.Observable

interface DeviceRepository : BaseApi {
    fun getMultiscreenDeviceList(): Observable<JsonObject>

    fun renameMultiscreenDevice(
            deviceId: String,
            newName: String
    ): Observable<JsonObject>

    fun deleteMultiscreenDevice(deviceId: String): Observable<JsonObject>

    fun deleteKplusDevice(deviceId: String): Observable<JsonObject>
}
