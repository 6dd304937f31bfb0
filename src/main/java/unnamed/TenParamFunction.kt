package unnamed

/**
 * Represents a function with ten parameters returning [R]
 */
interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> :
    ResultMarker<R>
