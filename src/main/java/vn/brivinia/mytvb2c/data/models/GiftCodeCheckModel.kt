/*
 * Holds a gift code check flag, an API URL, its parameters and a delay value parsed from JSON, and
 * parcels them in the order int, string, string, int.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftCodeCheckModel(
    @SerializedName("check_giftcode")
    val checkGiftCode: Int,
    @SerializedName("url_api")
    val apiUrl: String,
    @SerializedName("param_api")
    val paramsApi: String,
    @SerializedName("promotion_duration")
    val delayCall: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both ints are non-nullable, so they are written directly with no presence marker.
        parcel.writeInt(checkGiftCode)
        parcel.writeString(apiUrl)
        parcel.writeString(paramsApi)
        parcel.writeInt(delayCall)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftCodeCheckModel> {
            // Reads back in the order writeToParcel used; a null for either string throws from !!,
            // so both must be non-null when written.
            override fun createFromParcel(parcel: Parcel): GiftCodeCheckModel {
                return GiftCodeCheckModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GiftCodeCheckModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
