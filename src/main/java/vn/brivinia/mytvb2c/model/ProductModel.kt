/*
 * Holds one product record whose fields are filled from JSON by Gson using the keys in each
 * @SerializedName, and lets it travel inside a Parcel. writeToParcel flattens the fields in
 * constructor order, and the CREATOR rebuilds an instance by reading them back in that same
 * sequence. The two methods share no state and rely only on that order, so adding, removing or
 * moving a field means changing both places together.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductModel(
    @SerializedName("product_id")
    var id: String = "",
    @SerializedName("product_name")
    var name: String = "",
    @SerializedName("product_code")
    var productCode: String = "",
    @SerializedName("product_type")
    var productType: String = "",
    @SerializedName("expiration_date")
    var expireDate: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("status_name")
    var status_name: String? = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("product_info")
    var productInfo: String = "",
    @SerializedName("registered")
    var registered: Int = 0,
    @SerializedName("product_price")
    var price: String? = "",
    @SerializedName("button_status")
    var buttonStatus: Int,
    @SerializedName("product_image")
    var productImage: String,
    @SerializedName("product_money")
    var productMoney: String,
    @SerializedName("button_name")
    var buttonName: String
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<ProductModel> {
    override fun createFromParcel(parcel: Parcel): ProductModel {
      // Values go to the constructor by position, so each read must match what writeToParcel wrote
      // at that point; the sixth read is readInt because status is the sixth value written. A null
      // string becomes "", except the seventh and eleventh (status_name and price), which are
      // nullable and keep null.
      return ProductModel(
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readInt(),
          parcel.readString(),
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readInt(),
          parcel.readString(),
          parcel.readInt(),
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: ""
      )
    }

    /**
     * Slots start as null and are filled later by whoever requested the array.
     */
    override fun newArray(size: Int): Array<ProductModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Returning 0 declares that the flattened form holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * flags is not used, and the write sequence is the contract that createFromParcel reads against.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeString(productCode)
    out.writeString(productType)
    out.writeString(expireDate)
    out.writeInt(status)
    out.writeString(status_name)
    out.writeString(description)
    out.writeString(productInfo)
    out.writeInt(registered)
    out.writeString(price)

    out.writeInt(buttonStatus)
    out.writeString(productImage)
    out.writeString(productMoney)
    out.writeString(buttonName)
  }
}
