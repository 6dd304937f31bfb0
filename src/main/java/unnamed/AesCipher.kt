/*
 * Turns a Base64 string into plaintext using AES in CBC mode with PKCS5 padding and a key built
 * from text. decrypt decodes the input and builds a 16-byte key with toAesKeyBytes. It then passes
 * the bytes to decryptBytes and reads the result as UTF-8.
 */
package unnamed

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    // Pads or truncates the UTF-8 key to 16 bytes
    private fun toAesKeyBytes(key: String): ByteArray {
        val bytes = StandardCharsets.UTF_8
        val keyBytes = ByteArray(16)
        val srcBytes = key.toByteArray(bytes)
        // A 20-byte key keeps its first 16 bytes. A 5-byte key fills bytes 0 to 4, and the
        // remaining 11 stay 0 from the ByteArray default.
        System.arraycopy(srcBytes, 0, keyBytes, 0, srcBytes.size.coerceAtMost(keyBytes.size))

        return keyBytes
    }

    fun decrypt(value: String, key: String): String {
        // Base64.DEFAULT tolerates line breaks in the input. Malformed Base64 makes decode throw
        // IllegalArgumentException before any decryption runs.
        val encrypted = Base64.decode(value, Base64.DEFAULT)
        val keyBytes = toAesKeyBytes(key)
        // The key bytes also serve as the IV
        val decrypted = decryptBytes(encrypted, keyBytes, keyBytes)
        val bytes = StandardCharsets.UTF_8
        return String(decrypted, bytes)
    }

    private fun decryptBytes(encrypted: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(iv)
        )

        // doFinal removes the padding and throws if the data length or padding does not fit the
        // key, and decrypt passes that exception to its caller.
        return cipher.doFinal(encrypted)
    }
}
