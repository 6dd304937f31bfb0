/*
 * Interface that adds nothing to ValueSource and keeps the same value type.
 */
package unnamed

interface ValueHolder<V> : ValueSource<V>
