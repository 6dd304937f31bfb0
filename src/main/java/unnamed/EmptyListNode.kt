package unnamed

/**
 * Inactive state that only holds a list of nodes.
 */
internal class ListOfNodes(
    override val list: LockFreeLinkedList
) : ContinuationState {
    override val isActive: Boolean get() = false
    /**
     * With DEBUG set, the node list is printed. Otherwise the default toString is used.
     */
    override fun toString(): String = if (DEBUG) list.getString("New") else super.toString()
}
