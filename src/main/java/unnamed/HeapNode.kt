package unnamed

/**
 * Element that can be stored in a [ThreadSafeHeap].
 */
internal interface HeapNode {
	/**
	 * The heap holding this node, and the node's position within that heap.
	 */
	var heap: ThreadSafeHeap<*>?
	var index: Int
}
