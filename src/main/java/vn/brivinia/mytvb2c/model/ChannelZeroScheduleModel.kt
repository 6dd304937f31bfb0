package vn.brivinia.mytvb2c.model

import unnamed.JsonName

/**
 * Each property is bound to the JSON key named in its annotation. contentType is the only nullable
 * field.
 */
data class ChannelZeroScheduleModel(
    @field:JsonName("CHANNEL_ID")
    val channelId: String,
    @field:JsonName("CONTENT_ID")
    val contentId: String,
    @field:JsonName("TITLE")
    val title: String,
    @field:JsonName("SCHEDULE_DATE")
    val scheduleDate: String,
    @field:JsonName("TIME_START")
    val timeStart: String,
    @field:JsonName("TOTAL_DURATION")
    val totalDuration: Long,
    @field:JsonName("TYPE_GROUP")
    val typeGroup: Int,
    @field:JsonName("CONTENT_TYPE")
    val contentType: Int?,
    @field:JsonName("SHOW_DETAIL")
    val showDetail: Int
)
