package unnamed

/**
 * Declares three named modes with no other state or behaviour.
 */
public enum class LazyMode {
    SYNCHRONIZED,

    PUBLICATION,

    NONE,
}
