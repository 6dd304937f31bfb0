/*
 * Groups two Gson-parsed lists, schedule rows and camera channel rows. Each list is nullable but
 * defaults to an empty mutable ArrayList when the constructor is called without it.
 */
package vn.brivinia.mytvb2c.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class MultiCamHomeModel(
    @SerializedName("schedule")
    val schedules: MutableList<Schedule>? = ArrayList(),

    @SerializedName("info")
    val camList: MutableList<Info>? = ArrayList()){

    /**
     * Keeps the date and the start and end times as raw strings, so any comparison of them is done
     * on text.
     */
    data class Schedule(
        @SerializedName("schedule_date")
        val scheduleDate: String,

        @SerializedName("start_time")
        val startTime : String,

        @SerializedName("end_time")
        val endTime : String,

        @SerializedName("description")
        val desc: String,
    )

    /**
     * All ids, codes and sortOder are strings, so sorting by sortOder as text puts "10" before
     * "9".
     */
    data class Info(
        @SerializedName("id")
        val id: String,

        @SerializedName("channel_id")
        val channelId: String,

        @SerializedName("fullscreen_id")
        val fullScreenId: String,

        @SerializedName("fullscreen_code")
        val fullScreenCode: String,

        @SerializedName("moziac_id")
        val moziacId: String,

        @SerializedName("moziac_code")
        val moziacCode: String,

        @SerializedName("sort_order")
        val sortOder: String,

        @SerializedName("channel_desc")
        val desc: String,
    )
}
