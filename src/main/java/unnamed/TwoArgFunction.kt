/*
 * A two-argument function type, contravariant in both arguments and covariant in its result R.
 */
package unnamed

interface TwoArgFunction<in P1, in P2, out R> : ResultMarker<R> {
    fun invoke(arg1: P1, arg2: P2): R
}
