/*
 * Models one channel's schedule for a date as a parcelable list of entries, each carrying a time
 * text and title from JSON.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Note: status = 0: in past; status = 1: is current; status = 2: in future;
 */
@Parcelize
data class ScheduleV2Model(
    @SerializedName("CHANNEL_ID")
    val channelId: String = "",
    @SerializedName("SCHEDULE_DATE")
    val scheduleDate: String = "",
    @SerializedName("SCHEDULE_CONTENT")
    val scheduleContentModelList: List<Data> = arrayListOf(),
    @SerializedName("SCHEDULE_TITLE")
    val scheduleTitle: String = ""
) : Parcelable {

    @Parcelize
    data class Data(
        @SerializedName("time")
        var timeText: String,
        @SerializedName("title")
        val title: String
    ) : Parcelable {
        // Not part of the parcel; only the constructor values are written
        @IgnoredOnParcel
        var status: Int = statusCanPlay
        /**
         * Like status, endTime and date go back to their initial values when a Data is rebuilt
         * from a parcel.
         */
        @IgnoredOnParcel
        var endTime: String = ""
        @IgnoredOnParcel
        var date: String = ""
    }

    companion object {
        const val statusInPast = 0
        const val statusPlaying = 1
        const val statusInFuture = 2
        /**
         * statusCanPlay (4) is the starting status of every Data and lies outside the 0 to 2 range
         * given in the class note.
         */
        const val statusCanPlay = 4
    }

}
