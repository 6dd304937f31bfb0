package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Date and time formatting of the players and the schedule panel, in the device's time zone.
 */
object DateFormatter {

    /** The time of day of the instant, in milliseconds since local midnight. */
    fun millisecSinceMidnight(timeMillis: Long): Long {
        val day = 24 * 60 * 60 * 1000L
        return Math.floorMod(timeMillis + TimeZone.getDefault().getOffset(timeMillis), day)
    }

    fun convertMilisecToString(pattern: String, timeMillis: Long): String =
        convertDateToString(pattern, Date(timeMillis))

    /** An empty text for a date that could not be parsed. */
    fun convertDateToString(pattern: String, date: Date?): String =
        if (date == null) "" else SimpleDateFormat(pattern).format(date)
}
