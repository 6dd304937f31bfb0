/*
 * Holds an id, name and image, filled by Gson from JSON keys of the same names, and passes them
 * through a Parcel as three strings. writeToParcel writes them in that order and the CREATOR reads
 * them back in the same order.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductMyTvModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image")
    var image: String = ""
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<ProductMyTvModel> {
        override fun createFromParcel(parcel: Parcel): ProductMyTvModel {
            // Reads follow the write order id, name, image, and a null read becomes "", so every
            // field is non-null after unparcelling.
            return ProductMyTvModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<ProductMyTvModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * flags is not used here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
 }
    override fun describeContents(): Int {
        return 0
    }
}
