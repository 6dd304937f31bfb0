/*
 * Turns a hex string into bytes, AES-decrypts them with the fixed KEY_BYTES key, and returns the
 * result as a String.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringDecryptor {
    // Placeholder 16-byte AES key.
    public static final byte[] KEY_BYTES = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static byte[] decryptBytes(byte[] paramArrayOfbyte) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(KEY_BYTES, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE; the bare "AES" transformation leaves the mode and padding
        // to the provider's default.
        cipher.init(2, secretKeySpec);
        return cipher.doFinal(paramArrayOfbyte);
    }

    public static String decrypt(String paramString) throws Exception {
        byte[] arrayOfByte = decryptBytes(toByte(paramString));
        return new String(arrayOfByte);
    }

    public static byte[] toByte(String paramString) {
        int i = paramString.length();
        // An odd trailing hex digit is dropped. For example, "0aff" gives {10, -1}, because 0xff
        // becomes -1 through byteValue.
        i /= 2;
        byte[] arrayOfByte = new byte[i];
        for(int b = 0; b < i; b++) {
            byte b1 = Integer.valueOf(paramString.substring(b * 2, b * 2 + 2), 16).byteValue();
            arrayOfByte[b] = b1;
        }
        return arrayOfByte;
    }
}
