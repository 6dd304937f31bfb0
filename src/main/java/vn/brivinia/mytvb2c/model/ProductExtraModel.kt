/*
 * Describes an extra product offer that Gson parses from snake-case JSON keys, and lets it be
 * passed as a Parcelable. It holds display text, price, logo, an Int register flag, and product,
 * service and content-type codes. writeToParcel emits the ten fields in constructor order, and the
 * CREATOR reads them back by position, so the field order is the parcel format.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName


data class ProductExtraModel(
    @SerializedName("id")
    var id: String = "",

    @SerializedName(value = "title")
    var title: String = "",

    @SerializedName(value = "price")
    var price: String = "",

    @SerializedName(value = "description")
    var description: String = "",

    @SerializedName(value = "logo")
    var logo: String = "",

    @SerializedName(value = "register")
    var register: Int = 0,

    @SerializedName(value = "button_name")
    var buttonName: String? = "",

    @SerializedName(value = "product_code")
    var productCode: String = "",

    @SerializedName(value = "service_code")
    var serviceCode: String = "",

    @SerializedName(value = "content_type")
    var contentType: String = ""
) : Parcelable {

    /**
     * Nine strings and one Int go out in declaration order, with register as the sixth value;
     * reordering either this method or createFromParcel would shift every later field into the
     * wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(price)
        out.writeString(description)
        out.writeString(logo)
        out.writeInt(register)
        // buttonName is the only nullable field, so a null written here is read back as null
        // rather than failing.
        out.writeString(buttonName)
        out.writeString(productCode)
        out.writeString(serviceCode)
        out.writeString(contentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductExtraModel> =
            object : Parcelable.Creator<ProductExtraModel> {
                // The constructor arguments are positional and match the write order. Every string
                // except buttonName is asserted non-null, so a null in any other string slot
                // throws NullPointerException here.
                override fun createFromParcel(parcel: Parcel): ProductExtraModel {
                    return ProductExtraModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                // Supplies the typed array that Parcel needs when an array of these models is
                // read; every slot starts as null.
                override fun newArray(size: Int): Array<ProductExtraModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
