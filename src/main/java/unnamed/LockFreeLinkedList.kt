/*
 * A list head that always reports itself active and as its own list, and renders its element nodes
 * as text for debugging.
 */
package unnamed

internal class LockFreeLinkedList() : LinkedListHead(), ListState {

    override val isActive: Boolean
        get() = true

    override val list: LockFreeLinkedList
        get() = this

    public fun getString(state: String) : String {
        val sb = StringBuilder()
        sb.append("List")
        sb.append('{')
        sb.append(state)
        sb.append('}')
        sb.append('[')
        var nextNode = next as LinkedListNode
        var first = true
        // Walks the chain from the head's successor until it returns to the head. Only
        // ListElementNode entries are printed, giving for example List{Active}[a, b].
        while (nextNode != this) {
            if (nextNode is ListElementNode) {
                if (first) {
                    first = false
                } else {
                    sb.append(", ")
                }
                sb.append(nextNode)
            }
            nextNode = nextNode.nextNode
        }
        sb.append(']')
        return sb.toString()
    }

    override fun toString(): String = if (DEBUG) getString("Active") else super.toString()
}
