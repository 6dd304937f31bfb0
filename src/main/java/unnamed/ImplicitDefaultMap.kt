/*
 * A mutable map with one extra lookup that must return a V for any key; implementations decide
 * what comes back for absent keys.
 */
package unnamed

interface ImplicitDefaultMap<K, V> : MutableMap<K, V> {

	fun getOrImplicitDefault(key: K): V

}
