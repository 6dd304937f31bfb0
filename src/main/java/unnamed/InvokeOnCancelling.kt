package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Job node that passes the cancellation cause to [handler], at most once.
 */
internal class InvokeOnCancelling(
        job: Job,
        val handler: (Throwable?) -> Unit
) : JobNode<Job>(job) {
    // delegate handler shall be invoked at most once
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        // Only the caller whose compare-and-set takes the flag from 0 to 1 runs handler, even
        // under concurrent calls.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    override fun toString() = "InvokeOnCancelling[$classSimpleName@$hexAddress]"

    companion object {
        /**
         * The name must match the _invoked field, which the updater looks up by reflection.
         */
        private val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
