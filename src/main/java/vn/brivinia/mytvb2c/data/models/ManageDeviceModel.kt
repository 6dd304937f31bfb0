package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import vn.brivinia.mytvb2c.model.DeviceModel
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the two lists from the "devices" and "kplus_devices" keys, and both start as empty
 * lists when the constructor gets no arguments.
 */
data class ManageDeviceModel(
    @field:SerializedName("devices")
    val deviceList: List<DeviceModel> = mutableListOf(),
    @field:SerializedName("kplus_devices")
    val kplusDeviceList: List<DeviceModel> = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageDeviceModel> = object : Parcelable.Creator<ManageDeviceModel> {
            // Reads the layout writeToParcel writes: a count, then that many devices, first for
            // deviceList and then for kplusDeviceList, so the two methods must keep the same
            // order.
            override fun createFromParcel(source: Parcel): ManageDeviceModel {
                val deviceList = mutableListOf<DeviceModel>()
                // A count of 0 leaves the list empty, and DeviceModel's own creator rebuilds each
                // device.
                repeat(source.readInt()) {
                    deviceList.add(DeviceModel.CREATOR.createFromParcel(source))
                }
                val kplusDeviceList = mutableListOf<DeviceModel>()
                repeat(source.readInt()) {
                    kplusDeviceList.add(DeviceModel.CREATOR.createFromParcel(source))
                }
                return ManageDeviceModel(
                    deviceList, kplusDeviceList
                )
            }

            override fun newArray(size: Int): Array<ManageDeviceModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * An empty list writes only its size, so two devices and no kplus devices give 2, device,
     * device, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        deviceList.let {
            dest.writeInt(it.size)
            it.forEach { device ->
                device.writeToParcel(dest, flags)
            }
        }
        // Written after deviceList because createFromParcel reads it second.
        kplusDeviceList.let {
            dest.writeInt(it.size)
            it.forEach { device ->
                device.writeToParcel(dest, flags)
            }
        }
    }
}
