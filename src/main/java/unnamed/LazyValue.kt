package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LazyValue<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile var initializer: (() -> T)? = initializer
    // the field name is looked up by VALUE_UPDATER
    @Volatile private var c: Any? = UninitializedValue

    override val value: T
        get() {
            val currentValue = c

            // A sentinel marks the unset state, so null can still be cached as a value.
            if (currentValue !== UninitializedValue) @Suppress("UNCHECKED_CAST") return currentValue as T

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                // Several threads may run the initializer at once. Only the first compareAndSet
                // stores its result.
                val newValue = initializerValue()

                if (VALUE_UPDATER.compareAndSet(this, UninitializedValue, newValue)) {
                    // Clearing the initializer releases what it captured. The value is already
                    // published at this point.
                    this.initializer = null
                    return newValue
                }
            }

            // Another thread won the race, so its value is already in c.
            @Suppress("UNCHECKED_CAST") return c as T
        }

    override fun isInitialized(): Boolean = c !== UninitializedValue
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    companion object {
        val VALUE_UPDATER: AtomicReferenceFieldUpdater<LazyValue<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LazyValue::class.java, Any::class.java, "c")
    }
}
