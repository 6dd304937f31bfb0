/*
 * Four numbered action kinds, each carrying its integer code in action.
 */
package unnamed

enum class ActionType(val action: Int) {
    PING_FIRST(1),
    PING_SECOND(2),
    REFRESH(3),
    END(4);
}
