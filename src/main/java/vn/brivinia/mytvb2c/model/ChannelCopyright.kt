package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SerializedName

data class ChannelCopyright(
    @SerializedName("START_TIME")
    var startTime: String? = "",

    @SerializedName("SHORTCUT_TYPE_CHANNEL")
    var channelId: String? = null,

    @SerializedName("END_TIME")
    var endTime: String? = "",

    @SerializedName("VIDEO_URL")
    var videoUrl: String? = ""

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChannelCopyright> {
        override fun createFromParcel(parcel: Parcel): ChannelCopyright {
            // Reads the strings in the order writeToParcel writes them: start, channel, end, then
            // URL. Reordering either side would swap fields.
            return ChannelCopyright(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChannelCopyright?> {
            // Every slot starts null and is filled by the framework.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero, because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(startTime)
        out.writeString(channelId)
        out.writeString(endTime)
        out.writeString(videoUrl)
    }
}
