/*
 * Finds the last value an integer progression actually reaches, using a modulo that never returns
 * a negative result.
 */
package unnamed

internal fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    when {
        // For example, start 1, end 10 and step 4 give differenceModulo(10, 1, 4) = 1, so the
        // result is 9 (1, 5, 9).
        step > 0 -> return if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> return if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
