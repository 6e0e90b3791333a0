/*
 * Encrypts a string with AES under a key made from the key string's bytes and returns the
 * ciphertext as lowercase hex text.
 */
package util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {
    public static String encrypt(String key, String plainText)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // getBytes uses the platform default charset. AES accepts only 16, 24 or 32 key bytes;
        // other lengths make init throw InvalidKeyException.
        byte[] keyBytes = key.getBytes();
        byte[] plainBytes = plainText.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec);
        return toHex(cipher.doFinal(plainBytes));
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so byte -1 gives "ff". Null
     * gives "".
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuffer buffer = new StringBuffer(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++)
            buffer.append("0123456789abcdef".charAt(0xF & bytes[i] >> 4)).append(
                    "0123456789abcdef".charAt(bytes[i] & 0xF));
        return buffer.toString();
    }
}
