package unnamed

/**
 * Declares an optional player and three Boolean-returning seek operations taking Long offsets.
 */
interface PlayerSeekControl {

    val player: VideoPlayer?

    fun seekTo(offset: Long): Boolean

    fun seekDown(startOffset: Long): Boolean

    fun seekUp(startOffset: Long): Boolean
}
