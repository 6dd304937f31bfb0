/*
 * Converts arrays to Array<Any?>, reusing varargs arrays already of that type, and builds
 * single-element immutable lists.
 */
package unnamed

public inline fun <T> Array<T>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> =
    if (isVarargs && javaClass == Array<Any?>::class.java)
        this as Array<Any?>
    else
        java.util.Arrays.copyOf(this, size, Array<Any?>::class.java)
        
inline fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
