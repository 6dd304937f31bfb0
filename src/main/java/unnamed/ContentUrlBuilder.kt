/*
 * Adds a decrypted key to a content URL as an rkey query parameter. buildUrl base64-decodes the
 * model's c field as ciphertext, builds the key from the model's b field plus a string resource,
 * and passes the model's a field to decryptAES as the base64 IV. Any exception during decryption
 * is caught and printed, and the original URL is returned unchanged.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Base64

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.EncryptUrlModel

object ContentUrlBuilder {

    fun buildUrl(ctx: Context, originalUrl: String, model: EncryptUrlModel?) : String {
        var result = originalUrl
        // With no model there is nothing to decrypt, so the URL is returned as given.
        if (model == null) return result
        val data = Base64.decode(model.c, Base64.DEFAULT)
        try {
            val decryptedLink = decryptAES(data, model.b + ctx.getString(R.string.player_api_key), model.a)
            // An empty decryption result leaves the URL unchanged. The key is joined with "&", so
            // the incoming URL is expected to already carry a query string.
            result = if (!TextUtils.isEmpty(decryptedLink)) "$originalUrl&rkey=$decryptedLink" else originalUrl
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // the decrypted key is not written to the log
        DebugLog2.d("decrypted URL: $originalUrl")
        return result
    }

    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    fun decryptAES(encrypted: ByteArray, key: String, ivText: String): String {
        // decode iv
        val ivBytes = Base64.decode(ivText, Base64.DEFAULT)
        val ivSpec = IvParameterSpec(ivBytes)

        // The key bytes come from the string in the default charset. AES accepts only 16, 24 or 32
        // key bytes, and any other length makes cipher.init throw InvalidKeyException.
        val secretKey = SecretKeySpec(key.toByteArray(), "AES")

        // decrypt
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
        // CFB with NoPadding yields exactly as many plaintext bytes as ciphertext bytes, and they
        // are decoded as a String in the default charset.
        return String(cipher.doFinal(encrypted))
    }
}
