/*
 * Infix helper that pairs the receiver with the argument into a Pair.
 */
package unnamed

infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
