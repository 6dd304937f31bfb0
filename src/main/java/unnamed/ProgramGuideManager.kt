package unnamed

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * What the programme guide shows: the channels of the page in order, each one's programmes, and
 * the day they belong to (its first and last millisecond in the display time zone).
 */
class ProgramGuideManager<T> {
    val channels: MutableList<ProgramItem> = mutableListOf()
    private val schedules = mutableMapOf<String?, List<ProgramGuideSchedule<T>>>()

    var startUtcMillis = 0L
        private set
    var endUtcMillis = 0L
        private set

    fun setData(
        channels: List<ProgramItem>,
        schedules: Map<String?, List<ProgramGuideSchedule<T>>>,
        date: LocalDate,
        zone: ZoneId
    ) {
        this.channels.clear()
        this.channels.addAll(channels)
        this.schedules.clear()
        this.schedules.putAll(schedules)
        startUtcMillis = date.atStartOfDay(zone).toInstant().toEpochMilli()
        endUtcMillis = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
    }

    fun getSchedules(channelId: String?): List<ProgramGuideSchedule<T>> = schedules[channelId] ?: emptyList()

    /** The programme of the channel on at this time, or the last one before it, or null. */
    fun getScheduleAt(channelId: String?, timeMillis: Long): ProgramGuideSchedule<T>? =
        getSchedules(channelId).lastOrNull { it.startsAtMillis <= timeMillis } ?: getSchedules(channelId).firstOrNull()

    /** The time of day of now, on the day shown (the guide opens there on any day). */
    fun nowOnShownDay(): Long {
        val day = 24 * 60 * 60 * 1000L
        return startUtcMillis + Math.floorMod(AppConfigStore.currentTime - startUtcMillis, day)
    }
}
