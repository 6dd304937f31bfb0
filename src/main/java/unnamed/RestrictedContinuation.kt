package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Continuation base whose context is always [EmptyCoroutineContext].
 *
 * @param completion the continuation to resume; must use [EmptyCoroutineContext] if present.
 */
public abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        // Any other completion context fails construction with IllegalArgumentException.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    /**
     * Fixed, whatever context completion carries.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
