/*
 * When invoked, the job's own cancellation cause is derived and used to cancel the parent
 * continuation; the incoming cause is ignored.
 */
package unnamed

internal class ChildContinuation(
    job: Job,
    @JvmField val parentHandle: CancellableContinuation<*>
) : ContinuationImpl2<Job>(job) {
    override fun toString(): String = "ChildContinuation[$parentHandle]"

    override fun invoke(cause: Throwable?) {
        parentHandle.parentCancelled(parentHandle.getContinuationCancellationCause(job))
    }
}
