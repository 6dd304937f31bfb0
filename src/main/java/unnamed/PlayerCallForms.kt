package unnamed

// VideoPlayer's state in the property forms the player screens and controllers read it in.

val VideoPlayer.currentPosition: Long get() = getCurrentPosition()
val VideoPlayer.duration: Long get() = getDuration()
val VideoPlayer.isPlaying: Boolean get() = isPlaying()
val VideoPlayer.isPlayingAd: Boolean get() = isPlayingAd()
val VideoPlayer.isDestroyed: Boolean get() = isDestroyed()
fun VideoPlayer.getPlayerType(): PlayerType = playerType

// The voting panel's answer fields: the number pad appends to them and erases from them.
fun android.widget.TextView.appendCharacter(c: CharSequence) = append(c)

fun android.widget.TextView.deleteLastCharacter() {
    text = text.dropLast(1)
}
