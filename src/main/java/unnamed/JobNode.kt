/*
 * Job-bound node that always reports itself active with no list, and that disposes by asking its
 * job, taken as JobSupport, to remove this node.
 */
package unnamed

abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : ThrowableHandler(), Disposable,
    ContinuationState {

    override val isActive: Boolean
        get() = true

    override val list: LockFreeLinkedList?
        get() = null

    override fun dispose() {
        (job as JobSupport).removeNode(this)
    }
}
