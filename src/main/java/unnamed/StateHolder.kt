/*
 * Wraps a single ContinuationState in a field that Java code can access directly.
 */
package unnamed

internal class StateHolder(
    @JvmField
    val state: ContinuationState
)
