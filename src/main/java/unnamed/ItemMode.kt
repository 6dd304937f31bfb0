/*
 * Pairs each item mode with an integer: NONE is 0, ADD is 1.
 */
package unnamed

enum class ItemMode(val value: Int) {
    NONE(0),
    ADD(1),
    ;
}
