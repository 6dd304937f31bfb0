package unnamed

import org.threeten.bp.Instant

/**
 * One programme of a channel in the programme guide: its time span, the texts the guide shows and
 * the catch-up fields (date "yyMMdd", start "HH:mm", start in epoch milliseconds, the channel's
 * catch-up window in hours) that a click sends. program is the guide's own payload.
 */
data class ProgramGuideSchedule<T>(
    val id: Long,
    val startsAtMillis: Long,
    val endsAtMillis: Long,
    val isClickable: Boolean,
    val displayTitle: String?,
    val displayTime: String?,
    val dateText: String,
    val timeText: String,
    val tvodStartTime: Long,
    val tvodHour: String,
    val dateTimeText: String,
    val program: T?
) {
    /** Length in milliseconds; the guide sizes the programme's cell by it. */
    val duration: Long get() = endsAtMillis - startsAtMillis

    /** On the air now, by the server's clock. */
    val isCurrentProgram: Boolean
        get() = AppConfigStore.currentTime in startsAtMillis until endsAtMillis

    /** Already started: a past programme can be watched again, a future one not yet. */
    val isPast: Boolean get() = startsAtMillis <= AppConfigStore.currentTime

    companion object {
        fun <T> createScheduleWithProgram(
            id: Long,
            startsAt: Instant,
            endsAt: Instant,
            isClickable: Boolean,
            displayTitle: String?,
            displayTime: String?,
            dateText: String,
            timeText: String,
            tvodStartTime: Long,
            tvodHour: String,
            dateTimeText: String,
            program: T
        ): ProgramGuideSchedule<T> = ProgramGuideSchedule(
            id, startsAt.toEpochMilli(), endsAt.toEpochMilli(), isClickable, displayTitle, displayTime,
            dateText, timeText, tvodStartTime, tvodHour, dateTimeText, program
        )
    }
}
