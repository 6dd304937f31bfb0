/*
 * Maps like, dislike and no rating to the integer values 1, 0 and -1.
 */
package unnamed

enum class LikeRating(val value: Int) {
    LIKE(1),
    DISLIKE(0),
    NONE(-1)
}
