/*
 * Hands coroutine blocks to a CoroutineScheduler built from the pool settings and falls back to
 * DefaultExecutor when the scheduler rejects the work. The secondary constructor fills in defaults
 * from SchedulerDefaults, keep-alive included.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException

internal open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleKeepAliveNanos: Long,
    private val schedulerName: String
) : BaseDispatcher() {

    constructor(
        corePoolSize: Int = SchedulerDefaults.CORE_POOL_SIZE,
        maxPoolSize: Int = SchedulerDefaults.MAX_POOL_SIZE,
        schedulerName: String = "DefaultDispatcher"
    ) : this(corePoolSize, maxPoolSize, SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, schedulerName)

    /**
     * The scheduler is built during construction from the fields above.
     */
    var coroutineScheduler = createScheduler()

    override fun dispatch(context: CoroutineContext, block: Runnable): Unit =
        try { coroutineScheduler.dispatch(block) } catch (e: RejectedExecutionException) {
            DefaultExecutor.dispatch(context, block)
        }

    internal fun dispatchWithContext(
        block: Runnable,
        context: TaskContext,
        tailDispatch: Boolean
    ) = try {
        coroutineScheduler.dispatch(block, context, tailDispatch)
    } catch (e: RejectedExecutionException) {
        // On rejection the block and its task context are wrapped into a scheduler task and queued
        // on DefaultExecutor instead.
        DefaultExecutor.enqueue(coroutineScheduler.createTask(block, context))
    }

    private fun createScheduler() =
        CoroutineScheduler(corePoolSize, maxPoolSize, idleKeepAliveNanos, schedulerName)
}
