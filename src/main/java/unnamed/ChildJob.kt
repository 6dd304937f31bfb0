package unnamed

/**
 * A job that gets notified when its parent is cancelled.
 */
interface ChildJob : Job {
    /**
     * Called when the [parent] job is cancelled.
     */
    fun parentCancelled(parent: ParentJob)
}
