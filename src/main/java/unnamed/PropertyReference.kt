/*
 * Treats a property as a one-argument function that reads its value from a receiver.
 */
package unnamed

public interface PropertyReference<T, out V> : nc3<V>, OneArgFunction<T, V> {

	public fun get(receiver: T): V

	public val getter: PropertyGetter<T, V>

	public interface PropertyGetter<T, out V> : ic3<V>, ResultMarker<V>, OneArgFunction<T, V>
}
