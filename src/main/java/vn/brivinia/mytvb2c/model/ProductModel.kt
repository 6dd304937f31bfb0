package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.eg2

data class ProductModel(
    @eg2("product_id")
    var id: String = "",
    @eg2("product_name")
    var name: String = "",
    @eg2("product_code")
    var productCode: String = "",
    @eg2("product_type")
    var productType: String = "",
    @eg2("expiration_date")
    var expireDate: String = "",
    @eg2("status")
    var status: Int = 0,
    @eg2("status_name")
    var status_name: String? = "",
    @eg2("description")
    var description: String = "",
    @eg2("product_info")
    var productInfo: String = "",
    @eg2("registered")
    var registered: Int = 0,
    @eg2("product_price")
    var price: String? = "",
    @eg2("button_status")
    var buttonStatus: Int,
    @eg2("product_image")
    var productImage: String,
    @eg2("product_money")
    var productMoney: String,
    @eg2("button_name")
    var buttonName: String
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<ProductModel> {
    override fun createFromParcel(parcel: Parcel): ProductModel {
      // Arguments are positional, so reads must follow the order in writeToParcel exactly: five
      // strings, an Int, three strings, an Int, a string, an Int, then three strings.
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

    override fun newArray(size: Int): Array<ProductModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Zero because no field holds a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Adding, removing or reordering a write here needs the same change in createFromParcel, or
   * values land in the wrong properties.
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

    // These four are read back last, as the twelfth to fifteenth constructor arguments.
    out.writeInt(buttonStatus)
    out.writeString(productImage)
    out.writeString(productMoney)
    out.writeString(buttonName)
  }
}
