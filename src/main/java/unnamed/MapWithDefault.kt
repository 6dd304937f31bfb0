/*
 * Looks up a key and throws NoSuchElementException only when the key is truly absent, not when it
 * maps to null; h83 maps use their own getOrImplicitDefault.
 */
package unnamed

import java.util.NoSuchElementException

fun <K, V> Map<K, V>.getOrImplicitDefaultNullable(key: K): V? {
    if (this is h83) {
        return getOrImplicitDefault(key)
    }

    val value = get(key)
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    } else {
        return value
    }
}
