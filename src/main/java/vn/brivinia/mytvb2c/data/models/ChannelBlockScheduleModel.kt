/*
 * Holds one schedule block of a channel as six strings that Gson fills from snake_case JSON keys,
 * and lets the block travel between Android components as a Parcelable. writeToParcel and CREATOR
 * form a pair: one writes the fields and the other reads them back, so they must stay in step.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelBlockScheduleModel(
    @SerializedName("id") val id: String,
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("start_timestamp") val startTimestamp: String,
    @SerializedName("end_timestamp") val endTimestamp: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the six fields in constructor order, and createFromParcel reads them back in that
     * same order, so adding or reordering a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(channelId)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(startTimestamp)
        out.writeString(endTimestamp)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelBlockScheduleModel> =
            object : Parcelable.Creator<ChannelBlockScheduleModel> {
                // Each readString result is asserted non-null with !!, so a parcel holding a null
                // string throws here instead of yielding a partly filled model.
                override fun createFromParcel(`in`: Parcel) =
                    ChannelBlockScheduleModel(
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ChannelBlockScheduleModel?>(size)
            }
    }
}
