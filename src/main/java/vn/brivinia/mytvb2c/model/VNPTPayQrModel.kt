/*
 * Carries the data for a QR payment screen, parsed by Gson, and makes it Parcelable by hand so it
 * can be passed in an Intent or Bundle.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VNPTPayQrModel(
        @SerializedName("message_1")
        val message1: String,
        @SerializedName("message_2")
        val message2: String,
        @SerializedName("message_3")
        val message3: String,
        @SerializedName("img_qrcode")
        val imageQrCode: String,
        @SerializedName("sum_money")
        val sumMoney: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("time_countdown")
        val timeout: Int,
        @SerializedName("bg")
        val bg: String,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is message1, message2, message3, imageQrCode, sumMoney, username, timeout, bg;
     * createFromParcel reads in this exact order, so moving one write shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(message1)
        out.writeString(message2)
        out.writeString(message3)
        out.writeString(imageQrCode)
        out.writeString(sumMoney)
        out.writeString(username)
        out.writeInt(timeout)
        out.writeString(bg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VNPTPayQrModel> = object : Parcelable.Creator<VNPTPayQrModel> {
            // Reads the seven strings and the one Int in the same order they were written, with
            // timeout seventh.
            override fun createFromParcel(parcel: Parcel): VNPTPayQrModel = VNPTPayQrModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
            )
            // Lets the platform build arrays of this type when unparceling a list.
            override fun newArray(size: Int): Array<VNPTPayQrModel?> = arrayOfNulls(size)
        }
    }
}
