package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.JsonName

/**
 * deviceName and isMainDevice are var but still feed equals and hashCode. Changing them alters the
 * hash of an instance already held in a hash set or map.
 */
data class DeviceModel(
    @JsonName("id") val id: String,
    @JsonName("manufacturer_id") val manufactureId: String,
    @JsonName("device_name") var deviceName: String,
    @JsonName("device_model") val deviceModel: String,
    @JsonName("device_type") val deviceType: String,
    @JsonName("is_main") var isMainDevice: String,
    @JsonName("no_name") val numberName: String,
    @JsonName("last_login_date") val lastLoginDate: String,
    @JsonName("is_playing") val isPlaying: Int
) : Parcelable {
    /**
     * Write order must match CREATOR's read order. Values are read by position, so reordering
     * either side misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(manufactureId)
        out.writeString(deviceName)
        out.writeString(deviceModel)
        out.writeString(deviceType)
        out.writeString(isMainDevice)
        out.writeString(numberName)
        out.writeString(lastLoginDate)
        out.writeInt(isPlaying)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceModel> = object : Parcelable.Creator<DeviceModel> {
            // All eight strings are asserted non-null, so a null in any of them makes unparceling
            // throw.
            override fun createFromParcel(parcel: Parcel) = DeviceModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceModel?>(size)
        }
    }
}
