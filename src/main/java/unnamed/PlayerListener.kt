package unnamed

/**
 * What the overlay ads read from the player they sit on: its position, for their progress timer.
 */
interface PlayerListener {
    fun getCurrentPosition(): Long?
}
