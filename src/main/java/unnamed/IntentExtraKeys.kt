/*
 * Holds a one-entry array of intent extra key strings.
 */
package unnamed

object IntentExtraKeys {
    val keys: Array<String> = arrayOf(
        "com.example.android.motion.demo:is_mirror"
    )
}
