/*
 * Typed marker with nine input parameters and result R; declares no members.
 */
package unnamed

public interface NineArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, R> :
        ResultMarker<R>
