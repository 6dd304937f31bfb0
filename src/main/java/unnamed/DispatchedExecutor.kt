/*
 * Adapts a TaskDispatcher to Executor: each runnable is dispatched with an empty coroutine
 * context.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class DispatchedExecutor(
    @JvmField val dispatcher: TaskDispatcher
) : Executor {
    override fun execute(runnable: Runnable) {
        dispatcher.dispatch(EmptyCoroutineContext, runnable)
    }

    override fun toString(): String = dispatcher.toString()
}
