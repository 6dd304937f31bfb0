package unnamed

/**
 * Maps each LazyMode to a Lazy implementation. The overload without a mode uses the same one as
 * SYNCHRONIZED.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SafeLazy(initializer)

public fun <T> lazy(mode: LazyMode, initializer: () -> T): Lazy<T> = when (mode) {
    LazyMode.SYNCHRONIZED -> SafeLazy(initializer)
    LazyMode.PUBLICATION -> LazyValue(initializer)
    LazyMode.NONE -> LazyValue2(initializer)
}
