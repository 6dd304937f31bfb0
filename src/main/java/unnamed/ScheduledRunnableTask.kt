/*
 * Wraps a Runnable as a ScheduledTask with a time and a queue. run executes the runnable and then
 * calls queue.afterTask even when the runnable throws, and toString shows the runnable's class and
 * address along with the time and the queue.
 */
package unnamed

class ScheduledRunnableTask(
    @JvmField val runnable: Runnable,
    time: Long,
    queue: TaskQueue
) : ScheduledTask(time, queue) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            queue.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[" + runnable.classSimpleName + '@' + runnable.hexAddress + ", " + time + ", " + queue + ']'
    }
}
