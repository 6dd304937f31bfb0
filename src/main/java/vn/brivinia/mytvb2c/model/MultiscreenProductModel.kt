/*
 * Holds one multiscreen product, read from the keys named by its SerializedName annotations, and
 * lets it cross a Parcel. writeToParcel writes the six constructor values in order, and CREATOR
 * reads them back in that same order.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SerializedName

data class MultiscreenProductModel(
        @SerializedName("PRODUCT_ID") val productId: String,
        @SerializedName("PRODUCT_NAME") val productName: String,
        @SerializedName("STATUS") val status: Int,
        @SerializedName("PRODUCT_DESC") val productDesc: String,
        @SerializedName("PRODUCT_PRICE") val productPrice: String,
        @SerializedName("EXPIRE_DATE") val expireDate: String? = ""
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel. A parcelled copy always starts unchecked.
     */
    var isChecked: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(productName)
        out.writeInt(status)
        out.writeString(productDesc)
        out.writeString(productPrice)
        out.writeString(expireDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiscreenProductModel> {
        override fun createFromParcel(parcel: Parcel): MultiscreenProductModel {

            // Reads must follow the write order exactly. Only expireDate may come back null; the
            // other strings use !! and throw if null.
            return MultiscreenProductModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MultiscreenProductModel?> {

            return arrayOfNulls(size)
        }
    }
}
