package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine

public enum class CoroutineStart {

    DEFAULT,
    LAZY,

    ATOMIC,

    UNDISPATCHED;

    /**
     * Only LAZY reports true. The other three values start the block as soon as they are invoked.
     */
    public val isLazy: Boolean get() = this === LAZY

    /**
     * Starts the corresponding block according to this value as a coroutine with the specified [receiver]
     * and [completion] continuation.
     *
     * * [DEFAULT] uses [startCoroutineCancellable].
     * * [ATOMIC] uses [startCoroutine].
     * * [UNDISPATCHED] uses [startCoroutineUndispatched].
     * * [LAZY] does nothing.
     */
    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Unit =
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> block.startCoroutineUndispatched(receiver, completion)
            // The block is left unstarted and completion is not resumed here. It must be started
            // later.
            LAZY -> Unit // will start lazily
        }
}
