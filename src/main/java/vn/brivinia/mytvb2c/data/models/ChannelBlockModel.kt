/*
 * Carries a channel's block flags, its block schedules and a message from JSON and passes them
 * between Android components as a Parcelable. writeToParcel emits the two flags, then a 0 or 1
 * marker for the schedule list, then the list size and each schedule, and last the message. The
 * parcel constructor reads these back in the same order.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelBlockModel(
    @SerializedName("is_break_channel")
    val isBlock: Int,
    @SerializedName("is_break_now")
    val isBlockNow: Int,
    @SerializedName("break_schedules")
    val schedulesBlock: MutableList<ChannelBlockScheduleModel>? = arrayListOf(),
    @SerializedName("message")
    val message: String,
) : Parcelable {
    /**
     * A zero marker gives a null list and no size is read; otherwise a size of 2 rebuilds the list
     * by calling the schedule creator twice on the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ChannelBlockScheduleModel>(size).apply {
                repeat(size) { add(ChannelBlockScheduleModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isBlock)
        parcel.writeInt(isBlockNow)
        if (schedulesBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schedulesBlock.size)
            for (schedule in schedulesBlock) {
                schedule.writeToParcel(parcel, flags)
            }
        }
        // Written last, so it is read only after every schedule has been consumed.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelBlockModel> {
        override fun createFromParcel(parcel: Parcel): ChannelBlockModel {
            return ChannelBlockModel(parcel)
        }

        override fun newArray(size: Int): Array<ChannelBlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
