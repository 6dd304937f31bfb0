package unnamed

import java.util.concurrent.Executor

/**
 * [wf3] that runs on the given [Executor]
 */
class ExecutorDispatcher(override val executor: Executor) : wf3() {

    init {
        // This runs in every constructor call, so each instance sets up future cancellation.
        initFutureCancellation()
    }
}
