package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying a single [active] flag.
 */
class ContextElement : ContextElementBase(Key) {
    /**
     * Flag stored in this element; `false` until set.
     */
    @JvmField
    var active: Boolean = false

    /**
     * Key of this element in a coroutine context.
     */
    companion object Key : CoroutineContext.Key<ContextElement>
}
