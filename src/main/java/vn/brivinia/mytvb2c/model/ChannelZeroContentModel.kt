/*
 * Holds one content item of channel zero, decoded by Gson from upper-case JSON keys. It travels
 * between Android components as a Parcelable by writing its eight properties in declaration order
 * and reading them back in the same order.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelZeroContentModel(
    @SerializedName("CONTENT_ID")
    val contentId: String,              // content id
    @SerializedName("CONTENT_TITLE")
    val contentTitle: String,           // content name
    @SerializedName("CONTENT_IMAGE_URL")
    val contnetImageUrl: String,        // content image
    @SerializedName("TYPE_ID")
    val typeId: String, // type of content
    @SerializedName("TYPE_GROUP")
    val typeGroup: Int,                 // content group
    @SerializedName("RECOMMENDATION")
    val recommendation: Int,
    @SerializedName("SHOW_DETAIL")
    val showDetail: Int,
    @SerializedName("CONTENT_ID_LINK")
    val contentIdLink: String
) : Parcelable {

    /**
     * The order here must match createFromParcel: four strings, three ints, then contentIdLink as
     * a string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(contentTitle)
        parcel.writeString(contnetImageUrl)
        parcel.writeString(typeId)
        parcel.writeInt(typeGroup)
        parcel.writeInt(recommendation)
        parcel.writeInt(showDetail)
        parcel.writeString(contentIdLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelZeroContentModel> {
        override fun createFromParcel(parcel: Parcel): ChannelZeroContentModel {
            // Every string is read with !!, so a null written for any of the five string
            // properties makes unparcelling throw.
            return ChannelZeroContentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChannelZeroContentModel?> {
            return arrayOfNulls(size)
        }
    }

}
