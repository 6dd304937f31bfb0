/*
 * Maps one schedule entry from JSON with upper-case keys onto Kotlin properties for Gson. Time and
 * date arrive as strings, the duration as a Long, and the group, type and detail flags as ints.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


/**
 * Gson fills fields by reflection, so a missing key can still leave a non-null property null; only
 * contentType is declared nullable.
 */
data class ChannelZeroScheduleModel(
    @field:SerializedName("CHANNEL_ID")
    val channelId: String,
    @field:SerializedName("CONTENT_ID")
    val contentId: String,
    @field:SerializedName("TITLE")
    val title: String,
    @field:SerializedName("SCHEDULE_DATE")
    val scheduleDate: String,
    @field:SerializedName("TIME_START")
    val timeStart: String,
    @field:SerializedName("TOTAL_DURATION")
    val totalDuration: Long,
    @field:SerializedName("TYPE_GROUP")
    val typeGroup: Int,
    @field:SerializedName("CONTENT_TYPE")
    val contentType: Int?,
    @field:SerializedName("SHOW_DETAIL")
    val showDetail: Int
)
