package unnamed

/**
 * A captured group: its text and its range.
 *
 * @property value Value of the captured group.
 * @property range Range of the captured group.
 */
public data class MatchGroup(
    val value: String,
    val range: IntRange
)
