package unnamed

/**
 * Growable ring buffer of elements; its capacity is always a power of two.
 */
internal open class CircularQueue<T : Any>() {
	var elements: Array<Any?> = arrayOfNulls(16)
	// head & tail indicate the element range, the element of head is included but tail is excluded
	var head = 0
	var tail = 0
	fun grow() {
		val oldLength = elements.size
		val newLength = oldLength shl 1
		val newCollection = arrayOfNulls<Any?>(newLength)
		elements.copyInto(newCollection, startIndex = head)
		elements.copyInto(newCollection, elements.size - head, 0, head)
		elements = newCollection
		head = 0
		tail = oldLength
	}

	fun addLast(element: T) {
		elements[tail] = element
		// Masking wraps the index; this only works because the capacity stays a power of two.
		tail = (tail + 1) and (elements.size - 1)
		// Growing when tail reaches head keeps the array from staying full, e.g. 16 slots become
		// 32 with head 0 and tail 16.
		if (tail == head) grow()
	}

	val isEmpty get() = head == tail

	@Suppress("UNCHECKED_CAST")
	fun removeFirstOrNull(): T? =
		if (head == tail) null
		else {
			val result =  elements[head]
			elements[head] = null
			head = (head + 1) and (elements.size - 1)
			result as T
		}
}
