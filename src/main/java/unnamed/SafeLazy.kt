/*
 * Implements Lazy with double-checked locking. The first read of value runs the initializer under
 * the lock, caches the result and drops the initializer. Later reads return the cached value
 * without locking.
 */
package unnamed

import java.io.Serializable

class SafeLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>,
    Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var cachedValue: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get() {
            if (cachedValue !== UninitializedValue) return cachedValue as T

            // The check is repeated inside the lock because another thread may have set the value
            // after the unlocked read.
            return synchronized(lock) {
                if (cachedValue === UninitializedValue) {
                    cachedValue = initializer!!()
                    initializer = null
                }
                cachedValue as T
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
