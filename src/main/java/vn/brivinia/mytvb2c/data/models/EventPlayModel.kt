/*
 * Holds a content URL and an optional channel, read from JSON by the Gson field names, and moves
 * them between Android components through a Parcel. writeToParcel and CREATOR must stay in step:
 * the URL comes first, then the presence flag, then the channel only when the flag is 1.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import vn.brivinia.mytvb2c.model.ChannelModel

data class EventPlayModel(
    @SerializedName("data_url")
    val dataURL: ContentUrlModel,
    @SerializedName("channel_model")
    val channelDetail: ChannelModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataURL.writeToParcel(parcel, flags)
        // A leading int marks whether a channel follows (0 = none, 1 = present)
        val channelDetail = this.channelDetail
        if (channelDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channelDetail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventPlayModel> {
            override fun createFromParcel(parcel: Parcel): EventPlayModel {
                // Reads in the order writeToParcel wrote; any flag other than 0 is taken as a
                // channel being present.
                return EventPlayModel(
                    ContentUrlModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChannelModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EventPlayModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
