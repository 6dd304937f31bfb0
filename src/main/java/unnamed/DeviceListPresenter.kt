package unnamed

interface DeviceListPresenter : Unsubscribable {
    /**
     * Lấy danh sách devices
     */
    fun getDeviceList()

    /**
     * Xoá device
     * @param deviceId Định danh device
     */
    fun deleteDevice(deviceId: String, deviceType: Int)

    /**
     * Kplus devices are identified by commonName rather than by device id.
     */
    fun deleteKplusDevice(commonName: String, deviceType: Int)

    /**
     * Đổi tên device
     * @param deviceId : Định danh device
     * @param name : Tên muốn đổi
     */
    fun renameDevice(deviceId: String, name: String, deviceType: Int)

}
