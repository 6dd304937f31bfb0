/*
 * Type token for ManageDeviceModel, used when loading the device list.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ManageDeviceModel

class DeviceListResponseType : TypeToken<ManageDeviceModel>()
