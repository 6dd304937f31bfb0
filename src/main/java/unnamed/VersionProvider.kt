/*
 * Supplies the app version as a fixed three-part value.
 */
package unnamed

object VersionProvider {
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun get(): AppVersion {
        return AppVersion(1, 5, 30)
    }
}
