package unnamed

/**
 * One still of the seek bar: its picture (the stream's thumbnail address for that moment), the
 * time it shows, and the position the player seeks to when it is chosen (a live stream's is the
 * offset from now, zero or negative).
 */
class ThumbnailItem(val url: String, val time: String) {
    var position: Long = 0
}
