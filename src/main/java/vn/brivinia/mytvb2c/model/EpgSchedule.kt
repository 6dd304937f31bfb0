/*
 * Gson maps one channel's schedule for a single date onto this class, with its program entries as
 * ScheduleV2Model.Data and the channel's other values held as strings.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName

/**
 * scheduleContent is nullable, so readers must handle a null list as well as an empty one.
 */
data class EpgSchedule(
    @SerializedName("channel_id")
    val channelId: String = "",
    @SerializedName("schedule_date")
    val scheduleDate: String,
    @SerializedName("schedule_content")
    val scheduleContent: MutableList<ScheduleV2Model.Data>? = mutableListOf(),
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("tvod")
    val tvod: String,
    @SerializedName("tvod_hour")
    val tvodHour: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("sort_order_list")
    val sortOrderList: String,
    @SerializedName("sort_order")
    val sortOrder: String,
    @SerializedName("cate_list")
    val cateList: String,
    @SerializedName("mf_code")
    val mfCode: String
)
