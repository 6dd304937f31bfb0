package unnamed

/**
 * Handle that ties [childJob] to its parent [JobSupport]: invoking it cancels the child through
 * [ChildJob.parentCancelled], and [childCancelled] forwards a child's cancellation to the parent.
 */
internal class ChildHandle(
        parent: JobSupport,
        @JvmField val childJob: ChildJob
) : JobNode<JobSupport>(parent), ChildHandleBase {
    /**
     * The parent's cancellation cancels the child; the child is given the parent job, not the
     * cause.
     */
    override fun invoke(cause: Throwable?) { childJob.parentCancelled(job) }
    /**
     * Forwards the child's failure to the parent and returns its answer.
     */
    override fun childCancelled(cause: Throwable) = job.childCancelled(cause)
    override fun toString(): String = "ChildHandle[$childJob]"
}
