/*
 * Handles the device management screen by running each repository call through the inherited
 * callAPI helper. callAPI receives a response type token and two lambdas: one forwards the code
 * and message to the matching DeviceManageView callback, and one sends errors to
 * onErrorWithThrowable. Each error handler's Callable re-invokes the same method with the same
 * arguments, so a retry from the view repeats the exact request. The list position is passed
 * through unchanged so the view can update the affected row.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.ManageDeviceModel

class DevicePresenter(view: DeviceManageView, repository: DeviceRepository, compositeDisposable: CompositeDisposable) :
    BasePresenter<DeviceListPresenter, DeviceManageView, DeviceRepository>(view, repository, compositeDisposable),
    DeviceListPresenter {

    override fun getDeviceList() {
        callAPI(
            repository.getMultiscreenDeviceList(),
            DeviceListResponseType(),
            { code, message, data ->
                view.onDeviceList(code, message, data as ManageDeviceModel?)
            }, onError = {
                view.onErrorWithThrowable(it) { getDeviceList() }
            })
    }

    override fun deleteKplusDevice(manufactureId: String, position: Int) {
        callAPI(
            repository.deleteKplusDevice(manufactureId),
            DeleteKplusDeviceResponseType(),
            { code, message, data ->
                view.onDeleteKplus(code, message, position)
            }, onError = {
                view.onErrorWithThrowable(it) { deleteKplusDevice(manufactureId, position) }
            })
    }

    override fun renameDevice(deviceId: String, newName: String, position: Int) {
        callAPI(
            repository.renameMultiscreenDevice(deviceId, newName),
            RenameDeviceResponseType(),
            { code, message, data ->
                view.onUpdateName(code, message, newName, position)
            }, onError = {
                view.onErrorWithThrowable(it) { renameDevice(deviceId, newName, position) }
            })
    }

    override fun deleteDevice(deviceId: String, position: Int) {
        callAPI(
            repository.deleteMultiscreenDevice(deviceId),
            DeleteDeviceResponseType(),
            { code, message, data ->
                view.onDelete(code, message, position)
            }, onError = {
                view.onErrorWithThrowable(it) { deleteDevice(deviceId, position) }
            })
    }

}
