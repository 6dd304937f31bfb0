/*
 * Extends ResultMarker with an integer arity that every implementer must supply.
 */
package unnamed

public interface ArityFunction<R> : ResultMarker<R> {
    public val arity: Int
}
