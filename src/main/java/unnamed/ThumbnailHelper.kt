/*
 * Builds lists of thumbnail items spaced stepCount × 5 seconds apart, in three variants: live,
 * tvod and VOD. Each item has a URL made of thumbUrl plus a time code, a display time from
 * formatTime, and a position in milliseconds. The result is wrapped in a ThumbnailSet together
 * with a focus index. Live items step backwards from ApiConfig.currentTime, while tvod and VOD
 * items step forward from zero.
 */
package unnamed

import java.text.SimpleDateFormat

object ThumbnailHelper {

    /**
     * The two flags are plain constructor parameters, not properties, so their values are not
     * kept.
     */
    class ThumbnailSet(
        val data: List<ThumbnailItem>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        val focusIndex: Int
    )

    /**
     * Shared by every call; SimpleDateFormat is not thread-safe, so these methods need to run on
     * one thread at a time.
     */
    private val fullDateFormat = SimpleDateFormat("yyMMddHHmmss")
    private val dateFormat = SimpleDateFormat("yyMMdd")

    /**
     * Turns an h:mm:ss, mm:ss or seconds-only string into a total number of seconds appended to
     * baseUrl. For example, "01:02:03" gives baseUrl + 3723. A non-numeric part throws
     * NumberFormatException.
     */
    fun buildThumbUrl(baseUrl: String, timeSpec: String): String {
        val parts = timeSpec.split(":")
        if (parts.isEmpty()) return baseUrl

        val totalSeconds = when (parts.size) {
            3 -> parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toInt()
            2 -> parts[0].toInt() * 60 + parts[1].toInt()
            else -> parts[0].toInt()
        }

        return baseUrl + totalSeconds
    }

    /**
     * Drops the milliseconds and shows hours only when they are non-zero. For example, 65000 gives
     * "01:05" and 3725000 gives "01:02:05".
     */
    fun formatTime(millis: Long): String {
        val totalSeconds = (millis / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        return if (hours == 0) {
            "%02d:%02d".format(minutes, seconds)
        } else {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        }
    }

    fun createLive(
        timeOffset: Long,
        durationMinutes: Int,
        stepCount: Int,
        thumbUrl: String,
        reserved: Int
    ): ThumbnailSet {
        val interval = stepCount * 5 * 1000L
        val now = ApiConfig.currentTime
        val items = mutableListOf<ThumbnailItem>()

        // The index is 0 when now minus timeOffset is under 10 seconds. Otherwise it is
        // abs(timeOffset) divided by the interval, so -60000 with a 10000 ms interval gives 6.
        val focusIndex = if ((now - timeOffset) / 1000 < 10) 0 else (Math.abs(timeOffset) / interval).toInt()

        var timestamp: Long = now
        // For example, 60 minutes with a 10000 ms interval yields items from now back to now -
        // 3590000, which is 360 items.
        val endTime = (now - durationMinutes * 60 * 1000) + interval

        while (timestamp >= endTime) {
            val timeStr = formatTime(DateFormatter.millisecSinceMidnight(timestamp))
            val datePrefix = dateFormat.format(timestamp)
            val timeCode = timeStr.replace(":".toRegex(), "")
            // Thumbnail name is the date (yyMMdd) followed by the time of day without colons
            val url = "$thumbUrl$datePrefix$timeCode"

            ThumbnailItem(url, timeStr).apply {
                // Positions are zero or negative: milliseconds back from now.
                position = timestamp - now
                items.add(this)
            }

            timestamp -= interval
        }

        return ThumbnailSet(items, false, false, focusIndex)
    }

    fun createTvod(
        focusTime: Long,
        totalDuration: Long,
        startTimestamp: Long,
        stepCount: Int,
        thumbUrl: String,
        reserved: Int
    ): ThumbnailSet {
        val interval = stepCount * 5 * 1000L
        val items = mutableListOf<ThumbnailItem>()

        var offset: Long = 0
        val endTime = totalDuration - interval

        // Items stop at the last full interval. For example, totalDuration 35000 with interval
        // 10000 gives offsets 0, 10000 and 20000. A duration shorter than one interval gives an
        // empty list.
        while (offset <= endTime) {
            val timeStr = formatTime(offset)
            // The URL ends in the item's absolute time, startTimestamp + offset, formatted as
            // yyMMddHHmmss.
            val finalUrl = thumbUrl + fullDateFormat.format(startTimestamp + offset)
            ThumbnailItem(finalUrl, timeStr).apply {
                position = offset
                items.add(this)
            }

            offset += interval
        }

        // focusTime divided by the interval and truncated; the result is not clamped to the list
        // size.
        val focusIndex = (focusTime / interval).toInt()
        return ThumbnailSet(items, false, false, focusIndex)
    }

    fun createVod(
        focusTime: Long,
        totalDuration: Long,
        stepCount: Int,
        thumbUrl: String,
        reserved: Int
    ): ThumbnailSet {
        val interval = stepCount * 5 * 1000L
        val items = mutableListOf<ThumbnailItem>()

        var offset: Long = 0
        val endTime = totalDuration - interval

        while (offset <= endTime) {
            val timeStr = formatTime(offset)
            // buildThumbUrl parses the formatted time back into whole seconds, so an offset of
            // 3725000 gives thumbUrl + 3725.
            val finalUrl = buildThumbUrl(thumbUrl, timeStr)
            ThumbnailItem(finalUrl, timeStr).apply {
                position = offset
                items.add(this)
            }

            offset += interval
        }

        val focusIndex = (focusTime / interval).toInt()
        return ThumbnailSet(items, false, false, focusIndex)
    }
}
