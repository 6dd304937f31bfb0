/*
 * Wraps primitives as Java boxed types; ints and longs get a fresh instance per call.
 */
package unnamed

fun boxBoolean(value: Boolean): java.lang.Boolean {
    return java.lang.Boolean.valueOf(value) as java.lang.Boolean
}

fun boxInt(value: Int): java.lang.Integer {
    return java.lang.Integer(value)
}

fun boxLong(value: Long): java.lang.Long {
    return java.lang.Long(value)
}
