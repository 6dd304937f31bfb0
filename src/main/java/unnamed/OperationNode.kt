package unnamed

/**
 * Descriptor of an operation that may belong to an [AtomicOp].
 */
abstract class OperationNode {

    /**
     * Returns true if both descriptors belong to an [AtomicOp] and this one's sequence number is lower than [other]'s.
     */
    fun isEarlierThan(other: OperationNode): Boolean {
        // The comparison is strict, so equal sequence numbers, including a node compared with
        // itself, give false.
        return this.atomicOp?.opSequence?.let { first ->
            other.atomicOp?.opSequence?.let { second ->
                first < second
            }
        } ?: false
    }

    /**
     * Performs this operation on [affected].
     */
    abstract fun perform(affected: Any): Any

    /**
     * Returns the [AtomicOp] this descriptor belongs to, or null.
     */
    abstract val atomicOp: AtomicOp<*>?

    override fun toString(): String = "${DebugUtils.getClassSimpleName(this)}@${DebugUtils.getHexAddress(this)}"
}
