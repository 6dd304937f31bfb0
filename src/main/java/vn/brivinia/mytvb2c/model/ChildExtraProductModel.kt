/*
 * Holds one extra product entry that Gson fills from snake_case JSON keys and that Android passes
 * between components as a Parcelable. writeToParcel and createFromParcel must handle the eight
 * values in the same order: five strings, then three ints.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChildExtraProductModel(
    @field:SerializedName("promotion_id")
    val promotionId: String,
    @field:SerializedName("product_name")
    val productName: String,
    @field:SerializedName("product_plugin_id")
    val productPluginId: String,
    @field:SerializedName("product_price")
    val productPrice: String,
    @field:SerializedName("product_info")
    val productInfo: String,
    @field:SerializedName("product_status")
    val productStatus: Int,
    @field:SerializedName("type_process")
    val typeProcess: Int,
    @field:SerializedName("status_customer")
    val statusCustomer: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChildExtraProductModel> {
        override fun createFromParcel(parcel: Parcel): ChildExtraProductModel {
            // Reads values in the exact order writeToParcel writes them, and each !! throws a
            // NullPointerException if a string slot reads back as null.
            return ChildExtraProductModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ChildExtraProductModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout, so any reordered or added field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promotionId)
        out.writeString(productName)
        out.writeString(productPluginId)
        out.writeString(productPrice)
        out.writeString(productInfo)
        out.writeInt(productStatus)
        out.writeInt(typeProcess)
        out.writeInt(statusCustomer)
    }
}
