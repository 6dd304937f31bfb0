/*
 * Parses strings into Int or Long in base 10 or a given radix. Each parser returns null rather
 * than throwing when the input is empty, is a sign alone, has an unknown leading symbol, has a bad
 * digit or overflows. Both build the value as a negative number, because the negative range holds
 * one more magnitude than the positive range. They negate it at the end only when the input is
 * positive.
 */
package unnamed

public fun String.toIntOrNull(): Int? = toIntOrNull(10)

public fun String.toLongOrNull(): Long? = toLongOrNull(10)

public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Int

    val firstChar = this[0]
    // Any character below '0' is treated as a sign, and only '-' or '+' is accepted, so "*5"
    // returns null.
    if (firstChar < '0') {                   // Possible leading sign
        if (length == 1) return null        // sign only

        start = 1

        if (firstChar == '-') {
            isNegative = true
            limit = Int.MIN_VALUE
        } else if (firstChar != '+')
            return null
        else {
            isNegative = false
            limit = -Int.MAX_VALUE
        }
    } else {
        start = 0
        isNegative = false
        limit = -Int.MAX_VALUE
    }

    // (-Int.MAX_VALUE) / 36, the bound for the largest radix
    val limitForMaxRadix = -59652323

    var result = 0
    var min = limitForMaxRadix
    var index = start

    while (index < length) {
        val digit = digitOf(this[index], radix)
        if (digit < 0)
            return null
        // min starts at the bound for radix 36, which is safe for every radix. Only when result
        // passes that bound is the exact limit / radix worked out; for a positive number in radix
        // 10 that is -214748364.
        if (result < min) {
            if (min != limitForMaxRadix)
                return null
            min = limit / radix
            if (result < min) return null
        }
        result *= radix
        // This tests result - digit < limit without underflowing. For "2147483648" result reaches
        // -2147483640, and -2147483640 < -2147483647 + 8, so it returns null. For "-2147483648"
        // the limit is Int.MIN_VALUE and the value fits.
        if (result < limit + digit)
            return null
        result -= digit

        index++
    }

    // Negating cannot overflow here, because a positive number was capped at -Int.MAX_VALUE.
    return if (isNegative) result else -result
}

/**
 * Same steps as the Int version, using Long limits.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Long

    val firstChar = this[0]
    if (firstChar < '0') {                   // Possible leading sign
        if (length == 1) return null        // sign only
        start = 1

        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        } else if (firstChar != '+')
            return null
        else {
            isNegative = false
            limit = -Long.MAX_VALUE
        }
    } else {
        start = 0
        isNegative = false
        limit = -Long.MAX_VALUE
    }

    // (-Long.MAX_VALUE) / 36, the bound for the largest radix
    val limitForMaxRadix = -256204778801521550L

    var result = 0L
    var min = limitForMaxRadix
    var index = start

    while (index < length) {
        val digit = digitOf(this[index], radix)
        if (digit < 0)
            return null
        if (result < min) {
            if (min != limitForMaxRadix)
                return null
            min = limit / radix
            if (result < min) return null
        }
        result *= radix
        if (result < limit + digit)
            return null
        result -= digit

        index++
    }

    return if (isNegative) result else -result
}
