/*
 * Publishes system property helpers under the JVM class name SystemPropsKt. Each function passes
 * its arguments unchanged to one of two delegate classes and returns their result.
 */
@file:JvmName("SystemPropsKt")

package unnamed

fun getAVAILABLE_PROCESSORS(): Int {
    return SystemPropsKt__SystemPropsKt.getAVAILABLE_PROCESSORS()
}

fun systemProp(key: String): String? {
    return SystemPropsKt__SystemPropsKt.systemProp(key)
}

fun systemProp(key: String, def: Int, min: Int, max: Int): Int {
    return SystemPropsKt__SystemProps_commonKt.systemProp(key, def, min, max)
}

/**
 * The mask and handler arguments are forwarded as given, as is also done for the Long variant
 * below.
 */
fun `systemProp$default`(key: String, def: Int, min: Int, max: Int, mask: Int, handler: Any?): Int {
    return SystemPropsKt__SystemProps_commonKt.`systemProp$default`(key, def, min, max, mask, handler)
}

fun systemProp(key: String, def: Long, min: Long, max: Long): Long {
    return SystemPropsKt__SystemProps_commonKt.systemProp(key, def, min, max)
}

fun `systemProp$default`(key: String, def: Long, min: Long, max: Long, mask: Int, handler: Any?): Long {
    return SystemPropsKt__SystemProps_commonKt.`systemProp$default`(key, def, min, max, mask, handler)
}

fun systemProp(key: String, def: Boolean): Boolean {
    return SystemPropsKt__SystemProps_commonKt.systemProp(key, def)
}
