/*
 * Describes one device entry, parsed by Gson from snake_case keys and made Parcelable for passing
 * between components. deviceName and isMainDevice are vars, so they can change after parsing. The
 * main-device flag is kept as a String, while isPlaying is an Int. writeToParcel and CREATOR must
 * keep the same field order.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceModel(
    @SerializedName("id") val id: String,
    @SerializedName("manufacturer_id") val manufactureId: String,
    @SerializedName("device_name") var deviceName: String,
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("is_main") var isMainDevice: String,
    @SerializedName("no_name") val numberName: String,
    @SerializedName("last_login_date") val lastLoginDate: String,
    @SerializedName("is_playing") val isPlaying: Int
) : Parcelable {
    /**
     * Eight strings, then one int, in constructor order. A mismatch with createFromParcel would
     * shift every later field.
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
        /**
         * Exposed as a static field so the Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceModel> = object : Parcelable.Creator<DeviceModel> {
            // Every string is read with !!, so a null in any of the eight string slots fails on
            // unparceling.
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
