/*
 * Describes one channel as Gson decodes it from JSON, using the snake_case keys in the
 * annotations. It also lets the channel be passed between Android components as a Parcelable.
 * writeToParcel flattens all eighteen properties in declaration order, and the CREATOR companion
 * rebuilds an instance by reading them back in that same order through the positional constructor.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * hasSchedule, tvod and hbo have no defaults, so every construction must supply them; the other
 * properties fall back to empty strings or zero.
 */
data class ChannelModel(
    @SerializedName("channel_id")
    var channelId: String = "",// channel id
    @SerializedName("channel_name")
    var channelName: String = "",  // channel name
    @SerializedName("category_id")
    val cateId: String = "",        // channel category id
    @SerializedName("mf_code")
    var mfCode: String = "",
    @SerializedName("hd")
    var hd: Byte = 0,
    @SerializedName("4k")
    val is4K: Byte = 0,            //isSupport4K

    @SerializedName("favorite")
    var favorite: Int = 0,
    @SerializedName("kplus")
    val kplus: Byte = 0,
    @SerializedName("tstv")
    var tstv: String = "",
    @SerializedName("sort_order")
    val sortOrder: Int = 0,         //order index
    @SerializedName("vtvcab")
    val vtvCab: Byte = 0,
    @SerializedName("list_id")
    val listId: String? = "",
    @SerializedName("logo")
    val logo: String = "",          // channel logo
    @SerializedName("have_lps")
    val hasSchedule: Int,           // content schedule
    @SerializedName("sort_order_list")
    val sortOrderList: String? = "", // channel list sort
    @SerializedName("product_plugin_id")
    val productPluginId: String? = "", // plugin id
    @SerializedName("tvod")
    val tvod: Int,
    @SerializedName("hbo")
    val hbo: Int
) : Parcelable {

    /**
     * Each write type must match the read at the same position in createFromParcel: Byte for the
     * one-byte flags, Int for favorite, sortOrder, hasSchedule, tvod and hbo, and String for the
     * rest. A new property has to be added at the same spot in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeString(channelName)
        parcel.writeString(cateId)
        parcel.writeString(mfCode)
        parcel.writeByte(hd)
        parcel.writeByte(is4K)
        parcel.writeInt(favorite)
        parcel.writeByte(kplus)
        parcel.writeString(tstv)
        parcel.writeInt(sortOrder)
        parcel.writeByte(vtvCab)
        parcel.writeString(listId)
        parcel.writeString(logo)
        parcel.writeInt(hasSchedule)
        parcel.writeString(sortOrderList)
        parcel.writeString(productPluginId)
        parcel.writeInt(tvod)
        parcel.writeInt(hbo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(parcel: Parcel): ChannelModel {
            // Arguments are positional, so a value read out of order would land in the wrong
            // property. The !! calls throw if a non-null string property was written as null,
            // while listId, sortOrderList and productPluginId may come back null.
            return ChannelModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte(),
                parcel.readByte(),
                parcel.readInt(),
                parcel.readByte(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readByte(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }
}
