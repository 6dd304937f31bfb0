/*
 * Device-management screen callbacks, each passing the server code and message plus the device
 * list, or the affected id and new name.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ManageDeviceModel

interface DeviceManageView: BaseView<DeviceListPresenter> {
    fun onDeviceList(code: Int, message: String, it: ManageDeviceModel?)

    fun onDelete(code: Int, message: String, id: Int)

    fun onDeleteKplus(code: Int, message: String, id: Int)

    fun onUpdateName(code: Int, message: String, name: String, id: Int)
}
