/*
 * Immutable three-part version whose major, minor and patch, each checked to 0..255, are packed
 * into one Int. That Int alone drives equality, hashing and ordering, and toString prints the
 * dotted form.
 */
package unnamed

class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<AppVersion> {
    private val packed: Int = pack(major, minor, patch)

    private fun pack(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 &&
                minor in 0..255 &&
                patch in 0..255
        ) {
            "Version components are out of range: $major.$minor.$patch"
        }

        // Each component takes one byte, so 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = (other as? AppVersion) ?: return false
        return this.packed == otherVersion.packed
    }

    override fun hashCode(): Int = packed

    override fun compareTo(other: AppVersion): Int {
        // Packed values stay below 2^24, so the subtraction cannot overflow. For example, 1.2.0
        // against 1.1.9 gives 66048 - 65801 = 247, which is positive.
        return packed - other.packed
    }

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        /**
         * Filled once, when the companion is first used.
         */
        val CURRENT: AppVersion = VersionProvider.get()
    }
}
