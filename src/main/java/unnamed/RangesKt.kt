/*
 * Clamping helpers for Int and Long, plus builders for a descending progression and a half-open
 * one.
 */
package unnamed

/**
 * 确保值在给定范围内（包含边界）。
 */
public inline fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
	// An inverted range is an error, not a silent swap; for example, 5.coerceIn(10, 1) throws
	// instead of returning 5.
	if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

/**
 * Passes this and to as closed-range endpoints to dc3.fromClosedRange, with a step of -1.
 */
public infix fun Int.downTo(to: Int): dc3 = dc3.fromClosedRange(this, to, -1)

public infix fun Int.until(to: Int): fc3 {
	// Computing to - 1 would overflow when to is Int.MIN_VALUE, so that case returns EMPTY.
	// Otherwise the end is excluded by subtracting one; for example, 0 until 3 gives fc3(0, 2).
	if (to <= Int.MIN_VALUE) return fc3.EMPTY
	return fc3(this, to - 1)
}

/**
 * 确保值不小于指定的最小值。
 */
public inline fun Int.coerceAtLeast(minimumValue: Int): Int {
	return if (this < minimumValue) minimumValue else this
}

public fun Long.coerceAtLeast(minimumValue: Long): Long {
	return if (this < minimumValue) minimumValue else this
}

/**
 * 确保值不超过指定的最大值。
 */
public inline infix fun Int.coerceAtMost(maximumValue: Int): Int {
	return if (this > maximumValue) maximumValue else this
}

public infix fun Long.coerceAtMost(maximumValue: Long): Long {
	return if (this > maximumValue) maximumValue else this
}
