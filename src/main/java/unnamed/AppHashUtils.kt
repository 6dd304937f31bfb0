package unnamed

import java.security.MessageDigest
import vn.brivinia.mytvb2c.common.App

/**
 * The app_hash sent with authenticate: the key joined to the app's package name, hashed `round`
 * times with the algorithm hashId names (1 = SHA-256, else MD5), as lower-case hex.
 */
object AppHashUtils {
    fun calculateAppHash(key: String, round: Int, hashId: Int): String {
        val digest = MessageDigest.getInstance(if (hashId == 1) "SHA-256" else "MD5")
        var value = key + App.instance.packageName
        repeat(round) {
            value = digest.digest(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }
        return value
    }
}
