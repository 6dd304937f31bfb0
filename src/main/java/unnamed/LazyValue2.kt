/*
 * Runs the initializer on the first read of value and caches the result; UninitializedValue marks
 * the unread state.
 */
package unnamed

import java.io.Serializable

class LazyValue2<T>(initializer: () -> T) : Lazy<T>, Serializable {
    var initializer: (() -> T)? = initializer
    var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                // Released after first use so the lambda and anything it captures are no longer
                // held.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
