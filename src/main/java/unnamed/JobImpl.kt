/*
 * A completable job attached to an optional parent. It reports handling exceptions only when some
 * ancestor job does.
 */
package unnamed

internal open class JobImpl(parent: Job?) : JobSupport(true), CompletableJob {
	init { initParentJobInternal(parent) }

	override val onCancelComplete get() = true

	/**
	 * This is computed once, after init has attached the parent, because it reads parentHandle.
	 */
	internal val parentHandlesException: Boolean = checkParentHandlesException()

	override val handlesException: Boolean get() = parentHandlesException

	// Walks up the parent chain until a job that handles exceptions is found
	fun checkParentHandlesException(): Boolean {
		val parent = parentHandle as? ChildHandleNode ?: return false
		var job = parent.job as JobSupport? ?: return false
		while (!job.handlesException) {
			val nextParent = job.parentHandle as? ChildHandleNode ?: return false
			job = nextParent.job as JobSupport? ?: return false
		}
		return true
	}
}
