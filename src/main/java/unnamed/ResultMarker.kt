/*
 * Generic interface with no members, parameterised only by a result type R.
 */
package unnamed

interface ResultMarker<R>
