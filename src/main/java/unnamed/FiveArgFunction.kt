/*
 * A five-parameter function type that exposes only its result type R.
 */
package unnamed

interface FiveArgFunction<P1, P2, P3, P4, P5, R> : ResultMarker<R>
