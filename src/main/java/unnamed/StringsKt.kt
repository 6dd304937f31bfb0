package unnamed

/**
 * Returns `true` if this string ends with the specified suffix.
 * @param ignoreCase `true` to ignore character case when comparing strings. By default `false`.
 */
public fun String.endsWith(suffix: String, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) (this as java.lang.String).endsWith(suffix) else regionMatches(this.length - suffix.length, suffix, 0, suffix.length, ignoreCase = true)

/**
 * Returns `true` if this char sequence is empty or consists solely of whitespace characters.
 */
public fun CharSequence.isBlank(): Boolean = length == 0 || indices.all { this[it].isWhitespace() }

/**
 * Returns `true` if the given region of this string equals the given region of [other],
 * optionally ignoring character case.
 */
public fun String.regionMatches(thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
    if (!ignoreCase)
        (this as java.lang.String).regionMatches(thisOffset, other, otherOffset, length)
    else
        (this as java.lang.String).regionMatches(ignoreCase, thisOffset, other, otherOffset, length)

/**
 * Replaces all occurrences of the given [oldValue] substring in this string
 * with the specified [newValue] string.
 * @param ignoreCase `true` to ignore character case when matching a string. By default `false`.
 */
public fun String.replace(oldValue: String, newValue: String, ignoreCase: Boolean = false): String {
    var copyFrom = 0
    var foundAt = indexOf(oldValue, 0, ignoreCase)
    // With no match the same string instance is returned and nothing is allocated.
    if (foundAt < 0) return this

    val oldLength = oldValue.length
    // Advance by at least one character so an empty oldValue cannot loop forever
    val step = oldLength.coerceAtLeast(1)
    // Presized for one replacement, e.g. length 10, old 3, new 5 gives 12, and the builder grows
    // if more matches follow; a negative value means the Int sum overflowed.
    val capacity = length - oldLength + newValue.length
    if (capacity < 0) throw OutOfMemoryError()
    val builder = StringBuilder(capacity)
    do {
        builder.append(this, copyFrom, foundAt).append(newValue)
        copyFrom = foundAt + oldLength
        // An empty oldValue matches at every index including the end, so "ab" becomes "-a-b-" with
        // "-"; stop at the end instead of searching past it.
        if (foundAt >= length) break
        foundAt = indexOf(oldValue, foundAt + step, ignoreCase)
    } while (foundAt > 0)
    // Appends the tail after the last match, which is empty when the string ends with a match.
    return builder.append(this, copyFrom, length).toString()
}

/**
 * Returns `true` if this string starts with the specified prefix.
 * @param ignoreCase `true` to ignore character case when matching a string. By default `false`.
 */
public fun String.startsWith(prefix: String, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) (this as java.lang.String).startsWith(prefix) else regionMatches(0, prefix, 0, prefix.length, ignoreCase)

/**
 * Returns `true` if a substring of this string starting at the specified [startIndex]
 * starts with the specified prefix.
 *
 * @param ignoreCase `true` to ignore character case when matching a character. By default `false`.
 */
public fun String.startsWith(prefix: String, startIndex: Int, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) (this as java.lang.String).startsWith(prefix, startIndex) else regionMatches(startIndex, prefix, 0, prefix.length, ignoreCase)
