/*
 * Holds a schedule list, tvod_hour and two messages mapped from JSON through @SerializedName, and
 * is made Parcelable by @Parcelize, which generates the parceling code.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TvodModel(
    @SerializedName("schedules") val schedules: List<ScheduleV2Model> = arrayListOf(),
    @SerializedName("tvod_hour") val tvodHour: Int,
    @SerializedName("message_past") val messagePast: String,
    @SerializedName("message_future") val messageFuture: String,
    @SerializedName("additional_data") val additionalData: AdditionalData?
) : Parcelable {
    /**
     * The parent's additionalData may itself be null, and each field here is nullable with a
     * non-null default.
     */
    @Parcelize
    data class AdditionalData(
        @SerializedName("tvod_start_time") val startTime: Long? = 0L,
        @SerializedName("tvod_date") val date: String? = "",
        @SerializedName("tvod_time_text") val timeText: String? = ""
    ) : Parcelable
}
