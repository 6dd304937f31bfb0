/*
 * EncryptUrlModel holds three string values, a, b and c, that Gson binds from the JSON keys of the
 * same names. It travels between Android components as a Parcelable, writing the three strings in
 * declaration order and reading them back in that order.
 */
package vn.privavel.b2c.androidtv.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EncryptUrlModel(
    @SerializedName("a")
    val a: String,
    @SerializedName("b")
    val b: String,
    @SerializedName("c")
    val c: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptUrlModel> =
            object : Parcelable.Creator<EncryptUrlModel> {
                // A null in any of the three slots throws here because of the !! checks.
                override fun createFromParcel(source: Parcel): EncryptUrlModel = with(source) {
                    EncryptUrlModel(
                        readString()!!, readString()!!, readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EncryptUrlModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(a)
        writeString(b)
        writeString(c)
    }
}
