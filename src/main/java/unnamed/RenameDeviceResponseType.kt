/*
 * Type token for a mutable DeviceModel list, used when renaming.
 */
package unnamed

import vn.brivinia.mytvb2c.model.DeviceModel

class RenameDeviceResponseType : TypeToken<MutableList<DeviceModel>>()
