package unnamed

/**
 * A function that takes three arguments
 * @param <P1> type of the first argument
 * @param <P2> type of the second argument
 * @param <P3> type of the third argument
 * @param <R> type of the return value
 */
public interface ThreeArgFunction<P1, P2, P3, out R> : ResultMarker<R> {
	/**
	 * Call a function with three arguments of type [P1], [P2], [P3] and return [R]
	 */
	public fun invoke(p1: P1, p2: P2, p3: P3): R
}
