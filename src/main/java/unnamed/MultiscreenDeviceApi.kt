/*
 * Wraps four device endpoints as Observable JSON calls. Each call is built through the inherited
 * createObservable with the service from getService, an endpoint path and a fresh RequestParam.
 * Two paths are literals and two come from ApiEndpoint. Arguments are added to the parameter map
 * under fixed keys.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.RequestParam
import io.reactivex.Observable

class MultiscreenDeviceApi : BaseRepository(), DeviceRepository {

    override fun getMultiscreenDeviceList(): Observable<JsonObject> {
        // Adds no fields beyond what RequestParam.build supplies.
        return createObservable(
            service = getService(),
            path = "account/multiscreen-device-list-v2",
            parameters = RequestParam.build()
        )
    }

    override fun renameMultiscreenDevice(
        multiscreenDeviceId: String,
        multiscreenDeviceName: String
    ): Observable<JsonObject> {
        return createObservable(
            service = getService(),
            path = ApiEndpoint.MultiscreenRenameDevice.path,
            parameters = RequestParam.build().apply {
                // The device id and the new name go in the same request.
                put("multiscreen_device_id", multiscreenDeviceId)
                put("multiscreen_device_name", multiscreenDeviceName)
            }
        )
    }

    override fun deleteMultiscreenDevice(multiscreenDeviceId: String): Observable<JsonObject> {
        return createObservable(
            service = getService(),
            path = ApiEndpoint.MultiscreenDeleteDevice.path,
            parameters = RequestParam.build().apply {
                put("multiscreen_device_id", multiscreenDeviceId)
            }
        )
    }

    /**
     * Unlike the other calls, this one targets the kplus path and identifies the device by
     * manufacturer id instead of multiscreen device id.
     */
    override fun deleteKplusDevice(manufactureId: String): Observable<JsonObject> {
        return createObservable(
            service = getService(),
            path = "kplus/delete-device",
            parameters = RequestParam.build().apply {
                put("delete_manufacturer_id", manufactureId)
            }
        )
    }
}
