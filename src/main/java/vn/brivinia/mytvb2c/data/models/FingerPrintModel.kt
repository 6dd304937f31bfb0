/*
 * Carries display settings parsed from JSON, each kept as a string, and moves them through a
 * Parcel. The nine strings are written and read back by position in one fixed order. Adding,
 * removing or reordering a field means changing writeToParcel and createFromParcel together, or
 * later values land in the wrong fields.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FingerPrintModel(
    @SerializedName("isShow")
    val isShow: String,
    @SerializedName("showTime")
    val showTime: String,
    @SerializedName("timeOut")
    val timeOut: String,
    @SerializedName("isShowSerial")
    val isShowSerial: String?,
    @SerializedName("top720")
    val top720: String,
    @SerializedName("topNormal")
    val topNormal: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("textSize")
    val textSize: String,
    @SerializedName("ip")
    val ipV4: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isShow)
        parcel.writeString(showTime)
        parcel.writeString(timeOut)
        // isShowSerial is the only nullable field, so a null here is written as is and read back
        // without a !! check.
        parcel.writeString(isShowSerial)
        parcel.writeString(top720)
        parcel.writeString(topNormal)
        parcel.writeString(type)
        parcel.writeString(textSize)
        parcel.writeString(ipV4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FingerPrintModel> {
            override fun createFromParcel(parcel: Parcel): FingerPrintModel {
                // Each read maps by position to a constructor argument; a null read for any field
                // but the fourth throws NullPointerException from !!.
                return FingerPrintModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FingerPrintModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
